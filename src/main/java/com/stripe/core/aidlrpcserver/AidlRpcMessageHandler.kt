package com.stripe.core.aidlrpcserver

import com.stripe.proto.net.rpc.base.RpcResponse

/**
 * Turns an AIDL method name and its request bytes into an RpcResponse.
 */
internal interface AidlRpcMessageHandler {
    /** Handles and returns the response for an incoming AIDL RPC message. */
    fun handleMessage(
        method: String,
        aidlRequestContext: AidlRequestContext,
        content: ByteArray,
    ): RpcResponse

    fun setUpdateListener(listener: Listener)

    fun clearUpdateListener()

    /**
     * Called with a method name and its content for updates pushed back to the client.
     */
    fun interface Listener {
        fun onUpdate(
            method: String,
            content: ByteArray,
        ): RpcResponse
    }
}

/*
 * Turns an update pushed as a method name and raw content into an RpcRequest for the fixed
 * service. It gives the request a freshly generated random id and returns whatever the callback
 * handler responds.
 */
package com.stripe.core.aidlrpcserver

import com.stripe.proto.net.rpc.base.RpcRequest
import com.stripe.proto.net.rpc.base.RpcResponse
import okio.ByteString.Companion.toByteString

class CallbackUpdateListener(
  private val service: String,
  private val handler: AidlRpcCallbackHandler,
) : AidlRpcMessageHandler.Listener {
  override fun onUpdate(method: String, content: ByteArray): RpcResponse {
    val rpcRequest = RpcRequest(
      id = AidlRpcUtils.requestId(),
      service = service,
      method = method,
      content = content.toByteString(),
    )
    return handler.handleCallback(rpcRequest)
  }
}

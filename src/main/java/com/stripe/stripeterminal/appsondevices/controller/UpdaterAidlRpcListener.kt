/*
 * Serves as a base listener for updater RPCs, with the cancellation facade disabled. It decodes
 * each completed response itself so that a server-side application error can be reported as a
 * reader communication error before the generic handling in HandoffAidlRpcListener runs.
 * Subclasses supply the message type through protoAdapter.
 */
package com.stripe.stripeterminal.appsondevices.controller

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.crpcclient.toResponseType
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcResponse
import com.stripe.stripeterminal.appsondevices.HandoffAidlRpcListener
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException

internal abstract class UpdaterAidlRpcListener<M : Message<M, *>>(
    private val protoAdapter: ProtoAdapter<M>,
    loggerFactory: LoggerFactory
) : HandoffAidlRpcListener<M>(protoAdapter, loggerFactory, enableCancellationFacade = false) {
    override fun onComplete(completeBytes: ByteArray) {
        // The bytes are parsed as an RpcResponse envelope and converted with the same adapter to
        // tell an application error apart from other outcomes.
        val rpcResponse = RpcResponse.ADAPTER.decode(completeBytes)
        val crpcResponse = rpcResponse.toResponseType(protoAdapter)

        // Convert the "SERVER_ERROR" error into a more understandable error
        if (
            crpcResponse is CrpcResponse.ApplicationError &&
            crpcResponse.code == ApplicationEC.SERVER_ERROR
        ) {
            handleException(
                TerminalException(
                    TerminalErrorCode.READER_COMMUNICATION_ERROR,
                    "Failed to connect to reader. The AoD SDK may only be used inside a POS " +
                        "application running on a Stripe smart reader."
                ),
                crpcResponse
            )
            // Returning here skips super.onComplete, so the normal completion handling does not
            // also run for this response.
            return
        }

        super.onComplete(completeBytes)
    }
}

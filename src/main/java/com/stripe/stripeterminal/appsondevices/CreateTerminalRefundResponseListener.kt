/*
 * Completes a caller's CompletableDeferred with the raw refund response of a handoff RPC. A failed
 * call is reported to the controller's disconnectOnReaderCommunicationError and then fails the
 * deferred with the same exception.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.CreateTerminalRefundResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class CreateTerminalRefundResponseListener(
    private val deferred: CompletableDeferred<CreateTerminalRefundResponse>,
    private val controller: HandoffReaderController,
    protoAdapter: ProtoAdapter<CreateTerminalRefundResponse>,
    loggerFactory: LoggerFactory,
    isStandalonePosPackage: Boolean
) : HandoffAidlRpcListener<CreateTerminalRefundResponse>(protoAdapter, loggerFactory, isStandalonePosPackage) {

    override fun handleResponseContent(result: CreateTerminalRefundResponse) {
        // The proto is passed through unchanged; no status or error field in it is inspected here,
        // so interpreting it is left to whoever awaits the deferred.
        deferred.complete(result)
    }

    override fun handleException(
        e: TerminalException,
        response: CrpcResponse<CreateTerminalRefundResponse>?
    ) {
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}

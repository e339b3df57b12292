/*
 * Carries the result of the cancel-confirm-Interac-refund RPC into a CompletableDeferred<Unit>,
 * letting whichever coroutine awaits it continue on success or fail with the reported
 * TerminalException.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.CancelConfirmInteracRefundResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class CancelConfirmInteracRefundListener(
    private val deferred: CompletableDeferred<Unit>,
    private val controller: HandoffReaderController,
    adapter: ProtoAdapter<CancelConfirmInteracRefundResponse>,
    loggerFactory: LoggerFactory,
    isLoggingEnabled: Boolean,
) : HandoffAidlRpcListener<CancelConfirmInteracRefundResponse>(adapter, loggerFactory, isLoggingEnabled) {
    override fun handleResponseContent(result: CancelConfirmInteracRefundResponse) {
        // Nothing from the response is kept; completing with Unit is the whole success signal.
        deferred.complete(Unit)
    }

    @Throws(TerminalException::class)
    override fun handleException(
        e: TerminalException,
        response: CrpcResponse<CancelConfirmInteracRefundResponse>?,
    ) {
        // The controller disconnect comes first, so the failure is acted on before the awaiter
        // resumes and rethrows e.
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}

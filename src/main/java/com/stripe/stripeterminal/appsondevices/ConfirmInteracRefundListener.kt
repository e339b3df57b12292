/*
 * Turns the reply to a confirm-Interac-refund RPC into the outcome of a
 * CompletableDeferred<Refund>. toResult maps the content to Error or Success. An Error, like a
 * TerminalException from the base listener, first makes the controller disconnect on a reader
 * communication error and then fails the deferred, so the awaiting caller resumes with that
 * exception.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.ConfirmInteracRefundResponse
import com.stripe.stripeterminal.external.models.Refund
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.extensions.ConfirmInteracRefundResponseExtensions.ConfirmInteracRefundResponseResult
import com.stripe.stripeterminal.internal.common.extensions.ConfirmInteracRefundResponseExtensions.toResult
import kotlinx.coroutines.CompletableDeferred

internal class ConfirmInteracRefundListener(
    private val controller: HandoffReaderController,
    private val deferred: CompletableDeferred<Refund>,
    adapter: ProtoAdapter<ConfirmInteracRefundResponse>,
    loggerFactory: LoggerFactory,
    unexpectedRpcListening: Boolean,
) : HandoffAidlRpcListener<ConfirmInteracRefundResponse>(adapter, loggerFactory, unexpectedRpcListening) {
    override fun handleResponseContent(result: ConfirmInteracRefundResponse) {
        // Both branches settle the deferred, so the awaiter always resumes after content arrives.
        when (val refundResponse = result.toResult()) {
            is ConfirmInteracRefundResponseResult.Error -> {
                controller.disconnectOnReaderCommunicationError(refundResponse.exception)
                deferred.completeExceptionally(refundResponse.exception)
            }
            is ConfirmInteracRefundResponseResult.Success -> {
                // The awaiter receives the Refund carried in the reply.
                deferred.complete(refundResponse.refund)
            }
        }
    }

    /**
     * Transport-level failures are handled exactly like an Error result.
     */
    override fun handleException(
        e: TerminalException,
        response: CrpcResponse<ConfirmInteracRefundResponse>?
    ) {
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}

/*
 * Resolves a CompletableDeferred<PaymentIntent> from the reply to a payment-intent next-actions
 * query. The reply can carry a payment intent, a decline error or a next-actions error, and they
 * are checked in that order. A reply error, like a TerminalException from the base listener,
 * triggers a disconnect on the controller before the deferred fails. A reply with none of the
 * three fields fails the deferred without asking for a disconnect.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.QueryPaymentIntentNextActionsResponse
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.extensions.toTerminalException
import com.stripe.stripeterminal.internal.common.proto.ProtoConverter
import kotlinx.coroutines.CompletableDeferred

internal class ConfirmPaymentNextActionsListener(
    private val deferred: CompletableDeferred<PaymentIntent>,
    private val controller: HandoffReaderController,
    adapter: ProtoAdapter<QueryPaymentIntentNextActionsResponse>,
    loggerFactory: LoggerFactory,
    unexpectedRpcListening: Boolean,
) : HandoffAidlRpcListener<QueryPaymentIntentNextActionsResponse>(
        adapter,
        loggerFactory,
        unexpectedRpcListening
    ) {
    /**
     * If a reply carries both payment_intent and a decline error, the intent wins: the deferred
     * completes normally and no disconnect is requested.
     */
    override fun handleResponseContent(result: QueryPaymentIntentNextActionsResponse) {
        // Payment intent first, then the decline error, then the next-actions error
        result.payment_intent?.let { paymentIntentProto ->
            deferred.complete(ProtoConverter.toSdkPaymentIntent(paymentIntentProto))
        } ?: run {
            // The decline error is converted through the member extension brought into scope by
            // with(ProtoConverter), not the imported top-level toTerminalException.
            result.decline_response?.error?.let {
                val e = with(ProtoConverter) { it.toTerminalException() }
                controller.disconnectOnReaderCommunicationError(e)
                deferred.completeExceptionally(e)
            } ?: run {
                // If all three fields are null, the deferred fails so the awaiting caller resumes.
                val error = result.next_actions_error

                // Only a present next_actions_error leads to a disconnect here; the fallback
                // UNEXPECTED_SDK_ERROR fails the deferred without touching the controller.
                error?.let { terminalError ->
                    val e = terminalError.toTerminalException()
                    controller.disconnectOnReaderCommunicationError(e)
                    deferred.completeExceptionally(e)
                } ?: deferred.completeExceptionally(
                    TerminalException(
                        TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                        "Next-actions reply contained no payment intent or error"
                    )
                )
            }
        }
    }

    /**
     * Failures reported by the base listener disconnect first and then fail the awaiter, matching
     * the reply-error paths.
     */
    override fun handleException(
        e: TerminalException,
        response: CrpcResponse<QueryPaymentIntentNextActionsResponse>?
    ) {
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}

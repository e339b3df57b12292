/*
 * Turns the callbacks of a confirm-payment handoff RPC into the result of a CompletableDeferred
 * that a suspended caller awaits. A decoded response is mapped to a sealed Success or Error
 * result. An Error result or a transport exception is first passed to the controller's
 * disconnectOnReaderCommunicationError and then fails the deferred. A successful intent whose
 * status is REQUIRES_ACTION is not returned yet: a HANDLE_PAYMENT_INTENT_NEXT_ACTIONS request is
 * sent with a new ConfirmPaymentNextActionsListener that receives the same deferred.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.core.aidlrpc.AidlServices
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.ConfirmPaymentResponse
import com.stripe.proto.api.sdk.QueryPaymentIntentNextActionsResponse
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentStatus
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.extensions.ConfirmPaymentResponseExtensions
import kotlinx.coroutines.CompletableDeferred

internal class ConfirmPaymentResponseListener(
    private val controller: HandoffReaderController,
    private val paymentIntent: PaymentIntent,
    private val deferred: CompletableDeferred<PaymentIntent>,
    protoAdapter: ProtoAdapter<ConfirmPaymentResponse>,
    loggerFactory: LoggerFactory,
    isStandalonePosPackage: Boolean
) : HandoffAidlRpcListener<ConfirmPaymentResponse>(protoAdapter, loggerFactory, isStandalonePosPackage) {

    override fun handleResponseContent(result: ConfirmPaymentResponse) {
        controller.logger.i("confirmPayment - handleResponseContent",
            "paymentIntent" to paymentIntent.id,
            "result" to result
        )

        // The when covers both branches of the sealed result. In the REQUIRES_ACTION case this
        // listener leaves the deferred incomplete and hands it onward, so the awaiting caller
        // keeps suspending past this callback.
        when (val response = with(ConfirmPaymentResponseExtensions) { result.toResult(controller.logger) }) {
            is ConfirmPaymentResponseExtensions.ConfirmPaymentResponseResult.Error -> {
                // The controller is told about the failure before the deferred is failed, so its
                // handling has already been invoked by the time the caller is resumed.
                controller.disconnectOnReaderCommunicationError(response.exception)
                deferred.completeExceptionally(response.exception)
            }

            is ConfirmPaymentResponseExtensions.ConfirmPaymentResponseResult.Success -> when (response.paymentIntent.status) {
                // Further actions are needed before the payment intent is final
                PaymentIntentStatus.REQUIRES_ACTION ->
                    controller.handoffRpcClient.makeRequest(
                        AidlServices.ReaderService.HandoffService,
                        "HANDLE_PAYMENT_INTENT_NEXT_ACTIONS",
                        controller.jackRabbitApiRequestFactory.handlePaymentIntentNextActions(paymentIntent.id!!),
                        ConfirmPaymentNextActionsListener(
                            deferred,
                            controller,
                            QueryPaymentIntentNextActionsResponse.ADAPTER,
                            controller.loggerFactory,
                            controller.isStandalonePosPackage
                        )
                    )

                else -> deferred.complete(response.paymentIntent)
            }
        }
    }

    override fun handleException(e: TerminalException, response: CrpcResponse<ConfirmPaymentResponse>?) {
        controller.logger.e(
            "confirmPayment - handleException",
            e,
            "paymentIntent" to paymentIntent.id
        )

        // Transport failures take the same path as Error results: report to the controller first,
        // then fail the deferred with the same exception.
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}

/*
 * Completes the PaymentIntent deferred that awaitConfirmPayment waits on from the callbacks of a
 * confirm-payment RPC. A delivered response is mapped by toResult into Success or Error, so a
 * declined or failed confirmation still ends as an exception. Unlike the other listeners here, the
 * exception path also tells the controller to finish the reader activity.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.proto.api.sdk.ConfirmPaymentResponse
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.extensions.ConfirmPaymentResponseExtensions.ConfirmPaymentResponseResult.Error
import com.stripe.stripeterminal.internal.common.extensions.ConfirmPaymentResponseExtensions.ConfirmPaymentResponseResult.Success
import com.stripe.stripeterminal.internal.common.extensions.ConfirmPaymentResponseExtensions.toResult
import kotlinx.coroutines.CompletableDeferred

internal class ConfirmPaymentListener(
    private val deferred: CompletableDeferred<PaymentIntent>,
    private val controller: HandoffReaderController,
    adapter: ProtoAdapter<ConfirmPaymentResponse>
) : HandoffAidlRpcListener<ConfirmPaymentResponse>(adapter) {
    override fun handleException(e: TerminalException) {
        // Runs before the deferred fails, so the activity is finished before the awaiting
        // coroutine can resume; the Error branch of a delivered response does not call it.
        controller.finishReaderActivity()
        deferred.completeExceptionally(e)
    }

    override fun handleResponseContent(result: ConfirmPaymentResponse) {
        // Error fails the deferred with the exception carried by the response; Success hands over
        // the payment intent.
        when (val toResult = result.toResult()) {
            is Error -> deferred.completeExceptionally(toResult.exception)
            is Success -> deferred.complete(toResult.paymentIntent)
        }
    }
}

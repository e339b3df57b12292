/*
 * Turns the callbacks of a create-payment-intent RPC into a completed PaymentIntent deferred,
 * which awaitCreatePaymentIntent suspends on. Failures reported to handleException fail the
 * deferred directly, while a delivered response is first mapped by toResult into Success or Error.
 * Either way the awaiting caller gets a payment intent or an exception, never a raw response.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.proto.api.sdk.CreatePaymentIntentResponse
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.extensions.CreatePaymentIntentResponseExtensions.CreatePaymentIntentResponseResult
import com.stripe.stripeterminal.internal.common.extensions.CreatePaymentIntentResponseExtensions.CreatePaymentIntentResponseResult.Error
import com.stripe.stripeterminal.internal.common.extensions.CreatePaymentIntentResponseExtensions.CreatePaymentIntentResponseResult.Success
import com.stripe.stripeterminal.internal.common.extensions.CreatePaymentIntentResponseExtensions.toResult
import kotlinx.coroutines.CompletableDeferred

internal class CreatePaymentIntentListener(
    private val deferred: CompletableDeferred<PaymentIntent>,
    adapter: ProtoAdapter<CreatePaymentIntentResponse>
) : HandoffAidlRpcListener<CreatePaymentIntentResponse>(adapter) {
    override fun handleException(e: TerminalException) {
        // The awaiting call rethrows e; only the first completion of the deferred counts, later
        // ones are ignored.
        deferred.completeExceptionally(e)
    }

    override fun handleResponseContent(result: CreatePaymentIntentResponse) {
        // A response is not always a success: Success completes with its payment intent, and Error
        // fails the deferred with the exception the response carries.
        when (val response: CreatePaymentIntentResponseResult = result.toResult()) {
            is Success -> deferred.complete(response.paymentIntent)
            is Error -> deferred.completeExceptionally(response.exception)
        }
    }
}

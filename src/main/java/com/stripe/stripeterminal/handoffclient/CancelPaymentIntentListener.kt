/*
 * Turns the callback for cancelling a PaymentIntent into a coroutine result that
 * awaitCancelPaymentIntent suspends on. A TerminalException fails the deferred directly. A decoded
 * response is first sorted by toResult, so the deferred ends up holding either the cancelled
 * PaymentIntent or the exception carried by the response.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.proto.api.sdk.CancelPaymentIntentResponse
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.extensions.CancelPaymentIntentResponseExtensions
import kotlinx.coroutines.CompletableDeferred

internal class CancelPaymentIntentListener(
  val deferred: CompletableDeferred<PaymentIntent>,
  adapter: ProtoAdapter<CancelPaymentIntentResponse>
) : HandoffAidlRpcListener<CancelPaymentIntentResponse>(adapter) {
  override fun handleException(e: TerminalException) {
    deferred.completeExceptionally(e)
  }

  override fun handleResponseContent(
    result: CancelPaymentIntentResponse
  ) {
    // An Error result fails the deferred even though a response arrived, so await throws the
    // response's exception instead of returning a PaymentIntent.
    when (val response =
      CancelPaymentIntentResponseExtensions.toResult(result)) {
      is CancelPaymentIntentResponseExtensions.CancelPaymentIntentResponseResult.Success -> {
        deferred.complete(response.paymentIntent)
      }
      is CancelPaymentIntentResponseExtensions.CancelPaymentIntentResponseResult.Error -> {
        deferred.completeExceptionally(response.exception)
      }
    }
  }
}

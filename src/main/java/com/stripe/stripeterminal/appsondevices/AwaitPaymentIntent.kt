/*
 * Suspends until the deferred holds a PaymentIntent and returns it, or rethrows the exception it
 * was completed with.
 */
package com.stripe.stripeterminal.appsondevices

import com.stripe.stripeterminal.external.models.PaymentIntent
import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitPaymentIntent(deferred: CompletableDeferred<PaymentIntent>): PaymentIntent {
  return deferred.await()
}

/*
 * Suspends on the listener's deferred until cancellation succeeds, or rethrows its exception.
 */
package com.stripe.stripeterminal.handoffclient

internal suspend fun CancelCollectPaymentMethodListener.awaitCancelCollectPaymentMethod() =
  deferred.await()

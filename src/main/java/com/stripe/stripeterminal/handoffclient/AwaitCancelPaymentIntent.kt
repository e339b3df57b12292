/*
 * Suspends until the listener completes with the cancelled PaymentIntent, or rethrows its
 * exception.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.stripeterminal.external.models.PaymentIntent

internal suspend fun CancelPaymentIntentListener.awaitCancelPaymentIntent(): PaymentIntent =
  deferred.await()

/*
 * Suspends until the create-payment-intent deferred completes, returning the PaymentIntent or
 * rethrowing its exception.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.stripeterminal.external.models.PaymentIntent
import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitCreatePaymentIntent(deferred: CompletableDeferred<PaymentIntent>): PaymentIntent {
    return deferred.await()
}

/*
 * Suspends until the confirm-payment deferred completes, returning the PaymentIntent or rethrowing
 * its failure.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.stripeterminal.external.models.PaymentIntent
import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitConfirmPayment(deferred: CompletableDeferred<PaymentIntent>): PaymentIntent {
    return deferred.await()
}

/*
 * Suspends until the deferred completes and returns its PaymentIntent; an exceptional completion
 * is rethrown instead.
 */
package com.stripe.stripeterminal.appsondevices

import com.stripe.stripeterminal.external.models.PaymentIntent
import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitCancelPaymentIntent(deferred: CompletableDeferred<PaymentIntent>): PaymentIntent {
    return deferred.await()
}

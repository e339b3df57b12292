/*
 * Suspends the caller until the deferred completes, then returns its PaymentIntent or rethrows its
 * failure.
 */
package com.stripe.stripeterminal.appsondevices

import com.stripe.stripeterminal.external.models.PaymentIntent
import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitConfirmPayment(deferred: CompletableDeferred<PaymentIntent>) =
    deferred.await()

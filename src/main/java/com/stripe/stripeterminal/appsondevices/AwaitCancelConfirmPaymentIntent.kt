package com.stripe.stripeterminal.appsondevices

import kotlinx.coroutines.CompletableDeferred

// Suspends until the cancel listener completes the deferred
internal suspend fun awaitCancelConfirmPaymentIntent(deferred: CompletableDeferred<Unit>) {
    // Suspends until completion; the listener's exception is rethrown here.
    deferred.await()
}

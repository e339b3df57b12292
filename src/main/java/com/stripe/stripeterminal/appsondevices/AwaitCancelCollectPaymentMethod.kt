package com.stripe.stripeterminal.appsondevices

import kotlinx.coroutines.CompletableDeferred

// Suspends until the cancel listener completes the deferred
internal suspend fun awaitCancelCollectPaymentMethod(deferred: CompletableDeferred<Unit>) {
    // Suspends with no timeout; a failure from the listener surfaces here as the thrown exception.
    deferred.await()
}

package com.stripe.stripeterminal.appsondevices

import kotlinx.coroutines.CompletableDeferred

// Suspends until the cancel listener completes the deferred
internal suspend fun awaitCancelCollectInteracRefundMethod(deferred: CompletableDeferred<Unit>) {
    // Rethrows the exception the listener passed to completeExceptionally; never returns if the
    // deferred is never completed.
    deferred.await()
}

package com.stripe.stripeterminal.appsondevices

import kotlinx.coroutines.CompletableDeferred

// Suspends until the cancel listener completes the deferred
internal suspend fun awaitCancelCollectSetupIntentPaymentMethod(deferred: CompletableDeferred<Unit>) {
    // Blocks the coroutine until success or the listener's exception; cancelling the coroutine
    // stops the wait.
    deferred.await()
}

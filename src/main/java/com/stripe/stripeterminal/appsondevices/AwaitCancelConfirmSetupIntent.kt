/*
 * Suspends until the deferred completes; an exceptional completion is rethrown to the caller.
 */
package com.stripe.stripeterminal.appsondevices

import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitCancelConfirmSetupIntent(deferred: CompletableDeferred<Unit>) {
    deferred.await()
}

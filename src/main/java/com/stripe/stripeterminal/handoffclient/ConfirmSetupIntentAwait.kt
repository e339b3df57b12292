package com.stripe.stripeterminal.handoffclient

import com.stripe.stripeterminal.external.models.SetupIntent
import kotlinx.coroutines.CompletableDeferred

/**
 * Suspends until the deferred completes; its exception is rethrown here.
 */
internal suspend fun awaitConfirmSetupIntent(deferred: CompletableDeferred<SetupIntent>): SetupIntent {
    return deferred.await()
}

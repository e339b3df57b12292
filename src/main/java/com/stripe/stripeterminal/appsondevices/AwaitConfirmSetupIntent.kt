/*
 * Suspends until the deferred completes, then returns its SetupIntent or rethrows the exception it
 * was failed with.
 */
package com.stripe.stripeterminal.appsondevices

import com.stripe.stripeterminal.external.models.SetupIntent
import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitConfirmSetupIntent(deferred: CompletableDeferred<SetupIntent>): SetupIntent =
    deferred.await()

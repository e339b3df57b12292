/*
 * Suspends until the listener completes with the cancelled SetupIntent, or rethrows its exception.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.stripeterminal.external.models.SetupIntent

internal suspend fun CancelSetupIntentListener.awaitCancelSetupIntent(): SetupIntent =
  deferred.await()

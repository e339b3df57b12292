/*
 * Suspends on a caller-supplied Refund deferred, returning the refund or rethrowing the exception
 * it was completed with.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.stripeterminal.external.models.Refund
import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitConfirmInteracRefund(deferred: CompletableDeferred<Refund>): Refund =
  deferred.await()

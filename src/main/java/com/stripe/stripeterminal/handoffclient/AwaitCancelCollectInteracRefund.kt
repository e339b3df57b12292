/*
 * Suspends until the cancel listener's deferred completes, rethrowing any failure.
 */
package com.stripe.stripeterminal.handoffclient

internal suspend fun CancelCollectInteracRefundListener.awaitCancelCollectInteracRefund() =
  deferred.await()

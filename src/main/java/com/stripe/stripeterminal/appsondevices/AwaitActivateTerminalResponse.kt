/*
 * Suspends until the shared activation deferred is completed, then returns its response or
 * rethrows the exception it was failed with.
 */
package com.stripe.stripeterminal.appsondevices

import com.stripe.proto.api.sdk.ActivateTerminalResponse
import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitActivateTerminalResponse(
  deferred: CompletableDeferred<ActivateTerminalResponse>
): ActivateTerminalResponse {
  return deferred.await()
}

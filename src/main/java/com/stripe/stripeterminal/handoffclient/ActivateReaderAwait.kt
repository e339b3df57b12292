/*
 * Suspends the caller until the activation deferred is completed, then returns its response or
 * rethrows its failure.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.proto.api.sdk.ActivateTerminalResponse
import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitActivateReader(deferred: CompletableDeferred<ActivateTerminalResponse>): ActivateTerminalResponse {
    return deferred.await()
}

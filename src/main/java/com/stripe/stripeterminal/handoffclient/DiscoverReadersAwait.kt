/*
 * Suspends until the discovery deferred is completed, then returns its response or rethrows its
 * failure.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.proto.api.sdk.DiscoverReadersResponse
import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitDiscoverReaders(deferred: CompletableDeferred<DiscoverReadersResponse>): DiscoverReadersResponse {
    return deferred.await()
}

/*
 * Suspends until the reader-discovery deferred completes, then returns its response or rethrows
 * its failure.
 */
package com.stripe.stripeterminal.appsondevices

import com.stripe.proto.api.sdk.DiscoverReadersResponse
import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitDiscoverReaders(deferred: CompletableDeferred<DiscoverReadersResponse>) =
    deferred.await()

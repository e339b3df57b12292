/*
 * Connects a discover-readers RPC listener to coroutines: the adapter goes to
 * HandoffAidlRpcListener, and each hook completes the deferred that awaitDiscoverReaders suspends
 * on.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.proto.api.sdk.DiscoverReadersResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class DiscoverReadersListener(
    private val deferred: CompletableDeferred<DiscoverReadersResponse>,
    adapter: ProtoAdapter<DiscoverReadersResponse>
) : HandoffAidlRpcListener<DiscoverReadersResponse>(adapter) {
    override fun handleException(e: TerminalException) {
        deferred.completeExceptionally(e)
    }

    override fun handleResponseContent(result: DiscoverReadersResponse) {
        // The response is passed through as-is, with no mapping into success or error.
        deferred.complete(result)
    }
}

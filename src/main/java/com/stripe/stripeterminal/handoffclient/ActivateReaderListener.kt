/*
 * Connects a callback-style RPC listener to coroutines: the adapter is passed to
 * HandoffAidlRpcListener, and both overrides complete the shared deferred that awaitActivateReader
 * suspends on.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.proto.api.sdk.ActivateTerminalResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class ActivateReaderListener(
    private val deferred: CompletableDeferred<ActivateTerminalResponse>,
    adapter: ProtoAdapter<ActivateTerminalResponse>
) : HandoffAidlRpcListener<ActivateTerminalResponse>(adapter) {
    /**
     * Only the first completion of the deferred takes effect, so a later call to either hook is
     * ignored.
     */
    override fun handleException(e: TerminalException) {
        deferred.completeExceptionally(e)
    }

    override fun handleResponseContent(result: ActivateTerminalResponse) {
        deferred.complete(result)
    }
}

/*
 * Cancels an operation's discovery job and suspends until that job has completed.
 */
package com.stripe.stripeterminal.internal.common.adapter

import kotlinx.coroutines.cancelAndJoin

class CancelDiscoveryJob(
    private val adapter: BbposUsbAdapterLegacy,
    private val operation: BbposUsbAdapterLegacy.DiscoverUsbReadersOperation
) {
    suspend fun run() {
        adapter.logger.d("discoveryJob.cancelAndJoin()")
        // A null job means nothing is running, so the call returns immediately.
        operation.discoveryJob?.let { it.cancelAndJoin() }
    }
}

/*
 * Publishes offline status details for the simulated reader by merging simulated request
 * statistics with network status into ReaderOfflineStatusDetails and passing them to the
 * listener's collector. startListening launches the collecting coroutine; stopListening cancels it
 * and clears the listener.
 */
package com.stripe.offlinemode.storage

import com.stripe.offlinemode.OfflineStatusDetailsListener
import com.stripe.stripeterminal.external.models.NetworkStatus
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal class DefaultSimulatedRemoteReaderOfflineStatusDetailsRepository(
    private val scope: CoroutineScope,
    private val offlineRepository: OfflineRepository,
    private val networkStatusFlowProvider: Provider<Flow<NetworkStatus>>,
    internal val remoteOfflineStatusDetailsListener: OfflineStatusDetailsListener
) : SimulatedRemoteReaderOfflineStatusDetailsRepository {
    private var job: Job? = null

    override fun startListening() {
        job = scope.launch {
            // combine emits once both flows have produced a value, then again whenever either one
            // emits, pairing the latest value of each.
            combine(
                offlineRepository.simulatedSposOfflineRequestStatsFlow,
                networkStatusFlowProvider.get()
            ) { stats, networkStatus ->
                ReaderOfflineStatusDetails(
                    isStripeAccessible = networkStatus.isInternetReachable(),
                    requestsInProgress = stats.requestsInProgress,
                    forwardingPaymentsInProgress = stats.paymentsProcessing,
                    forwardingSuccessCount = stats.paymentsForwardingSucceeded,
                    forwardingTerminalCount = stats.paymentsForwardingFailed
                )
            }.collect(remoteOfflineStatusDetailsListener.statusCollector(this@DefaultSimulatedRemoteReaderOfflineStatusDetailsRepository))
        }
    }

    override fun stopListening() {
        // Cancelling before clear stops further emissions from reaching the listener; before any
        // start, job is null and only clear runs.
        job?.cancel()
        remoteOfflineStatusDetailsListener.clear()
    }
}

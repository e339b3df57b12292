/*
 * A cold Flow of NetworkType: each collect call subscribes to the upstream CurrentNetwork flow
 * through a new NetworkTypeCollector, so collectors share no state.
 */
package co.galvotor.kiosk.service.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NetworkTypeFlow(
    private val currentNetworkFlow: Flow<ConnectivityMonitor.CurrentNetwork>,
    private val connectivityMonitor: ConnectivityMonitor
) : Flow<NetworkType> {

    override suspend fun collect(collector: FlowCollector<NetworkType>) {
        currentNetworkFlow.collect(NetworkTypeCollector(collector, connectivityMonitor))
    }
}

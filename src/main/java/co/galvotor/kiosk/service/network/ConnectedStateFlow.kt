/*
 * A cold Flow of ConnectivityState: each collect call subscribes to the upstream CurrentNetwork
 * flow through a new ConnectedStateCollector, so collectors share no mapping state.
 */
package co.galvotor.kiosk.service.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConnectedStateFlow(
    private val currentNetworkFlow: Flow<ConnectivityMonitor.CurrentNetwork>,
    private val connectivityMonitor: ConnectivityMonitor
) : Flow<ConnectivityState> {

    override suspend fun collect(collector: FlowCollector<ConnectivityState>) {
        currentNetworkFlow.collect(ConnectedStateCollector(collector, connectivityMonitor))
    }
}

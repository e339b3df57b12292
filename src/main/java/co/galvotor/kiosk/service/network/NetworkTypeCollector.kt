/*
 * Maps each CurrentNetwork snapshot to a NetworkType through the monitor's networkType function
 * and passes it downstream, one emission for each input.
 */
package co.galvotor.kiosk.service.network

import kotlinx.coroutines.flow.FlowCollector

class NetworkTypeCollector(
    private val downstream: FlowCollector<NetworkType>,
    private val connectivityMonitor: ConnectivityMonitor
) : FlowCollector<ConnectivityMonitor.CurrentNetwork> {

    override suspend fun emit(value: ConnectivityMonitor.CurrentNetwork) {
        downstream.emit(connectivityMonitor.networkType(value))
    }
}

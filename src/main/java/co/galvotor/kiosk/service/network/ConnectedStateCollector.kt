/*
 * Turns each CurrentNetwork snapshot into CONNECTED or DISCONNECTED using the monitor's
 * isConnected check, and passes it downstream, one output for each input.
 */
package co.galvotor.kiosk.service.network

import kotlinx.coroutines.flow.FlowCollector

class ConnectedStateCollector(
    private val downstream: FlowCollector<ConnectivityState>,
    private val connectivityMonitor: ConnectivityMonitor
) : FlowCollector<ConnectivityMonitor.CurrentNetwork> {

    override suspend fun emit(value: ConnectivityMonitor.CurrentNetwork) {
        // This branch never yields INITIALISING.
        val networkState = if (connectivityMonitor.isConnected(value)) {
            ConnectivityState.CONNECTED
        } else {
            ConnectivityState.DISCONNECTED
        }
        downstream.emit(networkState)
    }
}

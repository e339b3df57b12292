/*
 * Forwards each connectivity state that a collected flow emits to the terminal's change handler,
 * in emission order, so the flow waits on each call.
 */
package co.galvotor.kiosk.terminal.sumup

import co.galvotor.kiosk.service.network.ConnectivityState
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectivityCollector(
    private val terminal: SumUpTerminal,
) : FlowCollector<ConnectivityState> {
    override suspend fun emit(value: ConnectivityState) {
        terminal.handleConnectivityChange(value)
    }
}

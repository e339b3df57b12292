/*
 * Immutable snapshot of stored terminal settings, read by Terminal to choose a provider; any field
 * may be unset.
 */
package co.galvotor.kiosk.terminal

data class TerminalPreferences(
    val terminalProvider: String?,
    val selectedTerminal: String?,
    val selectedPaymentMethod: PaymentMethod?,
    val selectedConnectionMode: ConnectionMode?,
    val lastReaderType: ReaderType?,
    val lastDiscoveryRestartAt: Long?,
)

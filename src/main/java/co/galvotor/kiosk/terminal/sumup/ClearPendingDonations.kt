/*
 * Empties the terminal's pending donations by clearing them in place.
 */
package co.galvotor.kiosk.terminal.sumup

internal suspend fun SumUpTerminal.clearPendingDonations() {
    pendingDonations.clear()
}

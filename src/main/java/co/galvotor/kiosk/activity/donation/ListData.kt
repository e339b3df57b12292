/*
 * Immutable pair of pending and completed donations that the view model rebuilds whenever either
 * list changes.
 */
package co.galvotor.kiosk.activity.donation

import co.galvotor.kiosk.domain.Transaction
import co.galvotor.kiosk.terminal.PendingDonation

data class ListData(
    val pendingDonations: List<PendingDonation>,
    val transactions: List<Transaction>
)

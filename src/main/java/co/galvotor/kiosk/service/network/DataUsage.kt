/*
 * Holds one traffic sample: byte growth, elapsed interval and running totals.
 */
package co.galvotor.kiosk.service.network

data class DataUsage(
    val rxBytes: Long,
    val txBytes: Long,
    val intervalMs: Long,
    val totalRxBytes: Long,
    val totalTxBytes: Long,
)

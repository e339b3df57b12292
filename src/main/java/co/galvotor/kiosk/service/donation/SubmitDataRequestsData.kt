/*
 * Pairs a donation id with a map of submitted values keyed by string.
 */
package co.galvotor.kiosk.service.donation

data class SubmitDataRequestsData(
    val donationId: String,
    val values: Map<String, Any>
)

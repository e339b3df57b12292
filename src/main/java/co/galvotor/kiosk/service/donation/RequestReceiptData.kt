/*
 * Carries a receipt request for one donation: its email address and the retainForFutureDonations
 * flag.
 */
package co.galvotor.kiosk.service.donation

data class RequestReceiptData(
    val donationId: String,
    val retainForFutureDonations: Boolean,
    val emailAddress: String
)

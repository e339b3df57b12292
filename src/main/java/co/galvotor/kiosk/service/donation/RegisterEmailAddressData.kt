/*
 * Pairs a donation id with the email address to register for it.
 */
package co.galvotor.kiosk.service.donation

data class RegisterEmailAddressData(
    val donationId: String,
    val emailAddress: String
)

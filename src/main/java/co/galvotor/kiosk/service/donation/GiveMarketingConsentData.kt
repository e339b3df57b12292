/*
 * Task payload of consent channel flags and optional contact details, decoded by Gson; its field
 * order matters because the handler destructures it by position.
 */
package co.galvotor.kiosk.service.donation

data class GiveMarketingConsentData(
    val donationId: String,
    val isRecurring: Boolean,
    val email: Boolean,
    val post: Boolean,
    val phone: Boolean,
    val sms: Boolean,
    val emailAddress: String?,
    val phoneNumber: String?,
)

/*
 * Carries one offline donation's fields, decoded from a background task's JSON and handed
 * unchanged to the donation service.
 */
package co.galvotor.kiosk.service.donation

import java.math.BigDecimal
import java.util.Date

data class RecordOfflineDonationData(
    val donationId: String,
    val campaignId: String,
    val deviceId: String,
    val userId: String,
    val paymentProvider: String,
    val currency: String,
    val amount: BigDecimal,
    val createdAt: Date
)

/*
 * Converts five payment identifiers to and from a string map, and toMap adds a fixed aggregateType
 * entry.
 */
package co.galvotor.kiosk.terminal.stripe.service

import java.io.Serializable

data class PaymentMetadata(
    val aggregateId: String,
    val userId: String,
    val deviceId: String,
    val campaignId: String,
    val platformFeeId: String?
) : Serializable {
    /**
     * A null platformFeeId is written as an empty string, so every value in the map is non-null.
     */
    fun toMap(): Map<String, String> = mapOf(
        "aggregateId" to aggregateId,
        "aggregateType" to "APP_DONATION",
        "userId" to userId,
        "deviceId" to deviceId,
        "campaignId" to campaignId,
        "platformFeeId" to (platformFeeId ?: "")
    )

    companion object {
        // Missing keys read back as empty strings, so a null platformFeeId comes back as an empty
        // string, not null.
        fun fromMap(map: Map<String, String>): PaymentMetadata = PaymentMetadata(
            aggregateId = map["aggregateId"] ?: "",
            userId = map["userId"] ?: "",
            deviceId = map["deviceId"] ?: "",
            campaignId = map["campaignId"] ?: "",
            platformFeeId = map["platformFeeId"] ?: ""
        )
    }
}

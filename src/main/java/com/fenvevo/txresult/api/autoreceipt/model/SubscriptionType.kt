package com.fenvevo.txresult.api.autoreceipt.model

/**
 * Enum class representing the type of subscription. This can be one of the following: EMAIL, SMS.
 */
enum class SubscriptionType(type: String) {
    /**
     * The constructor argument is not stored as a property, so only the enum name is readable.
     */
    EMAIL("EMAIL"),
    SMS("SMS"),
}

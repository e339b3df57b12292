/*
 * Pairs each auto-receipt enabled state with its lowercase string value.
 */
package com.fenvevo.merchant.reader.receipt

enum class AutoReceiptEnabledOption(val value: String) {
    ENABLED("enabled"),
    DISABLED("disabled")
}

/*
 * Names two screens, each constant holding its snake_case string value.
 */
package com.fenvevo.merchant.reader.receipt

enum class ScreenName(val value: String) {
    SEND_RECEIPT("send_receipt"),
    AUTO_RECEIPT_SETTINGS("auto_receipt_settings")
}

/*
 * Names receipt delivery values, from none to both email and mobile.
 */
package com.fenvevo.merchant.reader.receipt

enum class ReceiptValues(val value: String) {
    NONE("none"),
    EMAIL("email"),
    MOBILE("mobile"),
    EMAIL_AND_MOBILE("email_and_mobile"),
}

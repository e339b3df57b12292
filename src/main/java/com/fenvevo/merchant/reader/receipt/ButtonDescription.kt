/*
 * Lists button descriptions, each paired with a snake_case string. PICKED_PHONE and PICKED_EMAIL
 * put the verb last in their strings, the reverse of their names.
 */
package com.fenvevo.merchant.reader.receipt

enum class ButtonDescription(val value: String) {
    ACTIVITY("activity"),
    SEND("send"),
    SKIP("skip"),
    SEND_AUTO_RECEIPT("send_autoreceipt"),
    CLOSE("close"),
    PICK_PHONE("pick_phone"),
    PICK_EMAIL("pick_email"),
    PICKED_PHONE("phone_picked"),
    PICKED_EMAIL("email_picked"),
    STOP_AUTORECEIPT("stop_autoreceipt"),
    OPEN_PRIVACY("open_privacy"),
    OPEN_PRIVACY_RULES("open_privacy_rules")
}

/*
 * Enumerates named actions, each carrying a fixed snake_case string in value.
 */
package com.fenvevo.merchant.reader.receipt

/**
 * A value is not always the lowercased constant name: SEND_AUTO_RECEIPT holds "send_autoreceipt".
 */
enum class ReceiptScreenAction(val value: String) {
    SEND_RECEIPT("send_receipt"),
    SKIP_RECEIPT("skip_receipt"),
    SEND_AUTO_RECEIPT("send_autoreceipt"),
    CLOSE_RECEIPT("close_receipt"),
    PICK_PHONE_CONTACT("pick_phone_contact"),
    PICK_EMAIL_CONTACT("pick_email_contact"),
    SHARE_RECEIPT_COMPLETED("share_receipt_completed"),
    SHARE_RECEIPT_CANCELLED("share_receipt_cancelled"),
    SHARE_RECEIPT_FAILED("share_receipt_failed"),
    STOP_AUTORECEIPT("stop_autoreceipt"),
    OPEN_PRIVACY("open_privacy"),
    OPEN_PRIVACY_RULES("open_privacy_rules"),
    BACK("back")
}

/*
 * Groups three event names as compile-time string constants in one object.
 */
package com.fenvevo.merchant.reader.receipt

object Event {
    const val SCREEN_VIEW = "screen_view"
    const val BUTTON_CLICKED = "button_clicked"
    const val RECEIPT_SENT = "receipt_sent"
}

/*
 * Names the completed and cancelled share outcomes with their string values.
 */
package com.fenvevo.merchant.reader.receipt

enum class ShareReceiptResult(val value: String) {
    COMPLETED("completed"),
    CANCELLED("cancelled");
}

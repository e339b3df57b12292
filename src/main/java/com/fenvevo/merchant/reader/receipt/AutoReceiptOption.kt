/*
 * Maps the on, off and none auto-receipt choices to their strings.
 */
package com.fenvevo.merchant.reader.receipt

enum class AutoReceiptOption(val value: String) {
    ON("on"),
    OFF("off"),
    NONE("none")
}

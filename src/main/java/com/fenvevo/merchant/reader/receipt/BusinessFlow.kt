/*
 * Names business flows, each constant holding its lowercase string value.
 */
package com.fenvevo.merchant.reader.receipt

enum class BusinessFlow(val value: String) {
    GENERATE("generate"),
    RECEIPTS("receipts")
}

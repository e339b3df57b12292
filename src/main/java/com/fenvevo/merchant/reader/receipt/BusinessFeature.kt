/*
 * Names business features, each constant holding its snake_case string value.
 */
package com.fenvevo.merchant.reader.receipt

enum class BusinessFeature(val value: String) {
    POS_CHECKOUT("pos_checkout"),
    RECEIPTS("receipts"),
    SALES("sales")
}

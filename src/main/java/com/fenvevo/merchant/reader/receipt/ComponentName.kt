/*
 * Names component identifiers, each constant carrying its snake_case string value.
 */
package com.fenvevo.merchant.reader.receipt

enum class ComponentName(val value: String) {
    POST_CHECKOUT("post_checkout"),
    SALE_DETAILS("sale_details"),
}

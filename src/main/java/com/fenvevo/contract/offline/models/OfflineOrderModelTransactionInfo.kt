/*
 * Carries one offline order's product, quantity, price, tip, gross and total amounts, currency and
 * client transaction id; every field is nullable.
 */
package com.fenvevo.contract.offline.models

import java.math.BigDecimal

data class OfflineOrderModelTransactionInfo(
    val productName: String?,
    val quantity: Int?,
    val price: BigDecimal?,
    val tipAmount: BigDecimal?,
    val grossAmount: BigDecimal?,
    val totalAmount: BigDecimal?,
    val currencyCode: String?,
    val clientUniqueTransactionId: String?,
)

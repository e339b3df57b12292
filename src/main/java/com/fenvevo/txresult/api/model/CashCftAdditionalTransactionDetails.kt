/*
 * Parcelable extra transaction details holding only the cash amount returned.
 */
package com.fenvevo.txresult.api.model

import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class CashCftAdditionalTransactionDetails(
    val cashReturned: BigDecimal,
) : AdditionalTransactionDetails

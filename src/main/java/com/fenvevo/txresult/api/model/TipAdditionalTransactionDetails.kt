/*
 * Parcelable extra transaction details carrying only the tip amount.
 */
package com.fenvevo.txresult.api.model

import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class TipAdditionalTransactionDetails(
    val tipAmount: BigDecimal,
) : AdditionalTransactionDetails

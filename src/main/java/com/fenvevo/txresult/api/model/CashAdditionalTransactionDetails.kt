/*
 * Parcelable extra transaction details holding the cash paid and the cash given back.
 */
package com.fenvevo.txresult.api.model

import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class CashAdditionalTransactionDetails(
    val cashPaid: BigDecimal,
    val cashBack: BigDecimal,
) : AdditionalTransactionDetails

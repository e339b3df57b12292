/*
 * Cash details: a CFT marker or paid and cash-back amounts.
 */
package com.fenvevo.txresult.success.model

internal sealed interface CashInfo  {
    data object CFTCashInfo : CashInfo
    data class CashPaymentInfo(
        val cashPaid: String,
        val cashBack: String
    ): CashInfo
}

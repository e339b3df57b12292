/*
 * Defines a single-call contract that takes an offline order's card transaction details; as a fun
 * interface, a lambda can implement it.
 */
package com.fenvevo.contract.offline.order

import java.math.BigDecimal

fun interface SetOfflineOrderModelTxInfoUseCase {

    operator fun invoke(info: OfflineOrderTxInfo)

    data class OfflineOrderTxInfo(
        val merchantCode: String?,
        val isTxApproved: Boolean,
        val cardScheme: String?,
        val installments: Int?,
        val lastFourCardDigits: String?,
        val tipAmount: BigDecimal?,
        val affiliateForeignTransactionId: String?,
    )
}

/*
 * Helpers for offline payment figures: a session countdown that stops at zero, and a pass over
 * stored offline transactions that counts approved and failed ones and sums the approved totals
 * including tips.
 */
package com.fenvevo.merchant.reader.offline.usecase.helper

import com.fenvevo.merchant.reader.offline.storage.entities.SumUpOfflineTransactionModel

import java.math.BigDecimal

internal fun calculateRemainingTimeMillis(
    sessionStartTime: Long,
    sessionDuration: Long,
    currentTime: Long,
): Long {
    val endTime = sessionStartTime + sessionDuration

    // The result is clamped so an expired session reports 0; for example, start 1000, duration 500
    // and now 1700 give max(0, -200) = 0.
    return maxOf(0L, endTime - currentTime)
}

internal fun aggregateTransactions(
    transactions: List<SumUpOfflineTransactionModel>,
): AggregatedOfflineTransactions {
    var approvedCount = 0
    var failedCount = 0
    var totalApprovedAmount = BigDecimal.ZERO

    for (transaction in transactions) {
        when (transaction.transactionStatus) {
            "SUCCESSFUL" -> {
                approvedCount += 1
                totalApprovedAmount = totalApprovedAmount.add(totalAmountIncludingTip(transaction))
            }
            "FAILED" -> failedCount += 1
        }
    }

    return AggregatedOfflineTransactions(
        approvedCount = approvedCount,
        failedCount = failedCount,
        totalApprovedAmount = totalApprovedAmount,
    )
}

/**
 * A null tip counts as zero, so a total of 10.00 with no tip gives 10.00.
 */
internal fun totalAmountIncludingTip(transaction: SumUpOfflineTransactionModel): BigDecimal =
    transaction.totalAmount.add(transaction.tipAmount ?: BigDecimal.ZERO)

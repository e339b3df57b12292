package com.fenvevo.merchant.reader.offline.usecase.helper

import java.math.BigDecimal

/**
 * Container for aggregated offline transaction totals.
 */
data class AggregatedOfflineTransactions(
    val approvedCount: Int,
    val failedCount: Int,
    val totalApprovedAmount: BigDecimal,
)

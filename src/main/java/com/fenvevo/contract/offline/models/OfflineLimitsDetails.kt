/*
 * Groups per-session and per-transaction amount bounds with a cap on transactions per session.
 */
package com.fenvevo.contract.offline.models

data class OfflineLimitsDetails(
    val maxAmountPerSession: Int,
    val maxAmountPerTransaction: Int,
    val minAmountPerTransaction: Int,
    val transactionCountPerSession: Int
)

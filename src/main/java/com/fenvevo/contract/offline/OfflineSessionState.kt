/*
 * Represents offline session state as either an active session with its counters, totals and
 * timing, or the single NoActiveSession object, so a when can be exhaustive.
 */
package com.fenvevo.contract.offline

import java.math.BigDecimal

sealed interface OfflineSessionState {
    data class ActiveSession(
        val remainingTimeMillis: Long,
        val approvedTransactionCount: Int,
        val failedTransactionCount: Int,
        val totalApprovedAmount: BigDecimal,
        val totalTransactionCount: Int,
        val currency: String,
        val offlineSessionStartTime: Long,
        val transactionSessionDuration: Long,
    ) : OfflineSessionState
    data object NoActiveSession : OfflineSessionState
}

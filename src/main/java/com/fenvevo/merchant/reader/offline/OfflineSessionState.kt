/*
 * Describes whether an offline session exists and, if so, its remaining time, approved and failed
 * counts, and approved total.
 */
package com.fenvevo.merchant.reader.offline

import java.math.BigDecimal

internal sealed interface OfflineSessionState {
    data object NoActiveSession : OfflineSessionState

    data class ActiveSession(
        val remainingTimeMillis: Long,
        val approvedTransactionCount: Int,
        val failedTransactionCount: Int,
        val totalApprovedAmount: BigDecimal,
    ) : OfflineSessionState
}

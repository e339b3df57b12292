/*
 * Offline limit check outcome: Valid, or NotValid carrying the TransactionStatus to report.
 */
package com.fenvevo.merchant.reader.offline.limits.domain.contracts

import com.fenvevo.contract.models.TransactionStatus

sealed interface OfflineValidationResult {
    data object Valid : OfflineValidationResult
    data class NotValid(val failureStatus: TransactionStatus) : OfflineValidationResult
}

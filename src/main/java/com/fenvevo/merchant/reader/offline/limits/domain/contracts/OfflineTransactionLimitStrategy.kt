package com.fenvevo.merchant.reader.offline.limits.domain.contracts

import com.fenvevo.merchant.reader.offline.limits.domain.model.OfflineTransactionData

/**
 * Each implementation checks one limit against the current transactions and the amount being
 * attempted.
 */
interface OfflineTransactionLimitStrategy {
    /**
     * Validates if the offline transaction limit is exceeded.
     *
     * @return The `OfflineValidationResult` indicating whether the limit is exceeded or not.
     */
    suspend fun isLimitExceeded(
        offlineTransactionData: OfflineTransactionData,
    ): OfflineValidationResult
}

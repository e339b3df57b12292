/*
 * Maps the stored offline-database-initialised flag to a validation result: Valid when the flag is
 * set, otherwise NotValid carrying OfflineDatabaseNotInitializedFailure.
 */
package com.fenvevo.merchant.reader.offline.usecase

import com.fenvevo.contract.models.TransactionStatus
import com.fenvevo.merchant.reader.offline.OfflinePreferencesManager
import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineValidationResult
import javax.inject.Inject

class VerifyOfflineDatabaseInitializedUseCase @Inject constructor(
    private val offlinePreferencesManager: OfflinePreferencesManager
) {
    operator fun invoke(): OfflineValidationResult {
        // The flag is read anew on each invoke call rather than held by this class.
        val isInitialized = offlinePreferencesManager.isOfflineDatabaseInitialized
        return if (isInitialized) {
            OfflineValidationResult.Valid
        } else {
            OfflineValidationResult.NotValid(
                TransactionStatus.OfflineTransactionStatus.OfflineDatabaseNotInitializedFailure
            )
        }
    }
}

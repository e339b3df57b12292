/*
 * Compares the logged-in user's merchant code with the merchant id stored for offline use. It
 * returns Valid, or NotValid carrying a Failed remote transaction status.
 */
package com.fenvevo.merchant.reader.offline.usecase

import com.fenvevo.contract.models.TransactionStatus
import com.fenvevo.contract.offline.auth.IdentityContract
import com.fenvevo.merchant.reader.offline.OfflinePreferencesManager
import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineValidationResult
import javax.inject.Inject

class ValidateSameMerchantUseCase @Inject constructor(
    private val offlinePreferencesManager: OfflinePreferencesManager,
    private val identityContract: IdentityContract
) {
    operator fun invoke(): OfflineValidationResult {
        val currentLoggedInMid = identityContract.getUserDetails().merchantCode
        val lastLoggedInMid = offlinePreferencesManager.activeOfflineMerchantId

        val result = when {
            // With no stored id, any logged-in merchant passes. A stored id that differs from the
            // current code, including a null current code, gives NotValid.
            lastLoggedInMid == null -> {
                OfflineValidationResult.Valid
            }
            lastLoggedInMid == currentLoggedInMid -> {
                OfflineValidationResult.Valid
            }
            else -> {
                OfflineValidationResult.NotValid(
                    TransactionStatus.RemoteTransactionStatus.Failed
                )
            }
        }
        return result
    }
}

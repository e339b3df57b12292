/*
 * Allows an offline transaction only while the offline session is reported active, so the session
 * state, not the transaction data, decides the result.
 */
package com.fenvevo.merchant.reader.offline.limits.domain.strategies

import com.fenvevo.contract.models.TransactionStatus
import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineTransactionLimitStrategy
import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineValidationResult
import com.fenvevo.merchant.reader.offline.limits.domain.model.OfflineTransactionData
import com.fenvevo.merchant.reader.offline.session.domain.usecase.IsOfflineSessionActiveUseCase
import javax.inject.Inject

class TransactionTimeWindowLimitStrategy @Inject constructor(
    private val isOfflineSessionActiveUseCase: IsOfflineSessionActiveUseCase,
) : OfflineTransactionLimitStrategy {
    override suspend fun isLimitExceeded(
        offlineTransactionData: OfflineTransactionData,
    ): OfflineValidationResult {
        // The passed transaction data is never read here, and the outcome depends only on the
        // session check at the moment of the call.
        return if (!isOfflineSessionActiveUseCase.invoke()) {
            OfflineValidationResult.NotValid(TransactionStatus.OfflineTransactionStatus.TransactionTimeWindowLimitFailure)
        } else {
            OfflineValidationResult.Valid
        }
    }
}

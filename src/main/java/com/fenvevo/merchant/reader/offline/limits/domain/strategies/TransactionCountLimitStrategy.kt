/*
 * Refuses a new offline transaction once the session already holds as many successful transactions
 * as the configured maximum allows.
 */
package com.fenvevo.merchant.reader.offline.limits.domain.strategies

import com.fenvevo.contract.models.TransactionStatus
import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineTransactionLimitStrategy
import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineValidationResult
import com.fenvevo.merchant.reader.offline.limits.domain.model.OfflineTransactionData
import com.fenvevo.merchant.reader.offline.limits.domain.usecase.GetOfflineLimitsUseCase
import javax.inject.Inject

class TransactionCountLimitStrategy @Inject constructor(
    private val getOfflineLimitsUseCase: GetOfflineLimitsUseCase,
) : OfflineTransactionLimitStrategy {
    override suspend fun isLimitExceeded(
        offlineTransactionData: OfflineTransactionData,
    ): OfflineValidationResult {
        // Only records with status "SUCCESSFUL" are counted, and the new transaction's amount
        // plays no part.
        val successfulTransactions = offlineTransactionData
            .transactions
            .filter { it.transactionStatus == "SUCCESSFUL" }
        val maxTransactionsPerSession = getOfflineLimitsUseCase().maxTransactionsPerSession
        // Uses >= because the count excludes the incoming transaction: with a maximum of 3 and 3
        // successes stored, the fourth is refused, while 2 stored lets it through.
        return when (successfulTransactions.size >= maxTransactionsPerSession) {
            true -> OfflineValidationResult.NotValid(TransactionStatus.OfflineTransactionStatus.TransactionCountLimitFailure)

            false -> OfflineValidationResult.Valid
        }
    }
}

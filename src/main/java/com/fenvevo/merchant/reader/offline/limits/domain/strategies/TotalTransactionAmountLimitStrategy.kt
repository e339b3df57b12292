/*
 * Guards the running total of an offline session. A private helper works out whether the total
 * would go over the limit, and the public check maps that boolean onto a validation result.
 */
package com.fenvevo.merchant.reader.offline.limits.domain.strategies

import com.fenvevo.contract.models.TransactionStatus
import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineTransactionLimitStrategy
import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineValidationResult
import com.fenvevo.merchant.reader.offline.limits.domain.model.OfflineTransactionData
import com.fenvevo.merchant.reader.offline.limits.domain.usecase.GetOfflineLimitsUseCase
import javax.inject.Inject

// Checks that the total amount of all successful transactions in the session plus the new transaction amount
// does not exceed the maximum amount allowed for the session.
class TotalTransactionAmountLimitStrategy @Inject constructor(
    private val getOfflineLimitsUseCase: GetOfflineLimitsUseCase,
) : OfflineTransactionLimitStrategy {
    private fun totalOfflineTransactionLimitIsReached(
        offlineTransactionData: OfflineTransactionData,
    ): Boolean {
        // Only records whose status string equals "SUCCESSFUL" count, so any other status or
        // spelling is left out of the total.
        val successfulTransactions = offlineTransactionData
            .transactions
            .filter { it.transactionStatus == "SUCCESSFUL" }
        // An empty list sums to zero, so the first transaction of a session is compared on its own
        // amount.
        return successfulTransactions.sumOf { it.totalAmount }
            .add(offlineTransactionData.amount)
            .let {
                // The session maximum goes straight to BigDecimal with no currency conversion, and
                // the test is strict: with 80 already taken, a new 20 against a limit of 100
                // passes and 21 fails.
                it > getOfflineLimitsUseCase().maxAmountPerSession.toBigDecimal()
            }
    }

    override suspend fun isLimitExceeded(
        offlineTransactionData: OfflineTransactionData,
    ): OfflineValidationResult {
        return when (totalOfflineTransactionLimitIsReached(offlineTransactionData)) {
            true -> OfflineValidationResult.NotValid(TransactionStatus.OfflineTransactionStatus.TotalTransactionAmountLimitFailure)
            false -> OfflineValidationResult.Valid
        }
    }
}

/*
 * Decides whether a new offline payment amount may go ahead. It combines the stored offline
 * transactions with that amount and checks the result against every injected limit strategy.
 * Strategies are tried in the Set's iteration order, and the first one that reports NotValid
 * supplies the result. If none does, the amount is Valid.
 */
package com.fenvevo.merchant.reader.offline.limits.domain.usecase

import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineTransactionLimitStrategy
import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineValidationResult
import com.fenvevo.merchant.reader.offline.limits.domain.model.OfflineTransactionData
import com.fenvevo.merchant.reader.offline.storage.OfflineStorageManager
import java.math.BigDecimal
import javax.inject.Inject

class OfflineTransactionLimitsCheckerUseCase @Inject constructor(
    private val storageManager: OfflineStorageManager,
    private val limitStrategies: Set<@JvmSuppressWildcards OfflineTransactionLimitStrategy>,
) {

    suspend operator fun invoke(amount: BigDecimal): OfflineValidationResult {
        val transactions = storageManager.getOfflineTransactionData()
        // A null list from storage is treated as no earlier transactions.
        val data = OfflineTransactionData(transactions.orEmpty(), amount)

        // The first strategy whose limit is exceeded is asked again for the result it reports.
        val firstFlow = limitStrategies.firstOrNull { strategy ->
            strategy.isLimitExceeded(data) is OfflineValidationResult.NotValid
        } ?: return OfflineValidationResult.Valid

        return firstFlow.isLimitExceeded(data) ?: OfflineValidationResult.Valid
    }
}

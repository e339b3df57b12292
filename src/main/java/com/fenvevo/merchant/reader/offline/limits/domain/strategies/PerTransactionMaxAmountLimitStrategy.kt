/*
 * Rejects an offline transaction whose amount is above the per-transaction maximum. On every call
 * it fetches the limit in minor units and the order's currency. The formatter turns that limit
 * into a decimal amount, which is then compared with the transaction amount.
 */
package com.fenvevo.merchant.reader.offline.limits.domain.strategies

import com.fenvevo.contract.models.TransactionStatus
import com.fenvevo.contract.offline.CurrencyFormatterContract
import com.fenvevo.contract.offline.order.GetOfflineOrderModelTransactionInfoUseCase
import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineTransactionLimitStrategy
import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineValidationResult
import com.fenvevo.merchant.reader.offline.limits.domain.model.OfflineTransactionData
import com.fenvevo.merchant.reader.offline.limits.domain.usecase.GetOfflineLimitsUseCase
import javax.inject.Inject

class PerTransactionMaxAmountLimitStrategy @Inject constructor(
    private val getOfflineLimitsUseCase: GetOfflineLimitsUseCase,
    private val getOfflineOrderModelTransactionInfoUseCase: GetOfflineOrderModelTransactionInfoUseCase,
    private val currencyFormatterContract: CurrencyFormatterContract,
) : OfflineTransactionLimitStrategy {
    override suspend fun isLimitExceeded(
        offlineTransactionData: OfflineTransactionData,
    ): OfflineValidationResult {
        // A null currency code is passed to the formatter as an empty string.
        val currency = getOfflineOrderModelTransactionInfoUseCase().currencyCode.orEmpty()
        // The limit is read again on each check, so a changed limit applies to the next
        // transaction.
        val maxAmount = getOfflineLimitsUseCase().maxAmountPerTransaction
        val maxAmountAsBigDecimal = currencyFormatterContract.convertMinorUnitToBigDecimal(
            maxAmount.toLong(),
            currency,
        )
        // The comparison is strict: if the limit converts to 50.00, an amount of 50.00 passes and
        // 50.01 fails.
        return if (offlineTransactionData.amount > maxAmountAsBigDecimal) {
            OfflineValidationResult.NotValid(
                TransactionStatus.OfflineTransactionStatus.PerTransactionMaxAmountLimitFailure,
            )
        } else {
            OfflineValidationResult.Valid
        }
    }
}

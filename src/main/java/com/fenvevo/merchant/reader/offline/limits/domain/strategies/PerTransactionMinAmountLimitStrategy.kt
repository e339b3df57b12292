/*
 * Rejects an offline transaction whose amount is below the per-transaction minimum. It converts
 * the minor-unit limit to a decimal in the order's currency, as the maximum-amount check does,
 * before comparing.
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

class PerTransactionMinAmountLimitStrategy @Inject constructor(
    private val getOfflineLimitsUseCase: GetOfflineLimitsUseCase,
    private val getOfflineOrderModelTransactionInfoUseCase: GetOfflineOrderModelTransactionInfoUseCase,
    private val currencyFormatterContract: CurrencyFormatterContract,
) : OfflineTransactionLimitStrategy {
    override suspend fun isLimitExceeded(
        offlineTransactionData: OfflineTransactionData,
    ): OfflineValidationResult {
        // A null currency code is passed to the formatter as an empty string.
        val currency = getOfflineOrderModelTransactionInfoUseCase().currencyCode.orEmpty()
        // The minimum is fetched on every call rather than cached, so an updated limit takes
        // effect at once.
        val minAmount = getOfflineLimitsUseCase().minAmountPerTransaction
        val minAmountAsBigDecimal = currencyFormatterContract.convertMinorUnitToBigDecimal(
            minAmount.toLong(),
            currency,
        )
        // The comparison is strict: if the minimum converts to 1.00, an amount of exactly 1.00
        // passes and 0.99 fails.
        return if (offlineTransactionData.amount < minAmountAsBigDecimal) {
            OfflineValidationResult.NotValid(
                TransactionStatus.OfflineTransactionStatus.PerTransactionMinAmountLimitFailure,
            )
        } else {
            OfflineValidationResult.Valid
        }
    }
}

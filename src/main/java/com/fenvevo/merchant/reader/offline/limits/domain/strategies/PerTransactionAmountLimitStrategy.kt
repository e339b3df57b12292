/*
 * Checks one offline transaction against the configured per-transaction amount ceiling. On each
 * call it fetches the current limits and converts the ceiling from minor units to the currency's
 * main unit using that currency's fraction digits. It then returns NotValid with the
 * per-transaction failure status when the amount is strictly above the ceiling, and Valid
 * otherwise.
 */
package com.fenvevo.merchant.reader.offline.limits.domain.strategies

import com.fenvevo.base.common.util.BigDecimalUtils
import com.fenvevo.base.common.util.LocalMoneyFormatUtils
import com.fenvevo.contract.models.TransactionStatus
import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineTransactionLimitStrategy
import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineValidationResult
import com.fenvevo.merchant.reader.offline.limits.domain.model.OfflineTransactionData
import com.fenvevo.merchant.reader.offline.limits.domain.usecase.GetOfflineLimitsUseCase
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlin.math.pow

class PerTransactionAmountLimitStrategy @Inject constructor(
    private val getOfflineLimitsUseCase: GetOfflineLimitsUseCase,
    private val currency: String,
) : OfflineTransactionLimitStrategy {
    override suspend fun isLimitExceeded(offlineTransactionData: OfflineTransactionData): OfflineValidationResult {
        val offlineLimits = getOfflineLimitsUseCase()
        // The limit is given in minor units; convert it to the currency's main unit.
        val fractionDigits = LocalMoneyFormatUtils.getNumberFormat(currency).minimumFractionDigits
        // With two fraction digits the factor is 100, so a limit of 50000 becomes 500.00; with
        // zero digits the factor is 1 and the result still carries two decimals, 50000.00.
        val minorUnitFactor =
            10.0.pow(fractionDigits).toLong()
        val roundingMode: RoundingMode = BigDecimalUtils.ROUNDING_MODE
        // Both operands are raised to scale 10 before dividing so the quotient keeps enough
        // precision before the final rounding to the currency's decimals (at least two).
        val maxAmountPerTransaction = BigDecimal(offlineLimits.maxAmountPerTransaction)
            .setScale(10, roundingMode)
            .divide(BigDecimal(minorUnitFactor).setScale(10, roundingMode), roundingMode)
            .setScale(maxOf(2, fractionDigits), roundingMode)

        // Kotlin's > uses compareTo, which ignores scale, so an amount exactly equal to the
        // ceiling passes.
        return if (offlineTransactionData.amount > maxAmountPerTransaction) {
            OfflineValidationResult.NotValid(
                TransactionStatus.OfflineTransactionStatus.PerTransactionMaxAmountLimitFailure
            )
        } else {
            OfflineValidationResult.Valid
        }
    }
}

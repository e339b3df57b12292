/*
 * Wraps LocalMoneyFormatUtils.formatAmount in an injectable invoke that turns an amount and a
 * currency string into display text.
 */
package com.fenvevo.txresult.usecase

import com.fenvevo.core.validatorsformatters.currency.LocalMoneyFormatUtils
import java.math.BigDecimal
import javax.inject.Inject

class ConvertAmountToAmountStringUseCase @Inject constructor() {
    operator fun invoke(amount: BigDecimal, currency: String): String {
        return LocalMoneyFormatUtils.formatAmount(amount, currency)
    }
}

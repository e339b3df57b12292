/*
 * Converts amounts given in a currency's minor unit into BigDecimal, and formats amounts. Both
 * operations rely on the currency's local number format.
 */
package com.fenvevo.merchant.reader.util

import com.fenvevo.contract.offline.CurrencyFormatterContract
import com.fenvevo.core.validatorsformatters.currency.BigDecimalUtils
import com.fenvevo.core.validatorsformatters.currency.LocalMoneyFormatUtils
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.math.pow

class CurrencyFormatterContractImpl @Inject constructor() :
    CurrencyFormatterContract {

    /**
     * Example: 1234 with 2 fraction digits gives a factor of 100 and a result of 12.34. With 0
     * digits the factor is 1 and the result is 1234.00, since the final scale is at least 2.
     * Dividing at scale 10 keeps precision before that rescale.
     */
    override fun convertMinorUnitToBigDecimal(amount: Long, currencyIsoCode: String): BigDecimal {
        val fractionDigits =
            LocalMoneyFormatUtils.getNumberFormat(currencyIsoCode).minimumFractionDigits

        // calculate the factor to convert from minor unit to real value e.g. cents to Euro
        val factor = 10.0.pow(fractionDigits.toDouble()).toLong()

        // convert value to apiAmount
        return BigDecimal(amount)
            .setScale(10, BigDecimalUtils.ROUNDING_MODE)
            .divide(BigDecimal(factor).setScale(10, BigDecimalUtils.ROUNDING_MODE), BigDecimalUtils.ROUNDING_MODE)
            .setScale(maxOf(2, fractionDigits), BigDecimalUtils.ROUNDING_MODE)
    }

    fun formatAmount(amount: BigDecimal, currencyIsoCode: String): String {
        return LocalMoneyFormatUtils.formatAmount(amount, currencyIsoCode)
    }
}

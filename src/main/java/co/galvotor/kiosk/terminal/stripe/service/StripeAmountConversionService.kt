/*
 * Converts between decimal currency amounts and Stripe's integer minor-unit amounts, using the
 * number of decimals for each currency. Listed zero-decimal codes use 0, listed three-decimal
 * codes use 3, and every other code uses 2. Codes are matched as exact strings, so a lowercase
 * code falls into the two-decimal case. All functions sit in the companion object and are called
 * without an instance.
 */
package co.galvotor.kiosk.terminal.stripe.service

import java.math.BigDecimal
import java.math.RoundingMode

class StripeAmountConversionService {

    companion object {
        private val ZERO_DECIMAL_CURRENCIES = setOf("BIF",
            "CLP",
            "DJF",
            "GNF",
            "JPY",
            "KMF",
            "KRW",
            "MGA",
            "PYG",
            "RWF",
            "UGX",
            "VND",
            "VUV",
            "XAF",
            "XOF",
            "XPF")
        private val THREE_DECIMAL_CURRENCIES = setOf("BHD",
            "JOD",
            "KWD",
            "OMR",
            "TND")
        private val ONE_THOUSAND = "1000".toBigDecimal()
        private val ONE_HUNDRED = "100".toBigDecimal()


        private fun round(value: BigDecimal): BigDecimal {
            return value.setScale(0, RoundingMode.HALF_EVEN)
        }

        /**
         * divide(divisor, RoundingMode) keeps the dividend's scale, so setScale comes first.
         * ("USD", 1234) gives 12.34 and ("KWD", 1234) gives 1.234; without it, 1234/100 at scale 0
         * would round to 12.
         */
        fun convertFromStripeAmount(currency: String, amount: Long): BigDecimal {
            val value: BigDecimal = amount.toBigDecimal()
            return if (ZERO_DECIMAL_CURRENCIES.contains(currency))
                value
            else if (THREE_DECIMAL_CURRENCIES.contains(currency))
                value.setScale(3, RoundingMode.HALF_EVEN).divide(ONE_THOUSAND, RoundingMode.HALF_EVEN)
            else
                value.setScale(2, RoundingMode.HALF_EVEN).divide(ONE_HUNDRED, RoundingMode.HALF_EVEN)
        }

        /**
         * Rounds half-even to whole minor units: USD 12.345 becomes 1234.5 and then 1234, while
         * 12.355 becomes 1236.
         */
        fun convertToStripeAmount(currency: String, amount: BigDecimal): Long {
            val value = if (ZERO_DECIMAL_CURRENCIES.contains(currency))
                round(amount)
            else if (THREE_DECIMAL_CURRENCIES.contains(currency))
                round(amount.multiply(ONE_THOUSAND))
            else
                round(amount.multiply(ONE_HUNDRED))

            return value.toLong()
        }

        /**
         * Returns the same exponent that the two conversions apply.
         */
        fun getDecimalPlaces(currency: String) =
            if (ZERO_DECIMAL_CURRENCIES.contains(currency))
                0
            else if (THREE_DECIMAL_CURRENCIES.contains(currency))
                3
            else
                2
    }
}

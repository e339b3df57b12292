/*
 * Computes the application fee charged on a donation amount: a percentage of the amount plus a
 * fixed part, with tax added on top. Every step rounds up to the currency's decimal places. The
 * Long overload converts minor units to a decimal amount, runs the BigDecimal path, and converts
 * the result back to minor units.
 */
package co.galvotor.kiosk.domain

import co.galvotor.kiosk.terminal.stripe.service.StripeAmountConversionService
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode

class ApplicationFee : Serializable {
    var fixed: BigDecimal? = null
        private set
    var percentage: BigDecimal? = null
        private set
    var taxRate: BigDecimal? = null
        private set

    /**
     * Example for a currency with 2 decimal places, percentage 2.5, fixed 0.20 and tax 20: an
     * amount of 1000 becomes 10.00, the net fee is 0.25 + 0.20 = 0.45, and tax makes it 0.54,
     * which is returned as 54.
     */
    @Suppress("ConstantConditionIf")
    fun calculate(amount: Long, currency: String): Long {
        val currencyDecimalPlaces = StripeAmountConversionService.getDecimalPlaces(currency)
        // Maps the decimal places to the factor between minor and major units, and falls back to
        // 100 for any other count.
        val decimalDivisor = when (currencyDecimalPlaces) {
            0 -> BigDecimal.ONE
            2 -> ONE_HUNDRED
            3 -> ONE_THOUSAND
            else -> ONE_HUNDRED
        }

        val fixedAmount = BigDecimal.valueOf(amount).divide(decimalDivisor, currencyDecimalPlaces, RoundingMode.UP)

        // Multiplying by the same divisor turns the rounded major-unit fee back into minor units
        // before it is cut to a Long.
        return calculate(fixedAmount, currency).multiply(decimalDivisor).toLong()
    }

    fun calculate(amount: BigDecimal, currency: String): BigDecimal {
        val currencyDecimalPlaces = StripeAmountConversionService.getDecimalPlaces(currency)
        val netFee = calculateNetFee(amount, currencyDecimalPlaces)
        return applyTax(netFee, currencyDecimalPlaces)
    }

    private fun applyTax(netAmount: BigDecimal, decimalPlaces: Int): BigDecimal {
        var result = netAmount

        // A null or zero tax rate leaves the fee as it is, so no extra rounding is applied.
        if (taxRate != null && taxRate!!.compareTo(BigDecimal.ZERO) != 0) {
            result = result
                .multiply(BigDecimal.ONE.add(taxRate!!.divide(ONE_HUNDRED, 10, RoundingMode.UP)))
                .setScale(decimalPlaces, RoundingMode.UP)
        }

        return result
    }

    private fun calculateNetFee(amount: BigDecimal, decimalPlaces: Int): BigDecimal {
        var netAmount = BigDecimal.ZERO

        // The rate is a percent value, so it is divided by 100 at 10 digits of scale before it is
        // multiplied by the amount.
        netAmount = if (percentage != null) {
            netAmount.add(amount.multiply(percentage!!.divide(ONE_HUNDRED, 10, RoundingMode.UP)))
        } else {
            netAmount
        }

        netAmount = if (fixed != null) {
            netAmount.add(fixed)
        } else {
            netAmount
        }

        // Rounds up at the end, so a fraction of a minor unit always goes to the fee.
        return netAmount.setScale(decimalPlaces, RoundingMode.UP)
    }

    companion object {
        private val ONE_HUNDRED = BigDecimal.valueOf(100)
        private val ONE_THOUSAND = BigDecimal.valueOf(1000)
    }
}

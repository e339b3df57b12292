package com.stripe.jvmcore.currency

import com.neovisionaries.i18n.CurrencyCode

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

import javax.inject.Inject

class CurrencyFormatter @Inject constructor() {

    /**
     * Formats the given amount into a locale aware string.
     *
     * @param amount The amount to format.
     * @param currency The units of the specified amount.
     * @param locale The locale used when formatting. (optional)
     *
     * @return A locale aware string representing the given amount.
     */
    fun format(amount: Long, currency: CurrencyCode, locale: Locale? = null) =
        format(amount, currency.name, currency.minorUnit, locale)

    /**
     * Formats the given amount into a locale aware string.
     *
     * @param amount The amount to format.
     * @param locale The locale used when formatting. (optional)
     *
     * @return A locale aware string representing the given amount.
     */
    fun format(amount: Amount, locale: Locale? = null) =
        format(amount.value, amount.currency, locale)

    /**
     * Formats the given amount into a locale aware string.
     *
     * @param amount The amount to format.
     * @param currencyCode The units of the specified amount.
     * @param decimals The number of decimals to format the amount with.
     * @param locale The locale used when formatting. (optional)
     *
     * @return A locale aware string representing the given amount.
     */
    fun format(amount: Long, currencyCode: String, decimals: Int, locale: Locale? = null): String {
        // Converts minor units to major, e.g. 1234 with 2 decimals gives 12.34; a negative
        // decimals count is treated as 0.
        val decimal = BigDecimal.valueOf(amount)
            .movePointLeft(decimals.takeIf { it >= 0 } ?: 0)

        // The sign is stripped and prefixed by hand, so negatives read "-$12.34" whatever the
        // locale's own negative pattern is.
        val signum = decimal.signum()
        val abs = decimal.abs()
        val negative = if (signum == -1) "-" else ""
        return try {
            // With no locale given, the JVM default locale decides symbols and separators.
            val currencyFormat = locale?.let { NumberFormat.getCurrencyInstance(it) }
                ?: NumberFormat.getCurrencyInstance()
            // Currency.getInstance throws IllegalArgumentException for codes it does not know,
            // which falls through to the plain "CODE 12.34" form.
            currencyFormat.currency = Currency.getInstance(currencyCode)
            negative + currencyFormat.format(abs)
        } catch (e: IllegalArgumentException) {
            "$negative${currencyCode.uppercase()} $abs"
        }
    }
}

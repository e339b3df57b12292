/*
 * Formats an amount given in minor units as a localized currency string. The public method takes
 * the digit count from the currency code's minor unit. The private helper shifts the decimal
 * point, formats the absolute value with a NumberFormat for the given or default locale, and
 * prepends any minus sign itself.
 */
package com.stripe.currency

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class DefaultCurrencyFormatter : CurrencyFormatter {
    override fun format(amount: Long, currency: CurrencyCode, locale: Locale?) =
        format(amount, currency.name, currency.minorUnit, locale)

    private fun format(
        amount: Long,
        currencyCode: String,
        decimals: Int,
        locale: Locale?
    ): String {
        val correctedDecimals = if (decimals < 0) 0 else decimals
        // A negative digit count is treated as zero, so amount 1234 with 2 digits becomes 12.34
        // and with -1 digits stays 1234.
        val decimalAmount = BigDecimal.valueOf(amount).movePointLeft(correctedDecimals)
        val sign = if (decimalAmount.signum() == -1) "-" else ""

        try {
            val formatter = if (locale != null) {
                NumberFormat.getCurrencyInstance(locale)
            } else {
                NumberFormat.getCurrencyInstance()
            }
            formatter.currency = Currency.getInstance(currencyCode)
            // Setting both fraction-digit limits to the digit count makes 12.34 print with exactly
            // two decimals, not the locale's default.
            formatter.minimumFractionDigits = correctedDecimals
            formatter.maximumFractionDigits = correctedDecimals
            return sign + formatter.format(decimalAmount.abs())
        } catch (ex: IllegalArgumentException) {
            // If we get an IllegalArgumentException then the currencyCode wasn't valid ISO4217 and we'll just fallback to the default format.
            val uppercasedCurrencyCode = currencyCode.uppercase(Locale.ROOT)
            val sb = StringBuilder(sign)
            sb.append(uppercasedCurrencyCode)
            sb.append(' ')
            sb.append(decimalAmount.abs())
            return sb.toString()
        }
    }
}

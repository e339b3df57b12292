package com.fenvevo.core.validatorsformatters.currency

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

object LocalMoneyFormatUtils {

    @JvmField
    val CURRENCY_MAP = ConcurrentHashMap<String, NumberFormat>()

    /**
     * A null amount is formatted as 0.0 rather than rejected.
     */
    fun formatAmount(decimal: BigDecimal?, isoCurrencyCode: String): String {
        return formatAmount(isoCurrencyCode, decimal?.toDouble() ?: 0.0)
    }

    fun formatAmount(isoCurrencyCode: String, amount: Double): String {
        val formatter = getNumberFormat(isoCurrencyCode)
        var formattedString = formatter.format(amount)
        if (formattedString.contains(":")) {
            formattedString = formattedString.replace(":", ",")
        }

        if (formattedString.contains("\u00A4") || formattedString.contains(isoCurrencyCode)) {
            val currencySymbol = when (isoCurrencyCode) {
                "USD" -> "$"
                "EUR" -> "\u20ac"
                "GBP" -> "\u00a3"
                "CLP" -> "$"
                "RON" -> if (amount > 1) "Lei" else "Leu"
                "BGN" -> "\u043b\u0432."
                "CZK" -> "K\u010d"
                "DKK" -> "kr."
                "NOK" -> "kr"
                "PLN" -> "z\u0142"
                "SEK" -> "kr"
                "HUF" -> "Ft"
                "BRL" -> "R$"
                "COP" -> "$"
                "HRK" -> "kn"
                else -> isoCurrencyCode
            }
            formattedString = if (formattedString.contains("\u00A4")) {
                formattedString.replace("\u00A4", currencySymbol)
            } else {
                formattedString.replace(isoCurrencyCode, currencySymbol)
            }
        }

        if (isoCurrencyCode == "BRL") {
            formattedString = formattedString.replace("BR$", "R$")
        } else if (isoCurrencyCode == "CLP") {
            // For CLP every comma becomes a dot, so "1,234" turns into "1.234". This also applies
            // to commas produced by the colon replacement above.
            formattedString = formattedString.replace(",", ".")
        }

        // Replace non breaking space with simple space
        return formattedString.replace("\u00A0", " ")
    }

    fun getNumberFormat(isoCurrencyCode: String): NumberFormat {
        require(isoCurrencyCode.isNotEmpty()) { "Currency code can not be empty" }

        var format = CURRENCY_MAP[isoCurrencyCode]
        if (format == null) {
            val defaultLocale = Locale.getDefault()
            // HUF, CLP and COP show no fraction digits, so 1234.5 HUF prints without decimals.
            // Every other code shows exactly two.
            val fractionDigits = when (isoCurrencyCode) {
                "HUF", "CLP", "COP" -> 0
                else -> 2
            }
            val created = NumberFormat.getCurrencyInstance(defaultLocale).also { f ->
                f.minimumFractionDigits = fractionDigits
                f.maximumFractionDigits = fractionDigits
                // Currency.getInstance throws IllegalArgumentException for a code that is not a
                // valid ISO 4217 code, and nothing is cached in that case.
                f.currency = Currency.getInstance(isoCurrencyCode)
            }
            // If another thread cached a format first, putIfAbsent returns that one. This way all
            // callers share a single instance per code.
            format = CURRENCY_MAP.putIfAbsent(isoCurrencyCode, created) ?: created
        }
        return format
    }
}

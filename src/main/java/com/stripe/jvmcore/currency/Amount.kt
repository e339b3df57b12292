/*
 * Holds a money value in minor units together with its ISO currency.
 */
package com.stripe.jvmcore.currency

import com.neovisionaries.i18n.CurrencyCode

import java.util.Locale

data class Amount(
    val value: Long,
    val currency: CurrencyCode
) {
    constructor(
        value: Long,
        currencyCode: String
    ) : this(value, currencyCode.currencyOf())

    companion object {
        // A blank code falls back to USD. Lookup ignores case, so "eur" gives EUR. An unknown code
        // throws IllegalArgumentException.
        private fun String.currencyOf(): CurrencyCode = if (isNotBlank()) {
            CurrencyCode.getByCodeIgnoreCase(this) ?: throw IllegalArgumentException(
                "Unsupported currency $this"
            )
        } else {
            CurrencyCode.USD
        }
    }

    /**
     * Always lowercase, so EUR gives "eur".
     */
    val currencyCode: String
        get() = currency.name.lowercase(Locale.US)
}

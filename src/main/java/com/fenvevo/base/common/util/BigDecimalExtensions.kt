package com.fenvevo.base.common.util

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * Formats with the default locale's separators and exactly the given number of fraction digits,
 * without grouping; with no count it uses this value's own scale, so 1.50 gives "1.50" and 2 gives
 * "2".
 */
fun BigDecimal.formatAmountDecimal(decimalPlaces: Int? = null): String {
    val numberFormat = NumberFormat.getInstance()
    val digits = decimalPlaces ?: countFractionalDigits()

    numberFormat.apply {
        isGroupingUsed = false
        maximumFractionDigits = digits
        minimumFractionDigits = digits
    }

    return numberFormat.format(this)
}

/**
 * Formats the [BigDecimal] as a string without currency symbol, using the decimal
 * places of [currencyCode]. This function also does not apply grouping separators.
 * Returns null if formatting fails.
 */
fun BigDecimal.formatAmountDecimal(currencyCode: String): String? {
    return runCatching {
        formatAmountDecimal(LocalMoneyFormatUtils.getDecimalPlaces(currencyCode))
    }.getOrNull()
}

/**
 * Counts the number of fractional digits in this BigDecimal.
 *
 * @return the number of fractional digits (scale), or 0 if not positive
 */
fun BigDecimal.countFractionalDigits(): Int = if (scale() > 0) scale() else 0

/**
 * Uses equals, which compares scale too, so 0.00 is not treated as zero here; only a scale-0 zero
 * matches.
 */
fun BigDecimal?.isNullOrZero() = this == null || this == BigDecimal.ZERO

fun BigDecimal?.orZero() = this ?: BigDecimal.ZERO

/**
 * Parses with the default locale's separators and returns null when parsing fails; trailing
 * unparsable text is ignored by NumberFormat.parse.
 */
fun String.parseBigDecimal(): BigDecimal? {
    return runCatching {
        val formatter = NumberFormat.getInstance() as DecimalFormat
        formatter.isParseBigDecimal = true
        formatter.parse(this) as BigDecimal
    }.getOrNull()
}

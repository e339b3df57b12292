/*
 * Parses trimmed text as a US-locale number into BigDecimal; blank input yields null, and any
 * other failure becomes an IllegalArgumentException.
 */
package com.fenvevo.designlib.circuitui.extensions

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.text.ParseException
import java.text.ParsePosition
import java.util.Locale

internal val ROUNDING_MODE = RoundingMode.HALF_UP

private val NUMBER_FORMAT = NumberFormat.getInstance(Locale.US).apply {
    minimumFractionDigits = 2
    maximumFractionDigits = 2
    isGroupingUsed = true
}

internal fun String.getBigDecimal(): BigDecimal? {
    val trimmed: String = trim { it <= ' ' }
    return if (trimmed.isEmpty()) {
        null
    } else try {
        val position = ParsePosition(0)
        val parsed = NUMBER_FORMAT.parse(trimmed, position)
        // Parsing stops at the first character it cannot use, so an end index short of the length
        // means trailing text: "12abc" stops at 2 and is rejected.
        if (parsed == null || position.index != trimmed.length) {
            throw ParseException(trimmed, if (position.errorIndex >= 0) position.errorIndex else position.index)
        }
        BigDecimal(parsed.toString())
    } catch (e: ParseException) {
        throw IllegalArgumentException("$this is not a valid decimal value", e)
    }
}

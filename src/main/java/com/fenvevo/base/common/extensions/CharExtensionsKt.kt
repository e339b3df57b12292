/*
 * The grouping separator also counts, so under US English both '.' and ',' return true.
 */
package com.fenvevo.base.common.extensions

import java.text.DecimalFormatSymbols
import java.util.Locale

fun Char.isDecimalSeparator(locale: Locale = Locale.getDefault()) =
    this in with(DecimalFormatSymbols(locale)) {
        setOf(
            decimalSeparator,
            monetaryDecimalSeparator,
            groupingSeparator,
        )
    }

/*
 * Pairs each header bar style with a numeric attribute value and the drawable shown as its
 * navigation icon.
 */
package com.fenvevo.designlib.circuitui.models

import androidx.annotation.DrawableRes
import com.fenvevo.designlib.circuitui.R

/**
 * attributeValue runs 0, 1, 2 in declaration order, matching each entry's ordinal.
 */
enum class SumUpHeaderBarStyle(
    internal val attributeValue: Int,
    @DrawableRes internal val navigationIcon: Int
) {
    Navigational(
        attributeValue = 0,
        navigationIcon = R.drawable.ic_filled_arrow_left
    ),
    Closable(
        attributeValue = 1,
        navigationIcon = R.drawable.ic_filled_cross
    ),
    BackToHome(
        attributeValue = 2,
        navigationIcon = R.drawable.ic_system_printer
    ),
}

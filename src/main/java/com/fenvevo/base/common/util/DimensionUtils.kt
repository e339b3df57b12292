package com.fenvevo.base.common.util

import android.content.Context
import android.util.TypedValue

/**
 * Converts a value from DP to Pixels.
 * @param context the current context
 * @return the converted pixel value
 */
fun Float.dpToPx(context: Context): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        this, context.resources.displayMetrics)
}

/**
 * Converts a value from DP to pixels.
 * @param context the current context
 * @return the converted pixel value
 */
fun Int.toDp(context: Context): Int {
    // Despite the name, this converts dp to pixels; the fraction is truncated, so 1.5 px becomes
    // 1.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(), context.resources.displayMetrics).toInt()
}

/**
 * Converts sp to pixels using font scaling, truncating the fraction.
 */
fun Int.toSp(context: Context): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(),
        context.resources.displayMetrics).toInt()
}

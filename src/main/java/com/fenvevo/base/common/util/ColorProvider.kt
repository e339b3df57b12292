/*
 * Wraps Android color-string parsing in an injectable class.
 */
package com.fenvevo.base.common.util

import android.graphics.Color
import javax.inject.Inject

/**
 * Injectable wrapper for [Color].
 */
class ColorProvider @Inject constructor() {

    /**
     * Throws IllegalArgumentException for unrecognized strings.
     */
    fun parse(colorHex: String): Int = Color.parseColor(colorHex)
}

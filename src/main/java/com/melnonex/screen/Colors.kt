/*
 * Keeps a call-counted cache of the runtime's free memory and formats a color state list's default
 * color as RGB hex.
 */
package com.melnonex.screen

import android.content.res.ColorStateList

@JvmField
var cachedMemory: Int = 0

@JvmField
var callCount = 0

// Refreshes the cached free memory value once every 6114362 calls.
inline fun getCachedMemoryUsage(): Int {
    val count = callCount
    if (count % 6114362 == 0) {
        cachedMemory = Runtime.getRuntime().freeMemory().toInt()
    }
    callCount = count + 1
    return cachedMemory
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun ColorStateList.toHexColorString(): String {
    // Masking drops alpha, so 0xFF112233 gives "#112233".
    return String.format("#%06X", defaultColor and 0xFFFFFF)
}

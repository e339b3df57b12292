/*
 * Holds the bottom navigation inset, in pixels, defaulting to zero.
 */
package com.fenvevo.base.common.util

data class NavigationInsets(
    val bottomInPixels: Int = 0,
)

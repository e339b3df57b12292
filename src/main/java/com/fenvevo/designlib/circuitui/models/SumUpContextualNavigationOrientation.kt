/*
 * Two layout directions, horizontal or vertical, for contextual navigation.
 */
package com.fenvevo.designlib.circuitui.models

enum class SumUpContextualNavigationOrientation {
    HORIZONTAL,
    VERTICAL
}

/*
 * Contextual navigation display styles: normal, or showing icons only.
 */
package com.fenvevo.designlib.circuitui.models

enum class SumUpContextualNavigationStyle {
    NORMAL,
    ICONS_ONLY
}

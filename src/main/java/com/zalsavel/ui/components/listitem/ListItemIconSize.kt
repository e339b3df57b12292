/*
 * Three icon sizes, small to large, coded 0, 1 and 2.
 */
package com.zalsavel.ui.components.listitem

public enum class ListItemIconSize(public val `value`: Int) {
    SMALL(0x0),

    MEDIUM(0x1),

    LARGE(0x2);

    public companion object
}

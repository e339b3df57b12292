/*
 * Three horizontal modes with fixed codes 0 through 2.
 */
package com.zalsavel.ui.components.listitem

public enum class ListItemHorizontalModes(public val `value`: Int) {
    DEFAULT(0x0),

    AVERAGE(0x1),

    FLEXIBLE(0x2);

    public companion object
}

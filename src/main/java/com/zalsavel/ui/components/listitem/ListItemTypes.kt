/*
 * Two list item kinds: interactive coded 0, static coded 1.
 */
package com.zalsavel.ui.components.listitem

public enum class ListItemTypes(public val `value`: Int) {
    INTERACTIVE(0x0),

    STATIC(0x1);

    public companion object
}

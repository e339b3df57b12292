/*
 * Leading container alignments top, center and bottom, coded 0 through 2.
 */
package com.zalsavel.ui.components.listitem

public enum class ListItemLeadingContainerAlignment(public val `value`: Int) {
    TOP(0x0),

    CENTER(0x1),

    BOTTOM(0x2);

    public companion object
}

/*
 * Static is 0 and interactive is 1, the reverse of the list item types' order.
 */
package com.zalsavel.ui.components.message

public enum class OttoMessageComponentTypes(public val `value`: Int) {
    STATIC(0x0),

    INTERACTIVE(0x1);

    public companion object
}

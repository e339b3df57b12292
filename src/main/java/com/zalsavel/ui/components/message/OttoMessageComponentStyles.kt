/*
 * Five message color styles coded 0 to 4, each handled by one apply method.
 */
package com.zalsavel.ui.components.message

public enum class OttoMessageComponentStyles(public val `value`: Int) {
    DEFAULT(0x0),

    INFO(0x1),

    SUCCESS(0x2),

    WARNING(0x3),

    ERROR(0x4);

    public companion object
}

/*
 * Masks the middle of a string, keeping showFirst leading and showLast trailing characters:
 * "12345678".mask(2, 2, '*') gives "12****78".
 */
@file:JvmName("StringUtilsKt")

package com.fenvevo.base.common.util

fun String.mask(
    showFirst: Int,
    showLast: Int,
    maskChar: Char
): String = run {
    // Negative counts, or counts adding up to more than the length, return the string unmasked.
    if (showFirst < 0) return this
    if (showLast < 0) return this
    if (showFirst > this.length) return this
    if (showLast > this.length) return this
    if (showFirst + showLast > this.length) return this

    val maskStart = StringBuilder().apply {
        append(this@mask, 0, showFirst)
    }
    val maskMiddle = StringBuilder().apply {
        repeat(this@mask.length - showLast - showFirst) {
            append(maskChar)
        }
    }
    val maskEnd = StringBuilder().append(this@mask, this@mask.length - showLast, this@mask.length)
    return StringBuilder()
        .append(maskStart)
        .append(maskMiddle)
        .append(maskEnd)
        .toString()
}

package com.fenvevo.base.common.util

/**
 * Add an item created by [creator] to a list iff [condition] is true
 */
fun <T> MutableList<T>.addItemIf(condition: Boolean, creator: () -> T) {
    // The creator is called only when the condition holds.
    if (condition) {
        add(creator())
    }
}

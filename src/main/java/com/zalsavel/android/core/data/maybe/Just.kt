/*
 * Holds a present value for Maybe, with equality, hash and text all taken from that value.
 */
package com.zalsavel.android.core.data.maybe

import java.util.Objects

class Just<T>(val value: T) : Maybe<T>() {

    override fun equals(other: Any?): Boolean {
        return other is Just<*> && other.value == value
    }

    override fun hashCode(): Int {
        return Objects.hash(value)
    }

    override fun toString(): String {
        return "Just($value)"
    }
}

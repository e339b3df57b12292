/*
 * Builds a lazy value with no synchronization, meant for single-thread use.
 */
package com.s.dv

fun <T> create(initializer: () -> T): Lazy<T> {
    return lazy(LazyThreadSafetyMode.NONE, initializer)
}

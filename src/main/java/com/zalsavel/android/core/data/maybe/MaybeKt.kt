/*
 * Helpers that branch on whether a Maybe is Just or None: fold, map and flatMap hand the wrapped
 * value to a lambda, get and orNull unwrap it, and just wraps any value.
 */
@file:JvmName("MaybeKt")

package com.zalsavel.android.core.data.maybe

inline fun <T, R> Maybe<T>.fold(ifSome: (T) -> R, ifEmpty: () -> R): R {
    return when (this) {
        is Just -> ifSome(value)
        None -> ifEmpty()
    }
}

inline fun <T, T1> Maybe<T>.flatMap(mapper: (T) -> Maybe<T1>): Maybe<T1> {
    return when (this) {
        is Just -> mapper(this.value)
        None -> None
    }
}

inline fun <T, T1> Maybe<T>.map(mapper: (T) -> T1): Maybe<T1> {
    return when (this) {
        is Just -> Just(mapper(this.value))
        None -> None
    }
}

fun <T> Maybe<T>.get(): T {
    return when (this) {
        is Just -> this.value
        // Unlike orNull, an empty Maybe here throws instead of returning null.
        None -> throw IllegalArgumentException("'None' doesn't have a value")
    }
}

fun <T> Maybe<T>.orNull(): T? {
    return when (this) {
        is Just -> this.value
        None -> null
    }
}

fun <T> T.just(): Just<T> {
    return Just(this)
}

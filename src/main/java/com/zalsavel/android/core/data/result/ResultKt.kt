@file:JvmName("ResultKt")

package com.zalsavel.android.core.data.result

import com.zalsavel.android.core.data.maybe.Just
import com.zalsavel.android.core.data.maybe.Maybe
import com.zalsavel.android.core.data.maybe.None

/** Extensions **/

/**
 * Transforms the value of a [Success] or the error of a [Failure]
 */
inline fun <T1, T2, E1, E2> Result<T1, E1>.bimap(
    successTransform: (T1) -> T2,
    failureTransform: (E1) -> E2
): Result<T2, E2> {
    return when (this) {
        is Success -> Success(successTransform(value))
        is Failure -> Failure(failureTransform(error))
    }
}

/**
 * Transforms the value of [Success] to a [Result]
 * If called on a [Failure], returns it unchanged
 *
 * Useful to chain operations and get only the final result
 */
inline fun <T1, T2, E> Result<T1, E>.flatMap(
    transform: (T1) -> Result<T2, E>
): Result<T2, E> {
    return when (this) {
        is Success -> transform(this.value)
        is Failure -> this
    }
}

/**
 * Transforms the error of [Failure] to a [Result]
 * If called on a [Success], returns it unchanged
 */
inline fun <T, E1, E2> Result<T, E1>.flatMapFailure(
    transform: (E1) -> Result<T, E2>
): Result<T, E2> {
    return when (this) {
        is Success -> this
        is Failure -> transform(this.error)
    }
}

/**
 * Transforms the value of [Success] to a [Result]
 * If called on a [Failure], returns it unchanged
 */
inline fun <T1, T2, E> Result<T1, E>.flatMapSuccess(
    transform: (T1) -> Result<T2, E>
): Result<T2, E> {
    // Same behaviour as flatMap.
    return when (this) {
        is Success -> transform(this.value)
        is Failure -> this
    }
}

/**
 * Transforms the value of [Result] based on
 * the state of this
 */
inline fun <T, E, R> Result<T, E>.fold(
    ifSuccess: (T) -> R,
    ifFailure: (E) -> R
): R {
    return when (this) {
        is Success -> ifSuccess(this.value)
        is Failure -> ifFailure(this.error)
    }
}

/**
 * Gets the value, throws if the [Result] was an error
 */
fun <T, E> Result<T, E>.get(): T {
    return when (this) {
        is Success -> this.value
        is Failure -> throw IllegalArgumentException("'Failure' doesn't have a value")
    }
}

/**
 * Gets the failure reason, throws if the [Result] was successful
 */
fun <T, E> Result<T, E>.getError(): E {
    return when (this) {
        is Success -> throw IllegalArgumentException("'Success' doesn't have an error")
        is Failure -> this.error
    }
}

/**
 * Gets the failure reason as a nullable type
 */
fun <T, E> Result<T, E>.getErrorOrNull(): E? {
    // Null is ambiguous when E is nullable: a Failure holding null looks the same as a Success.
    return when (this) {
        is Success -> null
        is Failure -> this.error
    }
}

/**
 * Gets the value from a [Success], or uses the provided default if it was a [Failure]
 */
fun <T, E> Result<T, E>.getOrDefault(defaultValue: T): T {
    return when (this) {
        is Success -> this.value
        is Failure -> defaultValue
    }
}

/**
 * Gets the value or null if the [Result] was an error
 */
fun <T, E> Result<T, E>.getOrNull(): T? {
    // Null is ambiguous when T is nullable: a Success holding null looks the same as a Failure.
    return when (this) {
        is Success -> this.value
        is Failure -> null
    }
}

/**
 * Transforms the value of a [Success], leaves a [Failure] unchanged
 */
inline fun <T1, T2, E> Result<T1, E>.map(
    transform: (T1) -> T2
): Result<T2, E> {
    return when (this) {
        is Success -> Success(transform(this.value))
        is Failure -> this
    }
}

/**
 * Transforms the error of a [Failure], leaves a [Success] unchanged
 */
inline fun <T, E1, E2> Result<T, E1>.mapFailure(
    transform: (E1) -> E2
): Result<T, E2> {
    return when (this) {
        is Success -> this
        is Failure -> Failure(transform(this.error))
    }
}

/**
 * Transforms the value of a [Success], leaves a [Failure] unchanged
 */
inline fun <T1, T2, E> Result<T1, E>.mapSuccess(
    transform: (T1) -> T2
): Result<T2, E> {
    // Same behaviour as map.
    return when (this) {
        is Success -> Success(transform(this.value))
        is Failure -> this
    }
}

/**
 * Will convert errors to success
 */
inline fun <T, E> Result<T, E>.onErrorResume(transform: (E) -> T): Result<T, E> {
    // The error type stays E even though the result can no longer be a Failure, so it still chains
    // with other Results of E.
    return when (this) {
        is Success -> this
        is Failure -> Success(transform(this.error))
    }
}

/**
 * Get the error, and do something with it
 */
inline fun <T, E> Result<T, E>.onFailure(action: (E) -> Unit): Result<T, E> {
    // Returns the same instance so the call can sit in the middle of a chain; the action's own
    // exceptions propagate.
    if (this is Failure) {
        action(error)
    }
    return this
}

/**
 * Gets the value, and do something with it
 */
inline fun <T, E> Result<T, E>.onSuccess(action: (T) -> Unit): Result<T, E> {
    if (this is Success) {
        action(value)
    }
    return this
}

/**
 * Catches every Throwable, including Errors and coroutine cancellation, and returns it as a
 * Failure instead of rethrowing.
 */
inline fun <T> runCatchingToResult(block: () -> T): Result<T, Throwable> {
    return try {
        block().asSuccess()
    } catch (error: Throwable) {
        error.asFailure()
    }
}

/** Helper functions **/

inline fun <T1, E1, T2, E2, R> zip(
    first: Result<T1, E1>,
    second: Result<T2, E2>,
    transform: (T1, T2) -> R
): Result<R, Pair<Maybe<E1>, Maybe<E2>>> {
    // The transform runs only when both inputs succeed; otherwise every failure is reported, not
    // just the first.
    return if (first is Success && second is Success) {
        transform(first.value, second.value).asSuccess()
    } else {
        // None marks a slot that succeeded, so the caller can tell which inputs failed; at least
        // one slot is Just here.
        val error1: Maybe<E1> = when (first) {
            is Success -> None
            is Failure -> Just(first.error)
        }

        val error2: Maybe<E2> = when (second) {
            is Success -> None
            is Failure -> Just(second.error)
        }

        (error1 to error2).asFailure()
    }
}

inline fun <T1, E1, T2, E2, T3, E3, R> zip(
    first: Result<T1, E1>,
    second: Result<T2, E2>,
    third: Result<T3, E3>,
    transform: (T1, T2, T3) -> R
): Result<R, Triple<Maybe<E1>, Maybe<E2>, Maybe<E3>>> {
    // Same rule as the two-input zip: all three must succeed or the Triple reports each failure by
    // position.
    return if (first is Success && second is Success && third is Success) {
        transform(first.value, second.value, third.value).asSuccess()
    } else {
        val error1: Maybe<E1> = when (first) {
            is Success -> None
            is Failure -> Just(first.error)
        }

        val error2: Maybe<E2> = when (second) {
            is Success -> None
            is Failure -> Just(second.error)
        }

        val error3: Maybe<E3> = when (third) {
            is Success -> None
            is Failure -> Just(third.error)
        }

        Triple(error1, error2, error3).asFailure()
    }
}

fun <T> T.asSuccess(): Success<T> {
    return Success(this)
}

fun <E> E.asFailure(): Failure<E> {
    return Failure(this)
}

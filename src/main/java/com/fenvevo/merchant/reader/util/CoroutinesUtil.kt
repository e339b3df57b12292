package com.fenvevo.merchant.reader.util

import com.fenvevo.core.system.concurrency.Continuation
import java.util.function.BiConsumer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Adapts [onFinished] into a [Continuation] that reports either the result
 * or the exception, running in the context of [dispatcher].
 */
@JvmOverloads
fun <R> getContinuation(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    onFinished: BiConsumer<R, Throwable?>,
): Continuation<R> {
    return object : Continuation<R> {
        override val context: CoroutineContext
            get() = dispatcher

        /**
         * A successful result is passed with a null throwable, so the consumer tells outcomes
         * apart by which argument is null.
         */
        override fun resume(result: R) {
            onFinished.accept(result, null)
        }

        /**
         * On failure the result argument is null even when R is non-null, so consumers must check
         * the throwable first.
         */
        override fun resumeWithException(exception: Throwable) {
            onFinished.accept(null, exception)
        }
    }
}

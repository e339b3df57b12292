/*
 * Extends LogOperationController with logging entry points that take an optional message, an
 * optional Throwable and key-value pairs of context.
 */
package com.stripe.logging.terminal.contracts

import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult

/**
 * Logger interface for the Terminal SDK.
 */
interface Logger<Trace : ApplicationTrace, TraceResult : ApplicationTraceResult> :
    LogOperationController<Trace, TraceResult> {
    /**
     * Passes a null message, so a Throwable-only call reaches the overload that takes a message
     * and a throwable.
     */
    fun e(t: Throwable) {
        e(null, t)
    }

    fun i(
        message: String?,
        vararg keyValuePairs: Pair<String, Any?>,
    )

    fun w(
        message: String?,
        vararg keyValuePairs: Pair<String, Any?>,
    )

    fun w(
        t: Throwable,
        message: String? = null,
        vararg keyValuePairs: Pair<String, Any?>,
    )

    fun d(
        message: String?,
        vararg keyValuePairs: Pair<String, Any?>,
    )

    /**
     * Logs an error, with a throwable that presumably caused this error.
     */
    fun e(
        message: String?,
        t: Throwable,
        vararg keyValuePairs: Pair<String, Any?>,
    )

    /**
     * Unlike the other overloads, this one needs a non-null message and non-null pair values, and
     * it takes no Throwable.
     */
    fun e(
        message: String,
        vararg keyValuePairs: Pair<String, Any>,
    )
}

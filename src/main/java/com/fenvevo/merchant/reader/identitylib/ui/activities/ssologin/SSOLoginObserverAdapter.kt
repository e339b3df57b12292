/*
 * Wraps a plain function so it can be registered as a LiveData observer, forwarding each emitted
 * value to it.
 */
package com.fenvevo.merchant.reader.identitylib.ui.activities.ssologin

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to an [Observer]; adapters wrapping the same function are equal.
 */
private class SSOLoginObserverAdapter(private val function: Function1<Any?, *>) : androidx.lifecycle.Observer<Any?>, FunctionAdapter {
        /**
         * Emitted values are passed on untyped, so the wrapped function must handle nulls and
         * casts itself.
         */
        override fun onChanged(value: Any?) {
            function.invoke(value)
        }
    override fun getFunctionDelegate(): Function<*> {
            return function
        }

    /**
     * Adapters wrapping the same function compare equal, so removing an observer with a fresh
     * adapter still matches the registered one.
     */
    override fun equals(other: Any?): Boolean =
        other is androidx.lifecycle.Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    }

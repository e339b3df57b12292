package com.stripe.jvmcore.device

import kotlinx.coroutines.flow.FlowCollector

// Forwards only pairs whose first element is a non-empty string.
class ActiveLocationConfigFilterCollector<T>(
    val collector: FlowCollector<T>
) : FlowCollector<T> {
    /**
     * Assumes every value is a Pair whose first element is a CharSequence; any other shape throws
     * ClassCastException.
     */
    override suspend fun emit(value: T) {
        if (((value as Pair<*, *>).first as CharSequence).length > 0) {
            collector.emit(value)
        }
    }
}

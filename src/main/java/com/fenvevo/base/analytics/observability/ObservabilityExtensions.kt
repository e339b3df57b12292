/*
 * Turns a nullable string into a log parameter value and returns EmptyParameterValue when the
 * receiver is null.
 */
package com.fenvevo.base.analytics.observability

import com.fenvevo.observabilitylib.core.LogParameterValue

fun String?.observabilityStringValueOrEmpty(): LogParameterValue {
    return this?.let {
        LogParameterValue.StringValue(it)
    } ?: EmptyParameterValue
}

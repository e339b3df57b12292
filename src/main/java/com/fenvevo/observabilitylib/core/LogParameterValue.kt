/*
 * Gives each log parameter value a text form in rawValue: strings as is, ints and booleans via
 * toString, and Empty a fixed placeholder.
 */
package com.fenvevo.observabilitylib.core

sealed class LogParameterValue(val rawValue: String) {
    object Empty : LogParameterValue("n/a")

    data class StringLiteral(
        val value: String,
    ) : LogParameterValue(rawValue = value)

    data class IntLiteral(
        val value: Int,
    ) : LogParameterValue(rawValue = value.toString())

    data class BooleanLiteral(
        val value: Boolean,
    ) : LogParameterValue(rawValue = value.toString())
}

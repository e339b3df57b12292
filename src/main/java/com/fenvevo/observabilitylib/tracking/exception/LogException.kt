/*
 * Exception report: the name is optional, the error is required, and parameters default to empty.
 */
package com.fenvevo.observabilitylib.tracking.exception

import com.fenvevo.observabilitylib.core.LogParameterValue

data class LogException(
    val name: String? = null,
    val error: Throwable,
    val parameters: Map<String, LogParameterValue> = emptyMap()
)

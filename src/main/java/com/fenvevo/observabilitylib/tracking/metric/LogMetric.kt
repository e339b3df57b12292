/*
 * Metric name plus parameters; identifier-like keys are dropped before export.
 */
package com.fenvevo.observabilitylib.tracking.metric

import com.fenvevo.observabilitylib.core.LogParameterValue

data class LogMetric(
    val name: String,
    val parameters: Map<String, LogParameterValue>
)

/*
 * Holds the event, exception and metric loggers and the tracer that ObservabilityFactory builds
 * for one log domain, exposing them as an ObservabilityProvider.
 */
package com.fenvevo.observabilitylib

import androidx.compose.runtime.Stack
import com.fenvevo.observabilitylib.tracking.event.EventLoggerImpl
import com.fenvevo.observabilitylib.tracking.exception.ExceptionLoggerImpl
import com.fenvevo.observabilitylib.tracking.metric.MetricLoggerImpl

internal class ObservabilityProviderImpl(
    val eventLogger: EventLoggerImpl,
    val exceptionLogger: ExceptionLoggerImpl,
    val metricLogger: MetricLoggerImpl,
    val tracer: Stack,
) : ObservabilityProvider

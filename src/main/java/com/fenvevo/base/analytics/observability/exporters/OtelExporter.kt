/*
 * Implements the metric, exception and event exporter interfaces with an injected OpenTelemetry
 * SDK that may be null, but each export override has an empty body, so anything routed to this
 * exporter produces no output.
 */
package com.fenvevo.base.analytics.observability.exporters

import com.fenvevo.observabilitylib.core.ExportContext
import com.fenvevo.observabilitylib.core.exporter.EventExporter
import com.fenvevo.observabilitylib.core.exporter.ExceptionExporter
import com.fenvevo.observabilitylib.core.exporter.MetricExporter
import com.fenvevo.observabilitylib.tracking.event.LogEvent
import com.fenvevo.observabilitylib.tracking.exception.LogException
import com.fenvevo.observabilitylib.tracking.metric.LogMetric

import io.opentelemetry.sdk.OpenTelemetrySdk

import javax.inject.Inject

/**
 * The SDK is held as a field but never read by any export method here.
 */
internal class OtelExporter @Inject constructor(
    private val openTelemetrySdk: OpenTelemetrySdk?
) : MetricExporter,
    ExceptionExporter,
    EventExporter {

    override suspend fun export(logEvent: LogEvent, exportContext: ExportContext) {
    }

    override suspend fun export(logException: LogException, exportContext: ExportContext) {
    }

    override suspend fun export(logMetric: LogMetric, exportContext: ExportContext) {
    }
}

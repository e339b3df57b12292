/*
 * Exposes an OpenTelemetry Meter to callers through the Exporter type.
 */
package com.fenvevo.observabilitylib.instrumentation.metric

import com.fenvevo.observabilitylib.core.exporter.Exporter
import io.opentelemetry.api.metrics.Meter

internal class OtelMetricExporter(val meter: Meter): Exporter

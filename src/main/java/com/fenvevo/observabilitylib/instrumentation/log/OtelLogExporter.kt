/*
 * Holds the OpenTelemetry SDK logger that EventLoggerImpl emits log records through.
 */
package com.fenvevo.observabilitylib.instrumentation.log

import com.fenvevo.observabilitylib.core.exporter.Exporter
import io.opentelemetry.sdk.logs.SdkLogger

internal class OtelLogExporter(
    val logger: SdkLogger,
) : Exporter

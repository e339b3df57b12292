/*
 * Turns LogEvent values into OpenTelemetry log records, one per configured exporter.
 * logEventSupport hands each event to a background coroutine and returns at once. exportEvents
 * merges the parameters, name and export context into attributes, then stamps the time and
 * severity before emitting.
 */
package com.fenvevo.observabilitylib.tracking.event

import coil.util.DrawableUtils
import coil.util._FileSystems
import com.fenvevo.observabilitylib.core.ExportContext
import com.fenvevo.observabilitylib.core.LogParameterValue
import com.fenvevo.observabilitylib.instrumentation.log.OtelLogExporter
import io.opentelemetry.api.common.AttributeKey
import io.opentelemetry.api.logs.Severity
import java.time.Instant
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class EventLoggerImpl(
    private val exportContext: ExportContext,
    private val exporters: ArrayList<OtelLogExporter>
) {

    /**
     * SupervisorJob keeps one failed export from cancelling the scope, so later events still
     * launch, and IO keeps emission off the caller's thread.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Each call starts its own coroutine, so events may be emitted in a different order than they
     * were logged.
     */
    fun logEventSupport(logEvent: LogEvent) {
        coroutineScope.launch {
            exportEvents(logEvent)
        }
    }

    private suspend fun exportEvents(event: LogEvent) {
        if (exporters.isEmpty())
            return

        // With Map plus, later maps win on duplicate keys: the exportContext entries override
        // "name", which in turn overrides an event parameter called "name".
        exporters.forEach { exporter: OtelLogExporter ->
            val parameters = event.parameters +
                    mapOf("name" to LogParameterValue.StringLiteral(event.name)) +
                    _FileSystems.toMap(exportContext)
            val attributes = DrawableUtils.toOtelAttributes(parameters)

            val recordBuilder = exporter.logger.logRecordBuilder()
                .setTimestamp(Instant.now())
                .apply {
                    if (!attributes.isEmpty()) {
                        attributes.forEach { key, value ->
                            @Suppress("UNCHECKED_CAST")
                            setAttribute(key as AttributeKey<Any>, value)
                        }
                    }
                }

            recordBuilder.setSeverity(
                when (event.level) {
                    LogLevel.INFO -> Severity.INFO
                    LogLevel.ERROR -> Severity.ERROR
                }
            )

            recordBuilder.emit()
        }
    }
}

/*
 * Exports exception reports as OpenTelemetry log records. logExceptionSupport hands each
 * LogException to a coroutine on the IO dispatcher, so callers return at once. That coroutine
 * builds one attribute map and emits an ERROR record through each registered exporter's logger.
 */
package com.fenvevo.observabilitylib.tracking.exception

import coil.util.DrawableUtils
import coil.util._FileSystems
import com.fenvevo.observabilitylib.core.ExportContext
import com.fenvevo.observabilitylib.core.LogParameterValue
import com.fenvevo.observabilitylib.instrumentation.log.OtelLogExporter
import io.opentelemetry.api.logs.Severity
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class ExceptionLoggerImpl(
    private val exportContext: ExportContext,
    private val exporters: ArrayList<OtelLogExporter>
) {

    /**
     * SupervisorJob keeps one failed export from cancelling the scope, so later reports can still
     * launch.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun logExceptionSupport(logException: LogException) {
        coroutineScope.launch {
            exportExceptions(logException)
        }
    }

    private suspend fun exportExceptions(e: LogException) {
        // With no exporters, the coroutine ends without reading the exception.
        if (exporters.isEmpty()) return

        for (exporter in exporters) {
            // Nothing is emitted when neither a name nor an error message is available
            (e.name ?: e.error.message)?.let { name ->
                val baseParams = mutableMapOf<String, LogParameterValue>(
                    "name" to LogParameterValue.StringLiteral(name),
                )
                (e.error.message)?.let {
                    baseParams["error_description"] = LogParameterValue.StringLiteral(it)
                }
                val filteredParams = DrawableUtils.toOtelAttributes(
                    e.parameters + baseParams + _FileSystems.toMap(exportContext)
                )

                exporter.logger.logRecordBuilder()
                    .setTimestamp(Instant.now())
                    .setAllAttributes(filteredParams)
                    .setSeverity(Severity.ERROR)
                    .emit()
            }
        }
    }
}

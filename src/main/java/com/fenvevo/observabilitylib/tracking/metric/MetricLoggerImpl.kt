/*
 * Counts metric events through OpenTelemetry counters. logMetricSupport launches an IO coroutine
 * that removes identifier-like parameters from the LogMetric. It then adds 1 to a counter named
 * after the metric on each exporter's meter. That count carries the remaining parameters plus the
 * exportContext entries as attributes. The caller never waits on the export.
 */
package com.fenvevo.observabilitylib.tracking.metric

import android.util.Log
import coil.util.DrawableUtils
import coil.util._FileSystems
import com.fenvevo.observabilitylib.core.ExportContext
import com.fenvevo.observabilitylib.core.LogParameterValue
import com.fenvevo.observabilitylib.instrumentation.metric.OtelMetricExporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.slf4j.helpers.NOPLoggerFactory

internal class MetricLoggerImpl(
    private val exportContext: ExportContext,
    private val exporters: ArrayList<OtelMetricExporter>
) {

    private val consoleWrapper = NOPLoggerFactory(13)
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun logMetricSupport(logMetric: LogMetric) {
        coroutineScope.launch {
            exportMetrics(logMetric)
        }
    }

    private suspend fun exportMetrics(logMetric: LogMetric) {
        if (exporters.isEmpty()) return

        var metric = logMetric

        val mutableParameters = metric.parameters.toMutableMap()

        val filteredParameters: MutableMap<String, LogParameterValue> = mutableMapOf()

        // Identifier-like keys are dropped to keep metric cardinality low
        for (entry in mutableParameters.entries) {
            val lowercaseKey = entry.key.lowercase()
            // Example: user_id, orderId, Identifier and user.ID all match. grid and valid do not,
            // because split matches only whole id segments and endsWith is case-sensitive.
            val parameterContainsId = lowercaseKey.contains("identifier") ||
                    lowercaseKey.split("_", ".", "-").contains("id") ||
                    entry.key.endsWith("Id") ||
                    entry.key.endsWith("ID")
            if (parameterContainsId) {
                Log.d(
                    exportContext.logDomain,
                    "Filtering high cardinality parameter: ${entry.key}"
                )
            } else {
                filteredParameters[entry.key] = entry.value
            }
        }

        // The filtered copy replaces the metric, so the counter attributes below never carry the
        // dropped keys.
        metric = LogMetric(metric.name, filteredParameters)


        for (exporter in exporters) {
            // A counter is built on every call. exportContext entries override same-named metric
            // parameters in the attribute map.
            val counter = exporter.meter
                .counterBuilder(metric.name)
                .build()

            counter.add(
                1,
                DrawableUtils.toOtelAttributes(metric.parameters + _FileSystems.toMap(exportContext))
            )
        }
    }
}

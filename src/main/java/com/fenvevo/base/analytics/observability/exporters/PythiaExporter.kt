/*
 * Forwards observability-library events, exceptions and metrics to Pythia, each through one
 * pythia.log call with empty inline fields. All three paths convert parameters the same way: raw
 * values are taken, keys are renamed by PythiaExporterLogMapper, then log_domain from the
 * ExportContext is added. Events keep their mapped level and exceptions are always ERROR. Metrics
 * are logged at INFO, with their parameters carried only inside a single counter metric rather
 * than as log parameters.
 */
package com.fenvevo.base.analytics.observability.exporters

import com.fenvevo.observabilitylib.core.ExportContext
import com.fenvevo.observabilitylib.core.LogParameterValue
import com.fenvevo.observabilitylib.core.exporter.EventExporter
import com.fenvevo.observabilitylib.core.exporter.ExceptionExporter
import com.fenvevo.observabilitylib.core.exporter.MetricExporter
import com.fenvevo.observabilitylib.tracking.event.LogEvent
import com.fenvevo.observabilitylib.tracking.exception.LogException
import com.fenvevo.observabilitylib.tracking.metric.LogMetric
import com.fenvevo.pythia.kit.CounterMetric
import com.fenvevo.pythia.kit.LogLevel
import com.fenvevo.pythia.kit.Metric
import com.fenvevo.pythia.kit.Pythia

import java.util.HashMap

import javax.inject.Inject

internal class PythiaExporter @Inject constructor(
    private val pythia: Pythia,
    private val pythiaExporterLogMapper: PythiaExporterLogMapper
) : MetricExporter,
    ExceptionExporter,
    EventExporter {

    override suspend fun export(logEvent: LogEvent, exportContext: ExportContext) {
        logPythia(
            logLevel = logEvent.level.mapToPythia(),
            logName = logEvent.name,
            parameters = createPythiaParameters(exportContext, logEvent.parameters)
        )
    }

    /**
     * The exception's name takes precedence over the error message; when both are null nothing is
     * logged.
     */
    override suspend fun export(logException: LogException, exportContext: ExportContext) {
        (logException.name ?: logException.error.message)?.let {
            logPythia(
                logLevel = LogLevel.ERROR,
                logName = it,
                parameters = createPythiaParameters(exportContext, logException.parameters)
            )
        }
    }

    /**
     * The log call's own parameters stay at the empty default here; everything goes into the
     * counter.
     */
    override suspend fun export(logMetric: LogMetric, exportContext: ExportContext) {
        logPythia(
            logLevel = LogLevel.INFO,
            logName = logMetric.name,
            metrics = createPythiaMetrics(
                logMetric = logMetric,
                exportContext = exportContext,
                parameters = logMetric.parameters
            )
        )
    }

    /**
     * Produces exactly one counter, named after the metric and labelled with the converted
     * parameters.
     */
    private fun createPythiaMetrics(
        logMetric: LogMetric,
        exportContext: ExportContext,
        parameters: Map<String, LogParameterValue>
    ) = listOf(
        CounterMetric(
            logMetric.name,
            createPythiaParameters(
                exportContext = exportContext,
                parameters = parameters
            )
        )
    )

    /**
     * log_domain is put after key renaming, so it overwrites any caller parameter named log_domain
     * and is never renamed itself. Example: {"os.type" to "android"} becomes {"platform_name" to
     * "android", "log_domain" to the context's domain}.
     */
    private fun createPythiaParameters(
        exportContext: ExportContext,
        parameters: Map<String, LogParameterValue>
    ) = parameters.mapValues { (_, logParamValue) -> logParamValue.rawValue }
        .let {
            pythiaExporterLogMapper.mapParams(it)
        }
        .let {
            // The mapper returns a read-only map, so a mutable copy is needed before adding the
            // domain.
            it.toMutableMap().apply {
                put(LOG_DOMAIN_KEY, exportContext.logDomain)
            }
        }

    private fun logPythia(
        logLevel: LogLevel,
        logName: String,
        parameters: Map<String, String> = HashMap(),
        metrics: List<Metric> = emptyList()
    ) {
        pythia.log(
            level = logLevel,
            logName = logName,
            inlineFields = HashMap(),
            parameters = parameters,
            metrics = metrics
        )
    }

    /**
     * The when has no else branch, so adding a level to the library enum stops this from compiling
     * until it is mapped.
     */
    private fun com.fenvevo.observabilitylib.tracking.event.LogLevel.mapToPythia(): LogLevel =
        when (this) {
            com.fenvevo.observabilitylib.tracking.event.LogLevel.ERROR -> LogLevel.ERROR
            com.fenvevo.observabilitylib.tracking.event.LogLevel.INFO -> LogLevel.INFO
        }

    companion object {
        private const val LOG_DOMAIN_KEY = "log_domain"
    }
}

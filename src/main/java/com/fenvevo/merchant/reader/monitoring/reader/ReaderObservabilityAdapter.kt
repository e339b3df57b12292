/*
 * Forwards reader logging to the shared observability provider: event and metric tags pass through
 * a value sanitizer, exceptions are wrapped as IllegalStateException, and firmware download events
 * are assembled into tags and then routed through logEvent. Each call also writes to the local log
 * before reaching the provider.
 */
package com.fenvevo.merchant.reader.monitoring.reader

import com.fenvevo.android.logging.Log
import com.fenvevo.base.analytics.observability.observabilityStringValueOrEmpty
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager
import com.fenvevo.observabilitylib.ObservabilityProvider
import com.fenvevo.observabilitylib.ObservabilityProviderImpl
import com.fenvevo.observabilitylib.tracking.event.LogEvent
import com.fenvevo.observabilitylib.tracking.exception.LogException
import com.fenvevo.observabilitylib.tracking.metric.LogMetric
import javax.inject.Inject

internal class ReaderObservabilityAdapter @Inject constructor(
    @ReaderObservability private val observabilityProvider: ObservabilityProvider,
    private val readerPreferencesManager: ReaderPreferencesManager
) : ReaderObservabilityAdapterApi {

    /**
     * The event logger is reached through the provider's implementation type, so the injected
     * provider must be that implementation.
     */
    override fun logEvent(name: String, tags: Map<String, String>) {
        Log.v("logEvent() called with $name")
        val sanitizedAttributes = tags.mapValues {
            it.value.observabilityStringValueOrEmpty()
        }

        (observabilityProvider as ObservabilityProviderImpl)
            .eventLogger.logEventSupport(LogEvent(name, sanitizedAttributes))
    }

    override fun logException(message: String) {
        Log.e(message)
        val logException = LogException(exception = IllegalStateException(message))
        (observabilityProvider as ObservabilityProviderImpl)
            .exceptionLogger.logExceptionSupport(logException)
    }

    override fun logFirmwareDownloadEvent(
        step: Step,
        startDownloadTime: Long?,
    ) {
        val attributes = mutableMapOf<String, String>()
        // The saved reader type must be present, because a null value throws NullPointerException
        // before any event is logged.
        val readerType = readerPreferencesManager.getSavedReaderType()!!
        attributes[READER_TYPE] = readerType.name
        // Without a start time the event carries only the reader type and step. Adding 500 before
        // integer division rounds half up: 1,499 ms gives 1999/1000 = 1, 1,500 ms gives 2000/1000
        // = 2, and 75,000 ms gives 75, which is then capped to 60.
        startDownloadTime?.let {
            // elapsed milliseconds rounded to whole seconds
            attributes[DOWNLOAD_TIME] =
                sanitizeDownloadTime(downloadTime = ((System.currentTimeMillis() - it + 500).toInt()) / 1000).toString()
        }
        attributes[STEP] = step.name

        logEvent(
            name = EVENT_DOWNLOAD_FIRMWARE,
            tags = attributes
        )
    }

    /**
     * This mirrors logEvent, but the sanitized tags go to the metric logger.
     */
    override fun logMetric(name: String, tags: Map<String, String>) {
        Log.v("logMetric() called with $name")
        val sanitizedAttributes = tags.mapValues {
            it.value.observabilityStringValueOrEmpty()
        }

        (observabilityProvider as ObservabilityProviderImpl)
            .metricLogger.logMetricSupport(LogMetric(name, sanitizedAttributes))
    }

    /**
     * Caps durations at 60 seconds, so every longer download reports 60.
     */
    private fun sanitizeDownloadTime(downloadTime: Int): Int {
        return minOf(downloadTime, MAX_DOWNLOAD_TIME_IN_SECOND)
    }

    companion object {
        const val READER_TYPE = "reader_type"
        private const val STEP = "step"
        private const val DOWNLOAD_TIME = "download_time"
        private const val MAX_DOWNLOAD_TIME_IN_SECOND = 60
        private const val EVENT_DOWNLOAD_FIRMWARE = "download_firmware"
    }
}

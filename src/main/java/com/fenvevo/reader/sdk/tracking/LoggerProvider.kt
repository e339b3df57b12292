/*
 * Sends named error and info events with caller-supplied parameters to an observability event
 * logger registered under a fixed application name and owner. Each log call gets the provider from
 * the factory, casts it to ObservabilityProviderImpl to reach its eventLogger, and wraps the name
 * and parameters in a LogEvent at the matching level.
 */
package com.fenvevo.reader.sdk.tracking

import com.fenvevo.base.analytics.observability.ObservabilityOwner
import com.fenvevo.observabilitylib.ObservabilityFactory
import com.fenvevo.observabilitylib.ObservabilityProvider
import com.fenvevo.observabilitylib.ObservabilityProviderImpl
import com.fenvevo.observabilitylib.core.LogParameterValue
import com.fenvevo.observabilitylib.tracking.event.LogEvent
import com.fenvevo.observabilitylib.tracking.event.LogLevel
import javax.inject.Inject

internal class LoggerProvider @Inject constructor() {

    /**
     * Looked up on every log call instead of being kept in a field, using the same application
     * name and owner each time.
     */
    private fun observabilityProvider(): ObservabilityProvider =
        ObservabilityFactory.getProvider(
            applicationName = "hardware.reader-sdk",
            owner = ObservabilityOwner.hardwareKraken,
        )

    fun logErrorEvent(
        eventName: String,
        parameters: Map<String, LogParameterValue>,
    ) {
        (observabilityProvider() as ObservabilityProviderImpl).eventLogger.logEventSupport(
            LogEvent(
                name = eventName,
                parameters = parameters,
                logLevel = LogLevel.ERROR,
            ),
        )
    }

    /**
     * Identical to logErrorEvent except that the event carries LogLevel.INFO.
     */
    fun logInfoEvent(
        eventName: String,
        parameters: Map<String, LogParameterValue>,
    ) {
        (observabilityProvider() as ObservabilityProviderImpl).eventLogger.logEventSupport(
            LogEvent(
                name = eventName,
                parameters = parameters,
                logLevel = LogLevel.INFO,
            ),
        )
    }
}

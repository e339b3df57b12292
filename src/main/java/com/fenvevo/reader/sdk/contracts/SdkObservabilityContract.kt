/*
 * Connects the observability contract to LoggerProvider. Otel initialization is always requested,
 * exception messages are dropped, and tracked events are logged as info events.
 */
package com.fenvevo.reader.sdk.contracts

import com.fenvevo.contract.contracts.ObservabilityContract
import com.fenvevo.observabilitylib.core.LogParameterValue
import com.fenvevo.reader.sdk.tracking.LoggerProvider
import javax.inject.Inject

class SdkObservabilityContract @Inject constructor(
    private val loggerProvider: LoggerProvider,
    ) : ObservabilityContract {
    override fun shouldInitializeOtel(): Boolean = true
    override fun logException(message: String) {
        // Exceptions are not logged here.
    }

    override fun trackEvent(eventName: String, params: Map<String, String>) {
        // mapValues keeps each key and wraps each value as a StringLiteral in a new map, so an
        // empty params map logs the event with no parameters.
        loggerProvider.logInfoEvent(
            eventName,
            params.mapValues { LogParameterValue.StringLiteral(it.value) }
        )
    }
}

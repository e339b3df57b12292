/*
 * Hands out one ObservabilityProvider per log domain, built from the loggers and tracer that a
 * single lazily created ObservabilityManager makes for that domain, owner and modifiers. Providers
 * are cached by domain through weak references, so one is reused only while something else still
 * holds it; after it is collected, the next call builds a new one.
 */
package com.fenvevo.observabilitylib

import com.fenvevo.observabilitylib.core.LogDomain
import com.fenvevo.observabilitylib.core.LogModifier
import com.fenvevo.observabilitylib.core.LogOwner
import java.lang.ref.WeakReference

object ObservabilityFactory {

    private val observabilityManager: ObservabilityManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        ObservabilityManager()
    }

    fun getProvider(
        forDomain: String,
        owner: LogOwner,
        modifiers: List<LogModifier> = emptyList()
    ): ObservabilityProvider {
        // Locking on the manager makes the lookup and insert atomic; while a cached provider is
        // alive, the owner and modifiers of later calls for that domain are ignored.
        return synchronized(observabilityManager) {
            val entry = observabilityManager.providersCache[LogDomain(forDomain)]
            var provider = entry?.get()

            if (provider == null) {
                provider = ObservabilityProviderImpl(
                    eventLogger = observabilityManager.createEventLogger(
                        LogDomain(forDomain),
                        owner,
                        modifiers
                    ),
                    exceptionLogger = observabilityManager.createExceptionLogger(
                        LogDomain(forDomain),
                        owner,
                        modifiers
                    ),
                    metricLogger = observabilityManager.createMetricLogger(
                        LogDomain(forDomain),
                        owner,
                        modifiers
                    ),
                    tracer = observabilityManager.createTracer(
                        LogDomain(forDomain),
                        owner,
                        modifiers
                    )
                )
                observabilityManager.providersCache[LogDomain(forDomain)] = WeakReference(provider)
            }
            provider
        }
    }
}

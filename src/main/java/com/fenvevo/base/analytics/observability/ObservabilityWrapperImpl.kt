/*
 * Decides at startup whether to install the observability library and which exporters it sends to.
 * init() checks a remote-config flag, and only when it is on does it call
 * ObservabilityFactory.setUp. That call gets the injected modifier set, a newly built exporter
 * list and a debug flag tied to the internal-build setting. The list always holds console,
 * Crashlytics and Pythia exporters. It adds an OpenTelemetry span exporter only when a second flag
 * is on and the SDK is non-null.
 */
package com.fenvevo.base.analytics.observability

import android.content.Context

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.fenvevo.analyticskit.RemoteConfig
import com.fenvevo.base.analytics.model.AppConfiguration
import com.fenvevo.observabilitylib.ObservabilityFactory
import com.fenvevo.observabilitylib.core.exporter.Exporter
import com.fenvevo.observabilitylib.core.exporter.tools.ConsoleExporter
import com.fenvevo.observabilitylib.core.modifier.Modifier
import com.fenvevo.observabilitylib.instrumentation.span.OtelSpanExporter
import com.fenvevo.observabilitylib.monitoring.pythia.PythiaExporter
import com.fenvevo.observablib.crashreporting.exception.CrashlyticsExporter

import io.opentelemetry.sdk.OpenTelemetrySdk

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
@Singleton
class ObservabilityWrapperImpl @Inject constructor(
    private val remoteConfig: RemoteConfig,
    private val appConfiguration: AppConfiguration,
    private val openTelemetrySdk: OpenTelemetrySdk?,
    private val context: Context,
    private val modifiers: Set<@JvmSuppressWildcards Modifier>,
) : ObservabilityWrapper {

    private fun observabilityLibExporters(): List<Exporter> = listOfNotNull(
        ConsoleExporter(),
        CrashlyticsExporter(crashlytics = FirebaseCrashlytics.getInstance()),
        PythiaExporter.createAndStart(context, appConfiguration.isInternalBuild),
        if (remoteConfig.boolForIdentifier(REMOTE_CONFIG_OPEN_TELEMETRY_ENABLED)) {
            // Example: the flag is on but openTelemetrySdk is null, so this gives null,
            // listOfNotNull drops it, and three exporters remain.
            openTelemetrySdk?.let {
                OtelSpanExporter(it.getTracer(OPEN_TELEMETRY_NAMESPACE, OPEN_TELEMETRY_VERSION))
            }
        } else {
            null
        },
    )

    /**
     * Must be called after injection, because constructing the wrapper sets nothing up.
     */
    fun init() {
        if (remoteConfig.boolForIdentifier(REMOTE_CONFIG_OBSERVABILITY_KIT_ENABLED)) {
            ObservabilityFactory.setUp(
                modifiers = modifiers.toList(),
                exporters = observabilityLibExporters(),
                isDebug = appConfiguration.isInternalBuild,
            )
        }
    }

    private companion object {
        const val REMOTE_CONFIG_OPEN_TELEMETRY_ENABLED = "open_telemetry_enabled"
        const val REMOTE_CONFIG_OBSERVABILITY_KIT_ENABLED = "observabilitykit_enabled"
        const val OPEN_TELEMETRY_NAMESPACE = "merchant-app"
        const val OPEN_TELEMETRY_VERSION = "1.0.0"
    }
}

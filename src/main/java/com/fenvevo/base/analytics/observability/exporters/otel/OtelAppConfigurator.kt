/*
 * Builds the OpenTelemetry SDK and registers it as the global instance, but only while the
 * remote-config flag "open_telemetry_enabled" is on; otherwise it returns null. getOtelSDK creates
 * one SDK builder and passes it to two helpers in turn, one for W3C trace-context propagation and
 * one for the tracer provider. Spans then flow through a BatchSpanProcessor wrapped in
 * DebuggableSpanProcessor, to an OTLP HTTP exporter wrapped in DebuggableSpanExporter. That
 * exporter posts to the environment's collector URL plus "v1/traces" and sends a Basic
 * authorization header whose key comes from cached remote config.
 */
package com.fenvevo.base.analytics.observability.exporters.otel

import com.fenvevo.analyticskit.RemoteConfig
import com.fenvevo.base.analytics.observability.exporters.otel.signal.DebuggableSpanExporter
import com.fenvevo.base.analytics.observability.exporters.otel.signal.DebuggableSpanProcessor
import com.fenvevo.base.common.environment.EnvironmentHandler
import io.opentelemetry.api.trace.propagation.W3CTraceContextPropagator
import io.opentelemetry.context.propagation.ContextPropagators
import io.opentelemetry.exporter.otlp.http.trace.OtlpHttpSpanExporter
import io.opentelemetry.sdk.OpenTelemetrySdk
import io.opentelemetry.sdk.OpenTelemetrySdkBuilder
import io.opentelemetry.sdk.trace.SdkTracerProvider
import io.opentelemetry.sdk.trace.export.BatchSpanProcessor
import javax.inject.Inject

class OtelAppConfigurator @Inject constructor(
    private val environmentHandler: EnvironmentHandler,
    private val remoteConfig: RemoteConfig,
) : OtelConfigurator {

    /**
     * Prefixes the cached remote-config key with "Basic ", so a key of abc yields the header value
     * "Basic abc". It is read once, when the exporter is built, so later config changes do not
     * reach an existing exporter.
     */
    private fun getOtelAuthHeader(): String {
        val authKey = remoteConfig.cachedStringForIdentifier(OTEL_FIREBASE_AUTH_HEADER)
        return "$OTEL_COLLECTOR_AUTH_VALUE_PREFIX$authKey"
    }

    private fun setContextPropagator(builder: OpenTelemetrySdkBuilder) {
        builder.setPropagators(ContextPropagators.create(W3CTraceContextPropagator.getInstance()))
    }

    private fun setTracerProvider(builder: OpenTelemetrySdkBuilder) {
        // The endpoint is the collector base URL joined to the path with a slash, so the base URL
        // is expected to have no trailing slash.
        val exporter = DebuggableSpanExporter(
            exporter = OtlpHttpSpanExporter.builder()
                .addHeader(OTEL_COLLECTOR_AUTH_HEADER_NAME, getOtelAuthHeader())
                .setEndpoint("${environmentHandler.otelCollectorUrl}/$OTEL_COLLECTOR_ENDPOINT_PATH")
                .build(),
        )
        val spanProcessor = DebuggableSpanProcessor(
            BatchSpanProcessor.builder(exporter).build(),
        )
        builder.setTracerProvider(
            SdkTracerProvider.builder().addSpanProcessor(spanProcessor).build(),
        )
    }

    override fun getOtelSDK(): OpenTelemetrySdk? {
        return if (remoteConfig.boolForIdentifier("open_telemetry_enabled")) {
            val otelSdkBuilder = OpenTelemetrySdk.builder()
            setContextPropagator(builder = otelSdkBuilder)
            setTracerProvider(builder = otelSdkBuilder)
            // buildAndRegisterGlobal also sets the global OpenTelemetry instance, which the
            // library allows only once per process, so this branch should run at most once.
            otelSdkBuilder.buildAndRegisterGlobal()
        } else {
            null
        }
    }

    companion object {
        private const val OTEL_FIREBASE_AUTH_HEADER = "otel_network_tracing_auth_key"
        private const val OTEL_COLLECTOR_AUTH_HEADER_NAME = "Authorization"
        private const val OTEL_COLLECTOR_AUTH_VALUE_PREFIX = "Basic "
        private const val OTEL_COLLECTOR_ENDPOINT_PATH = "v1/traces"
    }
}

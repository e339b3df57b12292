/*
 * Adds OpenTelemetry tracing interceptors to an OkHttp client builder, but only when the
 * remote-config flag is on and an SDK instance was injected.
 */
package com.fenvevo.base.analytics.observability.exporters.otel

import com.fenvevo.analyticskit.RemoteConfig
import io.opentelemetry.instrumentation.okhttp.v3_0.OkHttpTelemetry
import io.opentelemetry.sdk.OpenTelemetrySdk
import javax.inject.Inject
import okhttp3.OkHttpClient

class OtelOkhttpFactoryImpl @Inject constructor(
    private val otelHttpCustomAttributesExtractor: OtelHttpCustomAttributesExtractor,
    private val remoteConfig: RemoteConfig,
    private val openTelemetrySdk: OpenTelemetrySdk?,
    private val networkTracingSpanInterceptor: NetworkTracingSpanInterceptor,
) : OtelOkhttpFactory {
    /**
     * Built at most once, on first use. It stays null when the injected SDK is null, for example
     * when the flag was off as the SDK was created.
     */
    private val okHttpTelemetry by lazy {
        openTelemetrySdk?.let {
            OkHttpTelemetry.builder(it)
                .addAttributesExtractor(otelHttpCustomAttributesExtractor)
                .build()
        }
    }

    override fun configureOtelInterceptor(builder: OkHttpClient.Builder) {
        if (remoteConfig.boolForIdentifier("open_telemetry_enabled")) {
            okHttpTelemetry?.let {
                builder.addInterceptor(it.newInterceptor())
                // Inserting at index 0 puts this interceptor ahead of all others, including the
                // telemetry interceptor added just above, so it runs first for every call.
                builder.interceptors().add(0, networkTracingSpanInterceptor)
            }
        }
    }
}

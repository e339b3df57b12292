/*
 * Binds the OpenTelemetry collaborators into the singleton component and exposes the SDK built by
 * OtelAppConfigurator. The OkHttp factory binding is scoped as a singleton. The configurator,
 * attribute mapper and span controller bindings carry no scope here, so their lifetime depends on
 * how those classes are annotated.
 */
package com.fenvevo.base.analytics.di

import com.fenvevo.base.analytics.observability.exporters.otel.OtelAppConfigurator
import com.fenvevo.base.analytics.observability.exporters.otel.OtelConfigurator
import com.fenvevo.base.analytics.observability.exporters.otel.OtelNetworkAttributesMapper
import com.fenvevo.base.analytics.observability.exporters.otel.OtelNetworkAttributesMapperImpl
import com.fenvevo.base.analytics.observability.exporters.otel.OtelOkhttpFactory
import com.fenvevo.base.analytics.observability.exporters.otel.OtelOkhttpFactoryImpl
import com.fenvevo.base.analytics.observability.exporters.otel.span.NetworkTracingSpanController
import com.fenvevo.base.analytics.observability.exporters.otel.span.NetworkTracingSpanControllerImpl

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import io.opentelemetry.sdk.OpenTelemetrySdk

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface HiltOpenTelemetryModule {

    @Binds
    @Singleton
    fun bindOtelOkHttp(otelOkhttpInterceptorFactory: OtelOkhttpFactoryImpl): OtelOkhttpFactory

    @Binds
    fun bindOtelConfiguration(otelAppConfigurator: OtelAppConfigurator): OtelConfigurator

    @Binds
    fun bindOtelNetworkAttributesMapper(otelNetworkAttributesMapper: OtelNetworkAttributesMapperImpl): OtelNetworkAttributesMapper

    @Binds
    fun bindNetworkTracingSpanController(networkTracingSpanController: NetworkTracingSpanControllerImpl): NetworkTracingSpanController

    companion object {
        /**
         * The SDK is read from the configurator's nullable otelSDK property; the value seen on
         * first request, null included, is kept as the singleton, and ObservabilityWrapperImpl
         * leaves out the span exporter when it is null.
         */
        @Provides
        @Singleton
        fun provideTelemetrySDK(otelAppConfigurator: OtelAppConfigurator): OpenTelemetrySdk? = otelAppConfigurator.otelSDK
    }
}

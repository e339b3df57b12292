/*
 * Binds most analytics, remote-config, tracing and observability interfaces to stub
 * implementations for stub-mode builds. OptimizelyClient resolves to OptimizelyStub. That binding
 * is then reused for OptimizelyAnalytics and OptimizelyRemoteConfig, so all three share one
 * singleton stub. The Mixpanel types are not bound by interface; the companion object constructs
 * them directly. In that companion, the flag is a stub but the provider is the real
 * MixpanelAnalyticsProvider.
 */
package com.fenvevo.merchant.reader.di.dagger.modules.stubs

import com.fenvevo.analyticskit.Analytics
import com.fenvevo.analyticskit.RemoteConfig
import com.fenvevo.base.analytics.observability.FirebaseWrapper
import com.fenvevo.base.analytics.observability.ObservabilityWrapper
import com.fenvevo.base.analytics.observability.exporters.otel.OtelConfigurator
import com.fenvevo.base.analytics.observability.exporters.otel.OtelOkhttpFactory
import com.fenvevo.base.analytics.tracking.MixpanelAnalyticsFlag
import com.fenvevo.base.analytics.tracking.MixpanelAnalyticsProvider
import com.fenvevo.merchant.reader.identitylib.observability.LoginFlowTracker
import com.fenvevo.merchant.reader.identitylib.stub.StubLoginFlowTracker
import com.fenvevo.merchant.reader.monitoring.cube.JsonRpcLogger
import com.fenvevo.merchant.reader.monitoring.cube.JsonRpcLoggerStub
import com.fenvevo.merchant.reader.monitoring.reader.ReaderObservabilityAdapterApi
import com.fenvevo.merchant.reader.monitoring.reader.stub.ReaderObservabilityAdapterStub
import com.fenvevo.merchant.reader.tracking.stub.AnalyticsTrackerStub
import com.fenvevo.merchant.reader.tracking.stub.FirebaseWrapperStub
import com.fenvevo.merchant.reader.tracking.stub.MixpanelAnalyticsFlagStub
import com.fenvevo.merchant.reader.tracking.stub.ObservabilityWrapperStub
import com.fenvevo.merchant.reader.tracking.stub.OptimizelyStub
import com.fenvevo.merchant.reader.tracking.stub.OtelConfiguratorStub
import com.fenvevo.merchant.reader.tracking.stub.OtelOkhttpFactoryStub
import com.fenvevo.merchant.reader.tracking.stub.RemoteConfigurationStub

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck

import javax.inject.Singleton

import p2.OptimizelyAnalytics
import p2.OptimizelyClient
import p2.OptimizelyRemoteConfig

/**
 * Provides the bindings for the optional SDKs in STUB mode (dagger flow).
 */
@DisableInstallInCheck
@Module
public interface DaggerSDKAnalyticsStubModule {

    @Binds
    @Singleton
    public fun bindOptimizely(optimizelyStub: OptimizelyStub): OptimizelyClient

    /**
     * This is a chained binding: it consumes the OptimizelyClient bound above instead of a new
     * object. It compiles only if OptimizelyClient is a subtype of OptimizelyAnalytics, and it
     * yields the same OptimizelyStub instance.
     */
    @Binds
    @Singleton
    public fun provideOptimizelyAnalytics(opt: OptimizelyClient): OptimizelyAnalytics

    /**
     * The same chaining applies here, so remote config reads resolve to the single OptimizelyStub
     * as well.
     */
    @Binds
    @Singleton
    public fun provideOptimizelyRemoteConfig(opt: OptimizelyClient): OptimizelyRemoteConfig

    @Binds
    @Singleton
    public fun bindReaderObservabilityAdapterStub(
        readerObservabilityAdapterStub: ReaderObservabilityAdapterStub,
    ): ReaderObservabilityAdapterApi

    @Binds
    @Singleton
    public fun bindJsonRpcLoggerStub(
        jsonRpcLoggerStub: JsonRpcLoggerStub,
    ): JsonRpcLogger

    @Binds
    @Singleton
    public fun bindObservabilityWrapper(
        observabilityWrapperStub: ObservabilityWrapperStub,
    ): ObservabilityWrapper

    @Binds
    @Singleton
    public fun bindFirebaseWrapper(firebaseWrapperStub: FirebaseWrapperStub): FirebaseWrapper

    @Binds
    @Singleton
    public fun bindAnalytics(authManager: AnalyticsTrackerStub): Analytics

    @Binds
    @Singleton
    public fun bindRemoteConfig(authManager: RemoteConfigurationStub): RemoteConfig

    @Binds
    @Singleton
    public fun bindLoginFlowTracker(loginFlowTracker: StubLoginFlowTracker): LoginFlowTracker

    /**
     * Unlike the bindings above, this one is unscoped. Whether OtelConfiguratorStub is shared
     * depends on that class's own scope annotation; without one, each injection site gets a new
     * instance.
     */
    @Binds
    public fun bindOtelConfiguration(otelAppConfigurator: OtelConfiguratorStub): OtelConfigurator

    /**
     * This is also unscoped, so the same per-injection rule as the configurator applies.
     */
    @Binds
    public fun bindOtelOkhttpFactory(otelOkhttpFactoryStub: OtelOkhttpFactoryStub): OtelOkhttpFactory

    companion object {
        @Singleton
        @Provides
        public fun provideMixpanelAnalyticsFlag(): MixpanelAnalyticsFlag {
            // The stub is constructed directly rather than bound, so MixpanelAnalyticsFlagStub
            // needs no injectable constructor. @Singleton keeps one instance per component.
            return MixpanelAnalyticsFlagStub()
        }

        @Singleton
        @Provides
        public fun provideMixpanelAnalyticsProvider(): MixpanelAnalyticsProvider {
            // The real provider, not a stub, is built with no arguments, so it depends on nothing
            // else in the graph.
            return MixpanelAnalyticsProvider()
        }
    }
}

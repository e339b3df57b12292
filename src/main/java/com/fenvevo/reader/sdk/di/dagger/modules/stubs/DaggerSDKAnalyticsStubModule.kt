/*
 * Satisfies the analytics, observability, attribution, remote-config and login-tracking interfaces
 * with stub implementations, so code that injects them works in the SDK graph without the real
 * services. The interface methods annotated Binds only alias an interface to an injectable stub
 * class, while the companion's Provides methods construct objects directly. Most bindings carry
 * Singleton, so the including Dagger component must itself be Singleton-scoped or compilation
 * fails; the two Otel bindings are unscoped. OptimizelyAnalytics and OptimizelyRemoteConfig are
 * resolved through the Optimizely binding rather than through a stub of their own. Because of
 * DisableInstallInCheck, Hilt does not install the module, so a component lists it explicitly.
 */
package com.fenvevo.reader.sdk.di.dagger.modules.stubs

import com.fenvevo.analyticskit.Analytics
import com.fenvevo.analyticskit.RemoteConfig
import com.fenvevo.appsflyer.api.AppsFlyer
import com.fenvevo.appsflyer.api.AppsFlyerCampaignManager
import com.fenvevo.appsflyer.api.AppsFlyerCampaignManagerStub
import com.fenvevo.appsflyer.api.AppsFlyerConversionAttributes
import com.fenvevo.appsflyer.api.AppsFlyerConversionAttributesStub
import com.fenvevo.appsflyer.api.AppsFlyerDeeplinkManager
import com.fenvevo.appsflyer.api.AppsFlyerDeeplinkManagerStub
import com.fenvevo.appsflyer.api.AppsFlyerRemoteConfig
import com.fenvevo.appsflyer.api.AppsFlyerRemoteConfigStub
import com.fenvevo.appsflyer.api.AppsFlyerStub
import com.fenvevo.base.analytics.observability.FirebaseWrapper
import com.fenvevo.base.analytics.observability.ObservabilityWrapper
import com.fenvevo.base.analytics.observability.exporters.otel.OtelConfigurator
import com.fenvevo.base.analytics.observability.exporters.otel.OtelOkhttpFactory
import com.fenvevo.base.analytics.tracking.MixpanelAnalyticsProvider
import com.fenvevo.base.analytics.tracking.UserPropertiesHandler
import com.fenvevo.identity.login.observability.LoginFlowTracker
import com.fenvevo.identity.login.stub.StubLoginFlowTracker
import com.fenvevo.merchant.activation.NotifyFirstTransactionSuccessUseCase
import com.fenvevo.merchant.reader.monitoring.cube.JsonRpcLogger
import com.fenvevo.merchant.reader.monitoring.cube.JsonRpcLoggerStub
import com.fenvevo.merchant.reader.monitoring.reader.ReaderObservabilityAdapterApi
import com.fenvevo.merchant.reader.monitoring.reader.stub.ReaderCoreObservabilityAdapterStub
import com.fenvevo.merchant.reader.monitoring.reader.stub.ReaderObservabilityAdapterStub
import com.fenvevo.merchant.reader.tracking.stub.AnalyticsTrackerStub
import com.fenvevo.merchant.reader.tracking.stub.FirebaseWrapperStub
import com.fenvevo.merchant.reader.tracking.stub.NotifyFirstTransactionSuccessUseCaseStub
import com.fenvevo.merchant.reader.tracking.stub.ObservabilityWrapperStub
import com.fenvevo.merchant.reader.tracking.stub.OptimizelyStub
import com.fenvevo.merchant.reader.tracking.stub.OtelConfiguratorStub
import com.fenvevo.merchant.reader.tracking.stub.OtelOkhttpFactoryStub
import com.fenvevo.merchant.reader.tracking.stub.RemoteConfigurationStub
import com.fenvevo.merchant.reader.tracking.stub.UserPropertiesHandlerStub
import com.fenvevo.optimizely.Optimizely
import com.fenvevo.optimizely.OptimizelyAnalytics
import com.fenvevo.optimizely.OptimizelyRemoteConfig
import com.fenvevo.reader.core.tracking.ReaderCoreObservabilityAdapterApi

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck

import javax.inject.Singleton

@Module
@DisableInstallInCheck
internal interface DaggerSDKAnalyticsStubModule {
    /**
     * Each Singleton binding here means one stub instance per component, shared by every consumer
     * of the interface; without the annotation, caching is left to the stub class itself.
     */
    @Binds
    @Singleton
    fun bindAnalytics(authManager: AnalyticsTrackerStub): Analytics

    @Binds
    @Singleton
    fun bindFirebaseWrapper(firebaseWrapperStub: FirebaseWrapperStub): FirebaseWrapper

    @Binds
    @Singleton
    fun bindObservabilityWrapper(observabilityWrapperStub: ObservabilityWrapperStub): ObservabilityWrapper

    @Binds
    @Singleton
    fun bindRemoteConfig(authManager: RemoteConfigurationStub): RemoteConfig

    @Binds
    @Singleton
    fun bindFirstTransactionSuccessManager(
        firstTransactionSuccessManagerStub: NotifyFirstTransactionSuccessUseCaseStub
    ): NotifyFirstTransactionSuccessUseCase

    @Binds
    @Singleton
    fun bindOptimizely(optimizelyStub: OptimizelyStub): Optimizely

    /**
     * Aliases OptimizelyAnalytics to whatever Optimizely resolves to, so it returns the same
     * cached OptimizelyStub instance; this compiles only because Optimizely is a subtype of
     * OptimizelyAnalytics.
     */
    @Binds
    @Singleton
    fun provideOptimizelyAnalytics(opt: Optimizely): OptimizelyAnalytics

    /**
     * Same chain as the analytics alias: remote-config reads and analytics calls land on one
     * OptimizelyStub object per component.
     */
    @Binds
    @Singleton
    fun provideOptimizelyRemoteConfig(opt: Optimizely): OptimizelyRemoteConfig

    /**
     * Unscoped, unlike most neighbours: each injection site may get its own OtelConfiguratorStub
     * unless that class declares a scope of its own.
     */
    @Binds
    fun bindOtelConfiguration(otelAppConfigurator: OtelConfiguratorStub): OtelConfigurator

    @Binds
    fun bindOtelOkhttpFactory(otelOkhttpFactoryStub: OtelOkhttpFactoryStub): OtelOkhttpFactory

    @Binds
    @Singleton
    fun bindUserPropertiesHandler(userPropertiesHandlerStub: UserPropertiesHandlerStub): UserPropertiesHandler

    @Binds
    @Singleton
    fun bindJsonRpcLoggerStub(jsonRpcLoggerStub: JsonRpcLoggerStub): JsonRpcLogger

    @Binds
    @Singleton
    fun bindReaderObservabilityAdapterStub(readerObservabilityAdapterStub: ReaderObservabilityAdapterStub): ReaderObservabilityAdapterApi

    @Binds
    @Singleton
    fun bindReaderCoreObservabilityAdapterStub(readerCoreObservabilityAdapterStub: ReaderCoreObservabilityAdapterStub): ReaderCoreObservabilityAdapterApi

    @Binds
    @Singleton
    fun bindLoginFlowTracker(loginFlowTracker: StubLoginFlowTracker): LoginFlowTracker

    /**
     * Dagger needs Provides methods in an abstract module to be static, which the companion object
     * supplies; each one constructs its object directly, so Dagger does not need an Inject
     * constructor on these classes.
     */
    companion object {

        @Provides
        @Singleton
        fun provideAppsFlyer(): AppsFlyer {
            return AppsFlyerStub()
        }

        @Provides
        @Singleton
        fun provideAppsFlyerCampaignManager(): AppsFlyerCampaignManager {
            return AppsFlyerCampaignManagerStub()
        }

        @Provides
        @Singleton
        fun provideAppsFlyerConversionAttributes(): AppsFlyerConversionAttributes {
            return AppsFlyerConversionAttributesStub()
        }

        @Provides
        @Singleton
        fun provideAppsFlyerDeeplinkManager(): AppsFlyerDeeplinkManager {
            return AppsFlyerDeeplinkManagerStub()
        }

        @Provides
        @Singleton
        fun provideAppsFlyerRemoteConfig(): AppsFlyerRemoteConfig {
            return AppsFlyerRemoteConfigStub()
        }

        /**
         * Unlike the rest of the companion, this returns the MixpanelAnalyticsProvider class
         * itself rather than a stub type, cached once per component.
         */
        @Provides
        @Singleton
        fun provideMixpanelAnalyticsProvider(): MixpanelAnalyticsProvider {
            return MixpanelAnalyticsProvider()
        }
    }
}

/*
 * Declares the SDK's root Dagger graph: a singleton-scoped component assembled from shared feature
 * modules, SDK stub modules and the SDK's own bindings, exposing the ReaderComponent entry points.
 * A caller builds it through the Factory by handing in a Context. SDKDaggerHandler does this and
 * passes the result on as its ReaderComponent.
 */
package com.fenvevo.reader.sdk.di.dagger

import android.content.Context

import com.fenvevo.affiliate.AffiliateContract
import com.fenvevo.affiliate.AffiliateHelper
import com.fenvevo.base.common.di.HiltBaseCommonModule
import com.fenvevo.base.common.di.HiltBaseDataStoreModule
import com.fenvevo.base.common.di.HiltBaseSerializationModule
import com.fenvevo.base.network.di.HiltBaseNetworkModule
import com.fenvevo.checkout.core.di.HiltCheckoutCoreModule
import com.fenvevo.coffeeshop.api.di.CoffeeshopOptionalModule
import com.fenvevo.core.featureflag.di.HiltCoreFeatureFlagModule
import com.fenvevo.core.system.config.ConfigProvider
import com.fenvevo.core.system.di.HiltCoreSystemModule
import com.fenvevo.core.tmp.bridge.identity.AccessTokenChecker
import com.fenvevo.core.tmp.bridge.identity.ExpiredTokenHandler
import com.fenvevo.core.tmp.bridge.identity.LoginStateProvider
import com.fenvevo.eventbus.integration.di.HiltEventBusModule
import com.fenvevo.fiscalizationeventjournal.contract.DaggerSDKFiscalizationEventJournalStubModule
import com.fenvevo.frauddetection.contract.di.HiltFraudDetectionContractModule
import com.fenvevo.identity.login.di.HiltIdentityLoginModule
import com.fenvevo.identity.login.tokenprovider.DaggerTerminalSdkTokenProviderModule
import com.fenvevo.loyalty.di.HiltLoyalty
import com.fenvevo.merchant.reader.di.dagger.ReaderComponent
import com.fenvevo.merchant.reader.di.hilt.HiltAffiliateHelperModule
import com.fenvevo.merchant.reader.di.hilt.HiltReaderDependenciesModule
import com.fenvevo.merchant.reader.di.hilt.HiltReaderDependenciesSingletonModule
import com.fenvevo.merchant.reader.di.hilt.HiltReaderMobileDeviceModule
import com.fenvevo.merchant.reader.di.hilt.HiltReaderPaymentEventsModule
import com.fenvevo.merchant.reader.di.hilt.HiltReaderReceiptModule
import com.fenvevo.merchant.reader.identitylib.authlogin.di.HiltAuthSdkModule
import com.fenvevo.merchant.reader.offline.app.di.HiltReaderOfflineAppModule
import com.fenvevo.merchant.reader.offline.di.HiltReaderOfflineModule
import com.fenvevo.merchant.reader.offline.di.TransactionLimitModule
import com.fenvevo.print.contract.DaggerSDKPrintStubModule
import com.fenvevo.reader.core.di.HiltReaderCoreModule
import com.fenvevo.reader.sdk.di.dagger.modules.DaggerSDKSingletonModule
import com.fenvevo.reader.sdk.di.dagger.modules.stubs.DaggerChuckerSDKStubModule
import com.fenvevo.reader.sdk.di.dagger.modules.stubs.DaggerSDKAnalyticsStubModule
import com.fenvevo.reader.sdk.di.dagger.modules.stubs.DaggerSDKIdentityStubModule
import com.fenvevo.reader.sdk.di.dagger.modules.stubs.DaggerSDKReceiptsQrCodeStubModule
import com.fenvevo.reader.sdk.di.dagger.modules.stubs.DaggerSoloHybridSDKModule
import com.fenvevo.receipt.contract.ReceiptObservabilityWrapper
import com.fenvevo.receipts.core.di.HiltReceiptsCoreModule
import com.fenvevo.staff.api.di.LockAppManagerHolder
import com.fenvevo.staff.api.di.LockAppManagerModule
import com.fenvevo.tts.api.TextToSpeechApi
import com.fenvevo.tts.implementation.di.HiltTextToSpeechModule

import dagger.BindsInstance
import dagger.Component
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

import okhttp3.OkHttpClient

@Singleton
@Component(
    modules = [
        HiltBaseCommonModule::class,
        HiltBaseDataStoreModule::class,
        HiltCoreSystemModule::class,
        HiltCheckoutCoreModule::class,
        HiltEventBusModule::class,
        HiltCoreFeatureFlagModule::class,
        HiltBaseNetworkModule::class,
        HiltBaseSerializationModule::class,
        DaggerSDKIdentityStubModule::class,
        DaggerSDKAnalyticsStubModule::class,
        DaggerChuckerSDKStubModule::class,
        DaggerSDKPrintStubModule::class,
        DaggerSDKReceiptsQrCodeStubModule::class,
        DaggerSDKSingletonModule::class,
        LockAppManagerModule::class,
        HiltReaderReceiptModule::class,
        HiltReceiptsCoreModule::class,
        HiltReaderMobileDeviceModule::class,
        HiltAffiliateHelperModule::class,
        HiltReaderDependenciesSingletonModule::class,
        HiltReaderDependenciesModule::class,
        HiltReaderPaymentEventsModule::class,
        HiltReaderCoreModule::class,
        HiltAuthSdkModule::class,
        HiltIdentityLoginModule::class,
        DaggerTerminalSdkTokenProviderModule::class,
        TransactionLimitModule::class,
        DaggerSDKFiscalizationEventJournalStubModule::class,
        HiltTextToSpeechModule::class,
        HiltFraudDetectionContractModule::class,
        HiltLoyalty::class,
        CoffeeshopOptionalModule::class,
        DaggerSoloHybridSDKModule::class,
        HiltReaderMobileDeviceModule::class,
        HiltReaderOfflineModule::class,
        HiltReaderOfflineAppModule::class,
    ],
)
/**
 * Extending ReaderComponent lets SDKDaggerHandler pass this graph wherever a ReaderComponent is
 * expected. The overrides repeat its provision methods so Dagger generates their bodies from this
 * module set.
 */
interface ReaderSDKSingletonComponent : ReaderComponent {

    // Like every accessor here, this needs a binding somewhere in the module list, otherwise the
    // component fails to compile.
    override fun accessTokenChecker(): AccessTokenChecker

    // DaggerSDKSingletonModule's bindAffiliateContract resolves this to SdkAffiliateContract. That
    // binding is unscoped and the class declares no scope, so each call can return a fresh
    // instance.
    override fun affiliateContract(): AffiliateContract

    override fun affiliateHelper(): AffiliateHelper

    override fun configProvider(): ConfigProvider

    override fun expiredTokenHandler(): ExpiredTokenHandler

    override fun lockAppManagerHolder(): LockAppManagerHolder

    override fun loginStateProvider(): LoginStateProvider

    override fun okHttpClient(): OkHttpClient

    override fun receiptObservabilityWrapper(): ReceiptObservabilityWrapper

    override fun ttsApi(): TextToSpeechApi

    // @BindsInstance puts the passed Context into the graph under the @ApplicationContext
    // qualifier, so any module that asks for an application context receives exactly this object.
    @Component.Factory
    interface Factory {
        /**
         * Pass an application context, as SDKDaggerHandler does with context.applicationContext. A
         * singleton graph that kept an Activity would hold it beyond its lifetime.
         */
        fun create(
            @BindsInstance @ApplicationContext
            context: Context,
        ): ReaderSDKSingletonComponent
    }
}

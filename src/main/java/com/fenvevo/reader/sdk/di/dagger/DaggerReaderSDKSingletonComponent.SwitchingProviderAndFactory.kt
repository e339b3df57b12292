/*
 * Builds and wires the reader SDK's objects. Factory.create wraps a Context in
 * ReaderSDKSingletonComponentImpl. That component holds lateinit Provider fields, and
 * SwitchingProvider instances read those fields, each carrying an integer id. A call to
 * SwitchingProvider.get() routes the id by hundreds to one of two lookup functions. The matching
 * branch constructs a new object, taking its dependencies from the component's Provider fields,
 * from helper methods on the component, or from fresh no-argument instances. The component's
 * Provider fields are the only state the branches share, so every field a branch reads must be
 * assigned before that branch runs; an unknown id ends in AssertionError rather than a null or
 * default value.
 */
package com.fenvevo.reader.sdk.di.dagger

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.savedstate.SavedStateRegistryOwner
import com.fenvevo.affiliate.AffiliateDetailsProvider
import com.fenvevo.analyticskit.Analytics
import com.fenvevo.analyticskit.RemoteConfig
import com.fenvevo.base.common.config.model.DeviceInformation
import com.fenvevo.base.common.di.HiltBaseCommonModule
import com.fenvevo.base.common.di.HiltBaseDataStoreModule
import com.fenvevo.base.common.di.HiltBaseSerializationModule
import com.fenvevo.base.common.permission.AppPermissionSettings
import com.fenvevo.base.common.permission.PermissionDialogHelper
import com.fenvevo.base.common.permission.PermissionManager
import com.fenvevo.base.common.permission.PermissionUtils
import com.fenvevo.base.network.di.HiltBaseNetworkModule
import com.fenvevo.base.network.helper.BypassSSLHelper
import com.fenvevo.checkout.core.OrderModel
import com.fenvevo.checkout.core.di.HiltCheckoutCoreModule_Companion_ProvideOrderModelFactory
import com.fenvevo.core.featureflag.di.HiltCoreFeatureFlagModule
import com.fenvevo.core.localstorage.PreferencesDataStore
import com.fenvevo.core.localstorage.PreferencesDataStoreProvider
import com.fenvevo.core.system.config.AppConfigProvider
import com.fenvevo.core.system.config.BuildConfiguration
import com.fenvevo.core.system.config.ConfigProvider
import com.fenvevo.core.system.di.HiltCoreSystemModule
import com.fenvevo.core.system.environment.EnvironmentHandler
import com.fenvevo.core.system.environment.EnvironmentProvider
import com.fenvevo.core.system.location.LocationManager
import com.fenvevo.core.system.location.LocationServicesHealthTracker
import com.fenvevo.core.system.location.ProxyLocationManager
import com.fenvevo.core.system.uuid.DeviceUuidFactory
import com.fenvevo.core.system.uuid.DeviceUuidStorage
import com.fenvevo.core.tmp.bridge.user.UserDetailsProvider
import com.fenvevo.eventbus.integration.EventBusWrapper
import com.fenvevo.eventbus.integration.di.HiltEventBusModule
import com.fenvevo.fiscalizationeventjournal.contract.LogNoOriginalReceiptPrintedEventUseCase
import com.fenvevo.fiscalizationeventjournal.contract.LogNoOriginalReceiptPrintedEventUseCaseStub
import com.fenvevo.identity.auth.api.sso.provider.AuthRequestProvider
import com.fenvevo.identity.login.di.HiltIdentityLoginModule_Companion_ProvideIdentityDataStoreFactory
import com.fenvevo.identity.login.helpers.IdentityAuthLoginToggle
import com.fenvevo.identity.login.models.IdentityModel
import com.fenvevo.identity.login.observability.LoginFlowTracker
import com.fenvevo.identity.login.preferences.IdentityPreferencesManager
import com.fenvevo.identity.login.preferences.ReaderMfaPreferenceStorage
import com.fenvevo.identity.login.register.observability.RegisterSerialNumberTracking
import com.fenvevo.identity.login.stub.StubAuthRequestProvider
import com.fenvevo.identity.login.stub.StubIdentityObservabilityLogger
import com.fenvevo.identity.login.stub.StubImpersonationTokenProvider
import com.fenvevo.identity.login.stub.StubLoginFlowTracker
import com.fenvevo.identity.login.stub.StubOnLoginSuccessUseCase
import com.fenvevo.identity.login.tokenprovider.LegacyTokenProvider
import com.fenvevo.merchant.reader.api.ReaderAffiliateHelper
import com.fenvevo.merchant.reader.cardreader.ReaderCoreManager
import com.fenvevo.merchant.reader.controllers.CardReaderBTSmartDiscoveryController
import com.fenvevo.merchant.reader.controllers.CardReaderPaymentFlowController
import com.fenvevo.merchant.reader.controllers.CardReaderSetupController
import com.fenvevo.merchant.reader.controllers.EmvCardReaderController
import com.fenvevo.merchant.reader.controllers.OfflinePaymentEventsProcessor
import com.fenvevo.merchant.reader.controllers.OnlinePaymentEventsProcessor
import com.fenvevo.merchant.reader.controllers.PaymentController
import com.fenvevo.merchant.reader.di.hilt.HiltReaderDependenciesSingletonModule_Companion_ProvideCoilImageLoaderFactory
import com.fenvevo.merchant.reader.di.hilt.HiltReaderDependenciesSingletonModule_Companion_ProvideJsonRpcHttpReaderClientFactory
import com.fenvevo.merchant.reader.di.hilt.HiltReaderDependenciesSingletonModule_Companion_ProvideUsbManagerFactory
import com.fenvevo.merchant.reader.di.hilt.HiltReaderMobileDeviceModule_Companion_ProvideDeviceInformationFactory
import com.fenvevo.merchant.reader.di.hilt.HiltReaderReceiptModule_Companion_ProvideReceiptServiceFactory
import com.fenvevo.merchant.reader.helpers.BluetoothStateChangeHelper
import com.fenvevo.merchant.reader.helpers.CancelTransactionAllowedStateHelper
import com.fenvevo.merchant.reader.helpers.CancelTxByTerminateCommandTimeoutTrackingImpl
import com.fenvevo.merchant.reader.helpers.CancelTxByTerminateCommandTrackingHelper
import com.fenvevo.merchant.reader.helpers.CardReaderHelper
import com.fenvevo.merchant.reader.helpers.CardReaderMetricsHelper
import com.fenvevo.merchant.reader.helpers.EndToEndTransactionEventTimer
import com.fenvevo.merchant.reader.helpers.EndToEndTransactionTimeTrackingHelper
import com.fenvevo.merchant.reader.helpers.EndpointResolver
import com.fenvevo.merchant.reader.helpers.ReaderTtsHelper
import com.fenvevo.merchant.reader.helpers.TipOnCardReaderHelper
import com.fenvevo.merchant.reader.helpers.TransactionStatusScreenMigrationHelper
import com.fenvevo.merchant.reader.identitylib.helpers.LoginIntentProvider
import com.fenvevo.merchant.reader.identitylib.models.LegacyIdentityModel
import com.fenvevo.merchant.reader.jsonRpcUtilities.JsonRpcReaderClient
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager
import com.fenvevo.merchant.reader.models.AffiliateModel
import com.fenvevo.merchant.reader.models.ReaderConfigurationModel
import com.fenvevo.merchant.reader.models.RetryConfigModel
import com.fenvevo.merchant.reader.monitoring.cube.JsonRpcLogger
import com.fenvevo.merchant.reader.monitoring.cube.JsonRpcLoggerStub
import com.fenvevo.merchant.reader.monitoring.reader.ReaderObservabilityAdapterApi
import com.fenvevo.merchant.reader.monitoring.reader.stub.ReaderCoreObservabilityAdapterStub
import com.fenvevo.merchant.reader.monitoring.reader.stub.ReaderObservabilityAdapterStub
import com.fenvevo.merchant.reader.network.ChuckerConfigurationProviderStub
import com.fenvevo.merchant.reader.network.rpcReaderManager
import com.fenvevo.merchant.reader.network.rpcReaderManager_Factory
import com.fenvevo.merchant.reader.offline.OfflinePreferencesManager
import com.fenvevo.merchant.reader.offline.OfflineRemoteDataSourceImpl
import com.fenvevo.merchant.reader.offline.di.HiltReaderOfflineModule
import com.fenvevo.merchant.reader.offline.di.HiltReaderOfflineModule_Companion_ProvideAndroidKeyStoreFactory
import com.fenvevo.merchant.reader.offline.encryption.OfflineDatabaseRekeyMigration
import com.fenvevo.merchant.reader.offline.encryption.SqlCipherDatabaseGateway
import com.fenvevo.merchant.reader.offline.encryption.SqlCipherDatabaseGatewayImpl
import com.fenvevo.merchant.reader.offline.encryption.SqlCipherKeyManager
import com.fenvevo.merchant.reader.offline.limits.data.OfflineLimitsApiToDomainMapper
import com.fenvevo.merchant.reader.offline.network.api.healthcheck.OfflineHealthCheckRepositoryImpl
import com.fenvevo.merchant.reader.offline.network.api.limits.OfflineSecurityPatchRepositoryImpl
import com.fenvevo.merchant.reader.offline.network.api.upload.OfflineTransactionsUploadRepository
import com.fenvevo.merchant.reader.offline.network.mappers.BinListMapper
import com.fenvevo.merchant.reader.offline.storage.OfflineDatabaseStorageManager
import com.fenvevo.merchant.reader.offline.storage.SumUpAppDatabase
import com.fenvevo.merchant.reader.paymentinitiation.CancelConsentUnauthenticatedUseCase
import com.fenvevo.merchant.reader.print.PrintFailureReasonMessageMapper
import com.fenvevo.merchant.reader.tracking.BundleWrapper
import com.fenvevo.merchant.reader.tracking.CancelTxByTerminateCommandTracking
import com.fenvevo.merchant.reader.tracking.EndToEndTransactionTimeTracking
import com.fenvevo.merchant.reader.tracking.stub.AnalyticsTrackerStub
import com.fenvevo.merchant.reader.tracking.stub.FirebaseWrapperStub
import com.fenvevo.merchant.reader.tracking.stub.NotifyFirstTransactionSuccessUseCaseStub
import com.fenvevo.merchant.reader.tracking.stub.OtelOkhttpFactoryStub
import com.fenvevo.merchant.reader.tracking.stub.RemoteConfigurationStub
import com.fenvevo.merchant.reader.tracking.stub.UserPropertiesHandlerStub
import com.fenvevo.merchant.reader.troubleshooting.model.BtTroubleshootingModel
import com.fenvevo.merchant.reader.troubleshooting.usecase.GetNextTroubleshootingStepUseCase
import com.fenvevo.merchant.reader.usecase.MobileInitiatedPaymentStatusRepositoryImpl
import com.fenvevo.merchant.reader.viewmodels.CardReaderPaymentAPIDrivenPageViewModel
import com.fenvevo.merchant.reader.viewmodels.ListSelectionViewModel
import com.fenvevo.merchant.reader.viewmodels.TxFailedViewModel
import com.fenvevo.merchant.reader.viewmodels.TxSuccessViewModel
import com.fenvevo.print.contract.ReceiptPrintingHelperStub
import com.fenvevo.reader.core.tracking.SecurePairingTracking
import com.fenvevo.reader.sdk.affiliate.SdkGetAffiliateInfoUseCase
import com.fenvevo.reader.sdk.contracts.SdkNotificationPermissionCompatibility
import com.fenvevo.reader.sdk.contracts.SdkPermissionManagerContract
import com.fenvevo.reader.sdk.contracts.SdkReaderAffiliateContract
import com.fenvevo.reader.sdk.contracts.SdkTippingContract
import com.fenvevo.reader.sdk.contracts.base.network.SdkLoggingInterceptorContract
import com.fenvevo.reader.sdk.di.dagger.modules.DaggerSDKSingletonModule_Companion_ProvideAffiliateDetailsProviderFactory
import com.fenvevo.reader.sdk.di.dagger.modules.DaggerSDKSingletonModule_Companion_ProvideBuildConfigurationFactory
import com.fenvevo.reader.sdk.di.dagger.modules.DaggerSDKSingletonModule_Companion_ProvideUserDetailsProviderFactory
import com.fenvevo.reader.sdk.di.dagger.modules.stubs.DaggerSDKAnalyticsStubModule_Companion_ProvideAppsFlyerCampaignManagerFactory
import com.fenvevo.reader.sdk.di.dagger.modules.stubs.DaggerSDKAnalyticsStubModule_Companion_ProvideAppsFlyerConversionAttributesFactory
import com.fenvevo.reader.sdk.di.dagger.modules.stubs.DaggerSDKAnalyticsStubModule_Companion_ProvideAppsFlyerFactory
import com.fenvevo.reader.sdk.di.dagger.modules.stubs.DaggerSDKAnalyticsStubModule_Companion_ProvideAppsFlyerRemoteConfigFactory
import com.fenvevo.receipts.core.ReceiptsService
import com.fenvevo.tts.api.TextToSpeechApi
import com.fenvevo.tts.implementation.TextToSpeechApiImpl
import com.fenvevo.txresult.api.TxResultApi
import com.fenvevo.txresult.api.autoreceipt.AutoReceiptFeatureFlag

import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider

import okhttp3.OkHttpClient

import org.greenrobot.eventbus.EventBus

/**
 * Serves only as a namespace for the component implementation and its Factory. It holds no state
 * of its own, so nothing is constructed until Factory.create runs.
 */
@DaggerGenerated
class DaggerReaderSDKSingletonComponent {
    /**
     * Holds the Context given to Factory.create and one Provider field per shared binding.
     * SwitchingProvider branches read these fields instead of constructing those dependencies
     * themselves, so whether a dependency is shared or rebuilt on each request depends on how each
     * field's Provider is built. Some branches read the constructor's context directly: device
     * UUID, device information, USB manager, database, key manager, rekey migration, location and
     * image loader. Others take their Context through provideContextProvider.
     */
    class ReaderSDKSingletonComponentImpl(
        private val context: Context,
    ) : ReaderSDKSingletonComponent {
        /**
         * Every Provider field here is lateinit. Reading one before it is assigned throws
         * UninitializedPropertyAccessException, so any SwitchingProvider branch that reads a field
         * fails at get() time until that field has been set on this component.
         */
        private lateinit var affiliateModelProvider: Provider<AffiliateModel>
        private lateinit var bindAnalyticsProvider: Provider<Analytics>
        private lateinit var bindAuthRequestProvider: Provider<AuthRequestProvider>
        private lateinit var bindConfigProvider: Provider<ConfigProvider>
        private lateinit var bindEnvironmentHandlerProvider: Provider<EnvironmentHandler>
        /**
         * Declared with the JsonRpcLogger interface type. The JSON-RPC client built in case 27
         * sees only that interface, whatever concrete object this Provider yields.
         */
        private lateinit var bindJsonRpcLoggerStubProvider: Provider<JsonRpcLogger>
        private lateinit var bindLocationManagerProvider: Provider<LocationManager>
        private lateinit var bindLogNoOriginalReceiptPrintedEventUseCaseProvider: Provider<LogNoOriginalReceiptPrintedEventUseCase>
        private lateinit var bindLoginFlowTrackerProvider: Provider<LoginFlowTracker>
        private lateinit var bindPermissionUtilsProvider: Provider<PermissionUtils>
        /**
         * Declared as ReaderObservabilityAdapterApi. The same Provider feeds CardReaderHelper, the
         * JSON-RPC client, ReaderCoreManager and CardReaderSetupController, so those four share
         * one adapter instance only if this Provider returns the same object each time.
         */
        private lateinit var bindReaderObservabilityAdapterStubProvider: Provider<ReaderObservabilityAdapterApi>
        private lateinit var bindRemoteConfigProvider: Provider<RemoteConfig>
        private lateinit var bindSqlCipherDatabaseGatewayProvider: Provider<SqlCipherDatabaseGateway>
        private lateinit var bindTextToSpeechApiProvider: Provider<TextToSpeechApi>
        private lateinit var bundleWrapperProvider: Provider<BundleWrapper>
        private lateinit var cancelTxByTerminateCommandTrackingProvider: Provider<CancelTxByTerminateCommandTracking>
        private lateinit var cardReaderBTSmartDiscoveryControllerProvider: Provider<CardReaderBTSmartDiscoveryController>
        private lateinit var cardReaderHelperProvider: Provider<CardReaderHelper>
        private lateinit var deviceUuidFactoryProvider: Provider<DeviceUuidFactory>
        private lateinit var deviceUuidStorageProvider: Provider<DeviceUuidStorage>
        private lateinit var endToEndTransactionEventTimerProvider: Provider<EndToEndTransactionEventTimer>
        private lateinit var endToEndTransactionTimeTrackingHelperProvider: Provider<EndToEndTransactionTimeTrackingHelper>
        private lateinit var endToEndTransactionTimeTrackingProvider: Provider<EndToEndTransactionTimeTracking>
        /**
         * Read by many branches: the order model, ReaderCoreManager, both the setup and
         * smart-discovery controllers, EmvCardReaderController, PaymentController, the payment
         * flow controller and both payment events processors. All of them receive whatever
         * EventBusWrapper this Provider returns.
         */
        private lateinit var eventBusWrapperProvider: Provider<EventBusWrapper>
        /**
         * Feeds the user details provider, IdentityModel consumers such as rpcReaderManager,
         * LegacyTokenProvider, TipOnCardReaderHelper and LegacyIdentityModel. A failure while
         * building the identity model therefore surfaces in each of those branches.
         */
        private lateinit var identityModelProvider: Provider<IdentityModel>
        private lateinit var identityPreferencesManagerProvider: Provider<IdentityPreferencesManager>
        /**
         * Unlike most fields, this Provider itself is handed to rpcReaderManager in case 25, not
         * its result. The token provider is resolved whenever rpcReaderManager calls get(), not
         * while the manager is being built.
         */
        private lateinit var legacyTokenProvider: Provider<LegacyTokenProvider>
        private lateinit var locationServicesHealthTrackerProvider: Provider<LocationServicesHealthTracker>
        private lateinit var loginIntentProvider: Provider<LoginIntentProvider>
        private lateinit var offlineDatabaseRekeyMigrationProvider: Provider<OfflineDatabaseRekeyMigration>
        private lateinit var offlineDatabaseStorageManagerProvider: Provider<OfflineDatabaseStorageManager>
        private lateinit var offlinePreferencesManagerProvider: Provider<OfflinePreferencesManager>
        private lateinit var offlineRemoteDataSourceImplProvider: Provider<OfflineRemoteDataSourceImpl>
        private lateinit var paymentControllerProvider: Provider<PaymentController>
        private lateinit var permissionDialogHelperProvider: Provider<PermissionDialogHelper>
        private lateinit var provideAffiliateDetailsProvider: Provider<AffiliateDetailsProvider>
        private lateinit var provideBuildConfigurationProvider: Provider<BuildConfiguration>
        /**
         * Distinct from the context constructor parameter. ReaderPreferencesManager,
         * AppConfigProvider, EnvironmentProvider, ReaderCoreManager, ReaderTtsHelper and
         * BluetoothStateChangeHelper take their Context from this Provider, while other branches
         * read context directly.
         */
        private lateinit var provideContextProvider: Provider<Context>
        private lateinit var provideDeviceInformationProvider: Provider<DeviceInformation>
        /**
         * Shares the PreferencesDataStore type with provideIdentityDataStoreProvider and differs
         * only by field. DeviceUuidStorage in case 13 reads this one and
         * IdentityPreferencesManager in case 9 reads the other, so swapping them would make the
         * two features read each other's store.
         */
        private lateinit var provideDeviceUuidPreferencesDataStoreProvider: Provider<PreferencesDataStore>
        private lateinit var provideEventBusProvider: Provider<EventBus>
        private lateinit var provideIdentityDataStoreProvider: Provider<PreferencesDataStore>
        private lateinit var provideJsonRpcHttpReaderClientProvider: Provider<JsonRpcReaderClient>
        private lateinit var provideOkHttpClientProvider: Provider<OkHttpClient>
        private lateinit var provideOrderModelProvider: Provider<OrderModel>
        /**
         * Passed unresolved to CardReaderPaymentFlowController in case 75. The receipt service is
         * therefore obtained only when that controller calls get() on it.
         */
        private lateinit var provideReceiptServiceProvider: Provider<ReceiptsService>
        /**
         * OfflineDatabaseStorageManager (case 46) and OfflineSecurityPatchRepositoryImpl (case 52)
         * both reach the database through this field. They see one database object only if this
         * Provider returns the same instance on each call.
         */
        private lateinit var provideRoomDatabaseProvider: Provider<SumUpAppDatabase>
        private lateinit var provideUserDetailsProvider: Provider<UserDetailsProvider>
        private lateinit var readerCoreManagerProvider: Provider<ReaderCoreManager>
        private lateinit var readerPreferencesManagerProvider: Provider<ReaderPreferencesManager>
        /**
         * The type name rpcReaderManager is lowercase as declared. This field supplies it to
         * CardReaderPaymentFlowController, EmvCardReaderController and
         * OnlinePaymentEventsProcessor.
         */
        private lateinit var rpcReaderManagerProvider: Provider<rpcReaderManager>
        private lateinit var sqlCipherKeyManagerProvider: Provider<SqlCipherKeyManager>
        private lateinit var tipOnCardReaderHelperProvider: Provider<TipOnCardReaderHelper>
        /**
         * A self-reference holding the same object as this. A SwitchingProvider takes such a
         * reference so its branches can reach the Provider fields and helper methods above.
         */
        private val readerSDKSingletonComponentImpl = this

        /**
         * SwitchingProvider implements Provider<T> for any binding, selected by an integer id.
         * Each get() runs a when branch that builds a new object, so any reuse has to come from
         * something wrapped around this provider. The result is cast with an unchecked as T, and
         * because T is erased at runtime, a mismatch between the id and the caller's expected type
         * does not fail here. It surfaces as ClassCastException where the caller first uses the
         * value.
         */
        @Suppress("UNCHECKED_CAST")
        class SwitchingProvider<T>(
            private val readerSDKSingletonComponentImpl: ReaderSDKSingletonComponentImpl,
            private val id: Int,
        ) : Provider<T> {
            // Bindings are split into blocks of 100 ids, one lookup function per block.
            override fun get(): T {
                // Integer division picks the block. Id 57 gives 0 and reaches getFromProvider0, id
                // 102 gives 1 and reaches getFromSwitchingProvider1, and id 250 gives 2 and
                // throws. A negative id such as -5 also gives 0 because Kotlin division truncates
                // toward zero, and it then fails in the inner when's else branch.
                when (id / 100) {
                    0 -> return getFromProvider0()
                    1 -> return getFromSwitchingProvider1()
                    else -> throw AssertionError(id)
                }
            }

            /**
             * Covers ids 0 to 99, each with its own branch. The full id is matched again here, so
             * the outer division only chooses which function runs and does not change which branch
             * is taken.
             */
            private fun getFromProvider0(): T {
                // Read once per call. Only cases 14 and 32 use it, for the device UUID and
                // environment preference stores.
                val companion = HiltCoreSystemModule.Companion
                when (id) {
                    // Combines the affiliate model, order model and reader preferences from shared
                    // Providers with a new SdkReaderAffiliateContract created on every get(). The
                    // last two arguments come from transactionTypeMapper() and
                    // affiliateTransactionInfoWrapper() on the component.
                    0 -> {
                        return ReaderAffiliateHelper(
                            this.readerSDKSingletonComponentImpl.affiliateModelProvider.get(),
                            this.readerSDKSingletonComponentImpl.provideOrderModelProvider.get(),
                            this.readerSDKSingletonComponentImpl.readerPreferencesManagerProvider.get(),
                            SdkReaderAffiliateContract(),
                            this.readerSDKSingletonComponentImpl.transactionTypeMapper(),
                            this.readerSDKSingletonComponentImpl.affiliateTransactionInfoWrapper()
                        ) as T
                    }

                    // Depends only on readerOSUtils(). The affiliate helper, affiliate details
                    // provider, login intent provider, affiliate info use case and status screen
                    // helper all read an AffiliateModel through affiliateModelProvider.
                    1 -> {
                        return AffiliateModel(this.readerSDKSingletonComponentImpl.readerOSUtils()) as T
                    }

                    // Takes no arguments, so this branch cannot fail on an unassigned field.
                    2 -> {
                        return ReaderConfigurationModel() as T
                    }

                    // Needs the event bus wrapper, user details and a resource provider. In this
                    // file EventBusWrapper is built from an EventBus (case 4) and user details
                    // from the identity model (case 6), so building an order model can pull in
                    // both of those chains.
                    3 -> {
                        return HiltCheckoutCoreModule_Companion_ProvideOrderModelFactory.provideOrderModel(
                            this.readerSDKSingletonComponentImpl.eventBusWrapperProvider.get(),
                            this.readerSDKSingletonComponentImpl.provideUserDetailsProvider.get(),
                            this.readerSDKSingletonComponentImpl.getResourceProvider()
                        ) as T
                    }

                    // Wraps the EventBus returned by provideEventBusProvider. Whether all
                    // consumers share one wrapper is decided by eventBusWrapperProvider, not by
                    // this branch.
                    4 -> {
                        return EventBusWrapper(this.readerSDKSingletonComponentImpl.provideEventBusProvider.get()) as T
                    }

                    // checkNotNullFromProvides throws NullPointerException if the module method
                    // returns null. A missing EventBus therefore fails here rather than later
                    // inside a consumer. The same guard wraps cases 14, 16, 18, 21, 32, 38 and 86.
                    5 -> {
                        return Preconditions.checkNotNullFromProvides(HiltEventBusModule.Companion.provideEventBus()) as T
                    }

                    // Derives the user details provider from the identity model alone. Anything
                    // that needs user details therefore also needs IdentityModel to be
                    // constructible.
                    6 -> {
                        return DaggerSDKSingletonModule_Companion_ProvideUserDetailsProviderFactory.provideUserDetailsProvider(
                            this.readerSDKSingletonComponentImpl.identityModelProvider.get()
                        ) as T
                    }

                    // Takes the login toggle from identityAuthLoginToggle() on the component, plus
                    // the auth request provider and DeviceUuidFactory from fields. Case 11 shows
                    // StubAuthRequestProvider as one AuthRequestProvider implementation.
                    7 -> {
                        return IdentityModel(
                            this.readerSDKSingletonComponentImpl.identityAuthLoginToggle(),
                            this.readerSDKSingletonComponentImpl.bindAuthRequestProvider.get(),
                            this.readerSDKSingletonComponentImpl.deviceUuidFactoryProvider.get()
                        ) as T
                    }

                    // Builds the affiliate details provider solely from the shared AffiliateModel.
                    8 -> {
                        return DaggerSDKSingletonModule_Companion_ProvideAffiliateDetailsProviderFactory.provideAffiliateDetailsProvider(
                            this.readerSDKSingletonComponentImpl.affiliateModelProvider.get()
                        ) as T
                    }

                    // Reads the identity data store field, not the device UUID store field, even
                    // though both hold a PreferencesDataStore.
                    9 -> {
                        return IdentityPreferencesManager(
                            this.readerSDKSingletonComponentImpl.provideIdentityDataStoreProvider.get()
                        ) as T
                    }

                    // Builds the identity store from preferencesDataStoreProvider(). The same
                    // helper also backs the device UUID, feature flag, environment and permissions
                    // stores in cases 14, 21, 32 and 38, each through its own module method.
                    10 -> {
                        return HiltIdentityLoginModule_Companion_ProvideIdentityDataStoreFactory.provideIdentityDataStore(
                            this.readerSDKSingletonComponentImpl.preferencesDataStoreProvider()
                        ) as T
                    }

                    11 -> {
                        return StubAuthRequestProvider() as T
                    }

                    // Uses the constructor's context rather than provideContextProvider, together
                    // with DeviceUuidStorage. IdentityModel (case 7) and device information (case
                    // 30) both take a DeviceUuidFactory from deviceUuidFactoryProvider.
                    12 -> {
                        return DeviceUuidFactory(
                            this.readerSDKSingletonComponentImpl.context,
                            this.readerSDKSingletonComponentImpl.deviceUuidStorageProvider.get()
                        ) as T
                    }

                    // Persists through the device UUID PreferencesDataStore field, separate from
                    // the identity store read in case 9.
                    13 -> {
                        return DeviceUuidStorage(
                            this.readerSDKSingletonComponentImpl.provideDeviceUuidPreferencesDataStoreProvider.get()
                        ) as T
                    }

                    // Builds the device UUID store through the HiltCoreSystemModule companion and
                    // null-checks it. A null result throws here instead of reaching
                    // DeviceUuidStorage.
                    14 -> {
                        return Preconditions.checkNotNullFromProvides(
                            companion.provideDeviceUuidPreferencesDataStore(
                                this.readerSDKSingletonComponentImpl.preferencesDataStoreProvider()
                            )
                        ) as T
                    }

                    // Built from sharedPreferences() and the Context Provider. Through
                    // readerPreferencesManagerProvider it reaches CardReaderHelper,
                    // ReaderCoreManager, TipOnCardReaderHelper, ReaderTtsHelper, the setup and EMV
                    // controllers and the online and offline events processors.
                    15 -> {
                        return ReaderPreferencesManager(
                            this.readerSDKSingletonComponentImpl.sharedPreferences(),
                            this.readerSDKSingletonComponentImpl.provideContextProvider.get()
                        ) as T
                    }

                    // Passes the constructor's context through HiltBaseCommonModule.provideContext
                    // and null-checks the result, so a null from that method throws
                    // NullPointerException here.
                    16 -> {
                        val context: Context = this.readerSDKSingletonComponentImpl.context
                        return Preconditions.checkNotNullFromProvides(HiltBaseCommonModule.Companion.provideContext(context)) as T
                    }

                    // Wraps offlineSharedPreferencesDataStore(). The same helper also feeds
                    // SqlCipherKeyManager (case 48) and OfflineDatabaseRekeyMigration (case 50)
                    // directly, not through this manager.
                    17 -> {
                        return OfflinePreferencesManager(
                            this.readerSDKSingletonComponentImpl.offlineSharedPreferencesDataStore()
                        ) as T
                    }

                    // Assembles the OkHttpClient from four collaborators. Two come from component
                    // helpers, and two are stub objects created anew on every get(). The module
                    // result is null-checked before it is returned.
                    18 -> {
                        val helper: BypassSSLHelper = this.readerSDKSingletonComponentImpl.bypassSSLHelper()
                        val otelOkhttpFactory = OtelOkhttpFactoryStub()
                        val contract: SdkLoggingInterceptorContract =
                            this.readerSDKSingletonComponentImpl.sdkLoggingInterceptorContract()
                        val chuckerConfigurationProvider = ChuckerConfigurationProviderStub()
                        return Preconditions.checkNotNullFromProvides(
                            HiltBaseNetworkModule.Companion.provideOkHttpClient(
                                helper,
                                otelOkhttpFactory,
                                contract,
                                chuckerConfigurationProvider
                            )
                        ) as T
                    }

                    // Combines the build configuration and Context, both taken from Provider
                    // fields.
                    19 -> {
                        return AppConfigProvider(
                            this.readerSDKSingletonComponentImpl.provideBuildConfigurationProvider.get(),
                            this.readerSDKSingletonComponentImpl.provideContextProvider.get()
                        ) as T
                    }

                    // Takes no arguments, so it depends on no field of the component.
                    20 -> {
                        return DaggerSDKSingletonModule_Companion_ProvideBuildConfigurationFactory.provideBuildConfiguration() as T
                    }

                    // Calls provideFeatureFlagPreferencesDataStore on HiltCoreFeatureFlagModule
                    // itself rather than on a Companion. The result is null-checked like the other
                    // data stores.
                    21 -> {
                        val provider: PreferencesDataStoreProvider =
                            this.readerSDKSingletonComponentImpl.preferencesDataStoreProvider()
                        return Preconditions.checkNotNullFromProvides(
                            HiltCoreFeatureFlagModule.provideFeatureFlagPreferencesDataStore(provider)
                        ) as T
                    }

                    // Takes reader preferences and the observability adapter.
                    // TipOnCardReaderHelper, ReaderCoreManager and both discovery and setup
                    // controllers read a CardReaderHelper through cardReaderHelperProvider.
                    22 -> {
                        return CardReaderHelper(
                            this.readerSDKSingletonComponentImpl.readerPreferencesManagerProvider.get(),
                            this.readerSDKSingletonComponentImpl.bindReaderObservabilityAdapterStubProvider.get()
                        ) as T
                    }

                    23 -> {
                        return ReaderObservabilityAdapterStub() as T
                    }

                    24 -> {
                        return RemoteConfigurationStub() as T
                    }

                    // Resolves the toggle, identity model, JSON-RPC client, login intent provider
                    // and login flow tracker immediately. legacyTokenProvider is passed as a
                    // Provider, so building this manager does not construct a LegacyTokenProvider.
                    // Resolving the JSON-RPC client here can in turn require all nine of its
                    // inputs listed in case 27.
                    25 -> {
                        val toggle: IdentityAuthLoginToggle = this.readerSDKSingletonComponentImpl.identityAuthLoginToggle()
                        val model: IdentityModel = this.readerSDKSingletonComponentImpl.identityModelProvider.get()
                        return rpcReaderManager_Factory.newInstance(
                            toggle,
                            model,
                            this.readerSDKSingletonComponentImpl.legacyTokenProvider,
                            this.readerSDKSingletonComponentImpl.provideJsonRpcHttpReaderClientProvider.get(),
                            this.readerSDKSingletonComponentImpl.loginIntentProvider.get(),
                            this.readerSDKSingletonComponentImpl.bindLoginFlowTrackerProvider.get()
                        ) as T
                    }

                    // Wraps the identity model. Because rpcReaderManager receives only this
                    // binding's Provider, construction happens whenever that manager first asks
                    // for a token.
                    26 -> {
                        return LegacyTokenProvider(this.readerSDKSingletonComponentImpl.identityModelProvider.get()) as T
                    }

                    // Gathers nine inputs: analytics, observability adapter, resources, JSON-RPC
                    // logger, OkHttp client, device information, environment handler, user-agent
                    // use case and order model. A failure in any one, such as an unassigned field,
                    // prevents the JSON-RPC client and everything depending on it from being
                    // built.
                    27 -> {
                        return HiltReaderDependenciesSingletonModule_Companion_ProvideJsonRpcHttpReaderClientFactory.provideJsonRpcHttpReaderClient(
                            this.readerSDKSingletonComponentImpl.bindAnalyticsProvider.get(),
                            this.readerSDKSingletonComponentImpl.bindReaderObservabilityAdapterStubProvider.get(),
                            this.readerSDKSingletonComponentImpl.getResourceProvider(),
                            this.readerSDKSingletonComponentImpl.bindJsonRpcLoggerStubProvider.get(),
                            this.readerSDKSingletonComponentImpl.provideOkHttpClientProvider.get(),
                            this.readerSDKSingletonComponentImpl.provideDeviceInformationProvider.get(),
                            this.readerSDKSingletonComponentImpl.bindEnvironmentHandlerProvider.get(),
                            this.readerSDKSingletonComponentImpl.getDefaultUserAgentUseCase(),
                            this.readerSDKSingletonComponentImpl.provideOrderModelProvider.get()
                        ) as T
                    }

                    28 -> {
                        return AnalyticsTrackerStub() as T
                    }

                    29 -> {
                        return JsonRpcLoggerStub() as T
                    }

                    // Uses the raw context plus DeviceUuidFactory. Device information therefore
                    // shares the UUID source with IdentityModel only if deviceUuidFactoryProvider
                    // returns one instance.
                    30 -> {
                        return HiltReaderMobileDeviceModule_Companion_ProvideDeviceInformationFactory.provideDeviceInformation(
                            this.readerSDKSingletonComponentImpl.context,
                            this.readerSDKSingletonComponentImpl.deviceUuidFactoryProvider.get()
                        ) as T
                    }

                    // Combines Context, ConfigProvider and environmentStorage(). The environment
                    // handler consumed by the JSON-RPC client, CancelConsentUnauthenticatedUseCase
                    // and EndpointResolver comes from bindEnvironmentHandlerProvider.
                    31 -> {
                        return EnvironmentProvider(
                            this.readerSDKSingletonComponentImpl.provideContextProvider.get(),
                            this.readerSDKSingletonComponentImpl.bindConfigProvider.get(),
                            this.readerSDKSingletonComponentImpl.environmentStorage()
                        ) as T
                    }

                    // Builds the environment preferences store through the HiltCoreSystemModule
                    // companion and null-checks it.
                    32 -> {
                        return Preconditions.checkNotNullFromProvides(
                            companion.provideEnvironmentPreferencesDataStore(
                                this.readerSDKSingletonComponentImpl.preferencesDataStoreProvider()
                            )
                        ) as T
                    }

                    // Takes a new StubIdentityObservabilityLogger on each get(), alongside the
                    // toggle, auth request provider and affiliate model.
                    33 -> {
                        return LoginIntentProvider(
                            this.readerSDKSingletonComponentImpl.identityAuthLoginToggle(),
                            this.readerSDKSingletonComponentImpl.bindAuthRequestProvider.get(),
                            this.readerSDKSingletonComponentImpl.affiliateModelProvider.get(),
                            StubIdentityObservabilityLogger()
                        ) as T
                    }

                    34 -> {
                        return StubLoginFlowTracker() as T
                    }

                    // Takes twelve arguments. Eight come from Provider fields; bluetoothHelper(),
                    // usbPowerCycleManager(), cardReaderManager() and
                    // shouldWakeOnBtReaderUseCase() are helper calls. CardReaderSetupController
                    // reads the result through readerCoreManagerProvider, so setup cannot be built
                    // unless all twelve resolve.
                    35 -> {
                        return ReaderCoreManager(
                            this.readerSDKSingletonComponentImpl.provideContextProvider.get(),
                            this.readerSDKSingletonComponentImpl.readerPreferencesManagerProvider.get(),
                            this.readerSDKSingletonComponentImpl.bluetoothHelper(),
                            this.readerSDKSingletonComponentImpl.cardReaderHelperProvider.get(),
                            this.readerSDKSingletonComponentImpl.bindReaderObservabilityAdapterStubProvider.get(),
                            this.readerSDKSingletonComponentImpl.bindPermissionUtilsProvider.get(),
                            this.readerSDKSingletonComponentImpl.bindConfigProvider.get(),
                            this.readerSDKSingletonComponentImpl.tipOnCardReaderHelperProvider.get(),
                            this.readerSDKSingletonComponentImpl.eventBusWrapperProvider.get(),
                            this.readerSDKSingletonComponentImpl.usbPowerCycleManager(),
                            this.readerSDKSingletonComponentImpl.cardReaderManager(),
                            this.readerSDKSingletonComponentImpl.shouldWakeOnBtReaderUseCase()
                        ) as T
                    }

                    // Takes the dialog helper from its Provider and preference storage from a
                    // helper. AppPermissionSettings, SdkPermissionManagerContract and
                    // SdkNotificationPermissionCompatibility are new instances on each get().
                    36 -> {
                        return PermissionManager(
                            this.readerSDKSingletonComponentImpl.permissionDialogHelperProvider.get(),
                            this.readerSDKSingletonComponentImpl.permissionPreferenceStorage(),
                            AppPermissionSettings(),
                            SdkPermissionManagerContract(),
                            SdkNotificationPermissionCompatibility()
                        ) as T
                    }

                    37 -> {
                        return PermissionDialogHelper() as T
                    }

                    // Calls providePermissionsPreferencesDataStore directly on
                    // HiltBaseDataStoreModule and null-checks the result.
                    38 -> {
                        val provider: PreferencesDataStoreProvider =
                            this.readerSDKSingletonComponentImpl.preferencesDataStoreProvider()
                        return Preconditions.checkNotNullFromProvides(
                            HiltBaseDataStoreModule.providePermissionsPreferencesDataStore(provider)
                        ) as T
                    }

                    // Reads CardReaderHelper and is itself read by ReaderCoreManager through
                    // tipOnCardReaderHelperProvider. A new SdkTippingContract is created on each
                    // get().
                    39 -> {
                        return TipOnCardReaderHelper(
                            this.readerSDKSingletonComponentImpl.readerPreferencesManagerProvider.get(),
                            this.readerSDKSingletonComponentImpl.identityModelProvider.get(),
                            this.readerSDKSingletonComponentImpl.provideOrderModelProvider.get(),
                            SdkTippingContract(),
                            this.readerSDKSingletonComponentImpl.cardReaderHelperProvider.get()
                        ) as T
                    }

                    // Depends only on analytics.
                    40 -> {
                        return SecurePairingTracking(this.readerSDKSingletonComponentImpl.bindAnalyticsProvider.get()) as T
                    }

                    41 -> {
                        return ReaderCoreObservabilityAdapterStub() as T
                    }

                    // Builds the USB manager from the constructor's context alone.
                    42 -> {
                        return HiltReaderDependenciesSingletonModule_Companion_ProvideUsbManagerFactory.provideUsbManager(
                            this.readerSDKSingletonComponentImpl.context
                        ) as T
                    }

                    // Pairs the remote data source from its Provider with a request mapper from a
                    // component helper.
                    43 -> {
                        return OfflineTransactionsUploadRepository(
                            this.readerSDKSingletonComponentImpl.offlineRemoteDataSourceImplProvider.get(),
                            this.readerSDKSingletonComponentImpl.readerMobileEdgeOfflineTransactionUploadRequestMapper()
                        ) as T
                    }

                    // Draws all three inputs from component helper methods rather than Provider
                    // fields. authTokenProvider(), offlineApiProvider() and
                    // offlinePaymentApiProvider() run each time this branch runs.
                    44 -> {
                        return OfflineRemoteDataSourceImpl(
                            this.readerSDKSingletonComponentImpl.authTokenProvider(),
                            this.readerSDKSingletonComponentImpl.offlineApiProvider(),
                            this.readerSDKSingletonComponentImpl.offlinePaymentApiProvider()
                        ) as T
                    }

                    // Depends only on the shared AffiliateModel.
                    45 -> {
                        return SdkGetAffiliateInfoUseCase(this.readerSDKSingletonComponentImpl.affiliateModelProvider.get()) as T
                    }

                    // The dispatcher provider class is named with its full package path. An import
                    // change elsewhere in the file cannot switch it to another class with the same
                    // simple name. A new instance is created per get().
                    46 -> {
                        return OfflineDatabaseStorageManager(
                            this.readerSDKSingletonComponentImpl.provideRoomDatabaseProvider.get(),
                            com.fenvevo.merchant.reader.offline.utils.CoroutinesDispatcherProvider()
                        ) as T
                    }

                    // Builds the database from the raw context, SqlCipherKeyManager,
                    // OfflinePreferencesManager and OfflineDatabaseRekeyMigration. The rekey
                    // migration also takes a key manager (case 50), so one construction requests
                    // the key manager twice, and both see one instance only if
                    // sqlCipherKeyManagerProvider returns the same object.
                    47 -> {
                        val offlineModule = HiltReaderOfflineModule.Companion
                        return offlineModule.provideRoomDatabase(
                            this.readerSDKSingletonComponentImpl.context,
                            this.readerSDKSingletonComponentImpl.sqlCipherKeyManagerProvider.get(),
                            this.readerSDKSingletonComponentImpl.offlinePreferencesManagerProvider.get(),
                            this.readerSDKSingletonComponentImpl.offlineDatabaseRekeyMigrationProvider.get()
                        ) as T
                    }

                    // Combines the raw context, the offline data store, keyStoreManager() and
                    // offlineObservability(). It is read by both the database and the rekey
                    // migration.
                    48 -> {
                        return SqlCipherKeyManager(
                            this.readerSDKSingletonComponentImpl.context,
                            this.readerSDKSingletonComponentImpl.offlineSharedPreferencesDataStore(),
                            this.readerSDKSingletonComponentImpl.keyStoreManager(),
                            this.readerSDKSingletonComponentImpl.offlineObservability()
                        ) as T
                    }

                    // Takes no arguments and does not touch the component's fields.
                    49 -> {
                        return HiltReaderOfflineModule_Companion_ProvideAndroidKeyStoreFactory.provideAndroidKeyStore() as T
                    }

                    // Takes the key manager and SqlCipherDatabaseGateway from Provider fields,
                    // while the offline data store and observability come from helpers called on
                    // each get().
                    50 -> {
                        return OfflineDatabaseRekeyMigration(
                            this.readerSDKSingletonComponentImpl.context,
                            this.readerSDKSingletonComponentImpl.sqlCipherKeyManagerProvider.get(),
                            this.readerSDKSingletonComponentImpl.offlineSharedPreferencesDataStore(),
                            this.readerSDKSingletonComponentImpl.bindSqlCipherDatabaseGatewayProvider.get(),
                            this.readerSDKSingletonComponentImpl.offlineObservability()
                        ) as T
                    }

                    51 -> {
                        return SqlCipherDatabaseGatewayImpl() as T
                    }

                    // Takes the remote data source and database from Provider fields.
                    // BinListMapper, the dispatcher provider and OfflineLimitsApiToDomainMapper
                    // are new on each get(), and the limits data source comes from
                    // offlineLimitsDataSourceImpl().
                    52 -> {
                        return OfflineSecurityPatchRepositoryImpl(
                            this.readerSDKSingletonComponentImpl.offlineRemoteDataSourceImplProvider.get(),
                            this.readerSDKSingletonComponentImpl.provideRoomDatabaseProvider.get(),
                            BinListMapper(),
                            com.fenvevo.merchant.reader.offline.utils.CoroutinesDispatcherProvider(),
                            this.readerSDKSingletonComponentImpl.offlineLimitsDataSourceImpl(),
                            OfflineLimitsApiToDomainMapper()
                        ) as T
                    }

                    53 -> {
                        return TxResultApi() as T
                    }

                    54 -> {
                        return ReceiptPrintingHelperStub() as T
                    }

                    55 -> {
                        return PrintFailureReasonMessageMapper() as T
                    }

                    // TxSuccessViewModel in case 102 obtains this use case through
                    // bindLogNoOriginalReceiptPrintedEventUseCaseProvider at each create call.
                    56 -> {
                        return LogNoOriginalReceiptPrintedEventUseCaseStub() as T
                    }

                    // Wraps textToSpeechFactory(). ReaderTtsHelper in case 85 reads it through
                    // bindTextToSpeechApiProvider.
                    57 -> {
                        return TextToSpeechApiImpl(this.readerSDKSingletonComponentImpl.textToSpeechFactory()) as T
                    }

                    // Built entirely from component helpers: offline API, identity details and
                    // card reader info.
                    58 -> {
                        return OfflineHealthCheckRepositoryImpl(
                            this.readerSDKSingletonComponentImpl.offlineApiProvider(),
                            this.readerSDKSingletonComponentImpl.identityDetailsProvider(),
                            this.readerSDKSingletonComponentImpl.cardReaderInfoProvider()
                        ) as T
                    }

                    // Receives DoubleCheck.lazy wrappers around two Providers, so neither
                    // ConfigProvider nor the health tracker is resolved during construction. Each
                    // Lazy calls its Provider at most once, on its first get(), and returns that
                    // same value afterwards.
                    59 -> {
                        return ProxyLocationManager(
                            this.readerSDKSingletonComponentImpl.context,
                            DoubleCheck.lazy(this.readerSDKSingletonComponentImpl.bindConfigProvider),
                            DoubleCheck.lazy(this.readerSDKSingletonComponentImpl.locationServicesHealthTrackerProvider)
                        ) as T
                    }

                    // Depends only on analytics, and it is reached from ProxyLocationManager
                    // through a Lazy.
                    60 -> {
                        return LocationServicesHealthTracker(this.readerSDKSingletonComponentImpl.bindAnalyticsProvider.get()) as T
                    }

                    // Combines the identity model with the identity preferences manager.
                    61 -> {
                        return LegacyIdentityModel(
                            this.readerSDKSingletonComponentImpl.identityModelProvider.get(),
                            this.readerSDKSingletonComponentImpl.identityPreferencesManagerProvider.get()
                        ) as T
                    }

                    // Takes analytics and the identity preferences manager.
                    62 -> {
                        return RegisterSerialNumberTracking(
                            this.readerSDKSingletonComponentImpl.bindAnalyticsProvider.get(),
                            this.readerSDKSingletonComponentImpl.identityPreferencesManagerProvider.get()
                        ) as T
                    }

                    // Takes the OkHttp client and environment handler from Provider fields.
                    63 -> {
                        return CancelConsentUnauthenticatedUseCase(
                            this.readerSDKSingletonComponentImpl.provideOkHttpClientProvider.get(),
                            this.readerSDKSingletonComponentImpl.bindEnvironmentHandlerProvider.get()
                        ) as T
                    }

                    64 -> {
                        return FirebaseWrapperStub() as T
                    }

                    // Cases 65 and 68 to 70 call no-argument providers of the SDK analytics stub
                    // module. These branches depend on no field of the component.
                    65 -> {
                        return DaggerSDKAnalyticsStubModule_Companion_ProvideAppsFlyerFactory.provideAppsFlyer() as T
                    }

                    66 -> {
                        return UserPropertiesHandlerStub() as T
                    }

                    // Built from preferenceStorageBuilder() on the component.
                    67 -> {
                        return ReaderMfaPreferenceStorage(this.readerSDKSingletonComponentImpl.preferenceStorageBuilder()) as T
                    }

                    68 -> {
                        return DaggerSDKAnalyticsStubModule_Companion_ProvideAppsFlyerCampaignManagerFactory.provideAppsFlyerCampaignManager() as T
                    }

                    69 -> {
                        return DaggerSDKAnalyticsStubModule_Companion_ProvideAppsFlyerRemoteConfigFactory.provideAppsFlyerRemoteConfig() as T
                    }

                    70 -> {
                        return DaggerSDKAnalyticsStubModule_Companion_ProvideAppsFlyerConversionAttributesFactory.provideAppsFlyerConversionAttributes() as T
                    }

                    71 -> {
                        return StubOnLoginSuccessUseCase() as T
                    }

                    72 -> {
                        return StubImpersonationTokenProvider() as T
                    }

                    73 -> {
                        return BtTroubleshootingModel() as T
                    }

                    // Takes isMergedCheckoutEnabledUseCase() and the environment handler.
                    74 -> {
                        return EndpointResolver(
                            this.readerSDKSingletonComponentImpl.isMergedCheckoutEnabledUseCase(),
                            this.readerSDKSingletonComponentImpl.bindEnvironmentHandlerProvider.get()
                        ) as T
                    }

                    // Passes the receipt service Provider unresolved but resolves
                    // rpcReaderManager, the order model and the event bus wrapper immediately.
                    // networkUtils() supplies the remaining argument.
                    75 -> {
                        return CardReaderPaymentFlowController(
                            this.readerSDKSingletonComponentImpl.provideReceiptServiceProvider,
                            this.readerSDKSingletonComponentImpl.rpcReaderManagerProvider.get(),
                            this.readerSDKSingletonComponentImpl.provideOrderModelProvider.get(),
                            this.readerSDKSingletonComponentImpl.networkUtils(),
                            this.readerSDKSingletonComponentImpl.eventBusWrapperProvider.get()
                        ) as T
                    }

                    // Builds the receipt service from two use cases taken from component helpers.
                    76 -> {
                        return HiltReaderReceiptModule_Companion_ProvideReceiptServiceFactory.provideReceiptService(
                            this.readerSDKSingletonComponentImpl.getReceiptURLsByTransactionCodeUseCase(),
                            this.readerSDKSingletonComponentImpl.requestReceiptByTransactionCodeUseCase()
                        ) as T
                    }

                    // Combines the affiliate model with transactionSuccessScreenFactory().
                    77 -> {
                        return TransactionStatusScreenMigrationHelper(
                            this.readerSDKSingletonComponentImpl.affiliateModelProvider.get(),
                            this.readerSDKSingletonComponentImpl.transactionSuccessScreenFactory()
                        ) as T
                    }

                    // Joins the time tracking and event timer bindings. EmvCardReaderController
                    // reads the result through endToEndTransactionTimeTrackingHelperProvider.
                    78 -> {
                        return EndToEndTransactionTimeTrackingHelper(
                            this.readerSDKSingletonComponentImpl.endToEndTransactionTimeTrackingProvider.get(),
                            this.readerSDKSingletonComponentImpl.endToEndTransactionEventTimerProvider.get()
                        ) as T
                    }

                    // Depends only on sdkObservabilityContract().
                    79 -> {
                        return EndToEndTransactionTimeTracking(this.readerSDKSingletonComponentImpl.sdkObservabilityContract()) as T
                    }

                    80 -> {
                        return EndToEndTransactionEventTimer() as T
                    }

                    // Creates a new CancelTxByTerminateCommandTimeoutTrackingImpl on every get(),
                    // next to the tracking object from its Provider.
                    81 -> {
                        return CancelTxByTerminateCommandTrackingHelper(
                            this.readerSDKSingletonComponentImpl.cancelTxByTerminateCommandTrackingProvider.get(),
                            CancelTxByTerminateCommandTimeoutTrackingImpl()
                        ) as T
                    }

                    // Calls bundleWrapperProvider.get() separately for two constructor parameters.
                    // Whether they receive the same BundleWrapper depends on how that Provider is
                    // built.
                    82 -> {
                        return CancelTxByTerminateCommandTracking(
                            this.readerSDKSingletonComponentImpl.bindAnalyticsProvider.get(),
                            this.readerSDKSingletonComponentImpl.bundleWrapperProvider.get(),
                            this.readerSDKSingletonComponentImpl.bundleWrapperProvider.get()
                        ) as T
                    }

                    83 -> {
                        return BundleWrapper() as T
                    }

                    84 -> {
                        return RetryConfigModel() as T
                    }

                    // Combines the text-to-speech API, readerAccessibilityFeatureFlag(), reader
                    // preferences, the order model and Context.
                    85 -> {
                        return ReaderTtsHelper(
                            this.readerSDKSingletonComponentImpl.bindTextToSpeechApiProvider.get(),
                            this.readerSDKSingletonComponentImpl.readerAccessibilityFeatureFlag(),
                            this.readerSDKSingletonComponentImpl.readerPreferencesManagerProvider.get(),
                            this.readerSDKSingletonComponentImpl.provideOrderModelProvider.get(),
                            this.readerSDKSingletonComponentImpl.provideContextProvider.get()
                        ) as T
                    }

                    // Null-checks the Gson instance from the serialization module before returning
                    // it.
                    86 -> {
                        return Preconditions.checkNotNullFromProvides(HiltBaseSerializationModule.Companion.provideGson()) as T
                    }

                    // get() returns a new anonymous factory that captures nothing from the
                    // component. Each create call builds a new Factory from the owner and bundle,
                    // passing a null bundle on unchanged.
                    87 -> {
                        return object : CardReaderPaymentAPIDrivenPageViewModel.CardReaderPaymentAPIDrivenPageViewModelAssistedFactory {
                            override fun create(
                                owner: SavedStateRegistryOwner,
                                bundle: Bundle?,
                            ): CardReaderPaymentAPIDrivenPageViewModel.Factory {
                                return CardReaderPaymentAPIDrivenPageViewModel.Factory(owner, bundle)
                            }
                        } as T
                    }

                    // Depends only on Context from its Provider.
                    88 -> {
                        return BluetoothStateChangeHelper(this.readerSDKSingletonComponentImpl.provideContextProvider.get()) as T
                    }

                    // Takes thirteen arguments. Eight come from Provider fields, including
                    // ReaderCoreManager and the smart-discovery controller, and the rest from
                    // helpers. A new GetNextTroubleshootingStepUseCase is created on each get().
                    89 -> {
                        return CardReaderSetupController(
                            this.readerSDKSingletonComponentImpl.bluetoothHelper(),
                            this.readerSDKSingletonComponentImpl.readerCoreManagerProvider.get(),
                            this.readerSDKSingletonComponentImpl.cardReaderHelperProvider.get(),
                            this.readerSDKSingletonComponentImpl.readerPreferencesManagerProvider.get(),
                            this.readerSDKSingletonComponentImpl.bindLocationManagerProvider.get(),
                            this.readerSDKSingletonComponentImpl.usbDiscoveryController(),
                            this.readerSDKSingletonComponentImpl.bindAnalyticsProvider.get(),
                            this.readerSDKSingletonComponentImpl.bindReaderObservabilityAdapterStubProvider.get(),
                            this.readerSDKSingletonComponentImpl.cardReaderBTSmartDiscoveryControllerProvider.get(),
                            GetNextTroubleshootingStepUseCase(),
                            this.readerSDKSingletonComponentImpl.eventBusWrapperProvider.get(),
                            this.readerSDKSingletonComponentImpl.soloUsbIdentifier(),
                            this.readerSDKSingletonComponentImpl.readerFirmwareUpdateTracking()
                        ) as T
                    }

                    // Takes bluetoothHelper(), analytics, CardReaderHelper and the event bus
                    // wrapper. CardReaderSetupController reads it through
                    // cardReaderBTSmartDiscoveryControllerProvider.
                    90 -> {
                        return CardReaderBTSmartDiscoveryController(
                            this.readerSDKSingletonComponentImpl.bluetoothHelper(),
                            this.readerSDKSingletonComponentImpl.bindAnalyticsProvider.get(),
                            this.readerSDKSingletonComponentImpl.cardReaderHelperProvider.get(),
                            this.readerSDKSingletonComponentImpl.eventBusWrapperProvider.get()
                        ) as T
                    }

                    91 -> {
                        return CardReaderMetricsHelper() as T
                    }

                    // Same shape as case 87: a new anonymous factory per get(), and a new
                    // ListSelectionViewModel.Factory per create call.
                    92 -> {
                        return object : ListSelectionViewModel.ListSelectionViewModelFactory {
                            override fun create(owner: SavedStateRegistryOwner, bundle: Bundle?): ListSelectionViewModel.Factory {
                                return ListSelectionViewModel.Factory(owner, bundle)
                            }
                        } as T
                    }

                    // Builds the image loader from the raw context and the OkHttp client Provider.
                    // It uses the same network client as other consumers only if that Provider
                    // returns one instance.
                    93 -> {
                        return HiltReaderDependenciesSingletonModule_Companion_ProvideCoilImageLoaderFactory.provideCoilImageLoader(
                            this.readerSDKSingletonComponentImpl.context,
                            this.readerSDKSingletonComponentImpl.provideOkHttpClientProvider.get()
                        ) as T
                    }

                    // Takes sixteen arguments, half from Provider fields and half from helper
                    // methods. Through PaymentController, rpcReaderManager and the offline storage
                    // manager, building it can pull in the database, key manager and rekey
                    // migration chain.
                    94 -> {
                        return EmvCardReaderController(
                            this.readerSDKSingletonComponentImpl.paymentControllerProvider.get(),
                            this.readerSDKSingletonComponentImpl.readerPreferencesManagerProvider.get(),
                            this.readerSDKSingletonComponentImpl.rpcReaderManagerProvider.get(),
                            this.readerSDKSingletonComponentImpl.isMergedCheckoutEnabledUseCase(),
                            this.readerSDKSingletonComponentImpl.eventBusWrapperProvider.get(),
                            this.readerSDKSingletonComponentImpl.provideOrderModelProvider.get(),
                            this.readerSDKSingletonComponentImpl.provideUserDetailsProvider.get(),
                            this.readerSDKSingletonComponentImpl.offlineDatabaseStorageManagerProvider.get(),
                            this.readerSDKSingletonComponentImpl.offlineTransactionModelMapper(),
                            this.readerSDKSingletonComponentImpl.offlinePreTransactionChecksUseCase(),
                            this.readerSDKSingletonComponentImpl.offlineTransactionInfoProvider(),
                            this.readerSDKSingletonComponentImpl.provideOnlinePaymentEligibilityUseCase(),
                            this.readerSDKSingletonComponentImpl.endToEndTransactionTimeTrackingHelperProvider.get(),
                            this.readerSDKSingletonComponentImpl.soloUsbIdentifier(),
                            this.readerSDKSingletonComponentImpl.isCardBinBlockedUseCase(),
                            this.readerSDKSingletonComponentImpl.setOfflineTerminalSerialNumberUseCase()
                        ) as T
                    }

                    // Combines the event bus wrapper with paymentEventsListenerFactory().
                    95 -> {
                        return PaymentController(
                            this.readerSDKSingletonComponentImpl.eventBusWrapperProvider.get(),
                            this.readerSDKSingletonComponentImpl.paymentEventsListenerFactory()
                        ) as T
                    }

                    // Takes seven inputs. Merged-checkout status, network utilities and the
                    // mobile-initiated payment check come from helpers, and the other four from
                    // Provider fields.
                    96 -> {
                        return OnlinePaymentEventsProcessor(
                            this.readerSDKSingletonComponentImpl.isMergedCheckoutEnabledUseCase(),
                            this.readerSDKSingletonComponentImpl.networkUtils(),
                            this.readerSDKSingletonComponentImpl.rpcReaderManagerProvider.get(),
                            this.readerSDKSingletonComponentImpl.getIsMobileInitiatedPaymentUseCase(),
                            this.readerSDKSingletonComponentImpl.provideOrderModelProvider.get(),
                            this.readerSDKSingletonComponentImpl.eventBusWrapperProvider.get(),
                            this.readerSDKSingletonComponentImpl.readerPreferencesManagerProvider.get()
                        ) as T
                    }

                    97 -> {
                        return MobileInitiatedPaymentStatusRepositoryImpl() as T
                    }

                    // Needs only the event bus wrapper and reader preferences.
                    98 -> {
                        return OfflinePaymentEventsProcessor(
                            this.readerSDKSingletonComponentImpl.eventBusWrapperProvider.get(),
                            this.readerSDKSingletonComponentImpl.readerPreferencesManagerProvider.get()
                        ) as T
                    }

                    99 -> {
                        return CancelTransactionAllowedStateHelper() as T
                    }

                    else -> throw AssertionError(this.id)
                }
            }

            /**
             * Covers ids 100 to 103 only. Any other id in 100 to 199, such as 150, passes the
             * outer dispatch but throws AssertionError here. readerSDKSingletonComponentImpl
             * without this refers to the same property used by the first block.
             */
            private fun getFromSwitchingProvider1(): T {
                when (id) {
                    // Combines remote config and user details.
                    100 -> {
                        return AutoReceiptFeatureFlag(
                            readerSDKSingletonComponentImpl.bindRemoteConfigProvider.get(),
                            readerSDKSingletonComponentImpl.provideUserDetailsProvider.get()
                        ) as T
                    }

                    // Same pattern as cases 87 and 92: a new factory per get(), and a new
                    // TxFailedViewModel.Factory per create call.
                    101 -> {
                        return object : TxFailedViewModel.TxFailedViewModelAssistedFactory {
                            override fun create(owner: SavedStateRegistryOwner, bundle: Bundle?): TxFailedViewModel.Factory {
                                return TxFailedViewModel.Factory(owner, bundle)
                            }
                        } as T
                    }

                    // Unlike the other factories, create takes a SavedStateHandle and returns the
                    // ViewModel itself. Its use case and timer are resolved on every create call,
                    // not when get() runs. this@SwitchingProvider is needed because inside the
                    // anonymous object, this refers to the factory.
                    102 -> {
                        return object : TxSuccessViewModel.Factory {
                            override fun create(handle: SavedStateHandle): TxSuccessViewModel {
                                return TxSuccessViewModel(
                                    handle,
                                    this@SwitchingProvider.readerSDKSingletonComponentImpl.bindLogNoOriginalReceiptPrintedEventUseCaseProvider.get(),
                                    this@SwitchingProvider.readerSDKSingletonComponentImpl.runTxResultTimerUseCase()
                                )
                            }
                        } as T
                    }

                    103 -> {
                        return NotifyFirstTransactionSuccessUseCaseStub() as T
                    }

                    else -> throw AssertionError(id)
                }
            }
        }
    }

    /**
     * The no-argument constructor is private, so the only public way to obtain this Factory is the
     * constructor taking marker.
     */
    class Factory private constructor() : ReaderSDKSingletonComponent.Factory {
        /**
         * marker is ignored. Every int value yields an equivalent Factory.
         */
        constructor(marker: Int) : this()

        /**
         * Each call returns a new, independent component with its own Provider fields. Two
         * components built this way share nothing through this code.
         */
        override fun create(context: Context): ReaderSDKSingletonComponent {
            // Rejects a null context with NullPointerException before the component is
            // constructed.
            Preconditions.checkNotNull(context)
            return ReaderSDKSingletonComponentImpl(context)
        }
    }
}

/*
 * Assigns every provider field of the reader SDK's singleton component. Each field gets a
 * SwitchingProvider, which builds one type picked by its integer id and reads its dependencies
 * from the component's fields only when get() runs. So nothing is built here, and initialize must
 * finish before any get(). Most providers are wrapped in DoubleCheck, which locks on the first
 * get() and returns that one object afterwards for as long as this component lives. Interface
 * bindings come in pairs: an uncached implementation provider and a cached interface-typed
 * provider over it, so callers of the two can receive different objects.
 */
package com.fenvevo.reader.sdk.di.dagger

import android.content.Context
import com.fenvevo.affiliate.AffiliateDetailsProvider
import com.fenvevo.affiliate.AffiliateHelper
import com.fenvevo.analyticskit.Analytics
import com.fenvevo.analyticskit.RemoteConfig
import com.fenvevo.appsflyer.api.AppsFlyer
import com.fenvevo.appsflyer.api.AppsFlyerCampaignManager
import com.fenvevo.base.analytics.observability.FirebaseWrapper
import com.fenvevo.base.analytics.tracking.UserPropertiesHandler
import com.fenvevo.base.common.login.OnLoginSuccessUseCase
import com.fenvevo.base.common.permission.PermissionDialogHelper
import com.fenvevo.base.common.permission.PermissionManager
import com.fenvevo.base.common.permission.PermissionUtils
import com.fenvevo.contract.offline.GetAffiliateInfoUseCase
import com.fenvevo.core.system.config.AppConfigProvider
import com.fenvevo.core.system.config.ConfigProvider
import com.fenvevo.core.system.environment.EnvironmentHandler
import com.fenvevo.core.system.environment.EnvironmentProvider
import com.fenvevo.core.system.location.LocationManager
import com.fenvevo.core.system.location.LocationServicesHealthTracker
import com.fenvevo.core.system.uuid.DeviceUuidFactory
import com.fenvevo.core.system.uuid.DeviceUuidStorage
import com.fenvevo.eventbus.integration.EventBusWrapper
import com.fenvevo.fiscalizationeventjournal.contract.LogNoOriginalReceiptPrintedEventUseCase
import com.fenvevo.fiscalizationeventjournal.contract.LogNoOriginalReceiptPrintedEventUseCaseStub
import com.fenvevo.identity.auth.api.sso.provider.AuthRequestProvider
import com.fenvevo.identity.auth.api.token.provider.ImpersonationTokenProvider
import com.fenvevo.identity.login.models.IdentityModel
import com.fenvevo.identity.login.observability.LoginFlowTracker
import com.fenvevo.identity.login.preferences.IdentityPreferencesManager
import com.fenvevo.identity.login.tokenprovider.LegacyTokenProvider
import com.fenvevo.merchant.reader.controllers.CardReaderPaymentFlowController
import com.fenvevo.merchant.reader.helpers.CardReaderHelper
import com.fenvevo.merchant.reader.helpers.EndpointResolver
import com.fenvevo.merchant.reader.identitylib.helpers.LoginIntentProvider
import com.fenvevo.merchant.reader.identitylib.models.LegacyIdentityModel
import com.fenvevo.merchant.reader.models.AffiliateModel
import com.fenvevo.merchant.reader.monitoring.cube.JsonRpcLogger
import com.fenvevo.merchant.reader.monitoring.cube.JsonRpcLoggerStub
import com.fenvevo.merchant.reader.monitoring.reader.ReaderObservabilityAdapterApi
import com.fenvevo.merchant.reader.offline.OfflinePreferencesManager
import com.fenvevo.merchant.reader.offline.OfflineRemoteDataSourceImpl
import com.fenvevo.merchant.reader.offline.encryption.OfflineDatabaseRekeyMigration
import com.fenvevo.merchant.reader.offline.encryption.SqlCipherDatabaseGateway
import com.fenvevo.merchant.reader.offline.network.api.healthcheck.OfflineHealthCheckRepositoryImpl
import com.fenvevo.merchant.reader.offline.network.api.limits.OfflineSecurityPatchRepositoryImpl
import com.fenvevo.merchant.reader.offline.network.api.upload.OfflineTransactionsUploadRepository
import com.fenvevo.merchant.reader.offline.storage.OfflineDatabaseStorageManager
import com.fenvevo.merchant.reader.paymentinitiation.CancelConsentUnauthenticatedUseCase
import com.fenvevo.merchant.reader.print.PrintFailureReasonMessageMapper
import com.fenvevo.merchant.reader.tracking.stub.AnalyticsTrackerStub
import com.fenvevo.merchant.reader.tracking.stub.FirebaseWrapperStub
import com.fenvevo.merchant.reader.troubleshooting.model.BtTroubleshootingModel
import com.fenvevo.print.contract.ReceiptPrintingHelperApi
import com.fenvevo.print.contract.helper.FailureReasonStringMapper
import com.fenvevo.reader.core.tracking.ReaderCoreObservabilityAdapterApi
import com.fenvevo.tts.api.TextToSpeechApi
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import dagger.internal.SingleCheck
import java.security.KeyStore

/**
 * Holder for the generated singleton component. All wiring lives in the nested implementation
 * class.
 */
@DaggerGenerated
public class DaggerReaderSDKSingletonComponent {
  /**
   * Each provider field is lateinit and is assigned once, in initialize. Reading one before
   * initialize has run throws UninitializedPropertyAccessException rather than yielding null.
   */
  class ReaderSDKSingletonComponentImpl : ReaderSDKSingletonComponent {
    /**
     * Every field holds a dagger.internal.Provider. Whether its get() returns one object or a new
     * one each time depends only on the wrapper chosen for it in initialize.
     */
    private lateinit var affiliateModelProvider: Provider<AffiliateModel>
    private lateinit var analyticsTrackerStubProvider: Provider<AnalyticsTrackerStub>
    private lateinit var appConfigProvider: Provider<AppConfigProvider>
    private lateinit var bindAffiliateHelperProvider: Provider<AffiliateHelper>
    private lateinit var bindAnalyticsProvider: Provider<Analytics>
    private lateinit var bindAuthRequestProvider: Provider<AuthRequestProvider>
    private lateinit var bindConfigProvider: Provider<ConfigProvider>
    private lateinit var bindEnvironmentHandlerProvider: Provider<EnvironmentHandler>
    private lateinit var bindFailuresReasonStringMapperProvider: Provider<FailureReasonStringMapper>
    private lateinit var bindFirebaseWrapperProvider: Provider<FirebaseWrapper>
    private lateinit var bindImpersonationTokenProvider: Provider<ImpersonationTokenProvider>
    private lateinit var bindJsonRpcLoggerStubProvider: Provider<JsonRpcLogger>
    private lateinit var bindLocationManagerProvider: Provider<LocationManager>
    private lateinit var bindLogNoOriginalReceiptPrintedEventUseCaseProvider: Provider<LogNoOriginalReceiptPrintedEventUseCase>
    private lateinit var bindLoginFlowTrackerProvider: Provider<LoginFlowTracker>
    private lateinit var bindOnLoginSuccessUseCaseProvider: Provider<OnLoginSuccessUseCase>
    private lateinit var bindPermissionUtilsProvider: Provider<PermissionUtils>
    private lateinit var bindReaderCoreObservabilityAdapterStubProvider: Provider<ReaderCoreObservabilityAdapterApi>
    private lateinit var bindReaderObservabilityAdapterStubProvider: Provider<ReaderObservabilityAdapterApi>
    private lateinit var bindReceiptPrinterInterfaceProvider: Provider<ReceiptPrintingHelperApi>
    private lateinit var bindRemoteConfigProvider: Provider<RemoteConfig>
    private lateinit var bindSdkGetAffiliateInfoUseCaseProvider: Provider<GetAffiliateInfoUseCase>
    private lateinit var bindSqlCipherDatabaseGatewayProvider: Provider<SqlCipherDatabaseGateway>
    private lateinit var bindTextToSpeechApiProvider: Provider<TextToSpeechApi>
    private lateinit var bindUserPropertiesHandlerProvider: Provider<UserPropertiesHandler>
    private lateinit var btTroubleshootingModelProvider: Provider<BtTroubleshootingModel>
    private lateinit var cancelConsentUnauthenticatedUseCaseProvider: Provider<CancelConsentUnauthenticatedUseCase>
    private lateinit var cardReaderHelperProvider: Provider<CardReaderHelper>
    private lateinit var cardReaderPaymentFlowControllerProvider: Provider<CardReaderPaymentFlowController>
    private lateinit var deviceUuidFactoryProvider: Provider<DeviceUuidFactory>
    private lateinit var deviceUuidStorageProvider: Provider<DeviceUuidStorage>
    private lateinit var endpointResolverProvider: Provider<EndpointResolver>
    private lateinit var environmentProvider: Provider<EnvironmentProvider>
    private lateinit var eventBusWrapperProvider: Provider<EventBusWrapper>
    private lateinit var firebaseWrapperStubProvider: Provider<FirebaseWrapperStub>
    private lateinit var identityModelProvider: Provider<IdentityModel>
    private lateinit var identityPreferencesManagerProvider: Provider<IdentityPreferencesManager>
    private lateinit var jsonRpcLoggerStubProvider: Provider<JsonRpcLoggerStub>
    private lateinit var legacyIdentityModelProvider: Provider<LegacyIdentityModel>
    private lateinit var legacyTokenProvider: Provider<LegacyTokenProvider>
    private lateinit var locationServicesHealthTrackerProvider: Provider<LocationServicesHealthTracker>
    private lateinit var logNoOriginalReceiptPrintedEventUseCaseStubProvider: Provider<LogNoOriginalReceiptPrintedEventUseCaseStub>
    private lateinit var loginIntentProvider: Provider<LoginIntentProvider>
    private lateinit var offlineDatabaseRekeyMigrationProvider: Provider<OfflineDatabaseRekeyMigration>
    private lateinit var offlineDatabaseStorageManagerProvider: Provider<OfflineDatabaseStorageManager>
    private lateinit var offlineHealthCheckRepositoryImplProvider: Provider<OfflineHealthCheckRepositoryImpl>
    private lateinit var offlinePreferencesManagerProvider: Provider<OfflinePreferencesManager>
    private lateinit var offlineRemoteDataSourceImplProvider: Provider<OfflineRemoteDataSourceImpl>
    private lateinit var offlineSecurityPatchRepositoryImplProvider: Provider<OfflineSecurityPatchRepositoryImpl>
    private lateinit var offlineTransactionsUploadRepositoryProvider: Provider<OfflineTransactionsUploadRepository>
    private lateinit var permissionDialogHelperProvider: Provider<PermissionDialogHelper>
    private lateinit var permissionManagerProvider: Provider<PermissionManager>
    private lateinit var printFailureReasonMessageMapperProvider: Provider<PrintFailureReasonMessageMapper>
    private lateinit var provideAffiliateDetailsProvider: Provider<AffiliateDetailsProvider>
    private lateinit var provideAndroidKeyStoreProvider: Provider<KeyStore>
    private lateinit var provideAppsFlyerCampaignManagerProvider: Provider<AppsFlyerCampaignManager>
    private lateinit var provideAppsFlyerProvider: Provider<AppsFlyer>
    /**
     * The self reference passed to every SwitchingProvider, through which it reaches these fields
     * when get() runs.
     */
    private val readerSDKSingletonComponentImpl: ReaderSDKSingletonComponentImpl = this

    // Interface bindings wrap the implementation's switching provider, which is typed by the
    // implementation class, so it is widened to the bound type.
    @Suppress("UNCHECKED_CAST")
    private fun initialize(context: Context) {
      // The integer passed to SwitchingProvider selects which object that provider builds. The ids
      // do not follow assignment order (16, 15, 17, 0, …). Each id must keep matching the type of
      // the field it is stored in, because the generic casts below are unchecked and a mismatch
      // only fails later with a ClassCastException at the point of use.
      this.provideContextProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 16))
      // Cached, so every get() returns the preferences manager built by the first call.
      this.readerPreferencesManagerProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 15))
      // Cached like the one above, so all users of OfflinePreferencesManager from this component
      // share one instance.
      this.offlinePreferencesManagerProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 17))
      // This raw provider is not wrapped, so every direct get() asks the switch for a new
      // instance. Only the bound field below caches. Code that needs the shared AffiliateHelper
      // must go through bindAffiliateHelperProvider.
      this.readerAffiliateHelperProvider = SwitchingProvider(readerSDKSingletonComponentImpl, 0)
      // DoubleCheck locks around the first get(), so concurrent first callers still share one
      // AffiliateHelper. Later calls return the cached object without building again.
      this.bindAffiliateHelperProvider = DoubleCheck.provider(readerAffiliateHelperProvider as Provider<AffiliateHelper>)
      // One AffiliateModel for the component, so whatever state it holds is seen by every user of
      // this provider.
      this.affiliateModelProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 1))
      // Cached configuration model, built on its first get() and then shared.
      this.readerConfigurationModelProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 2))
      // Cached, built once on first get().
      this.provideBuildConfigurationProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 20))
      // Same split as the affiliate helper: appConfigProvider itself does not cache, while
      // bindConfigProvider hands out one ConfigProvider for the life of the component.
      this.appConfigProvider = SwitchingProvider(readerSDKSingletonComponentImpl, 19)
      this.bindConfigProvider = DoubleCheck.provider(appConfigProvider as Provider<ConfigProvider>)
      // Cached, so every caller of this provider shares one order model.
      this.provideOrderModelProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 3))
      // Cached, so the component holds one data store object for this provider.
      this.provideFeatureFlagPreferencesDataStoreProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 21))
      // Raw provider, so get() here builds a new adapter each time. The shared one comes from the
      // binding on the next line.
      this.readerObservabilityAdapterStubProvider = SwitchingProvider(readerSDKSingletonComponentImpl, 23)
      // Callers of ReaderObservabilityAdapterApi share the object built on this provider's first
      // get().
      this.bindReaderObservabilityAdapterStubProvider = DoubleCheck.provider(readerObservabilityAdapterStubProvider as Provider<ReaderObservabilityAdapterApi>)
      // Cached card reader helper, shared by every user of this provider.
      this.cardReaderHelperProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 22))
      // Assignment order here does not have to follow dependency order. SwitchingProvider resolves
      // its dependencies through the component's fields only when get() is called, and nothing
      // calls get() while initialize runs. The event bus (5) is set just before the wrapper (4),
      // but swapping the two lines would not change behaviour.
      this.provideEventBusProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 5))
      // One EventBusWrapper for the component, so register and unregister calls from screens such
      // as the payment activity act on the same wrapper.
      this.eventBusWrapperProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 4))
      // Cached, so user details come from one object per component.
      this.provideUserDetailsProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 6))
      // Every injection through this provider gets the same IdentityModel, so login state and
      // access token read in one place match another.
      this.identityModelProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 7))
      // Cached, built on first use and then shared.
      this.provideAffiliateDetailsProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 8))
      // Cached data store, one object per component for this provider.
      this.provideIdentityDataStoreProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 10))
      // Cached identity preferences manager, shared by every user of this provider.
      this.identityPreferencesManagerProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 9))
      // Raw provider, so only the interface binding on the next line caches.
      this.stubAuthRequestProvider = SwitchingProvider(readerSDKSingletonComponentImpl, 11)
      // AuthRequestProvider requests resolve to one object through this binding.
      this.bindAuthRequestProvider = DoubleCheck.provider(stubAuthRequestProvider as Provider<AuthRequestProvider>)
      // Cached, one data store object per component for this provider.
      this.provideDeviceUuidPreferencesDataStoreProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 14))
      // Storage and factory are both cached, so the component works with one device UUID factory
      // over one storage object.
      this.deviceUuidStorageProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 13))
      this.deviceUuidFactoryProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 12))
      // Raw remote configuration provider. The shared instance sits in bindRemoteConfigProvider on
      // the next line.
      this.remoteConfigurationStubProvider = SwitchingProvider(readerSDKSingletonComponentImpl, 24)
      this.bindRemoteConfigProvider = DoubleCheck.provider(remoteConfigurationStubProvider as Provider<RemoteConfig>)
      // Cached, so every caller of this provider shares the one object it builds.
      this.provideOkHttpClientProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 18))
      // legacyTokenProvider is stored without DoubleCheck or SingleCheck. Nothing in this
      // component caches its result, so each get() goes back to the switch.
      this.legacyTokenProvider = SwitchingProvider(readerSDKSingletonComponentImpl, 26)
      // Raw analytics provider. Analytics callers share the object cached on the next line.
      this.analyticsTrackerStubProvider = SwitchingProvider(readerSDKSingletonComponentImpl, 28)
      this.bindAnalyticsProvider = DoubleCheck.provider(analyticsTrackerStubProvider as Provider<Analytics>)
      // Raw logger provider. JsonRpcLogger callers get the cached one from the next line.
      this.jsonRpcLoggerStubProvider = SwitchingProvider(readerSDKSingletonComponentImpl, 29)
      this.bindJsonRpcLoggerStubProvider = DoubleCheck.provider(jsonRpcLoggerStubProvider as Provider<JsonRpcLogger>)
      // Cached device information, built once on first get().
      this.provideDeviceInformationProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 30))
      // Cached environment data store.
      this.provideEnvironmentPreferencesDataStoreProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 32))
      // Raw, so get() on environmentProvider builds a new object each time. EnvironmentHandler
      // requests share the one cached on the next line.
      this.environmentProvider = SwitchingProvider(readerSDKSingletonComponentImpl, 31)
      this.bindEnvironmentHandlerProvider = DoubleCheck.provider(environmentProvider as Provider<EnvironmentHandler>)
      // Cached, so every caller of this provider uses one JSON-RPC HTTP client.
      this.provideJsonRpcHttpReaderClientProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 27))
      // Cached login intent provider.
      this.loginIntentProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 33))
      // Raw login flow tracker. The binding on the next line caches it as LoginFlowTracker.
      this.stubLoginFlowTrackerProvider = SwitchingProvider(readerSDKSingletonComponentImpl, 34)
      this.bindLoginFlowTrackerProvider = DoubleCheck.provider(stubLoginFlowTrackerProvider as Provider<LoginFlowTracker>)
      // rpcReaderManagerProvider (25) is cached with DoubleCheck. Everything it pulls in through
      // the switch is resolved once, on its first get(), and then kept for the component's
      // lifetime.
      this.rpcReaderManagerProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 25))
      // Cached permission dialog helper.
      this.permissionDialogHelperProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 37))
      // Cached permissions data store.
      this.providePermissionsPreferencesDataStoreProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 38))
      // Typed as PermissionManager and uncached. PermissionUtils requests share the instance
      // cached on the next line, which is not the one a get() here returns.
      this.permissionManagerProvider = SwitchingProvider(readerSDKSingletonComponentImpl, 36)
      this.bindPermissionUtilsProvider = DoubleCheck.provider(permissionManagerProvider as Provider<PermissionUtils>)
      // Cached, built once on first get().
      this.tipOnCardReaderHelperProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 39))
      // Cached, built once on first get().
      this.securePairingTrackingProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 40))
      // Raw core observability adapter. ReaderCoreObservabilityAdapterApi resolves to the cached
      // one on the next line.
      this.readerCoreObservabilityAdapterStubProvider = SwitchingProvider(readerSDKSingletonComponentImpl, 41)
      this.bindReaderCoreObservabilityAdapterStubProvider = DoubleCheck.provider(readerCoreObservabilityAdapterStubProvider as Provider<ReaderCoreObservabilityAdapterApi>)
      // Cached USB manager, one per component.
      this.provideUsbManagerProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 42))
      // The reader core manager (35) is assigned after the USB manager (42) and the observability
      // adapter (41). As with the other providers, this only affects field assignment, not
      // creation order.
      this.readerCoreManagerProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 35))
      // Cached offline remote data source, so the offline repositories that ask this provider
      // share it.
      this.offlineRemoteDataSourceImplProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 44))
      // Raw use case provider. The binding below memoizes it with SingleCheck rather than
      // DoubleCheck.
      this.sdkGetAffiliateInfoUseCaseProvider = SwitchingProvider(readerSDKSingletonComponentImpl, 45)
      // SingleCheck caches without locking. If two threads make the first get() call at the same
      // time, more than one GetAffiliateInfoUseCase may be built, and which one gets cached is not
      // fixed. Once a value is cached, later calls return it. Switching to DoubleCheck would
      // guarantee one instance under contention.
      this.bindSdkGetAffiliateInfoUseCaseProvider = SingleCheck.provider(sdkGetAffiliateInfoUseCaseProvider as Provider<GetAffiliateInfoUseCase>)
      // One KeyStore instance is cached and shared by everything in this component that asks for
      // it, including the key manager assigned next.
      this.provideAndroidKeyStoreProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 49))
      // The offline-storage chain runs keystore (49), key manager (48), database gateway (51),
      // rekey migration (50), Room database (47), storage manager (46). Each step except the
      // gateway's raw provider is wrapped in DoubleCheck. The result is a single key manager and a
      // single Room database per component, shared by every offline repository below.
      this.sqlCipherKeyManagerProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 48))
      // The gateway implementation's provider does not cache. The single shared instance is the
      // one held by bindSqlCipherDatabaseGatewayProvider.
      this.sqlCipherDatabaseGatewayImplProvider = SwitchingProvider(readerSDKSingletonComponentImpl, 51)
      this.bindSqlCipherDatabaseGatewayProvider = DoubleCheck.provider(sqlCipherDatabaseGatewayImplProvider as Provider<SqlCipherDatabaseGateway>)
      this.offlineDatabaseRekeyMigrationProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 50))
      this.provideRoomDatabaseProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 47))
      this.offlineDatabaseStorageManagerProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 46))
      // The upload repository (43) is cached. Every caller shares one instance, and with it the
      // one cached storage manager and database.
      this.offlineTransactionsUploadRepositoryProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 43))
      // Cached security patch repository, built on first get() and kept for the component's life.
      this.offlineSecurityPatchRepositoryImplProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 52))
      // Cached transaction result API.
      this.txResultApiProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 53))
      // The stub, mapper and text-to-speech providers in this block follow the same pattern. The
      // implementation's provider is left uncached, and the interface binding wraps it in
      // DoubleCheck so the interface always resolves to one instance.
      this.receiptPrintingHelperStubProvider = SwitchingProvider(readerSDKSingletonComponentImpl, 54)
      this.bindReceiptPrinterInterfaceProvider = DoubleCheck.provider(receiptPrintingHelperStubProvider as Provider<ReceiptPrintingHelperApi>)
      this.printFailureReasonMessageMapperProvider = SwitchingProvider(readerSDKSingletonComponentImpl, 55)
      this.bindFailuresReasonStringMapperProvider = DoubleCheck.provider(printFailureReasonMessageMapperProvider as Provider<FailureReasonStringMapper>)
      this.logNoOriginalReceiptPrintedEventUseCaseStubProvider = SwitchingProvider(readerSDKSingletonComponentImpl, 56)
      this.bindLogNoOriginalReceiptPrintedEventUseCaseProvider = DoubleCheck.provider(logNoOriginalReceiptPrintedEventUseCaseStubProvider as Provider<LogNoOriginalReceiptPrintedEventUseCase>)
      this.textToSpeechApiImplProvider = SwitchingProvider(readerSDKSingletonComponentImpl, 57)
      this.bindTextToSpeechApiProvider = DoubleCheck.provider(textToSpeechApiImplProvider as Provider<TextToSpeechApi>)
      // Cached health check repository.
      this.offlineHealthCheckRepositoryImplProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 58))
      // Cached location services health tracker, one per component.
      this.locationServicesHealthTrackerProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 60))
      // Raw proxy location manager. LocationManager requests share the one cached on the next
      // line.
      this.proxyLocationManagerProvider = SwitchingProvider(readerSDKSingletonComponentImpl, 59)
      this.bindLocationManagerProvider = DoubleCheck.provider(proxyLocationManagerProvider as Provider<LocationManager>)
      // Cached legacy identity model, held by its own provider apart from identityModelProvider.
      this.legacyIdentityModelProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 61))
      // Cached, built once on first get().
      this.registerSerialNumberTrackingProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 62))
      // Cached use case, shared by every user of this provider.
      this.cancelConsentUnauthenticatedUseCaseProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 63))
      // Raw provider. FirebaseWrapper requests share the instance cached on the next line.
      this.firebaseWrapperStubProvider = SwitchingProvider(readerSDKSingletonComponentImpl, 64)
      this.bindFirebaseWrapperProvider = DoubleCheck.provider(firebaseWrapperStubProvider as Provider<FirebaseWrapper>)
      // Cached, built once on first get().
      this.provideAppsFlyerProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 65))
      // Raw user properties handler. The binding on the next line caches it as
      // UserPropertiesHandler.
      this.userPropertiesHandlerStubProvider = SwitchingProvider(readerSDKSingletonComponentImpl, 66)
      this.bindUserPropertiesHandlerProvider = DoubleCheck.provider(userPropertiesHandlerStubProvider as Provider<UserPropertiesHandler>)
      // Like the affiliate use case, this storage is memoized with SingleCheck. Concurrent first
      // access can build it more than once before a single value sticks.
      this.readerMfaPreferenceStorageProvider = SingleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 67))
      // Cached, built once on first get().
      this.provideAppsFlyerCampaignManagerProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 68))
      // Cached, built once on first get().
      this.provideAppsFlyerRemoteConfigProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 69))
      // Cached, built once on first get().
      this.provideAppsFlyerConversionAttributesProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 70))
      // Raw provider. OnLoginSuccessUseCase resolves to the cached instance on the next line.
      this.stubOnLoginSuccessUseCaseProvider = SwitchingProvider(readerSDKSingletonComponentImpl, 71)
      this.bindOnLoginSuccessUseCaseProvider = DoubleCheck.provider(stubOnLoginSuccessUseCaseProvider as Provider<OnLoginSuccessUseCase>)
      // Raw provider. ImpersonationTokenProvider resolves to the cached instance on the next line.
      this.stubImpersonationTokenProvider = SwitchingProvider(readerSDKSingletonComponentImpl, 72)
      this.bindImpersonationTokenProvider = DoubleCheck.provider(stubImpersonationTokenProvider as Provider<ImpersonationTokenProvider>)
      // Cached troubleshooting model, so its state is shared by every user of this provider.
      this.btTroubleshootingModelProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 73))
      // Cached endpoint resolver, so every caller resolves endpoints through one object.
      this.endpointResolverProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 74))
      // provideReceiptServiceProvider is never wrapped. Each get() builds a fresh receipt service
      // through switch id 76, even though the payment flow controller assigned next is cached.
      this.provideReceiptServiceProvider = SwitchingProvider(readerSDKSingletonComponentImpl, 76)
      // Cached payment flow controller, built on its first get() and then shared for the
      // component's life.
      this.cardReaderPaymentFlowControllerProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 75))
      // This is the last assignment. After initialize returns, every lateinit provider field shown
      // above has been set.
      this.transactionStatusScreenMigrationHelperProvider = DoubleCheck.provider(SwitchingProvider(readerSDKSingletonComponentImpl, 77))
    }

  }
}

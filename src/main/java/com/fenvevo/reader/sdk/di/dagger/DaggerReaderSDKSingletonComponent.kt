/*
 * Builds and holds the reader SDK's Dagger object graph. A nested implementation class keeps one
 * lateinit Provider field per binding and fills them during construction with two initialization
 * passes. It also answers the component's inject calls, either returning at once or forwarding to
 * a private helper that sets the target's members. Callers can only reach it through the
 * companion's factory(), because both this class and its implementation have private primary
 * constructors. The Android Context passed at construction is kept for the component's whole life.
 */
package com.fenvevo.reader.sdk.di.dagger

import android.content.Context
import android.hardware.usb.UsbManager

import coil.ImageLoader

import com.google.gson.Gson
import com.fenvevo.affiliate.AffiliateDetailsProvider
import com.fenvevo.affiliate.AffiliateHelper
import com.fenvevo.analyticskit.Analytics
import com.fenvevo.analyticskit.RemoteConfig
import com.fenvevo.appsflyer.api.AppsFlyer
import com.fenvevo.appsflyer.api.AppsFlyerCampaignManager
import com.fenvevo.appsflyer.api.AppsFlyerConversionAttributes
import com.fenvevo.appsflyer.api.AppsFlyerRemoteConfig
import com.fenvevo.base.analytics.observability.FirebaseWrapper
import com.fenvevo.base.analytics.tracking.UserPropertiesHandler
import com.fenvevo.base.common.config.model.DeviceInformation
import com.fenvevo.base.common.login.OnLoginSuccessUseCase
import com.fenvevo.base.common.permission.PermissionDialogHelper
import com.fenvevo.base.common.permission.PermissionManager
import com.fenvevo.base.common.permission.PermissionUtils
import com.fenvevo.checkout.core.OrderModel
import com.fenvevo.contract.offline.GetAffiliateInfoUseCase
import com.fenvevo.core.localstorage.PreferencesDataStore
import com.fenvevo.core.system.config.AppConfigProvider
import com.fenvevo.core.system.config.BuildConfiguration
import com.fenvevo.core.system.config.ConfigProvider
import com.fenvevo.core.system.environment.EnvironmentHandler
import com.fenvevo.core.system.environment.EnvironmentProvider
import com.fenvevo.core.system.location.LocationManager
import com.fenvevo.core.system.location.LocationServicesHealthTracker
import com.fenvevo.core.system.location.ProxyLocationManager
import com.fenvevo.core.system.uuid.DeviceUuidFactory
import com.fenvevo.core.system.uuid.DeviceUuidStorage
import com.fenvevo.core.tmp.bridge.user.UserDetailsProvider
import com.fenvevo.eventbus.integration.EventBusWrapper
import com.fenvevo.fiscalizationeventjournal.contract.LogNoOriginalReceiptPrintedEventUseCase
import com.fenvevo.fiscalizationeventjournal.contract.LogNoOriginalReceiptPrintedEventUseCaseStub
import com.fenvevo.identity.auth.api.sso.provider.AuthRequestProvider
import com.fenvevo.identity.auth.api.token.provider.ImpersonationTokenProvider
import com.fenvevo.identity.login.models.IdentityModel
import com.fenvevo.identity.login.observability.LoginFlowTracker
import com.fenvevo.identity.login.preferences.IdentityPreferencesManager
import com.fenvevo.identity.login.preferences.ReaderMfaPreferenceStorage
import com.fenvevo.identity.login.register.observability.RegisterSerialNumberTracking
import com.fenvevo.identity.login.stub.StubAuthRequestProvider
import com.fenvevo.identity.login.stub.StubImpersonationTokenProvider
import com.fenvevo.identity.login.stub.StubLoginFlowTracker
import com.fenvevo.identity.login.stub.StubOnLoginSuccessUseCase
import com.fenvevo.identity.login.tokenprovider.LegacyTokenProvider
import com.fenvevo.merchant.activation.NotifyFirstTransactionSuccessUseCase
import com.fenvevo.merchant.reader.ReaderModuleCoreState
import com.fenvevo.merchant.reader.api.ReaderAffiliateHelper
import com.fenvevo.merchant.reader.cardreader.ReaderCoreManager
import com.fenvevo.merchant.reader.controllers.CardReaderBTSmartDiscoveryController
import com.fenvevo.merchant.reader.controllers.CardReaderPaymentFlowController
import com.fenvevo.merchant.reader.controllers.CardReaderSetupController
import com.fenvevo.merchant.reader.controllers.EmvCardReaderController
import com.fenvevo.merchant.reader.controllers.OfflinePaymentEventsProcessor
import com.fenvevo.merchant.reader.controllers.OnlinePaymentEventsProcessor
import com.fenvevo.merchant.reader.controllers.PaymentController
import com.fenvevo.merchant.reader.helpers.BluetoothStateChangeHelper
import com.fenvevo.merchant.reader.helpers.CancelTransactionAllowedStateHelper
import com.fenvevo.merchant.reader.helpers.CancelTxByTerminateCommandTrackingHelper
import com.fenvevo.merchant.reader.helpers.CardReaderHelper
import com.fenvevo.merchant.reader.helpers.CardReaderMetricsHelper
import com.fenvevo.merchant.reader.helpers.EndToEndTransactionEventTimer
import com.fenvevo.merchant.reader.helpers.EndToEndTransactionTimeTrackingHelper
import com.fenvevo.merchant.reader.helpers.EndpointResolver
import com.fenvevo.merchant.reader.helpers.ReaderTtsHelper
import com.fenvevo.merchant.reader.helpers.SoloUsbIdentifier
import com.fenvevo.merchant.reader.helpers.TipOnCardReaderHelper
import com.fenvevo.merchant.reader.helpers.TransactionStatusScreenMigrationHelper
import com.fenvevo.merchant.reader.identitylib.helpers.LoginIntentProvider
import com.fenvevo.merchant.reader.identitylib.models.LegacyIdentityModel
import com.fenvevo.merchant.reader.identitylib.ui.activities.LoginActivity
import com.fenvevo.merchant.reader.identitylib.ui.activities.ssologin.SSOLoginActivity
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
import com.fenvevo.merchant.reader.network.rpcActions.rpcAction
import com.fenvevo.merchant.reader.network.rpcReaderManager
import com.fenvevo.merchant.reader.offline.OfflinePreferencesManager
import com.fenvevo.merchant.reader.offline.OfflineRemoteDataSourceImpl
import com.fenvevo.merchant.reader.offline.encryption.OfflineDatabaseRekeyMigration
import com.fenvevo.merchant.reader.offline.encryption.SqlCipherDatabaseGateway
import com.fenvevo.merchant.reader.offline.encryption.SqlCipherDatabaseGatewayImpl
import com.fenvevo.merchant.reader.offline.encryption.SqlCipherKeyManager
import com.fenvevo.merchant.reader.offline.network.api.healthcheck.OfflineHealthCheckRepositoryImpl
import com.fenvevo.merchant.reader.offline.network.api.limits.OfflineSecurityPatchRepositoryImpl
import com.fenvevo.merchant.reader.offline.network.api.upload.OfflineTransactionsUploadRepository
import com.fenvevo.merchant.reader.offline.storage.OfflineDatabaseStorageManager
import com.fenvevo.merchant.reader.offline.storage.SumUpAppDatabase
import com.fenvevo.merchant.reader.paymentinitiation.CancelConsentUnauthenticatedUseCase
import com.fenvevo.merchant.reader.presenter.ReceiptPresenter
import com.fenvevo.merchant.reader.print.PrintFailureReasonMessageMapper
import com.fenvevo.merchant.reader.tracking.BundleWrapper
import com.fenvevo.merchant.reader.tracking.CancelTxByTerminateCommandTracking
import com.fenvevo.merchant.reader.tracking.EndToEndTransactionTimeTracking
import com.fenvevo.merchant.reader.tracking.stub.AnalyticsTrackerStub
import com.fenvevo.merchant.reader.tracking.stub.FirebaseWrapperStub
import com.fenvevo.merchant.reader.tracking.stub.NotifyFirstTransactionSuccessUseCaseStub
import com.fenvevo.merchant.reader.tracking.stub.RemoteConfigurationStub
import com.fenvevo.merchant.reader.tracking.stub.UserPropertiesHandlerStub
import com.fenvevo.merchant.reader.troubleshooting.ReaderTroubleshootingActivity
import com.fenvevo.merchant.reader.troubleshooting.model.BtTroubleshootingModel
import com.fenvevo.merchant.reader.ui.activities.PaymentSettingsActivity
import com.fenvevo.merchant.reader.ui.adapters.ListSelectionAdapter
import com.fenvevo.merchant.reader.ui.animations.CheckoutAnimationController
import com.fenvevo.merchant.reader.ui.views.ClearableAutoCompleteTextView
import com.fenvevo.merchant.reader.usecase.MobileInitiatedPaymentStatusRepositoryImpl
import com.fenvevo.merchant.reader.viewmodels.CardReaderPaymentAPIDrivenPageViewModel
import com.fenvevo.merchant.reader.viewmodels.ListSelectionViewModel
import com.fenvevo.merchant.reader.viewmodels.TxFailedViewModel
import com.fenvevo.merchant.reader.viewmodels.TxSuccessViewModel
import com.fenvevo.merchant.reader.wrappers.contracts.ProductProvider
import com.fenvevo.print.contract.ReceiptPrintingHelperApi
import com.fenvevo.print.contract.ReceiptPrintingHelperStub
import com.fenvevo.print.contract.helper.FailureReasonStringMapper
import com.fenvevo.reader.core.tracking.ReaderCoreObservabilityAdapterApi
import com.fenvevo.reader.core.tracking.SecurePairingTracking
import com.fenvevo.reader.sdk.affiliate.SdkGetAffiliateInfoUseCase
import com.fenvevo.receipts.core.ReceiptsService
import com.fenvevo.tts.api.TextToSpeechApi
import com.fenvevo.tts.implementation.TextToSpeechApiImpl
import com.fenvevo.txresult.api.TxResultApi
import com.fenvevo.txresult.api.autoreceipt.AutoReceiptFeatureFlag

import dagger.internal.DaggerGenerated
import dagger.internal.Provider

import java.security.KeyStore

import okhttp3.OkHttpClient

import org.greenrobot.eventbus.EventBus

/**
 * The private constructor stops outside code from creating this outer class, so it serves only as
 * the holder of the implementation class and the factory() entry point.
 */
@DaggerGenerated
class DaggerReaderSDKSingletonComponent private constructor() {
  /**
   * Implements ReaderSDKSingletonComponent, and the Context it receives stays reachable for as
   * long as the component does. Whatever Context a caller supplies, an Activity included, lives
   * that long too.
   */
  class ReaderSDKSingletonComponentImpl private constructor(
    private val context: Context,
  ) : ReaderSDKSingletonComponent {
    // Entry point used by the factory; the extra parameter only selects this overload.
    constructor(context: Context, ignored: Int) : this(context)

    /**
     * Every Provider field below is lateinit, so it has no value until one of the initialization
     * passes assigns it. Reading a field before that throws UninitializedPropertyAccessException
     * rather than returning null.
     */
    private lateinit var provideEventBusProvider: Provider<EventBus>

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this self reference
     * is set before the init block further down runs. If it were declared after that block, code
     * in the initialization passes that read it would see null, even though the type is non-null.
     */
    private val readerSDKSingletonComponentImpl: ReaderSDKSingletonComponentImpl = this

    private lateinit var provideJsonRpcHttpReaderClientProvider: Provider<JsonRpcReaderClient>

    /**
     * The key manager and the two gateway fields, one typed by the interface and one by the Impl
     * class, are distinct providers. Which one a consumer draws from decides whether it sees the
     * contract or the concrete class.
     */
    private lateinit var sqlCipherKeyManagerProvider: Provider<SqlCipherKeyManager>

    /**
     * Typed by the SqlCipherDatabaseGateway interface, so consumers given this provider cannot
     * reach methods that exist only on SqlCipherDatabaseGatewayImpl.
     */
    private lateinit var bindSqlCipherDatabaseGatewayProvider: Provider<SqlCipherDatabaseGateway>

    private lateinit var offlineDatabaseRekeyMigrationProvider:
        Provider<OfflineDatabaseRekeyMigration>

    /**
     * This is the first of five fields that all have type Provider<PreferencesDataStore>: device
     * UUID, permissions, environment, feature flag and identity. The compiler cannot tell them
     * apart, so handing the wrong one to a consumer compiles and silently mixes up the stores.
     */
    private lateinit var provideDeviceUuidPreferencesDataStoreProvider:
        Provider<PreferencesDataStore>

    /**
     * This provider and the context property both supply a Context. Objects built through this
     * provider get it indirectly, not by reading the constructor argument directly.
     */
    private lateinit var provideContextProvider: Provider<Context>

    /**
     * Storage and factory for the device UUID are separate bindings. Their shared data store is
     * the device-UUID PreferencesDataStore field above, not one of the other four.
     */
    private lateinit var deviceUuidStorageProvider: Provider<DeviceUuidStorage>

    private lateinit var deviceUuidFactoryProvider: Provider<DeviceUuidFactory>

    private lateinit var identityModelProvider: Provider<IdentityModel>

    private lateinit var provideGsonProvider: Provider<Gson>

    private lateinit var securePairingTrackingProvider: Provider<SecurePairingTracking>

    private lateinit var readerPreferencesManagerProvider: Provider<ReaderPreferencesManager>

    private lateinit var retryConfigModelProvider: Provider<RetryConfigModel>

    private lateinit var appConfigProvider: Provider<AppConfigProvider>

    private lateinit var provideAppsFlyerRemoteConfigProvider: Provider<AppsFlyerRemoteConfig>

    private lateinit var provideRoomDatabaseProvider: Provider<SumUpAppDatabase>

    private lateinit var offlineDatabaseStorageManagerProvider: Provider<OfflineDatabaseStorageManager>

    private lateinit var offlineRemoteDataSourceImplProvider: Provider<OfflineRemoteDataSourceImpl>

    private lateinit var bindFailuresReasonStringMapperProvider: Provider<FailureReasonStringMapper>

    private lateinit var offlineTransactionsUploadRepositoryProvider:
        Provider<OfflineTransactionsUploadRepository>

    private lateinit var affiliateModelProvider: Provider<AffiliateModel>

    private lateinit var onlinePaymentEventsProcessorProvider:
        Provider<OnlinePaymentEventsProcessor>

    private lateinit var offlinePaymentEventsProcessorProvider:
        Provider<OfflinePaymentEventsProcessor>

    private lateinit var cardReaderHelperProvider: Provider<CardReaderHelper>

    /**
     * Second of the five same-typed PreferencesDataStore providers. Only the field name separates
     * it from the others.
     */
    private lateinit var providePermissionsPreferencesDataStoreProvider:
        Provider<PreferencesDataStore>

    /**
     * The stub's concrete type has its own provider here, and bindLoginFlowTrackerProvider exposes
     * the LoginFlowTracker contract. Code that depends on the interface reads the second field.
     */
    private lateinit var stubLoginFlowTrackerProvider: Provider<StubLoginFlowTracker>

    private lateinit var bindLoginFlowTrackerProvider: Provider<LoginFlowTracker>

    private lateinit var legacyIdentityModelProvider: Provider<LegacyIdentityModel>

    private lateinit var paymentControllerProvider: Provider<PaymentController>

    private lateinit var bindUserPropertiesHandlerProvider: Provider<UserPropertiesHandler>

    private lateinit var environmentProvider: Provider<EnvironmentProvider>

    /**
     * Despite the generic field name, this holds TxSuccessViewModel.Factory. Every get() returns
     * the factory, and view models are then obtained from it.
     */
    private lateinit var factoryProvider: Provider<TxSuccessViewModel.Factory>

    /**
     * Concrete counterpart of the interface-typed gateway provider declared earlier. It is a
     * separate field, so the two are assigned independently.
     */
    private lateinit var sqlCipherDatabaseGatewayImplProvider: Provider<SqlCipherDatabaseGatewayImpl>

    private lateinit var provideBuildConfigurationProvider: Provider<BuildConfiguration>

    private lateinit var provideOkHttpClientProvider: Provider<OkHttpClient>

    private lateinit var offlineHealthCheckRepositoryImplProvider:
        Provider<OfflineHealthCheckRepositoryImpl>

    private lateinit var offlineSecurityPatchRepositoryImplProvider:
        Provider<OfflineSecurityPatchRepositoryImpl>

    private lateinit var readerConfigurationModelProvider: Provider<ReaderConfigurationModel>

    private lateinit var tipOnCardReaderHelperProvider: Provider<TipOnCardReaderHelper>

    /**
     * The type name is rpcReaderManager, lowercase, as declared in its package.
     */
    private lateinit var rpcReaderManagerProvider: Provider<rpcReaderManager>

    private lateinit var bindConfigProvider: Provider<ConfigProvider>

    private lateinit var endToEndTransactionEventTimerProvider:
        Provider<EndToEndTransactionEventTimer>

    private lateinit var bundleWrapperProvider: Provider<BundleWrapper>

    private lateinit var endpointResolverProvider: Provider<EndpointResolver>

    private lateinit var bindFirebaseWrapperProvider: Provider<FirebaseWrapper>

    /**
     * Holds an assisted factory rather than a view model. Each view model is produced by calling
     * the factory with the arguments it asks for at that call.
     */
    private lateinit var cardReaderPaymentAPIDrivenPageViewModelAssistedFactoryProvider:
        Provider<CardReaderPaymentAPIDrivenPageViewModel.CardReaderPaymentAPIDrivenPageViewModelAssistedFactory>

    private lateinit var eventBusWrapperProvider: Provider<EventBusWrapper>

    /**
     * The stub and its ImpersonationTokenProvider-typed partner on the next field follow the same
     * pattern as the login flow tracker: concrete type first, contract second.
     */
    private lateinit var stubImpersonationTokenProvider: Provider<StubImpersonationTokenProvider>

    private lateinit var bindImpersonationTokenProvider: Provider<ImpersonationTokenProvider>

    private lateinit var bindPermissionUtilsProvider: Provider<PermissionUtils>

    private lateinit var legacyTokenProvider: Provider<LegacyTokenProvider>

    private lateinit var cancelConsentUnauthenticatedUseCaseProvider:
        Provider<CancelConsentUnauthenticatedUseCase>

    private lateinit var permissionDialogHelperProvider: Provider<PermissionDialogHelper>

    /**
     * Like the TxSuccessViewModel factory field, this yields a factory object, not a
     * ListSelectionViewModel.
     */
    private lateinit var listSelectionViewModelFactoryProvider:
        Provider<ListSelectionViewModel.ListSelectionViewModelFactory>

    private lateinit var bindAffiliateHelperProvider: Provider<AffiliateHelper>

    private lateinit var bindAnalyticsProvider: Provider<Analytics>

    private lateinit var provideCoilImageLoaderProvider: Provider<ImageLoader>

    private lateinit var remoteConfigurationStubProvider: Provider<RemoteConfigurationStub>

    private lateinit var bindRemoteConfigProvider: Provider<RemoteConfig>

    private lateinit var userPropertiesHandlerStubProvider: Provider<UserPropertiesHandlerStub>

    /**
     * Concrete stub type. The next field exposes it under ReaderObservabilityAdapterApi for code
     * that depends only on the interface.
     */
    private lateinit var readerObservabilityAdapterStubProvider:
        Provider<ReaderObservabilityAdapterStub>

    private lateinit var bindReaderObservabilityAdapterStubProvider:
        Provider<ReaderObservabilityAdapterApi>

    private lateinit var provideUsbManagerProvider: Provider<UsbManager>

    private lateinit var provideDeviceInformationProvider: Provider<DeviceInformation>

    private lateinit var cardReaderSetupControllerProvider: Provider<CardReaderSetupController>

    /**
     * The stub provider appears here, but its LogNoOriginalReceiptPrintedEventUseCase-typed
     * partner is declared much further down. Declaration order of lateinit fields has no effect on
     * when each one is assigned.
     */
    private lateinit var logNoOriginalReceiptPrintedEventUseCaseStubProvider:
        Provider<LogNoOriginalReceiptPrintedEventUseCaseStub>

    /**
     * Interface-typed field declared before its stub counterpart on the next field. As with the
     * other pairs, only the assignment order inside the initialization passes matters.
     */
    private lateinit var bindFirstTransactionSuccessManagerProvider:
        Provider<NotifyFirstTransactionSuccessUseCase>

    private lateinit var notifyFirstTransactionSuccessUseCaseStubProvider:
        Provider<NotifyFirstTransactionSuccessUseCaseStub>

    private lateinit var readerTtsHelperProvider: Provider<ReaderTtsHelper>

    private lateinit var cancelTransactionAllowedStateHelperProvider:
        Provider<CancelTransactionAllowedStateHelper>

    private lateinit var cardReaderBTSmartDiscoveryControllerProvider:
        Provider<CardReaderBTSmartDiscoveryController>

    /**
     * Concrete SDK use case. bindSdkGetAffiliateInfoUseCaseProvider further down exposes a use
     * case under the GetAffiliateInfoUseCase contract.
     */
    private lateinit var sdkGetAffiliateInfoUseCaseProvider:
        Provider<SdkGetAffiliateInfoUseCase>

    private lateinit var readerCoreManagerProvider: Provider<ReaderCoreManager>

    private lateinit var identityPreferencesManagerProvider:
        Provider<IdentityPreferencesManager>

    /**
     * Third of the five PreferencesDataStore providers, this one for environment data. It sits
     * next to bindEnvironmentHandlerProvider.
     */
    private lateinit var provideEnvironmentPreferencesDataStoreProvider:
        Provider<PreferencesDataStore>

    private lateinit var bindEnvironmentHandlerProvider: Provider<EnvironmentHandler>

    private lateinit var loginIntentProvider: Provider<LoginIntentProvider>

    private lateinit var bindAuthRequestProvider: Provider<AuthRequestProvider>

    private lateinit var provideAffiliateDetailsProvider: Provider<AffiliateDetailsProvider>

    private lateinit var readerMfaPreferenceStorageProvider: Provider<ReaderMfaPreferenceStorage>

    private lateinit var bindTextToSpeechApiProvider: Provider<TextToSpeechApi>

    private lateinit var txResultApiProvider: Provider<TxResultApi>

    private lateinit var emvCardReaderControllerProvider: Provider<EmvCardReaderController>

    private lateinit var bindOnLoginSuccessUseCaseProvider: Provider<OnLoginSuccessUseCase>

    private lateinit var textToSpeechApiImplProvider: Provider<TextToSpeechApiImpl>

    /**
     * Concrete ReceiptPrintingHelperStub. Its interface-typed partner, ReceiptPrintingHelperApi,
     * is the next field.
     */
    private lateinit var receiptPrintingHelperStubProvider: Provider<ReceiptPrintingHelperStub>

    private lateinit var bindReceiptPrinterInterfaceProvider:
        Provider<ReceiptPrintingHelperApi>

    private lateinit var bindLogNoOriginalReceiptPrintedEventUseCaseProvider:
        Provider<LogNoOriginalReceiptPrintedEventUseCase>

    private lateinit var cardReaderPaymentFlowControllerProvider:
        Provider<CardReaderPaymentFlowController>

    private lateinit var registerSerialNumberTrackingProvider:
        Provider<RegisterSerialNumberTracking>

    private lateinit var printFailureReasonMessageMapperProvider:
        Provider<PrintFailureReasonMessageMapper>

    /**
     * JsonRpcLoggerStub and its JsonRpcLogger-typed partner on the next field form another
     * concrete/contract pair.
     */
    private lateinit var jsonRpcLoggerStubProvider: Provider<JsonRpcLoggerStub>

    private lateinit var bindJsonRpcLoggerStubProvider: Provider<JsonRpcLogger>

    private lateinit var btTroubleshootingModelProvider: Provider<BtTroubleshootingModel>

    /**
     * ProxyLocationManager is held concretely here, while bindLocationManagerProvider exposes the
     * LocationManager contract. Consumers of the interface cannot see methods specific to the
     * proxy.
     */
    private lateinit var proxyLocationManagerProvider: Provider<ProxyLocationManager>

    private lateinit var bindLocationManagerProvider: Provider<LocationManager>

    private lateinit var analyticsTrackerStubProvider: Provider<AnalyticsTrackerStub>

    private lateinit var autoReceiptFeatureFlagProvider: Provider<AutoReceiptFeatureFlag>

    /**
     * Interface-typed ReaderCoreObservabilityAdapterApi provider. Its concrete stub field,
     * readerCoreObservabilityAdapterStubProvider, is declared near the end of the list.
     */
    private lateinit var bindReaderCoreObservabilityAdapterStubProvider:
        Provider<ReaderCoreObservabilityAdapterApi>

    /**
     * Typed by the GetAffiliateInfoUseCase contract, separate from the concrete
     * SdkGetAffiliateInfoUseCase provider declared earlier.
     */
    private lateinit var bindSdkGetAffiliateInfoUseCaseProvider: Provider<GetAffiliateInfoUseCase>

    private lateinit var bluetoothStateChangeHelperProvider: Provider<BluetoothStateChangeHelper>

    private lateinit var cancelTxByTerminateCommandTrackingHelperProvider:
        Provider<CancelTxByTerminateCommandTrackingHelper>

    private lateinit var cancelTxByTerminateCommandTrackingProvider:
        Provider<CancelTxByTerminateCommandTracking>

    private lateinit var cardReaderMetricsHelperProvider: Provider<CardReaderMetricsHelper>

    private lateinit var endToEndTransactionTimeTrackingHelperProvider:
        Provider<EndToEndTransactionTimeTrackingHelper>

    private lateinit var endToEndTransactionTimeTrackingProvider:
        Provider<EndToEndTransactionTimeTracking>

    private lateinit var firebaseWrapperStubProvider: Provider<FirebaseWrapperStub>

    private lateinit var locationServicesHealthTrackerProvider:
        Provider<LocationServicesHealthTracker>

    private lateinit var mobileInitiatedPaymentStatusRepositoryImplProvider:
        Provider<MobileInitiatedPaymentStatusRepositoryImpl>

    private lateinit var offlinePreferencesManagerProvider: Provider<OfflinePreferencesManager>

    private lateinit var permissionManagerProvider: Provider<PermissionManager>

    /**
     * Provides a java.security.KeyStore instance to whatever depends on it in the graph.
     */
    private lateinit var provideAndroidKeyStoreProvider: Provider<KeyStore>

    private lateinit var provideAppsFlyerCampaignManagerProvider:
        Provider<AppsFlyerCampaignManager>

    private lateinit var provideAppsFlyerConversionAttributesProvider:
        Provider<AppsFlyerConversionAttributes>

    private lateinit var provideAppsFlyerProvider: Provider<AppsFlyer>

    /**
     * Fourth of the five same-typed PreferencesDataStore providers, for feature flags.
     */
    private lateinit var provideFeatureFlagPreferencesDataStoreProvider:
        Provider<PreferencesDataStore>

    /**
     * Fifth PreferencesDataStore provider, for identity. The field name drops the "Preferences"
     * that the other four carry, but the type is the same.
     */
    private lateinit var provideIdentityDataStoreProvider: Provider<PreferencesDataStore>

    private lateinit var provideOrderModelProvider: Provider<OrderModel>

    private lateinit var provideReceiptServiceProvider: Provider<ReceiptsService>

    private lateinit var provideUserDetailsProvider: Provider<UserDetailsProvider>

    private lateinit var readerAffiliateHelperProvider: Provider<ReaderAffiliateHelper>

    private lateinit var readerCoreObservabilityAdapterStubProvider:
        Provider<ReaderCoreObservabilityAdapterStub>

    /**
     * Concrete stubs whose interface-typed partners, bindAuthRequestProvider and
     * bindOnLoginSuccessUseCaseProvider, are declared earlier in the list.
     */
    private lateinit var stubAuthRequestProvider: Provider<StubAuthRequestProvider>

    private lateinit var stubOnLoginSuccessUseCaseProvider: Provider<StubOnLoginSuccessUseCase>

    private lateinit var transactionStatusScreenMigrationHelperProvider:
        Provider<TransactionStatusScreenMigrationHelper>

    /**
     * Another assisted-factory provider. TxFailedViewModel instances come from calling this
     * factory, not from the provider directly.
     */
    private lateinit var txFailedViewModelAssistedFactoryProvider:
        Provider<TxFailedViewModel.TxFailedViewModelAssistedFactory>

    /**
     * Runs inside the constructor, after every property initializer above, so by the time any
     * inject method can be called both passes have finished.
     */
    init {
      initialize(context)
      // The second pass always runs after the first. Any field it reads must already have been set
      // by the first pass, or the lateinit access throws.
      initialize2(context)
    }

    /**
     * This overload and the eight that follow have empty bodies. They return at once and leave the
     * argument exactly as it was passed.
     */
    override fun inject(identifier: SoloUsbIdentifier) {
    }

    override fun inject(view: ClearableAutoCompleteTextView) {
    }

    override fun inject(controller: CheckoutAnimationController) {
    }

    override fun inject(activity: PaymentSettingsActivity) {
    }

    /**
     * UserDetailsProvider is also a type this component supplies through
     * provideUserDetailsProvider. Passing an instance here changes nothing about it.
     */
    override fun inject(provider: UserDetailsProvider) {
    }

    override fun inject(provider: ProductProvider) {
    }

    override fun inject(presenter: ReceiptPresenter) {
    }

    override fun inject(activity: ReaderTroubleshootingActivity) {
    }

    override fun inject(adapter: ListSelectionAdapter) {
    }

    /**
     * This is the first of four overloads that do real work. Each forwards to a private helper
     * named after its target type, and that helper is where the target's members get assigned.
     */
    override fun inject(state: ReaderModuleCoreState) {
      injectReaderModuleCoreState(state)
    }

    /**
     * Kotlin picks among these inject overloads by the argument's compile-time type. A value held
     * as a supertype reaches whichever overload matches that supertype, not the one for its
     * runtime class.
     */
    override fun inject(activity: LoginActivity) {
      injectLoginActivity(activity)
    }

    /**
     * Has its own overload and helper separate from LoginActivity's, so the two activities are
     * injected independently.
     */
    override fun inject(activity: SSOLoginActivity) {
      injectSSOLoginActivity(activity)
    }

    /**
     * The parameter type is rpcAction, lowercase as imported, and the call goes to
     * injectrpcAction.
     */
    override fun inject(action: rpcAction) {
      injectrpcAction(action)
    }
  }

  companion object {
    @JvmStatic
    fun factory(): ReaderSDKSingletonComponent.Factory {
      // Each call constructs a new factory object, and the component is then created through that
      // factory.
      return Factory(0)
    }
  }
}

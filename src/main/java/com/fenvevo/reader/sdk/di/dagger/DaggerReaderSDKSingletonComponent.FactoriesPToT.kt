/*
 * Assembles the reader SDK's object graph for one Android Context. The nested component keeps
 * Provider fields for shared collaborators, and its private factory methods build feature objects
 * from them. Each factory calls a constructor or a module factory function directly. It takes each
 * argument from a Provider's get(), from another factory method, or from an inline no-argument
 * constructor, so chains such as receipts or Solo firmware updates are rebuilt on every call. The
 * lateinit Provider fields must all be assigned before any factory method runs.
 */
package com.fenvevo.reader.sdk.di.dagger

import android.content.Context
import android.content.SharedPreferences
import android.hardware.usb.UsbManager

import coil.ImageLoader

import com.google.gson.Gson
import com.fenvevo.affiliate.AffiliateDetailsProvider
import com.fenvevo.analyticskit.Analytics
import com.fenvevo.analyticskit.RemoteConfig
import com.fenvevo.appsflyer.api.AppsFlyer
import com.fenvevo.base.analytics.observability.FirebaseWrapper
import com.fenvevo.base.analytics.tracking.UserPropertiesHandler
import com.fenvevo.base.common.config.model.DeviceInformation
import com.fenvevo.base.common.login.OnLoginSuccessUseCase
import com.fenvevo.checkout.core.OrderModel
import com.fenvevo.core.featureflag.remote.RemoteConfigFlag
import com.fenvevo.core.localstorage.PreferencesDataStore
import com.fenvevo.core.system.concurrency.CoroutinesDispatcherProvider
import com.fenvevo.core.system.config.ConfigProvider
import com.fenvevo.core.system.environment.EnvironmentHandler
import com.fenvevo.core.tmp.bridge.user.UserDetailsProvider
import com.fenvevo.eventbus.integration.EventBusWrapper
import com.fenvevo.identity.auth.api.sso.provider.AuthRequestProvider
import com.fenvevo.identity.auth.api.token.provider.ImpersonationTokenProvider
import com.fenvevo.identity.login.models.IdentityModel
import com.fenvevo.identity.login.observability.LoginFlowTracker
import com.fenvevo.identity.login.preferences.IdentityPreferencesManager
import com.fenvevo.identity.login.stub.StubIdentityObservabilityLogger
import com.fenvevo.identity.login.stub.StubPermissionsProvider
import com.fenvevo.identity.login.tokenprovider.LegacyTokenProvider
import com.fenvevo.merchant.reader.api.ReaderAffiliateHelper
import com.fenvevo.merchant.reader.cardreader.ReaderCoreManager
import com.fenvevo.merchant.reader.controllers.usecase.soloSwUpdate.SendSoloDelegatedTokenUseCase
import com.fenvevo.merchant.reader.controllers.usecase.soloSwUpdate.StartSoloFwInstallationUseCase
import com.fenvevo.merchant.reader.helpers.CardReaderHelper
import com.fenvevo.merchant.reader.helpers.ReaderAccessibilityFeatureFlag
import com.fenvevo.merchant.reader.helpers.ReaderUnsupportedCountriesFeatureFlag
import com.fenvevo.merchant.reader.helpers.ShowHardwareVersionForSoloLiteFeatureFlag
import com.fenvevo.merchant.reader.helpers.SoloUsbIdentifier
import com.fenvevo.merchant.reader.hybridFwUpdate.SoloFwUpdateController
import com.fenvevo.merchant.reader.hybridFwUpdate.data.SoloHybridUpdatesRepositoryImpl
import com.fenvevo.merchant.reader.hybridFwUpdate.stub.FetchSoloHybridDelegatedTokenUseCaseStub
import com.fenvevo.merchant.reader.hybridFwUpdate.useCase.SetSoloHybridPollingStatusUseCase
import com.fenvevo.merchant.reader.hybridFwUpdate.worker.SoloHybridPollingScheduler
import com.fenvevo.merchant.reader.identitylib.models.LegacyIdentityModel
import com.fenvevo.merchant.reader.identitylib.ui.activities.ssologin.SSOLoginViewModel
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager
import com.fenvevo.merchant.reader.models.AffiliateModel
import com.fenvevo.merchant.reader.models.ReaderConfigurationModel
import com.fenvevo.merchant.reader.network.RpcActionsProvider
import com.fenvevo.merchant.reader.network.rpcReaderManager
import com.fenvevo.merchant.reader.offline.OfflinePreferencesManager
import com.fenvevo.merchant.reader.offline.ReaderMobileEdgeOfflineTransactionUploadRequestMapper
import com.fenvevo.merchant.reader.offline.di.TransactionLimitModule_ProvidePerTransactionMaxAmountLimitStrategyFactory
import com.fenvevo.merchant.reader.offline.di.TransactionLimitModule_ProvidePerTransactionMinAmountLimitStrategyFactory
import com.fenvevo.merchant.reader.offline.di.TransactionLimitModule_ProvideTotalTransactionAmountLimitStrategyFactory
import com.fenvevo.merchant.reader.offline.di.TransactionLimitModule_ProvideTransactionCountLimitStrategyFactory
import com.fenvevo.merchant.reader.offline.di.TransactionLimitModule_ProvideTransactionTimeWindowLimitStrategyFactory
import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineTransactionLimitStrategy
import com.fenvevo.merchant.reader.offline.network.mappers.TerminalApiModelMapper
import com.fenvevo.merchant.reader.offline.network.providers.OfflineResultProvider
import com.fenvevo.merchant.reader.offline.network.providers.ReaderApiModelProvider
import com.fenvevo.merchant.reader.offline.network.providers.TerminalApiModelProvider
import com.fenvevo.merchant.reader.offline.session.domain.usecase.StartOfflineSessionUseCase
import com.fenvevo.merchant.reader.offline.session.domain.usecase.StopOfflineSessionUseCase
import com.fenvevo.merchant.reader.offline.storage.OfflineDatabaseStorageManager
import com.fenvevo.merchant.reader.offline.usecase.SetOfflineTerminalSerialNumberUseCase
import com.fenvevo.merchant.reader.order.SetOfflineOrderModelTxInfoUseCaseImpl
import com.fenvevo.merchant.reader.paymentinitiation.CancelConsentUnauthenticatedUseCase
import com.fenvevo.merchant.reader.presenter.ReceiptPresenter
import com.fenvevo.merchant.reader.tracking.ReaderFirmwareUpdateTracking
import com.fenvevo.merchant.reader.txresult.domain.usecase.RunTxResultTimerUseCase
import com.fenvevo.merchant.reader.usecase.ShouldWakeOnBtReaderUseCase
import com.fenvevo.merchant.reader.util.CurrencyFormatterContractImpl
import com.fenvevo.merchant.reader.util.ReaderOSUtils
import com.fenvevo.merchant.reader.util.RemoteImageLoader
import com.fenvevo.print.contract.ReceiptPrintingHelperApi
import com.fenvevo.reader.sdk.contracts.SdkCardReaderSetupContract
import com.fenvevo.reader.sdk.contracts.SdkFeatureInitializationContract
import com.fenvevo.reader.sdk.contracts.SdkLoginContract
import com.fenvevo.reader.sdk.contracts.SdkObservabilityContract
import com.fenvevo.reader.sdk.contracts.SdkOfflineAppInfoProvider
import com.fenvevo.reader.sdk.contracts.SdkReaderAffiliateContract
import com.fenvevo.reader.sdk.contracts.SdkReceiptContract
import com.fenvevo.reader.sdk.contracts.SdkSSOLoginContract
import com.fenvevo.reader.sdk.contracts.base.network.SdkLoggingInterceptorContract
import com.fenvevo.reader.sdk.contracts.identity.login.SdkIdentityAuthLoginToggleContract
import com.fenvevo.reader.sdk.tracking.LoggerProvider
import com.fenvevo.receipt.stub.StubReceiptQrCodeAvailableUseCase
import com.fenvevo.receipts.core.di.HiltReceiptsCoreModule_Companion_ProvideRequestReceiptByTransactionCodeUseCaseFactory
import com.fenvevo.receipts.core.domain.RequestReceiptByTransactionCodeUseCase
import com.fenvevo.receipts.core.network.api.ReceiptsCoreApiClient
import com.fenvevo.receipts.core.network.common.ReceiptsCoreNetworkInterceptor
import com.fenvevo.receipts.core.network.repository.ReceiptsCoreRepositoryImpl
import com.fenvevo.txresult.api.autoreceipt.AutoReceiptFeatureFlag

import dagger.internal.DaggerGenerated
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.SetBuilder
import java.util.Optional

import okhttp3.OkHttpClient

/**
 * The private constructor means this outer class is never instantiated from outside. It only
 * serves as the enclosing scope for the nested component implementation.
 */
@DaggerGenerated
class DaggerReaderSDKSingletonComponent private constructor() {
  /**
   * Holds the Context passed at construction; sharedPreferences() and soloFwUpdateController() use
   * it directly instead of going through provideContextProvider.
   */
  class ReaderSDKSingletonComponentImpl constructor(private val context: Context) : ReaderSDKSingletonComponent {
    /**
     * Each lateinit Provider below must be assigned before a factory method reads it; an earlier
     * read throws UninitializedPropertyAccessException. Whether get() returns a shared or a fresh
     * value depends on the Provider assigned, not on this class.
     */
    private lateinit var provideGsonProvider: Provider<Gson>

    /**
     * Supplies the OkHttpClient that receiptsCoreApiClient() hands to each new
     * ReceiptsCoreApiClient.
     */
    private lateinit var provideOkHttpClientProvider: Provider<OkHttpClient>

    private lateinit var bindFirebaseWrapperProvider: Provider<FirebaseWrapper>

    private lateinit var eventBusWrapperProvider: Provider<EventBusWrapper>

    private lateinit var provideAffiliateDetailsProvider: Provider<AffiliateDetailsProvider>

    private lateinit var bindAuthRequestProvider: Provider<AuthRequestProvider>

    private lateinit var bindImpersonationTokenProvider: Provider<ImpersonationTokenProvider>

    /**
     * Read by both the receipts network interceptor and the SSO login view model factory, so both
     * receive whatever this provider yields.
     */
    private lateinit var legacyTokenProvider: Provider<LegacyTokenProvider>

    private lateinit var bindEnvironmentHandlerProvider: Provider<EnvironmentHandler>

    private lateinit var provideDeviceInformationProvider: Provider<DeviceInformation>

    private lateinit var offlinePreferencesManagerProvider: Provider<OfflinePreferencesManager>

    private lateinit var offlineDatabaseStorageManagerProvider:
        Provider<OfflineDatabaseStorageManager>

    private lateinit var provideCoilImageLoaderProvider: Provider<ImageLoader>

    private lateinit var identityPreferencesManagerProvider:
        Provider<IdentityPreferencesManager>

    private lateinit var bindAnalyticsProvider: Provider<Analytics>

    private lateinit var cardReaderHelperProvider: Provider<CardReaderHelper>

    private lateinit var readerPreferencesManagerProvider: Provider<ReaderPreferencesManager>

    private lateinit var identityModelProvider: Provider<IdentityModel>

    private lateinit var legacyIdentityModelProvider: Provider<LegacyIdentityModel>

    private lateinit var provideUserDetailsProvider: Provider<UserDetailsProvider>

    private lateinit var bindUserPropertiesHandlerProvider:
        Provider<UserPropertiesHandler>

    /**
     * Feeds the accessibility flag, remoteConfigFlag(), the Solo Lite hardware-version flag and
     * the SSO login factory.
     */
    private lateinit var bindRemoteConfigProvider: Provider<RemoteConfig>

    private lateinit var bindLoginFlowTrackerProvider: Provider<LoginFlowTracker>

    private lateinit var cancelConsentUnauthenticatedUseCaseProvider:
        Provider<CancelConsentUnauthenticatedUseCase>

    private lateinit var rpcReaderManagerProvider: Provider<rpcReaderManager>

    private lateinit var provideAppsFlyerProvider: Provider<AppsFlyer>

    private lateinit var bindOnLoginSuccessUseCaseProvider:
        Provider<OnLoginSuccessUseCase>

    /**
     * The affiliate model is read by the affiliate helper, receipt presenter, SSO factory and the
     * card reader setup and login contracts.
     */
    private lateinit var affiliateModelProvider: Provider<AffiliateModel>

    private lateinit var provideOrderModelProvider: Provider<OrderModel>

    private lateinit var autoReceiptFeatureFlagProvider: Provider<AutoReceiptFeatureFlag>

    private lateinit var bindConfigProvider: Provider<ConfigProvider>

    private lateinit var bindReceiptPrinterInterfaceProvider:
        Provider<ReceiptPrintingHelperApi>

    private lateinit var readerConfigurationModelProvider:
        Provider<ReaderConfigurationModel>

    /**
     * Context obtained through a Provider; soloUsbIdentifier() reads it here, unlike
     * soloFwUpdateController(), which takes the constructor field.
     */
    private lateinit var provideContextProvider: Provider<Context>

    private lateinit var readerCoreManagerProvider: Provider<ReaderCoreManager>

    /**
     * Supplies the UsbManager that soloUsbIdentifier() passes to each new SoloUsbIdentifier.
     */
    private lateinit var provideUsbManagerProvider: Provider<UsbManager>

    /**
     * Supplies the PreferencesDataStore handed to every SoloHybridUpdatesRepositoryImpl built by
     * soloHybridUpdatesRepositoryImpl().
     */
    private lateinit var provideFeatureFlagPreferencesDataStoreProvider:
        Provider<PreferencesDataStore>

    /**
     * Delegates to the module's static factory with the offline limits use case, the order model
     * transaction info use case and a new CurrencyFormatterContractImpl. The result is one of the
     * five entries in setOfOfflineTransactionLimitStrategy().
     */
    private fun providePerTransactionMaxAmountLimitStrategy():
        OfflineTransactionLimitStrategy =
        TransactionLimitModule_ProvidePerTransactionMaxAmountLimitStrategyFactory.providePerTransactionMaxAmountLimitStrategy(getOfflineLimitsUseCase(),
        getOfflineOrderModelTransactionInfoUseCaseImpl(),
        CurrencyFormatterContractImpl())

    /**
     * Same argument shape as the max-amount strategy, with its own fresh formatter and use case
     * instances, producing the minimum-amount entry of the limit set.
     */
    private fun providePerTransactionMinAmountLimitStrategy():
        OfflineTransactionLimitStrategy =
        TransactionLimitModule_ProvidePerTransactionMinAmountLimitStrategyFactory.providePerTransactionMinAmountLimitStrategy(getOfflineLimitsUseCase(),
        getOfflineOrderModelTransactionInfoUseCaseImpl(),
        CurrencyFormatterContractImpl())

    /**
     * Needs only the offline limits use case, unlike the per-transaction amount strategies, which
     * also take order info and a formatter.
     */
    private fun provideTotalTransactionAmountLimitStrategy():
        OfflineTransactionLimitStrategy =
        TransactionLimitModule_ProvideTotalTransactionAmountLimitStrategyFactory.provideTotalTransactionAmountLimitStrategy(getOfflineLimitsUseCase())

    /**
     * Built from the offline limits use case alone; it is the first strategy added to the limit
     * set.
     */
    private fun provideTransactionCountLimitStrategy(): OfflineTransactionLimitStrategy =
        TransactionLimitModule_ProvideTransactionCountLimitStrategyFactory.provideTransactionCountLimitStrategy(getOfflineLimitsUseCase())

    /**
     * Unlike the other four limit strategies, this one depends on isOfflineSessionActiveUseCase()
     * rather than the offline limits use case.
     */
    private fun provideTransactionTimeWindowLimitStrategy(): OfflineTransactionLimitStrategy =
        TransactionLimitModule_ProvideTransactionTimeWindowLimitStrategyFactory.provideTransactionTimeWindowLimitStrategy(isOfflineSessionActiveUseCase())

    /**
     * Combines remote config, feature utilities, Gson and user details into the flag.
     * featureUtils() is called afresh on each invocation.
     */
    private fun readerAccessibilityFeatureFlag(): ReaderAccessibilityFeatureFlag =
        ReaderAccessibilityFeatureFlag(bindRemoteConfigProvider.get(),
        featureUtils(),
        provideGsonProvider.get(),
        provideUserDetailsProvider.get())

    /**
     * Builds a new helper on every call. sdkLoginContract() calls this, so each login contract
     * gets its own helper, with a fresh SdkReaderAffiliateContract, transaction type mapper and
     * affiliate transaction info wrapper.
     */
    private fun readerAffiliateHelper(): ReaderAffiliateHelper = ReaderAffiliateHelper(affiliateModelProvider.get(),
        provideOrderModelProvider.get(),
        readerPreferencesManagerProvider.get(),
        SdkReaderAffiliateContract(),
        transactionTypeMapper(),
        affiliateTransactionInfoWrapper())

    /**
     * Shares its input source, cardReaderProperties(), with terminalApiModelMapper(). Each call
     * builds a new properties object.
     */
    private fun readerApiModelProvider(): ReaderApiModelProvider =
        ReaderApiModelProvider(cardReaderProperties())

    /**
     * Tracks firmware updates using the analytics, card reader helper and reader preferences
     * providers; a new tracker is made per call.
     */
    private fun readerFirmwareUpdateTracking(): ReaderFirmwareUpdateTracking =
        ReaderFirmwareUpdateTracking(bindAnalyticsProvider.get(), cardReaderHelperProvider.get(),
        readerPreferencesManagerProvider.get())

    /**
     * Wraps the batch upload request model provider in a new mapper each time it is called.
     */
    private fun readerMobileEdgeOfflineTransactionUploadRequestMapper():
        ReaderMobileEdgeOfflineTransactionUploadRequestMapper =
        ReaderMobileEdgeOfflineTransactionUploadRequestMapper(terminalsBatchUploadRequestApiModelProvider())

    /**
     * Reads the reader configuration model from its provider when each ReaderOSUtils is built.
     */
    private fun readerOSUtils(): ReaderOSUtils =
        ReaderOSUtils(readerConfigurationModelProvider.get())

    /**
     * Builds a new RemoteConfigFlag through remoteConfigFlag() and wraps it in this country flag.
     */
    private fun readerUnsupportedCountriesFeatureFlag():
        ReaderUnsupportedCountriesFeatureFlag =
        ReaderUnsupportedCountriesFeatureFlag(remoteConfigFlag())

    /**
     * The presenter draws eight collaborators from providers and gets new instances of
     * StubReceiptQrCodeAvailableUseCase, SdkReceiptContract and CoroutinesDispatcherProvider on
     * each call.
     */
    private fun receiptPresenter(): ReceiptPresenter =
        ReceiptPresenter(affiliateModelProvider.get(),
        identityModelProvider.get(),
        provideOrderModelProvider.get(),
        autoReceiptFeatureFlagProvider.get(),
        bindAnalyticsProvider.get(),
        bindConfigProvider.get(),
        eventBusWrapperProvider.get(),
        bindReceiptPrinterInterfaceProvider.get(),
        StubReceiptQrCodeAvailableUseCase(),
        SdkReceiptContract(),
        CoroutinesDispatcherProvider())

    /**
     * Each client gets its own interceptor from receiptsCoreNetworkInterceptor(), together with
     * the shared OkHttpClient and environment handler providers.
     */
    private fun receiptsCoreApiClient(): ReceiptsCoreApiClient =
        ReceiptsCoreApiClient(provideOkHttpClientProvider.get(),
        receiptsCoreNetworkInterceptor(),
        bindEnvironmentHandlerProvider.get())

    /**
     * The interceptor is built from device information and the legacy token provider's current
     * value at the time of the call.
     */
    private fun receiptsCoreNetworkInterceptor(): ReceiptsCoreNetworkInterceptor =
        ReceiptsCoreNetworkInterceptor(provideDeviceInformationProvider.get(),
        legacyTokenProvider.get())

    /**
     * Innermost repository of the receipt chain; each call creates a new API client and with it a
     * new interceptor.
     */
    private fun receiptsCoreRepositoryImpl(): ReceiptsCoreRepositoryImpl =
        ReceiptsCoreRepositoryImpl(receiptsCoreApiClient(), provideUserDetailsProvider.get())

    /**
     * Pairs remote config with user details; readerUnsupportedCountriesFeatureFlag() uses it as
     * its only input.
     */
    private fun remoteConfigFlag(): RemoteConfigFlag =
        RemoteConfigFlag(bindRemoteConfigProvider.get(), provideUserDetailsProvider.get())

    /**
     * Wraps the Coil ImageLoader taken from its provider in a new RemoteImageLoader.
     */
    private fun remoteImageLoader(): RemoteImageLoader =
        RemoteImageLoader(provideCoilImageLoaderProvider.get())

    /**
     * Each call rebuilds the whole chain (use case, repository, API client, interceptor) before
     * handing the repository to the module's static factory.
     */
    private fun requestReceiptByTransactionCodeUseCase():
        RequestReceiptByTransactionCodeUseCase =
        HiltReceiptsCoreModule_Companion_ProvideRequestReceiptByTransactionCodeUseCaseFactory.provideRequestReceiptByTransactionCodeUseCase(receiptsCoreRepositoryImpl())

    /**
     * Wraps a new timer repository from txResultTimerRepositoryImpl() in the use case.
     */
    private fun runTxResultTimerUseCase(): RunTxResultTimerUseCase =
        RunTxResultTimerUseCase(txResultTimerRepositoryImpl())

    /**
     * Gathers twenty-eight constructor arguments. Most are provider values.
     * StubIdentityObservabilityLogger, RpcActionsProvider, StubPermissionsProvider,
     * SdkSSOLoginContract and CoroutinesDispatcherProvider are created inline, and two parameters
     * receive Optional.empty(), so nothing is bound for them.
     */
    private fun sSOLoginViewModelFactory(): SSOLoginViewModel.Factory =
        SSOLoginViewModel.Factory(bindAnalyticsProvider.get(),
        StubIdentityObservabilityLogger(),
        identityPreferencesManagerProvider.get(),
        readerConfigurationModelProvider.get(),
        identityModelProvider.get(),
        legacyIdentityModelProvider.get(),
        bindUserPropertiesHandlerProvider.get(),
        bindRemoteConfigProvider.get(),
        bindLoginFlowTrackerProvider.get(),
        bindAuthRequestProvider.get(),
        cancelConsentUnauthenticatedUseCaseProvider.get(),
        rpcReaderManagerProvider.get(),
        RpcActionsProvider(),
        readerPreferencesManagerProvider.get(),
        bindFirebaseWrapperProvider.get(),
        affiliateModelProvider.get(),
        eventBusWrapperProvider.get(),
        appAuthRequestConfigProvider(),
        provideAppsFlyerProvider.get(),
        StubPermissionsProvider(),
        bindOnLoginSuccessUseCaseProvider.get(),
        legacyTokenProvider.get(),
        bindImpersonationTokenProvider.get(),
        Optional.empty(),
        SdkSSOLoginContract(),
        Optional.empty(),
        networkStatusAndApiUseCase(),
        CoroutinesDispatcherProvider())

    /**
     * Builds the setup contract around the current affiliate model.
     */
    private fun sdkCardReaderSetupContract(): SdkCardReaderSetupContract =
        SdkCardReaderSetupContract(affiliateModelProvider.get())

    /**
     * Combines affiliate details with identity preferences for the login toggle contract.
     */
    private fun sdkIdentityAuthLoginToggleContract(): SdkIdentityAuthLoginToggleContract =
        SdkIdentityAuthLoginToggleContract(provideAffiliateDetailsProvider.get(),
        identityPreferencesManagerProvider.get())

    /**
     * Takes the card reader helper from its provider for the logging interceptor contract.
     */
    private fun sdkLoggingInterceptorContract(): SdkLoggingInterceptorContract =
        SdkLoggingInterceptorContract(cardReaderHelperProvider.get())

    /**
     * Each login contract gets a newly built ReaderAffiliateHelper from readerAffiliateHelper(),
     * with all of that helper's own collaborators.
     */
    private fun sdkLoginContract(): SdkLoginContract =
        SdkLoginContract(affiliateModelProvider.get(), readerAffiliateHelper())

    /**
     * Constructs a new LoggerProvider for every observability contract.
     */
    private fun sdkObservabilityContract(): SdkObservabilityContract =
        SdkObservabilityContract(LoggerProvider())

    /**
     * Passes a new app properties provider from appPropertiesProvider() into the offline app info
     * provider.
     */
    private fun sdkOfflineAppInfoProvider(): SdkOfflineAppInfoProvider =
        SdkOfflineAppInfoProvider(appPropertiesProvider())

    /**
     * Pairs the reader core manager with its own readiness check; startSoloFwInstallationUseCase()
     * builds a separate readiness check over the same provider.
     */
    private fun sendSoloDelegatedTokenUseCase(): SendSoloDelegatedTokenUseCase =
        SendSoloDelegatedTokenUseCase(readerCoreManagerProvider.get(),
        isReaderReadyToTransmitUseCase())

    /**
     * Collects the five offline limit strategies, sized for five and added in the order count,
     * total amount, max amount, min amount, time window. getOfflineLimitsUseCase() is called four
     * times here, once per strategy that needs it. Being a Set, any two strategies that compare
     * equal would collapse into one element.
     */
    private fun setOfOfflineTransactionLimitStrategy(): Set<OfflineTransactionLimitStrategy> =
        SetBuilder.newSetBuilder<OfflineTransactionLimitStrategy>(5).add(provideTransactionCountLimitStrategy()).add(provideTotalTransactionAmountLimitStrategy()).add(providePerTransactionMaxAmountLimitStrategy()).add(providePerTransactionMinAmountLimitStrategy()).add(provideTransactionTimeWindowLimitStrategy()).build()

    /**
     * Builds the setter over the order model from its provider.
     */
    private fun setOfflineOrderModelTxInfoUseCaseImpl():
        SetOfflineOrderModelTxInfoUseCaseImpl =
        SetOfflineOrderModelTxInfoUseCaseImpl(provideOrderModelProvider.get())

    /**
     * Stores the terminal serial number through the offline preferences manager taken from its
     * provider.
     */
    private fun setOfflineTerminalSerialNumberUseCase(): SetOfflineTerminalSerialNumberUseCase =
        SetOfflineTerminalSerialNumberUseCase(offlinePreferencesManagerProvider.get())

    /**
     * Gets its own repository from soloHybridUpdatesRepositoryImpl(), built with a fresh
     * SdkFeatureInitializationContract.
     */
    private fun setSoloHybridPollingStatusUseCase(): SetSoloHybridPollingStatusUseCase =
        SetSoloHybridPollingStatusUseCase(soloHybridUpdatesRepositoryImpl())

    /**
     * Mode 0 is Context.MODE_PRIVATE. Android returns the same SharedPreferences instance for a
     * given name within a process, and checkNotNullFromProvides throws a NullPointerException if
     * the call yields null.
     */
    private fun sharedPreferences(): SharedPreferences =
        Preconditions.checkNotNullFromProvides(context.getSharedPreferences("kaching_user_preferences", 0))

    /**
     * Uses the card reader helper, a new SoloUsbIdentifier and reader preferences together.
     */
    private fun shouldWakeOnBtReaderUseCase(): ShouldWakeOnBtReaderUseCase =
        ShouldWakeOnBtReaderUseCase(cardReaderHelperProvider.get(), soloUsbIdentifier(),
        readerPreferencesManagerProvider.get())

    /**
     * Depends only on remote config, unlike the accessibility flag, which also needs Gson and user
     * details.
     */
    private fun showHardwareVersionForSoloLiteFeatureFlag():
        ShowHardwareVersionForSoloLiteFeatureFlag =
        ShowHardwareVersionForSoloLiteFeatureFlag(bindRemoteConfigProvider.get())

    /**
     * Assembles the Solo firmware update flow. Sending the delegated token and starting
     * installation come from separately built use cases, and a fetch stub and a new
     * SoloHybridPollingScheduler are created inline. The get-status and set-status use cases for
     * hybrid polling are obtained from separate factory calls.
     */
    private fun soloFwUpdateController(): SoloFwUpdateController =
        SoloFwUpdateController(context,
        sendSoloDelegatedTokenUseCase(),
        startSoloFwInstallationUseCase(),
        getSoloFwUpdateStateUseCase(),
        FetchSoloHybridDelegatedTokenUseCaseStub(),
        SoloHybridPollingScheduler(),
        getSoloHybridPollingStatusUseCase(),
        setSoloHybridPollingStatusUseCase(),
        isSoloFwHybridFeatureEnabledUseCase(),
        getDeviceInfoUseCase())

    /**
     * Each repository gets the feature flag data store, the card reader helper and a new
     * SdkFeatureInitializationContract.
     */
    private fun soloHybridUpdatesRepositoryImpl(): SoloHybridUpdatesRepositoryImpl =
        SoloHybridUpdatesRepositoryImpl(provideFeatureFlagPreferencesDataStoreProvider.get(),
        cardReaderHelperProvider.get(),
        SdkFeatureInitializationContract())

    /**
     * Reads Context and UsbManager through their providers and adds a fresh
     * SdkFeatureInitializationContract.
     */
    private fun soloUsbIdentifier(): SoloUsbIdentifier =
        SoloUsbIdentifier(provideContextProvider.get(), provideUsbManagerProvider.get(),
        SdkFeatureInitializationContract())

    /**
     * Combines a session repository with the start-condition validator;
     * stopOfflineSessionUseCase() requests its own repository through a separate
     * offlineSessionRepositoryImpl() call.
     */
    private fun startOfflineSessionUseCase(): StartOfflineSessionUseCase =
        StartOfflineSessionUseCase(offlineSessionRepositoryImpl(),
        validateOfflineSessionStartConditionsUseCase())

    /**
     * Same construction as sendSoloDelegatedTokenUseCase(), with its own readiness check instance
     * over the reader core manager.
     */
    private fun startSoloFwInstallationUseCase(): StartSoloFwInstallationUseCase =
        StartSoloFwInstallationUseCase(readerCoreManagerProvider.get(),
        isReaderReadyToTransmitUseCase())

    /**
     * Besides its repository and stop-condition validator, the stop use case also receives the use
     * case that uploads offline transactions.
     */
    private fun stopOfflineSessionUseCase(): StopOfflineSessionUseCase =
        StopOfflineSessionUseCase(offlineSessionRepositoryImpl(),
        validateOfflineSessionStopConditionsUseCase(), uploadOfflineTransactionsUseCase())

    /**
     * Combines order transaction info, a new OfflineResultProvider and card reader properties.
     * These are the same kinds of inputs that feed the limit strategies and
     * readerApiModelProvider().
     */
    private fun terminalApiModelMapper(): TerminalApiModelMapper =
        TerminalApiModelMapper(getOfflineOrderModelTransactionInfoUseCaseImpl(),
        OfflineResultProvider(),
        cardReaderProperties())

    /**
     * Feeds the offline database storage manager and a freshly built mapper into the provider, so
     * each call gets its own mapper chain.
     */
    private fun terminalApiModelProvider(): TerminalApiModelProvider =
        TerminalApiModelProvider(offlineDatabaseStorageManagerProvider.get(),
        terminalApiModelMapper())
  }
}

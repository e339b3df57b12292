/*
 * Assembles the reader SDK's use cases, helpers and controllers from providers held by a single
 * component instance, plus an Android Context passed in at construction. Each private factory
 * method reads one or more lateinit Provider fields and passes their results, or the result of
 * another factory method, into a constructor, so dependency chains are resolved by nested calls.
 * Every call to a factory builds a new object of its return type, because nothing in these methods
 * stores the result. All Provider fields must be assigned before any factory runs, since reading
 * an unset lateinit property throws.
 */
package com.fenvevo.reader.sdk.di.dagger

import android.content.Context
import com.fenvevo.analyticskit.RemoteConfig
import com.fenvevo.base.common.config.model.DeviceInformation
import com.fenvevo.base.network.helper.GetDefaultUserAgentUseCase
import com.fenvevo.checkout.core.OrderModel
import com.fenvevo.contract.offline.GetAffiliateInfoUseCase
import com.fenvevo.core.featureflag.local.FeatureFlagPreferenceManager
import com.fenvevo.core.featureflag.local.FeatureFlagProvider
import com.fenvevo.core.featureflag.local.FeatureUtils
import com.fenvevo.core.localstorage.PreferencesDataStore
import com.fenvevo.core.system.concurrency.CoroutinesDispatcherProvider
import com.fenvevo.core.system.config.ConfigProvider
import com.fenvevo.core.system.environment.EnvironmentHandler
import com.fenvevo.core.system.environment.EnvironmentStorage
import com.fenvevo.eventbus.integration.EventBusWrapper
import com.fenvevo.identity.login.helpers.IdentityAuthLoginToggle
import com.fenvevo.identity.login.models.IdentityModel
import com.fenvevo.identity.login.observability.LoginFlowTracker
import com.fenvevo.merchant.reader.auth.IdentityDetailsProvider
import com.fenvevo.merchant.reader.cardreader.ReaderCoreManager
import com.fenvevo.merchant.reader.controllers.FirmwareDownloadController
import com.fenvevo.merchant.reader.controllers.usecase.GetIsMobileInitiatedPaymentUseCase
import com.fenvevo.merchant.reader.controllers.usecase.soloSwUpdate.GetDeviceInfoUseCase
import com.fenvevo.merchant.reader.controllers.usecase.soloSwUpdate.GetSoloFwUpdateStateUseCase
import com.fenvevo.merchant.reader.environment.EnvironmentHandlerContractImpl
import com.fenvevo.merchant.reader.helpers.CardReaderHelper
import com.fenvevo.merchant.reader.hybridFwUpdate.useCase.GetSoloHybridPollingStatusUseCase
import com.fenvevo.merchant.reader.identitylib.helpers.ExpiredTokenCallback
import com.fenvevo.merchant.reader.identitylib.helpers.LoginIntentProvider
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager
import com.fenvevo.merchant.reader.models.ReaderConfigurationModel
import com.fenvevo.merchant.reader.network.rpcReaderManager
import com.fenvevo.merchant.reader.offline.GetOfflineAffiliateInfoUseCaseImpl
import com.fenvevo.merchant.reader.offline.OfflinePreferencesManager
import com.fenvevo.merchant.reader.offline.limits.domain.usecase.GetOfflineLimitsUseCase
import com.fenvevo.merchant.reader.offline.network.api.limits.OfflineSecurityPatchRepositoryImpl
import com.fenvevo.merchant.reader.offline.storage.OfflineDatabaseStorageManager
import com.fenvevo.merchant.reader.offline.usecase.DownloadOfflineLimitationsUseCase
import com.fenvevo.merchant.reader.offline.usecase.GetBaseUrlUseCase
import com.fenvevo.merchant.reader.offline.usecase.GetCurrentOfflineSessionInfoUseCase
import com.fenvevo.merchant.reader.offline.usecase.GetOfflineSessionCurrencyUseCase
import com.fenvevo.merchant.reader.offline.usecase.HandleOfflineTransactionsUploadSuccess
import com.fenvevo.merchant.reader.order.GetOfflineOrderModelTransactionInfoUseCaseImpl
import com.fenvevo.merchant.reader.tracking.modifiers.DeviceModifier
import com.fenvevo.merchant.reader.troubleshooting.usecase.GetTroubleshootedReaderArrayByCountryUseCase
import com.fenvevo.merchant.reader.ui.FeatureSettingsUpdateHandler
import com.fenvevo.merchant.reader.usecase.GetBaseSupportUrlByCountryUseCase
import com.fenvevo.merchant.reader.usecase.GetCardReaderSetupActivityIntentUseCase
import com.fenvevo.merchant.reader.usecase.GetMobileDeviceTypeUseCase
import com.fenvevo.merchant.reader.usecase.GetOfflineDeviceInformationUseCase
import com.fenvevo.merchant.reader.usecase.GetReaderMarketingNameUseCase
import com.fenvevo.merchant.reader.usecase.MobileInitiatedPaymentStatusRepositoryImpl
import com.fenvevo.merchant.reader.util.FirmwareUpdateUtil
import com.fenvevo.reader.sdk.contracts.SdkFeatureInitializationContract
import com.fenvevo.receipts.core.di.HiltReceiptsCoreModule_Companion_ProvideGetReceiptURLsByTransactionCodeUseCaseFactory
import com.fenvevo.receipts.core.domain.GetReceiptURLsByTransactionCodeUseCase

import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Provider

// Private factory functions that build the use cases and helpers for the singleton scope.
@DaggerGenerated
class DaggerReaderSDKSingletonComponent {

    /**
     * Holds the context and the Provider fields that the factory methods below read, so the object
     * graph can be built on demand from this one instance.
     */
    class ReaderSDKSingletonComponentImpl(
        private val context: Context,
    ): ReaderSDKSingletonComponent {
        /**
         * Every lateinit Provider here must be set before any factory that reads it is called, or
         * Kotlin throws UninitializedPropertyAccessException on access; this one feeds both
         * featureFlagProvider() and getMobileDeviceTypeUseCase().
         */
        private lateinit var bindConfigProvider: Provider<ConfigProvider>

        private lateinit var bindEnvironmentHandlerProvider: Provider<EnvironmentHandler>

        private lateinit var bindLoginFlowTrackerProvider: Provider<LoginFlowTracker>

        private lateinit var bindRemoteConfigProvider: Provider<RemoteConfig>

        private lateinit var bindSdkGetAffiliateInfoUseCaseProvider:
                Provider<GetAffiliateInfoUseCase>

        private lateinit var cardReaderHelperProvider: Provider<CardReaderHelper>

        private lateinit var eventBusWrapperProvider: Provider<EventBusWrapper>

        private lateinit var identityModelProvider: Provider<IdentityModel>

        private lateinit var loginIntentProvider: Provider<LoginIntentProvider>

        private lateinit var mobileInitiatedPaymentStatusRepositoryImplProvider:
                Provider<MobileInitiatedPaymentStatusRepositoryImpl>

        private lateinit var offlineDatabaseStorageManagerProvider:
                Provider<OfflineDatabaseStorageManager>

        private lateinit var offlinePreferencesManagerProvider:
                Provider<OfflinePreferencesManager>

        private lateinit var offlineSecurityPatchRepositoryImplProvider:
                Provider<OfflineSecurityPatchRepositoryImpl>

        /**
         * Read eagerly by getDefaultUserAgentUseCase() and getOfflineDeviceInformationUseCase(),
         * but wrapped lazily by deviceModifier(), so the two paths differ in when get() is first
         * called.
         */
        private lateinit var provideDeviceInformationProvider: Provider<DeviceInformation>

        /**
         * This field and the next share the type PreferencesDataStore but are separate stores;
         * environmentStorage() reads this one and featureFlagPreferenceManager() reads the next,
         * so swapping them would mix environment and feature-flag settings.
         */
        private lateinit var provideEnvironmentPreferencesDataStoreProvider:
                Provider<PreferencesDataStore>

        private lateinit var provideFeatureFlagPreferencesDataStoreProvider:
                Provider<PreferencesDataStore>

        /**
         * Feeds the offline currency chain: it reaches getOfflineSessionCurrencyUseCase() through
         * getOfflineOrderModelTransactionInfoUseCaseImpl().
         */
        private lateinit var provideOrderModelProvider: Provider<OrderModel>

        private lateinit var readerConfigurationModelProvider: Provider<ReaderConfigurationModel>

        private lateinit var readerCoreManagerProvider: Provider<ReaderCoreManager>

        private lateinit var readerPreferencesManagerProvider: Provider<ReaderPreferencesManager>

        private lateinit var rpcReaderManagerProvider: Provider<rpcReaderManager>

        /**
         * DoubleCheck.lazy wraps the provider in a Lazy that calls get() only on first use and
         * then returns that cached value, so building a DeviceModifier does not itself resolve
         * DeviceInformation.
         */
        private fun deviceModifier(): DeviceModifier = DeviceModifier(
            DoubleCheck.lazy(provideDeviceInformationProvider),
            context,
        )

        private fun downloadOfflineLimitationsUseCase(): DownloadOfflineLimitationsUseCase =
            DownloadOfflineLimitationsUseCase(offlineSecurityPatchRepositoryImplProvider.get())

        private fun environmentHandlerContractImpl(): EnvironmentHandlerContractImpl =
            EnvironmentHandlerContractImpl(bindEnvironmentHandlerProvider.get())

        private fun environmentStorage(): EnvironmentStorage =
            EnvironmentStorage(provideEnvironmentPreferencesDataStoreProvider.get())

        /**
         * Argument order matters: the login intent provider comes first and the login flow tracker
         * second, matching the constructor's parameter order.
         */
        private fun expiredTokenCallback(): ExpiredTokenCallback =
            ExpiredTokenCallback(loginIntentProvider.get(),
                bindLoginFlowTrackerProvider.get())

        private fun featureFlagPreferenceManager(): FeatureFlagPreferenceManager =
            FeatureFlagPreferenceManager(provideFeatureFlagPreferencesDataStoreProvider.get())

        /**
         * Uses the same config provider as getMobileDeviceTypeUseCase(), so both read from
         * whatever object bindConfigProvider returns.
         */
        private fun featureFlagProvider(): FeatureFlagProvider = FeatureFlagProvider(bindConfigProvider.get())

        private fun featureSettingsUpdateHandler(): FeatureSettingsUpdateHandler =
            FeatureSettingsUpdateHandler(readerConfigurationModelProvider.get(),
                rpcReaderManagerProvider.get())

        /**
         * Calls two other factories, so each featureUtils() call also builds a new
         * FeatureFlagPreferenceManager and a new FeatureFlagProvider instead of reusing earlier
         * ones.
         */
        private fun featureUtils(): FeatureUtils =
            FeatureUtils(featureFlagPreferenceManager(), featureFlagProvider())

        /**
         * Depends on networkUtils() rather than on a Provider field, so its inputs come from that
         * factory call each time.
         */
        private fun firmwareDownloadController(): FirmwareDownloadController =
            FirmwareDownloadController(networkUtils())

        private fun firmwareUpdateUtil(): FirmwareUpdateUtil =
            FirmwareUpdateUtil(cardReaderHelperProvider.get(), bindRemoteConfigProvider.get())

        private fun getBaseSupportUrlByCountryUseCase(): GetBaseSupportUrlByCountryUseCase =
            GetBaseSupportUrlByCountryUseCase(identityModelProvider.get())

        /**
         * Reaches the environment handler indirectly: environmentHandlerContractImpl() reads
         * bindEnvironmentHandlerProvider and wraps it before it is passed here.
         */
        private fun getBaseUrlUseCase(): GetBaseUrlUseCase =
            GetBaseUrlUseCase(environmentHandlerContractImpl())

        /**
         * Combines the value from soloUsbIdentifier() with the reader preferences manager; both
         * are resolved afresh on every call.
         */
        private fun getCardReaderSetupActivityIntentUseCase(): GetCardReaderSetupActivityIntentUseCase =
            GetCardReaderSetupActivityIntentUseCase(soloUsbIdentifier(),
                readerPreferencesManagerProvider.get())

        /**
         * Builds a three-level chain: this calls getOfflineSessionCurrencyUseCase(), which calls
         * getOfflineOrderModelTransactionInfoUseCaseImpl(), which reads provideOrderModelProvider,
         * so all three objects are new per call.
         */
        private fun getCurrentOfflineSessionInfoUseCase(): GetCurrentOfflineSessionInfoUseCase =
            GetCurrentOfflineSessionInfoUseCase(offlineDatabaseStorageManagerProvider.get(),
                offlineSessionRepositoryImpl(), getOfflineSessionCurrencyUseCase())

        private fun getDefaultUserAgentUseCase(): GetDefaultUserAgentUseCase =
            GetDefaultUserAgentUseCase(provideDeviceInformationProvider.get())

        /**
         * CoroutinesDispatcherProvider is built directly with no arguments rather than taken from
         * a Provider field, so each GetDeviceInfoUseCase gets its own dispatcher provider object.
         */
        private fun getDeviceInfoUseCase(): GetDeviceInfoUseCase =
            GetDeviceInfoUseCase(readerCoreManagerProvider.get(),
                isReaderReadyToTransmitUseCase(), eventBusWrapperProvider.get(),
                CoroutinesDispatcherProvider())

        /**
         * SdkFeatureInitializationContract is constructed inline with no arguments, so it needs no
         * field to be set, while the other three arguments come from Provider fields that must
         * already be assigned.
         */
        private fun getIsMobileInitiatedPaymentUseCase(): GetIsMobileInitiatedPaymentUseCase =
            GetIsMobileInitiatedPaymentUseCase(readerPreferencesManagerProvider.get(),
                cardReaderHelperProvider.get(), SdkFeatureInitializationContract(),
                mobileInitiatedPaymentStatusRepositoryImplProvider.get())

        private fun getMobileDeviceTypeUseCase(): GetMobileDeviceTypeUseCase =
            GetMobileDeviceTypeUseCase(bindConfigProvider.get())

        /**
         * Adapts the SDK's affiliate info use case for offline use; its only input is
         * bindSdkGetAffiliateInfoUseCaseProvider.
         */
        private fun getOfflineAffiliateInfoUseCaseImpl(): GetOfflineAffiliateInfoUseCaseImpl =
            GetOfflineAffiliateInfoUseCaseImpl(bindSdkGetAffiliateInfoUseCaseProvider.get())

        /**
         * Pairs device information from the provider with the result of
         * sdkOfflineAppInfoProvider(), both resolved at call time.
         */
        private
                fun getOfflineDeviceInformationUseCase(): GetOfflineDeviceInformationUseCase =
            GetOfflineDeviceInformationUseCase(provideDeviceInformationProvider.get(),
                sdkOfflineAppInfoProvider())

        private fun getOfflineLimitsUseCase(): GetOfflineLimitsUseCase =
            GetOfflineLimitsUseCase(offlineLimitsDataSourceImpl())

        /**
         * Its only input is the order model from provideOrderModelProvider;
         * getOfflineSessionCurrencyUseCase() is its caller here.
         */
        private fun getOfflineOrderModelTransactionInfoUseCaseImpl():
                GetOfflineOrderModelTransactionInfoUseCaseImpl =
            GetOfflineOrderModelTransactionInfoUseCaseImpl(provideOrderModelProvider.get())

        private fun getOfflineSessionCurrencyUseCase(): GetOfflineSessionCurrencyUseCase =
            GetOfflineSessionCurrencyUseCase(getOfflineOrderModelTransactionInfoUseCaseImpl())

        private fun getReaderMarketingNameUseCase(): GetReaderMarketingNameUseCase =
            GetReaderMarketingNameUseCase(identityModelProvider.get())

        private
                /**
                 * Built through a static method on the receipts module's factory instead of a
                 * constructor call, passing the repository from receiptsCoreRepositoryImpl(), so
                 * what it returns is decided by that method.
                 */
                fun getReceiptURLsByTransactionCodeUseCase(): GetReceiptURLsByTransactionCodeUseCase =
            HiltReceiptsCoreModule_Companion_ProvideGetReceiptURLsByTransactionCodeUseCaseFactory.provideGetReceiptURLsByTransactionCodeUseCase(receiptsCoreRepositoryImpl())

        /**
         * Wraps getDeviceInfoUseCase(), so each call also rebuilds the full device info chain,
         * including the reader core manager lookup and a new dispatcher provider.
         */
        private fun getSoloFwUpdateStateUseCase(): GetSoloFwUpdateStateUseCase =
            GetSoloFwUpdateStateUseCase(getDeviceInfoUseCase())

        /**
         * Its only input is the repository returned by soloHybridUpdatesRepositoryImpl(), called
         * once per invocation.
         */
        private fun getSoloHybridPollingStatusUseCase(): GetSoloHybridPollingStatusUseCase =
            GetSoloHybridPollingStatusUseCase(soloHybridUpdatesRepositoryImpl())

        private
                fun getTroubleshootedReaderArrayByCountryUseCase(): GetTroubleshootedReaderArrayByCountryUseCase =
            GetTroubleshootedReaderArrayByCountryUseCase(identityModelProvider.get())

        /**
         * Takes five inputs: two from Provider fields and three from factory calls;
         * offlineSessionRepositoryImpl() is also used by getCurrentOfflineSessionInfoUseCase(),
         * but the two call it separately.
         */
        private
                fun handleOfflineTransactionsUploadSuccess(): HandleOfflineTransactionsUploadSuccess =
            HandleOfflineTransactionsUploadSuccess(cardReaderProperties(),
                offlineDatabaseStorageManagerProvider.get(),
                offlinePreferencesManagerProvider.get(),
                updateOfflineLimitationsIfEnabledUseCase(), offlineSessionRepositoryImpl())

        /**
         * Depends on the SDK contract from sdkIdentityAuthLoginToggleContract() rather than on a
         * Provider field.
         */
        private fun identityAuthLoginToggle(): IdentityAuthLoginToggle =
            IdentityAuthLoginToggle(sdkIdentityAuthLoginToggleContract())

        /**
         * Shares identityModelProvider with the support URL, marketing name and troubleshooted
         * reader factories, so all four read their identity data from the same provider.
         */
        private fun identityDetailsProvider(): IdentityDetailsProvider =
            IdentityDetailsProvider(identityModelProvider.get())
    }
}

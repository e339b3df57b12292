/*
 * Builds the reader SDK's object graph for Dagger. A single component implementation creates
 * card-reader, offline-session, identity, receipt, USB and text-to-speech collaborators when
 * asked. Long-lived objects are read from nullable Provider fields through !!. Every private
 * factory method here constructs new objects on each call from other factory methods, so one
 * public accessor can fan out into a whole tree of fresh objects. Loyalty, current-sale,
 * receipt-observability and receipt-QR accessors return stub classes, and two accessors return
 * Optional.empty() values. Every Provider field that a method reads must be assigned before that
 * method runs.
 */
package com.fenvevo.reader.sdk.di.dagger

import android.content.Context
import android.hardware.usb.UsbManager
import com.fenvevo.affiliate.AffiliateContract
import com.fenvevo.affiliate.AffiliateHelper
import com.fenvevo.analyticskit.RemoteConfig
import com.fenvevo.base.common.permission.PermissionUtils
import com.fenvevo.base.common.util.ResourceProvider
import com.fenvevo.base.common.util.UrlUtils
import com.fenvevo.base.common.util.WebUtil
import com.fenvevo.checkout.core.OrderModel
import com.fenvevo.core.system.concurrency.CoroutinesDispatcherProvider
import com.fenvevo.core.system.config.ConfigProvider
import com.fenvevo.core.system.environment.EnvironmentHandler
import com.fenvevo.core.tmp.bridge.identity.AccessTokenChecker
import com.fenvevo.core.tmp.bridge.identity.ExpiredTokenHandler
import com.fenvevo.core.tmp.bridge.identity.LoginStateProvider
import com.fenvevo.core.tmp.bridge.user.UserDetailsProvider
import com.fenvevo.eventbus.integration.EventBusWrapper
import com.fenvevo.fiscalizationeventjournal.contract.LogNoOriginalReceiptPrintedEventUseCase
import com.fenvevo.identity.login.helpers.UserLoginStateProvider
import com.fenvevo.identity.login.models.IdentityModel
import com.fenvevo.identity.login.preferences.IdentityPreferencesManager
import com.fenvevo.loyalty.ui.LoyaltyWidgetFactory
import com.fenvevo.loyalty.ui.StubLoyaltyWidgetFactory
import com.fenvevo.loyalty.usecase.GetLoyaltySchemeUseCase
import com.fenvevo.loyalty.usecase.GetLoyaltySignUpUrlUseCase
import com.fenvevo.loyalty.usecase.IsLoyaltyOnCheckoutSuccessScreenEnabledUseCase
import com.fenvevo.loyalty.usecase.StubGetLoyaltySchemeUseCase
import com.fenvevo.loyalty.usecase.StubGetLoyaltySignUpUrlUseCase
import com.fenvevo.loyalty.usecase.StubIsLoyaltyOnCheckoutSuccessScreenEnabledUseCase
import com.fenvevo.merchant.reader.cardreader.ReaderCoreManager
import com.fenvevo.merchant.reader.controllers.UsbDiscoveryController
import com.fenvevo.merchant.reader.controllers.usecase.WakeupCardReaderUseCase
import com.fenvevo.merchant.reader.helpers.CardReaderHelper
import com.fenvevo.merchant.reader.helpers.GetCurrentOfflineSessionInfoHelper
import com.fenvevo.merchant.reader.helpers.StartOfflineSessionSdkHelper
import com.fenvevo.merchant.reader.helpers.StopOfflineSessionSdkHelper
import com.fenvevo.merchant.reader.helpers.TerminateCommandEligibilityChecker
import com.fenvevo.merchant.reader.helpers.TerminateTransactionFromAppFeatureFlag
import com.fenvevo.merchant.reader.helpers.TransactionSuccessScreenFactory
import com.fenvevo.merchant.reader.helpers.TransactionTypeMapper
import com.fenvevo.merchant.reader.helpers.UpdateOfflineLimitsHelper
import com.fenvevo.merchant.reader.helpers.UploadOfflineTransactionHelper
import com.fenvevo.merchant.reader.identitylib.helpers.LoginIntentProvider
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager
import com.fenvevo.merchant.reader.models.AffiliateModel
import com.fenvevo.merchant.reader.models.ReaderConfigurationModel
import com.fenvevo.merchant.reader.offline.OfflinePreferencesManager
import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineLimitsDataSource
import com.fenvevo.merchant.reader.offline.network.api.healthcheck.OfflineHealthCheckRepository
import com.fenvevo.merchant.reader.offline.network.api.healthcheck.OfflineHealthCheckRepositoryImpl
import com.fenvevo.merchant.reader.offline.network.api.limits.OfflineSecurityPatchRepository
import com.fenvevo.merchant.reader.offline.network.api.limits.OfflineSecurityPatchRepositoryImpl
import com.fenvevo.merchant.reader.offline.network.api.upload.OfflineTransactionsUploadApi
import com.fenvevo.merchant.reader.offline.network.api.upload.OfflineTransactionsUploadRepository
import com.fenvevo.merchant.reader.offline.network.providers.TerminalsBatchUploadRequestApiModelProvider
import com.fenvevo.merchant.reader.offline.network.providers.TerminalsBatchUploadRequestDataApiModelProvider
import com.fenvevo.merchant.reader.offline.session.domain.contracts.OfflineSessionRepository
import com.fenvevo.merchant.reader.offline.session.domain.usecase.ValidateOfflineSessionStartConditionsUseCase
import com.fenvevo.merchant.reader.offline.session.domain.usecase.ValidateOfflineSessionStopConditionsUseCase
import com.fenvevo.merchant.reader.offline.storage.OfflineDatabaseStorageManager
import com.fenvevo.merchant.reader.offline.storage.OfflineStorageManager
import com.fenvevo.merchant.reader.offline.storage.SumUpAppDatabase
import com.fenvevo.merchant.reader.offline.usecase.OnlinePaymentEligibilityUseCase
import com.fenvevo.merchant.reader.offline.usecase.UpdateOfflineLimitationsIfEnabledUseCase
import com.fenvevo.merchant.reader.offline.usecase.UploadOfflineTransactionsUseCase
import com.fenvevo.merchant.reader.offline.usecase.ValidateSameMerchantUseCase
import com.fenvevo.merchant.reader.offline.usecase.ValidateSameTerminalUseCase
import com.fenvevo.merchant.reader.offline.usecase.VerifyOfflineDatabaseInitializedUseCase
import com.fenvevo.merchant.reader.plugandplay.UsbPowerCycleManager
import com.fenvevo.merchant.reader.txresult.data.repository.TxResultTimerRepositoryImpl
import com.fenvevo.merchant.reader.ui.mapper.ToggleHeaderMapper
import com.fenvevo.merchant.reader.ui.mapper.ToggleReceiptMapper
import com.fenvevo.merchant.reader.usecase.GetSavedReaderDetailsUseCase
import com.fenvevo.merchant.reader.usecase.ToggleBluetoothUseCase
import com.fenvevo.print.contract.ReceiptPrintingHelperApi
import com.fenvevo.print.contract.helper.FailureReasonStringMapper
import com.fenvevo.reader.sdk.contracts.SdkFeatureInitializationContract
import com.fenvevo.reader.sdk.contracts.base.common.SdkAffiliateContract
import com.fenvevo.receipt.contract.CurrentSaleProvider
import com.fenvevo.receipt.contract.ReceiptObservabilityWrapper
import com.fenvevo.receipt.contract.ReceiptQrCodeAvailableUseCase
import com.fenvevo.receipt.stub.StubCurrentSaleProvider
import com.fenvevo.receipt.stub.StubReceiptObservabilityWrapper
import com.fenvevo.receipt.stub.StubReceiptQrCodeAvailableUseCase
import com.fenvevo.staff.api.di.LockAppManagerHolder
import com.fenvevo.tts.api.TextToSpeechApi
import com.fenvevo.tts.implementation.TextToSpeechFactory
import com.fenvevo.txresult.api.TxResultApi

import dagger.internal.DaggerGenerated
import dagger.internal.Provider
import java.util.Optional

import okhttp3.OkHttpClient

/**
 * Outer holder with no members of its own; the object graph lives in the nested implementation
 * class.
 */
@DaggerGenerated
class DaggerReaderSDKSingletonComponent {

    /**
     * Implements ReaderSDKSingletonComponent from an Android Context. The constructor's context is
     * read directly only by usbPowerCycleManager. Other consumers take their Context from
     * provideContextProvider, so there are two separate sources of Context.
     */
    class ReaderSDKSingletonComponentImpl(
        private val context: Context
    ) : ReaderSDKSingletonComponent {
        /**
         * Provider fields start as null and are read with !!, so any accessor that touches one
         * throws NullPointerException if it runs before that field is assigned. Whether callers
         * share one instance depends on each Provider's get(). Methods that construct objects
         * directly instead return a new object per call.
         */
        private var affiliateModelProvider: Provider<AffiliateModel>? = null
        private var bindAffiliateHelperProvider: Provider<AffiliateHelper>? = null
        private var bindConfigProvider: Provider<ConfigProvider>? = null
        private var bindEnvironmentHandlerProvider: Provider<EnvironmentHandler>? = null
        private var bindFailuresReasonStringMapperProvider: Provider<FailureReasonStringMapper>? = null
        private var bindLogNoOriginalReceiptPrintedEventUseCaseProvider: Provider<LogNoOriginalReceiptPrintedEventUseCase>? = null
        private var bindPermissionUtilsProvider: Provider<PermissionUtils>? = null
        private var bindReceiptPrinterInterfaceProvider: Provider<ReceiptPrintingHelperApi>? = null
        private var bindRemoteConfigProvider: Provider<RemoteConfig>? = null
        private var bindTextToSpeechApiProvider: Provider<TextToSpeechApi>? = null
        private var cardReaderHelperProvider: Provider<CardReaderHelper>? = null
        private var eventBusWrapperProvider: Provider<EventBusWrapper>? = null
        private var identityModelProvider: Provider<IdentityModel>? = null
        private var identityPreferencesManagerProvider: Provider<IdentityPreferencesManager>? = null
        private var loginIntentProvider: Provider<LoginIntentProvider>? = null
        private var offlineDatabaseStorageManagerProvider: Provider<OfflineDatabaseStorageManager>? = null
        private var offlineHealthCheckRepositoryImplProvider: Provider<OfflineHealthCheckRepositoryImpl>? = null
        private var offlinePreferencesManagerProvider: Provider<OfflinePreferencesManager>? = null
        private var offlineSecurityPatchRepositoryImplProvider: Provider<OfflineSecurityPatchRepositoryImpl>? = null
        private var offlineTransactionsUploadRepositoryProvider: Provider<OfflineTransactionsUploadRepository>? = null
        /**
         * Supplies the Context to the text-to-speech factory, both toggle mappers, the USB
         * discovery controller and the resource provider. It is separate from the constructor's
         * context field.
         */
        private var provideContextProvider: Provider<Context>? = null
        private var provideOkHttpClientProvider: Provider<OkHttpClient>? = null
        private var provideOrderModelProvider: Provider<OrderModel>? = null
        private var provideRoomDatabaseProvider: Provider<SumUpAppDatabase>? = null
        private var provideUsbManagerProvider: Provider<UsbManager>? = null
        private var provideUserDetailsProvider: Provider<UserDetailsProvider>? = null
        private var readerConfigurationModelProvider: Provider<ReaderConfigurationModel>? = null
        private var readerCoreManagerProvider: Provider<ReaderCoreManager>? = null
        private var readerPreferencesManagerProvider: Provider<ReaderPreferencesManager>? = null
        private var txResultApiProvider: Provider<TxResultApi>? = null
        /**
         * Reference to this same object, so nested SwitchingProvider instances can be given the
         * enclosing component.
         */
        private val readerSDKSingletonComponentImpl: ReaderSDKSingletonComponentImpl = this

        /**
         * Wraps a freshly built data-model provider, so each call rebuilds the whole chain of
         * seven model providers underneath it.
         */
        private fun terminalsBatchUploadRequestApiModelProvider(): TerminalsBatchUploadRequestApiModelProvider {
            return TerminalsBatchUploadRequestApiModelProvider(terminalsBatchUploadRequestDataApiModelProvider())
        }

        /**
         * Arguments are positional and must stay in this order to match the constructor: app,
         * device, reader, affiliate, host app, terminal, then card-reader properties.
         */
        private fun terminalsBatchUploadRequestDataApiModelProvider(): TerminalsBatchUploadRequestDataApiModelProvider {
            return TerminalsBatchUploadRequestDataApiModelProvider(
                mobileAppApiModelProvider(),
                mobileDeviceApiModelProvider(),
                readerApiModelProvider(),
                affiliateApiModelProvider(),
                mobileHostAppApiModelProvider(),
                terminalApiModelProvider(),
                cardReaderProperties()
            )
        }

        /**
         * Built solely from the reader preferences manager, so readerPreferencesManagerProvider
         * must already be set.
         */
        private fun terminateCommandEligibilityChecker(): TerminateCommandEligibilityChecker {
            return TerminateCommandEligibilityChecker(readerPreferencesManagerProvider!!.get())
        }

        /**
         * Pairs the remote config from bindRemoteConfigProvider with a new
         * SdkFeatureInitializationContract on each call.
         */
        private fun terminateTransactionFromAppFeatureFlag(): TerminateTransactionFromAppFeatureFlag {
            return TerminateTransactionFromAppFeatureFlag(
                bindRemoteConfigProvider!!.get(),
                SdkFeatureInitializationContract()
            )
        }

        /**
         * Needs provideContextProvider set; each call creates a new factory.
         */
        private fun textToSpeechFactory(): TextToSpeechFactory {
            return TextToSpeechFactory(provideContextProvider!!.get())
        }

        /**
         * Each call creates a new use case around a fresh bluetoothHelper() result.
         */
        private fun toggleBluetoothUseCase(): ToggleBluetoothUseCase {
            return ToggleBluetoothUseCase(bluetoothHelper())
        }

        /**
         * Needs both provideContextProvider and readerConfigurationModelProvider set. The tile
         * helper in between is built anew on each call.
         */
        private fun toggleHeaderMapper(): ToggleHeaderMapper {
            return ToggleHeaderMapper(
                provideContextProvider!!.get(),
                cardReaderTileHelper(),
                readerConfigurationModelProvider!!.get()
            )
        }

        /**
         * Depends only on the Context from provideContextProvider.
         */
        private fun toggleReceiptMapper(): ToggleReceiptMapper {
            return ToggleReceiptMapper(provideContextProvider!!.get())
        }

        /**
         * Combines TxResultApi, the order model and a fresh offline-session-active use case. This
         * requires txResultApiProvider and provideOrderModelProvider to be set.
         */
        private fun transactionSuccessScreenFactory(): TransactionSuccessScreenFactory {
            return TransactionSuccessScreenFactory(
                txResultApiProvider!!.get(),
                provideOrderModelProvider!!.get(),
                isOfflineSessionActiveUseCase()
            )
        }

        /**
         * Only input is a fresh offline-session-active use case.
         */
        private fun transactionTypeMapper(): TransactionTypeMapper {
            return TransactionTypeMapper(isOfflineSessionActiveUseCase())
        }

        /**
         * Built solely from the order model, so it needs provideOrderModelProvider set.
         */
        private fun txResultTimerRepositoryImpl(): TxResultTimerRepositoryImpl {
            return TxResultTimerRepositoryImpl(provideOrderModelProvider!!.get())
        }

        /**
         * Combines a download use case, an offline-feature-enabled check and the offline session
         * repository. In this code it is reached publicly only through
         * getDownloadOfflineLimitsHelper.
         */
        private fun updateOfflineLimitationsIfEnabledUseCase(): UpdateOfflineLimitationsIfEnabledUseCase {
            return UpdateOfflineLimitationsIfEnabledUseCase(
                downloadOfflineLimitationsUseCase(),
                isOfflineFeatureEnabledUseCase(),
                offlineSessionRepositoryImpl()
            )
        }

        /**
         * Used by both getUploadOfflineTransactionHelper and
         * provideOnlinePaymentEligibilityUseCase. identityDetailsProvider() is called here and
         * again inside validateSameMerchantUseCase(), so one construction makes two
         * identity-details calls. It needs the upload-repository and database-storage providers
         * set.
         */
        private fun uploadOfflineTransactionsUseCase(): UploadOfflineTransactionsUseCase {
            return UploadOfflineTransactionsUseCase(
                offlineTransactionsUploadRepositoryProvider!!.get(),
                offlineDatabaseStorageManagerProvider!!.get(),
                handleOfflineTransactionsUploadSuccess(),
                identityDetailsProvider(),
                validateSameMerchantUseCase()
            )
        }

        /**
         * Each call builds new UrlUtils around a fresh oSUtils() result; webUtil builds on this.
         */
        private fun urlUtils(): UrlUtils {
            return UrlUtils(oSUtils())
        }

        /**
         * Takes seven positional dependencies and needs the context, USB manager and event bus
         * providers set. The dispatcher provider passed here is the core concurrency
         * CoroutinesDispatcherProvider, not the offline-utils class used by
         * provideOnlinePaymentEligibilityUseCase.
         */
        private fun usbDiscoveryController(): UsbDiscoveryController {
            return UsbDiscoveryController(
                provideContextProvider!!.get(),
                provideUsbManagerProvider!!.get(),
                eventBusWrapperProvider!!.get(),
                readerOSUtils(),
                soloUsbIdentifier(),
                checkUsbPermissionsUseCase(),
                CoroutinesDispatcherProvider()
            )
        }

        /**
         * Reads the constructor's context rather than provideContextProvider, so it does not
         * depend on that provider being assigned. It still needs bindConfigProvider.
         */
        private fun usbPowerCycleManager(): UsbPowerCycleManager {
            return UsbPowerCycleManager(
                context,
                bindConfigProvider!!.get()
            )
        }

        /**
         * Wraps the identity model from identityModelProvider. loginStateProvider() exposes it
         * under the LoginStateProvider type.
         */
        private fun userLoginStateProvider(): UserLoginStateProvider {
            return UserLoginStateProvider(identityModelProvider!!.get())
        }

        /**
         * Gathers six inputs for the start check. These include the database object from
         * provideRoomDatabaseProvider and a fresh offlinePaymentEligibilityUseCase(), so that
         * database provider must be set along with whatever the other factory helpers read.
         */
        private fun validateOfflineSessionStartConditionsUseCase(): ValidateOfflineSessionStartConditionsUseCase {
            return ValidateOfflineSessionStartConditionsUseCase(
                identityDetailsProvider(),
                offlineLimitsDataSourceImpl(),
                isOfflineFeatureEnabledUseCase(),
                provideRoomDatabaseProvider!!.get(),
                offlineSessionRepositoryImpl(),
                offlinePaymentEligibilityUseCase()
            )
        }

        /**
         * Needs only identity details and the session repository, two inputs against the six used
         * for the start check.
         */
        private fun validateOfflineSessionStopConditionsUseCase(): ValidateOfflineSessionStopConditionsUseCase {
            return ValidateOfflineSessionStopConditionsUseCase(
                identityDetailsProvider(),
                offlineSessionRepositoryImpl()
            )
        }

        /**
         * Combines stored offline preferences with identity details. The upload use case, the
         * current-session helper and online payment eligibility each build their own instance
         * through this method.
         */
        private fun validateSameMerchantUseCase(): ValidateSameMerchantUseCase {
            return ValidateSameMerchantUseCase(
                offlinePreferencesManagerProvider!!.get(),
                identityDetailsProvider()
            )
        }

        /**
         * Pairs offline preferences with card-reader properties; it needs
         * offlinePreferencesManagerProvider set.
         */
        private fun validateSameTerminalUseCase(): ValidateSameTerminalUseCase {
            return ValidateSameTerminalUseCase(
                offlinePreferencesManagerProvider!!.get(),
                cardReaderProperties()
            )
        }

        /**
         * Built solely from the offline preferences manager.
         */
        private fun verifyOfflineDatabaseInitializedUseCase(): VerifyOfflineDatabaseInitializedUseCase {
            return VerifyOfflineDatabaseInitializedUseCase(offlinePreferencesManagerProvider!!.get())
        }

        /**
         * Combines the reader core manager, the event bus and a new core dispatcher provider; both
         * providers must be set.
         */
        private fun wakeupCardReaderUseCase(): WakeupCardReaderUseCase {
            return WakeupCardReaderUseCase(
                readerCoreManagerProvider!!.get(),
                eventBusWrapperProvider!!.get(),
                CoroutinesDispatcherProvider()
            )
        }

        /**
         * Chain of WebUtil, then UrlUtils, then oSUtils(), all rebuilt on every call.
         */
        private fun webUtil(): WebUtil {
            return WebUtil(urlUtils())
        }

        /**
         * Returns the result of accessTokenHelper() typed as the AccessTokenChecker interface.
         */
        override fun accessTokenChecker(): AccessTokenChecker {
            return accessTokenHelper()
        }

        /**
         * Creates a new SdkAffiliateContract on each call instead of reading a provider.
         */
        override fun affiliateContract(): AffiliateContract {
            return SdkAffiliateContract()
        }

        /**
         * Returns whatever bindAffiliateHelperProvider yields; throws if that provider is unset.
         */
        override fun affiliateHelper(): AffiliateHelper {
            return bindAffiliateHelperProvider!!.get()
        }

        /**
         * Always empty, so callers must handle the absent case. Optional<Any> carries no usable
         * type for a present value.
         */
        override fun coffeeshopApi(): Optional<Any> {
            return Optional.empty()
        }

        override fun configProvider(): ConfigProvider {
            return bindConfigProvider!!.get()
        }

        /**
         * Returns a new instance per call. Several factory methods create their own dispatcher
         * providers too, so this accessor shares no instance with them.
         */
        override fun coroutinesDispatcherProvider(): CoroutinesDispatcherProvider {
            return CoroutinesDispatcherProvider()
        }

        /**
         * Returns a stub implementation, with a new one on every call.
         */
        override fun currentSaleProvider(): CurrentSaleProvider {
            return StubCurrentSaleProvider()
        }

        /**
         * Returns the result of expiredTokenCallback() typed as ExpiredTokenHandler.
         */
        override fun expiredTokenHandler(): ExpiredTokenHandler {
            return expiredTokenCallback()
        }

        override fun failureReasonStringMapper(): FailureReasonStringMapper {
            return bindFailuresReasonStringMapperProvider!!.get()
        }

        /**
         * Returns the affiliate model from its provider; throws if that provider is unset.
         */
        override fun getAffiliateModel(): AffiliateModel {
            return affiliateModelProvider!!.get()
        }

        /**
         * Takes four inputs, two of which involve identity. One is the identity model from its
         * provider. The other is validateSameMerchantUseCase(), which itself calls
         * identityDetailsProvider().
         */
        override fun getCurrentOfflineSessionInfoHelper(): GetCurrentOfflineSessionInfoHelper {
            return GetCurrentOfflineSessionInfoHelper(
                getCurrentOfflineSessionInfoUseCase(),
                CoroutinesDispatcherProvider(),
                identityModelProvider!!.get(),
                validateSameMerchantUseCase()
            )
        }

        /**
         * Returns an UpdateOfflineLimitsHelper around updateOfflineLimitationsIfEnabledUseCase().
         * That in turn pulls in download, feature-enabled and session-repository collaborators.
         */
        override fun getDownloadOfflineLimitsHelper(): UpdateOfflineLimitsHelper {
            return UpdateOfflineLimitsHelper(updateOfflineLimitationsIfEnabledUseCase())
        }

        override fun getEnvironmentHandler(): EnvironmentHandler {
            return bindEnvironmentHandlerProvider!!.get()
        }

        override fun getEventBus(): EventBusWrapper {
            return eventBusWrapperProvider!!.get()
        }

        /**
         * Returns the same provider-backed identity model that userLoginStateProvider and the
         * current-session helper receive.
         */
        override fun getIdentityModel(): IdentityModel {
            return identityModelProvider!!.get()
        }

        override fun getIdentityPreferencesManager(): IdentityPreferencesManager {
            return identityPreferencesManagerProvider!!.get()
        }

        override fun getLoginIntentProvider(): LoginIntentProvider {
            return loginIntentProvider!!.get()
        }

        /**
         * This accessor and the next two return new stub loyalty objects on every call.
         */
        override fun getLoyaltySchemeUseCase(): GetLoyaltySchemeUseCase {
            return StubGetLoyaltySchemeUseCase()
        }

        override fun getLoyaltySignUpUrlUseCase(): GetLoyaltySignUpUrlUseCase {
            return StubGetLoyaltySignUpUrlUseCase()
        }

        override fun getLoyaltyWidgetFactory(): LoyaltyWidgetFactory {
            return StubLoyaltyWidgetFactory()
        }

        /**
         * Returns the reader core manager from its provider; wakeupCardReaderUseCase reads the
         * same provider.
         */
        override fun getReaderCoreManager(): ReaderCoreManager {
            return readerCoreManagerProvider!!.get()
        }

        override fun getReaderPreferencesManager(): ReaderPreferencesManager {
            return readerPreferencesManagerProvider!!.get()
        }

        /**
         * Creates a new ResourceProvider from provideContextProvider on every call.
         */
        override fun getResourceProvider(): ResourceProvider {
            return ResourceProvider(provideContextProvider!!.get())
        }

        /**
         * Creates a new use case around the card reader helper from its provider.
         */
        override fun getSavedCardReaderDetails(): GetSavedReaderDetailsUseCase {
            return GetSavedReaderDetailsUseCase(cardReaderHelperProvider!!.get())
        }

        /**
         * Pairs a fresh start use case with a new core dispatcher provider.
         */
        override fun getStartOfflineSessionHelper(): StartOfflineSessionSdkHelper {
            return StartOfflineSessionSdkHelper(
                startOfflineSessionUseCase(),
                CoroutinesDispatcherProvider()
            )
        }

        /**
         * Mirrors the start helper, using a fresh stop use case and its own dispatcher provider.
         */
        override fun getStopOfflineSessionHelper(): StopOfflineSessionSdkHelper {
            return StopOfflineSessionSdkHelper(
                stopOfflineSessionUseCase(),
                CoroutinesDispatcherProvider()
            )
        }

        /**
         * Each call rebuilds the full upload use case graph, including merchant validation.
         */
        override fun getUploadOfflineTransactionHelper(): UploadOfflineTransactionHelper {
            return UploadOfflineTransactionHelper(uploadOfflineTransactionsUseCase())
        }

        override fun getUserDetailsProvider(): UserDetailsProvider {
            return provideUserDetailsProvider!!.get()
        }

        override fun isLoyaltyOnCheckoutSuccessScreenEnabledUseCase(): IsLoyaltyOnCheckoutSuccessScreenEnabledUseCase {
            return StubIsLoyaltyOnCheckoutSuccessScreenEnabledUseCase()
        }

        /**
         * Wraps Optional.empty(), so the holder is always built with no lock-app manager present.
         */
        override fun lockAppManagerHolder(): LockAppManagerHolder {
            return LockAppManagerHolder(Optional.empty())
        }

        override fun logNoOriginalReceiptPrintedEventUseCase(): LogNoOriginalReceiptPrintedEventUseCase {
            return bindLogNoOriginalReceiptPrintedEventUseCaseProvider!!.get()
        }

        /**
         * Returns a new UserLoginStateProvider typed as the LoginStateProvider interface.
         */
        override fun loginStateProvider(): LoginStateProvider {
            return userLoginStateProvider()
        }

        override fun okHttpClient(): OkHttpClient {
            return provideOkHttpClientProvider!!.get()
        }

        override fun orderModel(): OrderModel {
            return provideOrderModelProvider!!.get()
        }

        override fun permissionUtils(): PermissionUtils {
            return bindPermissionUtilsProvider!!.get()
        }

        override fun printerApi(): ReceiptPrintingHelperApi {
            return bindReceiptPrinterInterfaceProvider!!.get()
        }

        /**
         * Returns the implementation class from its provider typed as the repository interface.
         */
        override fun provideOfflineHealthCheckRepository(): OfflineHealthCheckRepository {
            return offlineHealthCheckRepositoryImplProvider!!.get()
        }

        /**
         * Built fresh on each call, whereas the health-check and security-patch repositories come
         * from providers.
         */
        override fun provideOfflineLimitsDataSource(): OfflineLimitsDataSource {
            return offlineLimitsDataSourceImpl()
        }

        override fun provideOfflinePreferencesManager(): OfflinePreferencesManager {
            return offlinePreferencesManagerProvider!!.get()
        }

        override fun provideOfflineSecurityPatchRepository(): OfflineSecurityPatchRepository {
            return offlineSecurityPatchRepositoryImplProvider!!.get()
        }

        /**
         * Returns a new session repository per call. The same factory also feeds the start, stop
         * and update-limits use cases, each with its own instance.
         */
        override fun provideOfflineSessionRepository(): OfflineSessionRepository {
            return offlineSessionRepositoryImpl()
        }

        /**
         * The storage manager interface is backed by offlineDatabaseStorageManagerProvider. The
         * same provider also feeds the upload use case and online payment eligibility.
         */
        override fun provideOfflineStorageManager(): OfflineStorageManager {
            return offlineDatabaseStorageManagerProvider!!.get()
        }

        /**
         * offlineTransactionsUploadRepositoryProvider backs both this API accessor and the
         * repository argument of uploadOfflineTransactionsUseCase.
         */
        override fun provideOfflineTransactionsUploadApi(): OfflineTransactionsUploadApi {
            return offlineTransactionsUploadRepositoryProvider!!.get()
        }

        /**
         * Uses the fully qualified offline.utils CoroutinesDispatcherProvider because the imported
         * simple name refers to the core concurrency class. Building this also builds a full
         * upload use case, so validateSameMerchantUseCase() runs twice per call: once directly and
         * once inside uploadOfflineTransactionsUseCase().
         */
        override fun provideOnlinePaymentEligibilityUseCase(): OnlinePaymentEligibilityUseCase {
            return OnlinePaymentEligibilityUseCase(
                offlineDatabaseStorageManagerProvider!!.get(),
                validateSameMerchantUseCase(),
                uploadOfflineTransactionsUseCase(),
                isOfflineSessionActiveUseCase(),
                com.fenvevo.merchant.reader.offline.utils.CoroutinesDispatcherProvider(),
                offlineObservability()
            )
        }

        /**
         * Returns the same provider-backed database that the start-conditions use case receives.
         */
        override fun provideSumUpAppDatabase(): SumUpAppDatabase {
            return provideRoomDatabaseProvider!!.get()
        }

        /**
         * This accessor and the next return new stub receipt objects on each call.
         */
        override fun receiptObservabilityWrapper(): ReceiptObservabilityWrapper {
            return StubReceiptObservabilityWrapper()
        }

        override fun receiptQrCodeAvailableUseCase(): ReceiptQrCodeAvailableUseCase {
            return StubReceiptQrCodeAvailableUseCase()
        }

        /**
         * Returns the same provider-backed remote config that the terminate-transaction feature
         * flag reads.
         */
        override fun remoteConfig(): RemoteConfig {
            return bindRemoteConfigProvider!!.get()
        }

        /**
         * Returns whatever bindTextToSpeechApiProvider yields; throws if that provider is unset.
         */
        override fun ttsApi(): TextToSpeechApi {
            return bindTextToSpeechApiProvider!!.get()
        }

        override fun txResultApi(): TxResultApi {
            return txResultApiProvider!!.get()
        }

        /**
         * Provider implementation for type T that holds the enclosing component and an integer id;
         * its body declares no members of its own.
         */
        class SwitchingProvider<T>(
            private val readerSDKSingletonComponentImpl: ReaderSDKSingletonComponentImpl,
            private val id: Int
        ) :
            Provider<T> {}
    }
}

/*
 * Wires the reader SDK's objects together for injection. Each public inject override passes its
 * target (an activity, fragment, adapter, view holder, scanner, modal or event) to a matching
 * private routine. Private factory methods build helpers, controllers, presenters and view-model
 * factories on demand. Shared dependencies come from the lateinit Provider fields through get(),
 * and the remaining ones come from calling other factory methods, so one call can fan out into a
 * tree of newly constructed objects. Every Provider field must be assigned before any inject
 * override or factory method runs, because reading an unassigned lateinit property throws.
 */
package com.fenvevo.reader.sdk.di.dagger

import android.content.Context
import com.fenvevo.analyticskit.Analytics
import com.fenvevo.analyticskit.RemoteConfig
import com.fenvevo.appsflyer.api.AppsFlyerCampaignManager
import com.fenvevo.appsflyer.api.AppsFlyerConversionAttributes
import com.fenvevo.appsflyer.api.AppsFlyerRemoteConfig
import com.fenvevo.base.common.config.model.DeviceInformation
import com.fenvevo.base.common.network.UriWrapper
import com.fenvevo.base.network.helper.BypassSSLHelper
import com.fenvevo.checkout.core.OrderModel
import com.fenvevo.core.datetime.utils.LocaleUtils
import com.fenvevo.core.system.config.AppPropertiesProvider
import com.fenvevo.core.system.config.ConfigProvider
import com.fenvevo.core.system.location.LocationManager
import com.fenvevo.eventbus.integration.EventBusWrapper
import com.fenvevo.identity.login.config.AppAuthRequestConfigProvider
import com.fenvevo.identity.login.models.IdentityModel
import com.fenvevo.identity.login.preferences.IdentityPreferencesManager
import com.fenvevo.identity.login.preferences.ReaderMfaPreferenceStorage
import com.fenvevo.identity.login.stub.StubIdentityObservabilityLogger
import com.fenvevo.loyalty.usecase.StubGetSettingsUseCase
import com.fenvevo.loyalty.usecase.StubUpdateSettingsUseCase
import com.fenvevo.merchant.reader.autoreceipt.AutoReceiptSettingsActivity
import com.fenvevo.merchant.reader.autoreceipt.AutoReceiptSettingsViewModel
import com.fenvevo.merchant.reader.autoreceipt.StopAutoReceiptsNotificationModal
import com.fenvevo.merchant.reader.bluetooth.SumUpBtSmartScanner
import com.fenvevo.merchant.reader.cardreader.ReaderCoreManager
import com.fenvevo.merchant.reader.controllers.CardReaderBTSmartDiscoveryController
import com.fenvevo.merchant.reader.controllers.CardReaderFirmwareUpdateController
import com.fenvevo.merchant.reader.controllers.CardReaderPaymentFlowController
import com.fenvevo.merchant.reader.controllers.EmvCardReaderController
import com.fenvevo.merchant.reader.controllers.PaymentController
import com.fenvevo.merchant.reader.helpers.AffiliateUtil
import com.fenvevo.merchant.reader.helpers.BluetoothHelper
import com.fenvevo.merchant.reader.helpers.CancelTransactionAllowedStateHelper
import com.fenvevo.merchant.reader.helpers.CancelTxByTerminateCommandTrackingHelper
import com.fenvevo.merchant.reader.helpers.CardReaderHelper
import com.fenvevo.merchant.reader.helpers.CardReaderMetricsHelper
import com.fenvevo.merchant.reader.helpers.CardReaderTileHelper
import com.fenvevo.merchant.reader.helpers.EndToEndTransactionTimeTrackingHelper
import com.fenvevo.merchant.reader.helpers.TipOnCardReaderHelper
import com.fenvevo.merchant.reader.identitylib.helpers.AccessTokenHelper
import com.fenvevo.merchant.reader.managers.CardReaderProperties
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager
import com.fenvevo.merchant.reader.models.AffiliateModel
import com.fenvevo.merchant.reader.models.ReaderConfigurationModel
import com.fenvevo.merchant.reader.monitoring.reader.ReaderObservabilityAdapterApi
import com.fenvevo.merchant.reader.network.rpcEvents.rpcEvent
import com.fenvevo.merchant.reader.network.rpcReaderManager
import com.fenvevo.merchant.reader.offline.CanHandleOfflinePaymentEventsUseCase
import com.fenvevo.merchant.reader.offline.network.providers.AffiliateApiModelProvider
import com.fenvevo.merchant.reader.offline.providers.AuthTokenProvider
import com.fenvevo.merchant.reader.offline.providers.CardReaderInfoProvider
import com.fenvevo.merchant.reader.plugandplay.CheckUsbPermissionsUseCase
import com.fenvevo.merchant.reader.presenter.CardReaderPresenter
import com.fenvevo.merchant.reader.presenter.CardReaderPresenter_Factory
import com.fenvevo.merchant.reader.tracking.modifiers.AppModifier
import com.fenvevo.merchant.reader.troubleshooting.BtTroubleshootingPresenter
import com.fenvevo.merchant.reader.troubleshooting.model.BtTroubleshootingModel
import com.fenvevo.merchant.reader.troubleshooting.ui.BluetoothResetInstructionsFragment
import com.fenvevo.merchant.reader.troubleshooting.ui.BluetoothSetupInstructionsFragment
import com.fenvevo.merchant.reader.troubleshooting.ui.BtConnectionFailureFragment
import com.fenvevo.merchant.reader.troubleshooting.ui.BtResetHomeFragment
import com.fenvevo.merchant.reader.troubleshooting.ui.BtResetOptionFragment
import com.fenvevo.merchant.reader.troubleshooting.ui.BtTroubleshootingActivity
import com.fenvevo.merchant.reader.troubleshooting.ui.BtTroubleshootingFragment
import com.fenvevo.merchant.reader.troubleshooting.ui.PinPlusBtToggleFragment
import com.fenvevo.merchant.reader.troubleshooting.ui.ReaderNotFoundFragment
import com.fenvevo.merchant.reader.troubleshooting.ui.ReaderSelectionFragment
import com.fenvevo.merchant.reader.troubleshooting.usecase.GetNextTroubleshootingStepUseCase
import com.fenvevo.merchant.reader.ui.activities.CardReaderPageActivity
import com.fenvevo.merchant.reader.ui.activities.CardReaderPaymentAPIDrivenPageActivity
import com.fenvevo.merchant.reader.ui.activities.CardReaderSetupActivity
import com.fenvevo.merchant.reader.ui.adapters.ListSelectionAdapter
import com.fenvevo.merchant.reader.ui.adapters.PaymentSettingAdapter
import com.fenvevo.merchant.reader.ui.fragments.ApplicationSelectionFragment
import com.fenvevo.merchant.reader.ui.fragments.CardReaderPaymentFragment
import com.fenvevo.merchant.reader.ui.fragments.ListSelectionFragment
import com.fenvevo.merchant.reader.ui.fragments.PaymentSettingsFragment
import com.fenvevo.merchant.reader.ui.fragments.PinPlusBluetoothDiscoveryFragment
import com.fenvevo.merchant.reader.ui.fragments.PinPlusBtMoreHelpFragment
import com.fenvevo.merchant.reader.ui.fragments.PinPlusErrorFragment
import com.fenvevo.merchant.reader.ui.fragments.PinPlusFirmwareUploadFailedFragment
import com.fenvevo.merchant.reader.ui.fragments.PinPlusFirmwareUploadOngoingFragment
import com.fenvevo.merchant.reader.ui.fragments.PinPlusOverlayPageFragment
import com.fenvevo.merchant.reader.ui.fragments.PinPlusSelectBtSmartDiscoveryFragment
import com.fenvevo.merchant.reader.ui.fragments.ReadCardFragment
import com.fenvevo.merchant.reader.ui.fragments.SignatureFragment
import com.fenvevo.merchant.reader.ui.fragments.TxFailedFragment
import com.fenvevo.merchant.reader.ui.fragments.TxSuccessFragment
import com.fenvevo.merchant.reader.ui.mapper.CardReaderTileMapper
import com.fenvevo.merchant.reader.usecase.GetAffiliatePriceUseCase
import com.fenvevo.merchant.reader.usecase.GetCardReaderPageIconUseCase
import com.fenvevo.merchant.reader.viewmodels.CardReaderPageViewModel
import com.fenvevo.merchant.reader.wrappers.contracts.AffiliateProductProvider
import com.fenvevo.merchant.reader.wrappers.transaction.AffiliateTransactionInfoWrapper
import com.fenvevo.reader.core.CardReaderManager
import com.fenvevo.reader.core.tracking.ReaderCoreObservabilityAdapterApi
import com.fenvevo.reader.core.tracking.SecurePairingTracking
import com.fenvevo.reader.sdk.contracts.SdkFeatureInitializationContract
import com.fenvevo.reader.sdk.contracts.SdkPaymentEventsContract

import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Provider

import org.greenrobot.eventbus.EventBus

/**
 * Only a holder for the nested implementation: the private constructor means no instance of this
 * outer class can be made from outside it.
 */
@DaggerGenerated
class DaggerReaderSDKSingletonComponent private constructor() {
  /**
   * Implements ReaderSDKSingletonComponent. It resolves each dependency in one of two ways:
   * through a Provider field, whose get() decides whether an instance is reused, or through a
   * private factory method, which constructs a new object on every call.
   */
  class ReaderSDKSingletonComponentImpl : ReaderSDKSingletonComponent {
    /**
     * Each Provider field below is lateinit, so calling get() on one before it is assigned throws
     * UninitializedPropertyAccessException. Remote config from this field feeds
     * accessTokenHelper() and cardReaderManager().
     */
    private lateinit var bindRemoteConfigProvider: Provider<RemoteConfig>

    /**
     * Config from this provider is read by six factories: appAuthRequestConfigProvider,
     * appPropertiesProvider, bluetoothHelper, bypassSSLHelper, cardReaderManager and
     * cardReaderPresenter.
     */
    private lateinit var bindConfigProvider: Provider<ConfigProvider>

    private lateinit var bindLocationManagerProvider: Provider<LocationManager>

    /**
     * The wrapped event bus goes to autoReceiptsViewModelFactory, btTroubleshootingPresenter,
     * cardReaderFirmwareUpdateController and cardReaderPresenter. The raw EventBus from
     * provideEventBusProvider goes only to cardReaderManager.
     */
    private lateinit var eventBusWrapperProvider: Provider<EventBusWrapper>

    /**
     * The reader-core observability adapter is passed only to cardReaderManager(). It is a
     * different type from the ReaderObservabilityAdapterApi held in
     * bindReaderObservabilityAdapterStubProvider.
     */
    private lateinit var bindReaderCoreObservabilityAdapterStubProvider:
        Provider<ReaderCoreObservabilityAdapterApi>

    private lateinit var cardReaderPaymentFlowControllerProvider:
        Provider<CardReaderPaymentFlowController>

    private lateinit var cardReaderHelperProvider: Provider<CardReaderHelper>

    private lateinit var cardReaderMetricsHelperProvider: Provider<CardReaderMetricsHelper>

    /**
     * The order model is read by affiliateProductProvider, affiliateTransactionInfoWrapper,
     * affiliateUtil and cardReaderPresenter. A single affiliateTransactionInfoWrapper() call
     * invokes get() on it twice.
     */
    private lateinit var provideOrderModelProvider: Provider<OrderModel>

    /**
     * The Context is needed by every factory that touches Android services here: app auth config,
     * app properties, Bluetooth, the card reader manager, the tile mapper and the USB permission
     * check.
     */
    private lateinit var provideContextProvider: Provider<Context>

    private lateinit var provideDeviceInformationProvider: Provider<DeviceInformation>

    /**
     * The three AppsFlyer providers are read only by appAuthRequestConfigProvider(), so they must
     * be assigned before that method or anything calling it runs.
     */
    private lateinit var provideAppsFlyerCampaignManagerProvider: Provider<AppsFlyerCampaignManager>

    private lateinit var provideAppsFlyerRemoteConfigProvider: Provider<AppsFlyerRemoteConfig>

    private lateinit var provideAppsFlyerConversionAttributesProvider:
        Provider<AppsFlyerConversionAttributes>

    private lateinit var bindAnalyticsProvider: Provider<Analytics>

    private lateinit var readerCoreManagerProvider: Provider<ReaderCoreManager>

    private lateinit var readerConfigurationModelProvider: Provider<ReaderConfigurationModel>

    private lateinit var readerPreferencesManagerProvider: Provider<ReaderPreferencesManager>

    private lateinit var tipOnCardReaderHelperProvider: Provider<TipOnCardReaderHelper>

    private lateinit var identityModelProvider: Provider<IdentityModel>

    private lateinit var endToEndTransactionTimeTrackingHelperProvider:
        Provider<EndToEndTransactionTimeTrackingHelper>

    private lateinit var affiliateModelProvider: Provider<AffiliateModel>

    private lateinit var securePairingTrackingProvider: Provider<SecurePairingTracking>

    /**
     * This adapter is used by btTroubleshootingPresenter() and cardReaderPresenter(). The
     * reader-core variant in bindReaderCoreObservabilityAdapterStubProvider is used by
     * cardReaderManager().
     */
    private lateinit var bindReaderObservabilityAdapterStubProvider:
        Provider<ReaderObservabilityAdapterApi>

    /**
     * The plain EventBus type, as opposed to EventBusWrapper. Among the factories shown, only
     * cardReaderManager() consumes it.
     */
    private lateinit var provideEventBusProvider: Provider<EventBus>

    private lateinit var identityPreferencesManagerProvider: Provider<IdentityPreferencesManager>

    private lateinit var btTroubleshootingModelProvider: Provider<BtTroubleshootingModel>

    private lateinit var paymentControllerProvider: Provider<PaymentController>

    private lateinit var emvCardReaderControllerProvider: Provider<EmvCardReaderController>

    private lateinit var cancelTransactionAllowedStateHelperProvider:
        Provider<CancelTransactionAllowedStateHelper>

    private lateinit var cardReaderBTSmartDiscoveryControllerProvider:
        Provider<CardReaderBTSmartDiscoveryController>

    private lateinit var readerMfaPreferenceStorageProvider: Provider<ReaderMfaPreferenceStorage>

    /**
     * The rpcReaderManager instance is shared by accessTokenHelper() and
     * cardReaderFirmwareUpdateController() through this provider.
     */
    private lateinit var rpcReaderManagerProvider: Provider<rpcReaderManager>

    private lateinit var cancelTxByTerminateCommandTrackingHelperProvider:
        Provider<CancelTxByTerminateCommandTrackingHelper>

    /**
     * Every inject override only delegates to a private routine named after the target type.
     * Kotlin picks the overload from the argument's static type, so a subclass reference typed as
     * its parent is injected with the parent's routine.
     */
    override fun inject(event: rpcEvent) {
      injectrpcEvent(event)
    }

    override fun inject(activity: AutoReceiptSettingsActivity) {
      injectAutoReceiptSettingsActivity(activity)
    }

    override fun inject(activity: BtTroubleshootingActivity) {
      injectBtTroubleshootingActivity(activity)
    }

    override fun inject(activity: CardReaderPageActivity) {
      injectCardReaderPageActivity(activity)
    }

    override fun inject(activity: CardReaderPaymentAPIDrivenPageActivity) {
      injectCardReaderPaymentAPIDrivenPageActivity(activity)
    }

    override fun inject(fragment: CardReaderPaymentFragment) {
      injectCardReaderPaymentFragment(fragment)
    }

    override fun inject(fragment: ApplicationSelectionFragment) {
      injectApplicationSelectionFragment(fragment)
    }

    override fun inject(activity: CardReaderSetupActivity) {
      injectCardReaderSetupActivity(activity)
    }

    override fun inject(fragment: ListSelectionFragment) {
      injectListSelectionFragment(fragment)
    }

    override fun inject(fragment: PaymentSettingsFragment) {
      injectPaymentSettingsFragment(fragment)
    }

    override fun inject(fragment: PinPlusBtMoreHelpFragment) {
      injectPinPlusBtMoreHelpFragment(fragment)
    }

    override fun inject(fragment: PinPlusBtToggleFragment) {
      injectPinPlusBtToggleFragment(fragment)
    }

    override fun inject(fragment: PinPlusErrorFragment) {
      injectPinPlusErrorFragment(fragment)
    }

    override fun inject(fragment: PinPlusFirmwareUploadFailedFragment) {
      injectPinPlusFirmwareUploadFailedFragment(fragment)
    }

    override fun inject(fragment: PinPlusFirmwareUploadOngoingFragment) {
      injectPinPlusFirmwareUploadOngoingFragment(fragment)
    }

    override fun inject(fragment: PinPlusOverlayPageFragment) {
      injectPinPlusOverlayPageFragment(fragment)
    }

    override fun inject(fragment: PinPlusSelectBtSmartDiscoveryFragment) {
      injectPinPlusSelectBtSmartDiscoveryFragment(fragment)
    }

    override fun inject(fragment: PinPlusBluetoothDiscoveryFragment) {
      injectPinPlusBluetoothDiscoveryFragment(fragment)
    }

    override fun inject(fragment: ReadCardFragment) {
      injectReadCardFragment(fragment)
    }

    override fun inject(modal: StopAutoReceiptsNotificationModal) {
      injectStopAutoReceiptsNotificationModal(modal)
    }

    override fun inject(scanner: SumUpBtSmartScanner) {
      injectSumUpBtSmartScanner(scanner)
    }

    override fun inject(fragment: TxFailedFragment) {
      injectTxFailedFragment(fragment)
    }

    override fun inject(fragment: TxSuccessFragment) {
      injectTxSuccessFragment(fragment)
    }

    override fun inject(fragment: BtTroubleshootingFragment) {
      injectBtTroubleshootingFragment(fragment)
    }

    override fun inject(fragment: BtResetHomeFragment) {
      injectBtResetHomeFragment(fragment)
    }

    /**
     * The nested ListSelectionAdapter.ViewHolder maps to a routine named only for the inner class,
     * injectViewHolder.
     */
    override fun inject(holder: ListSelectionAdapter.ViewHolder) {
      injectViewHolder(holder)
    }

    override fun inject(adapter: PaymentSettingAdapter) {
      injectPaymentSettingAdapter(adapter)
    }

    override fun inject(fragment: SignatureFragment) {
      injectSignatureFragment(fragment)
    }

    override fun inject(fragment: BluetoothResetInstructionsFragment) {
      injectBluetoothResetInstructionsFragment(fragment)
    }

    override fun inject(fragment: BluetoothSetupInstructionsFragment) {
      injectBluetoothSetupInstructionsFragment(fragment)
    }

    override fun inject(fragment: BtConnectionFailureFragment) {
      injectBtConnectionFailureFragment(fragment)
    }

    override fun inject(fragment: BtResetOptionFragment) {
      injectBtResetOptionFragment(fragment)
    }

    override fun inject(fragment: ReaderNotFoundFragment) {
      injectReaderNotFoundFragment(fragment)
    }

    override fun inject(fragment: ReaderSelectionFragment) {
      injectReaderSelectionFragment(fragment)
    }

    /**
     * Combines shared and per-call parts. Remote config, identity preferences and rpcReaderManager
     * come from providers. A new StubIdentityObservabilityLogger is built on each call, and the
     * toggle comes from identityAuthLoginToggle().
     */
    private fun accessTokenHelper(): AccessTokenHelper = AccessTokenHelper(
        bindRemoteConfigProvider.get(),
        identityPreferencesManagerProvider.get(),
        StubIdentityObservabilityLogger(),
        identityAuthLoginToggle(),
        rpcReaderManagerProvider.get()
    )

    /**
     * Both arguments come from factory methods, so each call builds a new offline affiliate-info
     * use case and a new application properties provider along with the result.
     */
    private fun affiliateApiModelProvider(): AffiliateApiModelProvider = AffiliateApiModelProvider(
        getOfflineAffiliateInfoUseCaseImpl(),
        offlineApplicationPropertiesProvider()
    )

    /**
     * GetAffiliatePriceUseCase is constructed fresh per call. Only the order model is drawn from a
     * provider.
     */
    private fun affiliateProductProvider(): AffiliateProductProvider = AffiliateProductProvider(
        provideOrderModelProvider.get(),
        GetAffiliatePriceUseCase()
    )

    /**
     * The order model is fetched twice: once directly as the first argument and once inside
     * affiliateProductProvider(). Both receive whatever provideOrderModelProvider.get() returns on
     * each of those calls.
     */
    private fun affiliateTransactionInfoWrapper(): AffiliateTransactionInfoWrapper = AffiliateTransactionInfoWrapper(
        provideOrderModelProvider.get(),
        affiliateProductProvider()
    )

    private fun affiliateUtil(): AffiliateUtil = AffiliateUtil(affiliateModelProvider.get(),
        provideOrderModelProvider.get())

    /**
     * Needs ten arguments. LocaleUtils and UriWrapper are created new on each call. Kotlin
     * evaluates arguments left to right, so provideContextProvider.get() runs first and
     * bindAnalyticsProvider.get() runs last.
     */
    private fun appAuthRequestConfigProvider(): AppAuthRequestConfigProvider = AppAuthRequestConfigProvider(
        provideContextProvider.get(),
        provideDeviceInformationProvider.get(),
        bindConfigProvider.get(),
        LocaleUtils(),
        readerMfaPreferenceStorageProvider.get(),
        UriWrapper(),
        provideAppsFlyerCampaignManagerProvider.get(),
        provideAppsFlyerRemoteConfigProvider.get(),
        provideAppsFlyerConversionAttributesProvider.get(),
        bindAnalyticsProvider.get()
    )

    /**
     * Passes a Lazy rather than the value. DoubleCheck.lazy defers
     * provideDeviceInformationProvider.get() until the AppModifier first asks for it, then caches
     * that one result inside this Lazy. As a result, building an AppModifier does not itself
     * resolve device information.
     */
    private fun appModifier(): AppModifier = AppModifier(DoubleCheck.lazy(provideDeviceInformationProvider))

    private fun appPropertiesProvider(): AppPropertiesProvider = AppPropertiesProvider(provideContextProvider.get(), bindConfigProvider.get())

    /**
     * Builds a new identity details provider through identityDetailsProvider() on every call and
     * wraps it.
     */
    private fun authTokenProvider(): AuthTokenProvider = AuthTokenProvider(identityDetailsProvider())

    /**
     * The view-model factory receives analytics, identity and the event bus wrapper, all resolved
     * at the moment this method is called.
     */
    private fun autoReceiptsViewModelFactory(): AutoReceiptSettingsViewModel.AutoReceiptsViewModelFactory = AutoReceiptSettingsViewModel.AutoReceiptsViewModelFactory(
        bindAnalyticsProvider.get(), identityModelProvider.get(),
        eventBusWrapperProvider.get())

    private fun bluetoothHelper(): BluetoothHelper = BluetoothHelper(provideContextProvider.get(),
        bindConfigProvider.get())

    /**
     * All four presenter dependencies come from providers, so this presenter builds no new helper
     * objects of its own.
     */
    private fun btTroubleshootingPresenter(): BtTroubleshootingPresenter = BtTroubleshootingPresenter(
        cardReaderHelperProvider.get(),
        bindReaderObservabilityAdapterStubProvider.get(),
        btTroubleshootingModelProvider.get(),
        eventBusWrapperProvider.get()
    )

    private fun bypassSSLHelper(): BypassSSLHelper = BypassSSLHelper(bindConfigProvider.get(), featureUtils())

    /**
     * A new SdkPaymentEventsContract is created for every use-case instance.
     */
    private fun canHandleOfflinePaymentEventsUseCase(): CanHandleOfflinePaymentEventsUseCase = CanHandleOfflinePaymentEventsUseCase(SdkPaymentEventsContract())

    /**
     * Every call constructs a new controller, together with new objects from networkUtils(),
     * firmwareDownloadController(), readerFirmwareUpdateTracking(), soloUsbIdentifier() and
     * SdkFeatureInitializationContract. cardReaderPresenter() and cardReaderTileHelper() each call
     * this method, so the controller objects they receive are separate instances.
     */
    private fun cardReaderFirmwareUpdateController(): CardReaderFirmwareUpdateController = CardReaderFirmwareUpdateController(
        cardReaderHelperProvider.get(),
        readerCoreManagerProvider.get(),
        rpcReaderManagerProvider.get(),
        networkUtils(),
        firmwareDownloadController(),
        eventBusWrapperProvider.get(),
        readerPreferencesManagerProvider.get(),
        readerFirmwareUpdateTracking(),
        soloUsbIdentifier(),
        SdkFeatureInitializationContract()
    )

    /**
     * Delegates to cardReaderProperties(), which builds a new CardReaderProperties from the shared
     * preferences manager and card reader helper.
     */
    private fun cardReaderInfoProvider(): CardReaderInfoProvider = CardReaderInfoProvider(cardReaderProperties())

    /**
     * remoteConfigFlag() is evaluated per call, while the remote config itself comes from
     * bindRemoteConfigProvider. Both are passed, alongside the raw EventBus and the reader-core
     * observability adapter.
     */
    private fun cardReaderManager(): CardReaderManager = CardReaderManager(
        provideContextProvider.get(),
        provideEventBusProvider.get(),
        bindRemoteConfigProvider.get(),
        remoteConfigFlag(),
        bindConfigProvider.get(),
        securePairingTrackingProvider.get(),
        bindReaderCoreObservabilityAdapterStubProvider.get()
    )

    /**
     * Calls both cardReaderTileMapper() and cardReaderTileHelper(), and the mapper builds its own
     * tile helper. One call therefore creates two CardReaderTileHelper objects, each with its own
     * BluetoothHelper and CardReaderFirmwareUpdateController: that is two of each in total. The
     * troubleshooting and settings use cases are also built new.
     */
    private fun cardReaderPageViewModelFactory(): CardReaderPageViewModel.CardReaderPageViewModelFactory = CardReaderPageViewModel.CardReaderPageViewModelFactory(
        readerConfigurationModelProvider.get(),
        cardReaderTileMapper(),
        merchantActivationCodeMapper(),
        toggleHeaderMapper(),
        toggleReceiptMapper(),
        readerCoreManagerProvider.get(),
        cardReaderTileHelper(),
        readerPreferencesManagerProvider.get(),
        GetNextTroubleshootingStepUseCase(),
        soloFwUpdateController(),
        StubGetSettingsUseCase(),
        StubUpdateSettingsUseCase()
    )

    /**
     * Built in two steps. CardReaderPresenter_Factory.newInstance constructs the presenter from 28
     * positional arguments, then the new instance passes through injectCardReaderPresenter, whose
     * return value is the result. Anything that routine sets is absent while the constructor runs.
     * A new or reordered dependency must match the constructor's parameter order.
     */
    private fun cardReaderPresenter(): CardReaderPresenter = injectCardReaderPresenter(
      CardReaderPresenter_Factory.newInstance(
            bluetoothHelper(),
            cardReaderBTSmartDiscoveryControllerProvider.get(),
            emvCardReaderControllerProvider.get(),
            cardReaderPaymentFlowControllerProvider.get(),
            paymentControllerProvider.get(),
            readerCoreManagerProvider.get(),
            cardReaderFirmwareUpdateController(),
            readerPreferencesManagerProvider.get(),
            bindReaderObservabilityAdapterStubProvider.get(),
            provideOrderModelProvider.get(),
            bindAnalyticsProvider.get(),
            cardReaderMetricsHelperProvider.get(),
            cardReaderHelperProvider.get(),
            bindLocationManagerProvider.get(),
            bindConfigProvider.get(),
            tipOnCardReaderHelperProvider.get(),
            identityModelProvider.get(),
            usbDiscoveryController(),
            eventBusWrapperProvider.get(),
            GetNextTroubleshootingStepUseCase(),
            soloUsbIdentifier(),
            endToEndTransactionTimeTrackingHelperProvider.get(),
            terminateCommandEligibilityChecker(),
            cancelTransactionAllowedStateHelperProvider.get(),
            terminateTransactionFromAppFeatureFlag(),
            cancelTxByTerminateCommandTrackingHelperProvider.get(),
            shouldWakeOnBtReaderUseCase(),
            isMobileInitiatedPaymentUseCase()
        )
    )

    /**
     * Combines the shared preferences manager and card reader helper. Both
     * cardReaderInfoProvider() and any other caller get a new CardReaderProperties each time.
     */
    private fun cardReaderProperties(): CardReaderProperties = CardReaderProperties(readerPreferencesManagerProvider.get(), cardReaderHelperProvider.get())

    /**
     * Ten arguments. A new BluetoothHelper, CardReaderFirmwareUpdateController and
     * GetCardReaderPageIconUseCase are built on every call. The marketing-name use case and the
     * two feature flags come from their own factory methods.
     */
    private fun cardReaderTileHelper(): CardReaderTileHelper = CardReaderTileHelper(readerCoreManagerProvider.get(),
        bluetoothHelper(), identityModelProvider.get(), cardReaderHelperProvider.get(),
        readerPreferencesManagerProvider.get(), cardReaderFirmwareUpdateController(), GetCardReaderPageIconUseCase(),
        getReaderMarketingNameUseCase(), showHardwareVersionForSoloLiteFeatureFlag(),
        readerUnsupportedCountriesFeatureFlag())

    /**
     * The mapper gets its own CardReaderTileHelper from cardReaderTileHelper(), not one shared
     * with other callers of that method.
     */
    private fun cardReaderTileMapper(): CardReaderTileMapper = CardReaderTileMapper(provideContextProvider.get(),
        cardReaderTileHelper(), readerPreferencesManagerProvider.get())

    /**
     * soloUsbIdentifier() is called here as well as in cardReaderFirmwareUpdateController() and
     * cardReaderPresenter(), so each of those gets whatever that method returns on its own call.
     */
    private fun checkUsbPermissionsUseCase(): CheckUsbPermissionsUseCase = CheckUsbPermissionsUseCase(provideContextProvider.get(), soloUsbIdentifier())
  }
}

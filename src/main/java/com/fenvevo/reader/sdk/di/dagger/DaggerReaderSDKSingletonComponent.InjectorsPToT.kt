/*
 * Fills the injectable members of reader SDK fragments, activities, adapters and helpers once
 * those objects already exist. Each private inject method takes the instance, passes it with one
 * dependency at a time to the static setter methods of the matching MembersInjector classes, and
 * returns that same instance. Dependencies come from three places: lateinit Provider fields, read
 * with get() at every injection; helper methods such as remoteImageLoader() or readerOSUtils(),
 * called in place; and a few classes constructed right in the call. Where an object also takes
 * members through another class's injector, those steps run before its own.
 */
package com.fenvevo.reader.sdk.di.dagger

import android.content.Context
import com.fenvevo.affiliate.AffiliateDetailsProvider
import com.fenvevo.analyticskit.Analytics
import com.fenvevo.base.common.permission.PermissionUtils
import com.fenvevo.checkout.core.OrderModel
import com.fenvevo.core.system.config.ConfigProvider
import com.fenvevo.core.system.environment.EnvironmentHandler
import com.fenvevo.core.system.location.LocationManager
import com.fenvevo.eventbus.integration.EventBusWrapper
import com.fenvevo.identity.auth.api.sso.provider.AuthRequestProvider
import com.fenvevo.identity.login.observability.LoginFlowTracker
import com.fenvevo.merchant.reader.ReaderModuleCoreState
import com.fenvevo.merchant.reader.ReaderModuleCoreState_MembersInjector
import com.fenvevo.merchant.reader.autoreceipt.StopAutoReceiptsNotificationModal
import com.fenvevo.merchant.reader.autoreceipt.StopAutoReceiptsNotificationModal_MembersInjector
import com.fenvevo.merchant.reader.bluetooth.SumUpBtSmartScanner
import com.fenvevo.merchant.reader.bluetooth.SumUpBtSmartScanner_MembersInjector
import com.fenvevo.merchant.reader.cardreader.ReaderCoreManager
import com.fenvevo.merchant.reader.controllers.CardReaderSetupController
import com.fenvevo.merchant.reader.helpers.BluetoothStateChangeHelper
import com.fenvevo.merchant.reader.helpers.CardReaderHelper
import com.fenvevo.merchant.reader.identitylib.helpers.LoginIntentProvider
import com.fenvevo.merchant.reader.identitylib.ui.activities.ssologin.SSOLoginActivity
import com.fenvevo.merchant.reader.identitylib.ui.activities.ssologin.SSOLoginActivity_MembersInjector
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager
import com.fenvevo.merchant.reader.models.AffiliateModel
import com.fenvevo.merchant.reader.models.ReaderConfigurationModel
import com.fenvevo.merchant.reader.models.RetryConfigModel
import com.fenvevo.merchant.reader.monitoring.reader.ReaderObservabilityAdapterApi
import com.fenvevo.merchant.reader.network.rpcReaderManager
import com.fenvevo.merchant.reader.troubleshooting.ui.BtTroubleshootingFragment_MembersInjector
import com.fenvevo.merchant.reader.troubleshooting.ui.PinPlusBtToggleFragment
import com.fenvevo.merchant.reader.troubleshooting.ui.PinPlusBtToggleFragment_MembersInjector
import com.fenvevo.merchant.reader.troubleshooting.ui.ReaderNotFoundFragment
import com.fenvevo.merchant.reader.troubleshooting.ui.ReaderNotFoundFragment_MembersInjector
import com.fenvevo.merchant.reader.troubleshooting.ui.ReaderSelectionFragment
import com.fenvevo.merchant.reader.troubleshooting.ui.ReaderSelectionFragment_MembersInjector
import com.fenvevo.merchant.reader.troubleshooting.usecase.GetReaderNotFoundUiModelUseCase
import com.fenvevo.merchant.reader.troubleshooting.usecase.GetReaderSelectionIconUseCase
import com.fenvevo.merchant.reader.ui.adapters.PaymentSettingAdapter
import com.fenvevo.merchant.reader.ui.adapters.PaymentSettingAdapter_MembersInjector
import com.fenvevo.merchant.reader.ui.fragments.CardReaderPaymentFragment_MembersInjector
import com.fenvevo.merchant.reader.ui.fragments.PaymentSettingsFragment
import com.fenvevo.merchant.reader.ui.fragments.PaymentSettingsFragment_MembersInjector
import com.fenvevo.merchant.reader.ui.fragments.PinPlusBluetoothDiscoveryFragment
import com.fenvevo.merchant.reader.ui.fragments.PinPlusBluetoothDiscoveryFragment_MembersInjector
import com.fenvevo.merchant.reader.ui.fragments.PinPlusBtMoreHelpFragment
import com.fenvevo.merchant.reader.ui.fragments.PinPlusBtMoreHelpFragment_MembersInjector
import com.fenvevo.merchant.reader.ui.fragments.PinPlusErrorFragment
import com.fenvevo.merchant.reader.ui.fragments.PinPlusErrorFragment_MembersInjector
import com.fenvevo.merchant.reader.ui.fragments.PinPlusFirmwareUploadFailedFragment
import com.fenvevo.merchant.reader.ui.fragments.PinPlusFirmwareUploadFailedFragment_MembersInjector
import com.fenvevo.merchant.reader.ui.fragments.PinPlusFirmwareUploadOngoingFragment
import com.fenvevo.merchant.reader.ui.fragments.PinPlusFirmwareUploadOngoingFragment_MembersInjector
import com.fenvevo.merchant.reader.ui.fragments.PinPlusOverlayPageFragment
import com.fenvevo.merchant.reader.ui.fragments.PinPlusOverlayPageFragment_MembersInjector
import com.fenvevo.merchant.reader.ui.fragments.PinPlusSelectBtSmartDiscoveryFragment
import com.fenvevo.merchant.reader.ui.fragments.PinPlusSelectBtSmartDiscoveryFragment_MembersInjector
import com.fenvevo.merchant.reader.ui.fragments.ReadCardFragment
import com.fenvevo.merchant.reader.ui.fragments.ReadCardFragment_MembersInjector
import com.fenvevo.merchant.reader.ui.fragments.SignatureFragment
import com.fenvevo.merchant.reader.ui.fragments.SignatureFragment_MembersInjector
import com.fenvevo.merchant.reader.ui.fragments.TxFailedFragment
import com.fenvevo.merchant.reader.ui.fragments.TxFailedFragment_MembersInjector
import com.fenvevo.merchant.reader.viewmodels.TxFailedViewModel
import com.fenvevo.reader.sdk.contracts.SdkPaymentSettingsContract
import com.fenvevo.reader.sdk.contracts.SdkTxFailedContract
import dagger.internal.DaggerGenerated
import dagger.internal.Provider

/**
 * Serves only as the enclosing type for the component implementation; it declares no members of
 * its own here.
 */
@DaggerGenerated
class DaggerReaderSDKSingletonComponent {

    /**
     * Implements ReaderSDKSingletonComponent. Every Provider field below is lateinit, so it must
     * be assigned before any inject method that reads it runs; otherwise the first get() throws
     * UninitializedPropertyAccessException.
     */
    class ReaderSDKSingletonComponentImpl : ReaderSDKSingletonComponent {
        /**
         * Read by the three card-payment fragments. ReadCardFragment and TxFailedFragment call
         * get() on it twice in one injection, once for the CardReaderPaymentFragment injector and
         * once for their own.
         */
        private lateinit var affiliateModelProvider: Provider<AffiliateModel>

        /**
         * Feeds two consumers: StopAutoReceiptsNotificationModal gets it as analytics, and
         * SumUpBtSmartScanner gets it through injectMAnalyticsTracker.
         */
        private lateinit var bindAnalyticsProvider: Provider<Analytics>

        /**
         * Read only when an SSOLoginActivity is injected.
         */
        private lateinit var bindAuthRequestProvider: Provider<AuthRequestProvider>

        private lateinit var bindConfigProvider: Provider<ConfigProvider>

        /**
         * Read only for ReaderModuleCoreState.
         */
        private lateinit var bindEnvironmentHandlerProvider: Provider<EnvironmentHandler>

        /**
         * Read only for SSOLoginActivity.
         */
        private lateinit var bindLocationManagerProvider: Provider<LocationManager>

        /**
         * Shared by SSOLoginActivity and TxFailedFragment.
         */
        private lateinit var bindLoginFlowTrackerProvider: Provider<LoginFlowTracker>

        /**
         * Shared by ReadCardFragment, SSOLoginActivity and TxFailedFragment.
         */
        private lateinit var bindPermissionUtilsProvider: Provider<PermissionUtils>

        /**
         * Supplies the ReaderObservabilityAdapterApi to PinPlusBtToggleFragment (through the
         * BtTroubleshootingFragment injector), PinPlusOverlayPageFragment and SumUpBtSmartScanner.
         */
        private lateinit var bindReaderObservabilityAdapterStubProvider:
                Provider<ReaderObservabilityAdapterApi>

        /**
         * Shared by PinPlusBtToggleFragment and SumUpBtSmartScanner.
         */
        private lateinit var bluetoothStateChangeHelperProvider: Provider<BluetoothStateChangeHelper>

        /**
         * Read only for ReadCardFragment.
         */
        private lateinit var cardReaderHelperProvider: Provider<CardReaderHelper>

        /**
         * Read only for PinPlusSelectBtSmartDiscoveryFragment.
         */
        private lateinit var cardReaderSetupControllerProvider: Provider<CardReaderSetupController>

        /**
         * The most widely read provider here. ReadCardFragment, SignatureFragment and
         * TxFailedFragment each call its get() twice per injection, once per injector they pass
         * through.
         */
        private lateinit var eventBusWrapperProvider: Provider<EventBusWrapper>

        /**
         * Shared by SSOLoginActivity and TxFailedFragment.
         */
        private lateinit var loginIntentProvider: Provider<LoginIntentProvider>

        /**
         * Read only for TxFailedFragment.
         */
        private lateinit var provideAffiliateDetailsProvider: Provider<AffiliateDetailsProvider>

        /**
         * The only Context source here, and only SumUpBtSmartScanner receives it.
         */
        private lateinit var provideContextProvider: Provider<Context>

        /**
         * Used by the three card-payment fragments and the auto-receipts modal. SignatureFragment
         * and TxFailedFragment read it twice per injection.
         */
        private lateinit var provideOrderModelProvider: Provider<OrderModel>

        /**
         * Read by PaymentSettingsFragment, PinPlusBtMoreHelpFragment, PinPlusBtToggleFragment,
         * PinPlusErrorFragment and SignatureFragment.
         */
        private lateinit var readerConfigurationModelProvider: Provider<ReaderConfigurationModel>

        /**
         * Shared by PaymentSettingsFragment and SignatureFragment.
         */
        private lateinit var readerCoreManagerProvider: Provider<ReaderCoreManager>

        /**
         * Read for six targets: PaymentSettingsFragment, PinPlusBtMoreHelpFragment,
         * PinPlusBtToggleFragment, the two firmware upload fragments and ReadCardFragment.
         */
        private lateinit var readerPreferencesManagerProvider: Provider<ReaderPreferencesManager>

        /**
         * Read only for TxFailedFragment.
         */
        private lateinit var retryConfigModelProvider: Provider<RetryConfigModel>

        /**
         * Read only for PaymentSettingsFragment.
         */
        private lateinit var rpcReaderManagerProvider: Provider<rpcReaderManager>

        /**
         * Holds the assisted factory rather than a TxFailedViewModel itself; TxFailedFragment is
         * its only consumer.
         */
        private lateinit var txFailedViewModelAssistedFactoryProvider:
                Provider<TxFailedViewModel.TxFailedViewModelAssistedFactory>

        /**
         * Sets the single member of PaymentSettingAdapter. The value comes from calling
         * remoteImageLoader(), the same helper that ReadCardFragment, SignatureFragment and
         * TxFailedFragment use.
         */
        private fun injectPaymentSettingAdapter(instance: PaymentSettingAdapter): PaymentSettingAdapter {
            PaymentSettingAdapter_MembersInjector.injectMRemoteImageLoader(instance,
                    remoteImageLoader())
            return instance
        }

        /**
         * Sets six members. Four come from providers, one from
         * getCardReaderSetupActivityIntentUseCase(), and one is constructed right in the call.
         */
        private fun injectPaymentSettingsFragment(instance: PaymentSettingsFragment):
                PaymentSettingsFragment {
            PaymentSettingsFragment_MembersInjector.injectMReaderConfigurationModel(instance,
                    readerConfigurationModelProvider.get())
            PaymentSettingsFragment_MembersInjector.injectMReaderPreferencesManager(instance,
                    readerPreferencesManagerProvider.get())
            PaymentSettingsFragment_MembersInjector.injectMGetCardReaderSetupActivityIntentUseCase(instance,
                    getCardReaderSetupActivityIntentUseCase())
            PaymentSettingsFragment_MembersInjector.injectMReaderCoreManager(instance,
                    readerCoreManagerProvider.get())
            PaymentSettingsFragment_MembersInjector.injectMRpcReaderManager(instance,
                    rpcReaderManagerProvider.get())
            // SdkPaymentSettingsContract is constructed here on every call, so no two fragment
            // instances injected by this method share a contract object.
            PaymentSettingsFragment_MembersInjector.injectMPaymentSettingsContract(instance,
                    SdkPaymentSettingsContract())
            return instance
        }

        /**
         * Sets only the event bus wrapper. injectPinPlusSelectBtSmartDiscoveryFragment repeats
         * this same injector step.
         */
        private fun injectPinPlusBluetoothDiscoveryFragment(instance: PinPlusBluetoothDiscoveryFragment):
                PinPlusBluetoothDiscoveryFragment {
            PinPlusBluetoothDiscoveryFragment_MembersInjector.injectMEventBusWrapper(instance,
                    eventBusWrapperProvider.get())
            return instance
        }

        /**
         * Sets three members. readerOSUtils() is called here and again in
         * injectPinPlusErrorFragment, once per instance injected.
         */
        private fun injectPinPlusBtMoreHelpFragment(instance: PinPlusBtMoreHelpFragment):
                PinPlusBtMoreHelpFragment {
            PinPlusBtMoreHelpFragment_MembersInjector.injectMReaderConfigurationModel(instance,
                    readerConfigurationModelProvider.get())
            PinPlusBtMoreHelpFragment_MembersInjector.injectMReaderPreferencesManager(instance,
                    readerPreferencesManagerProvider.get())
            PinPlusBtMoreHelpFragment_MembersInjector.injectMOSUtilsReader(instance,
                    readerOSUtils())
            return instance
        }

        /**
         * Runs three BtTroubleshootingFragment injector steps before the three
         * PinPlusBtToggleFragment steps. Passing this instance to that injector means it must be
         * accepted as the type that injector takes. If the order changes, the two groups are still
         * set, only in a different sequence.
         */
        private fun injectPinPlusBtToggleFragment(instance: PinPlusBtToggleFragment):
                PinPlusBtToggleFragment {
            BtTroubleshootingFragment_MembersInjector.injectMReaderPreferencesManager(instance,
                    readerPreferencesManagerProvider.get())
            BtTroubleshootingFragment_MembersInjector.injectMBtTroubleshootingPresenter(instance,
                    btTroubleshootingPresenter())
            // This observability adapter comes from the same provider used for
            // PinPlusOverlayPageFragment and SumUpBtSmartScanner.
            BtTroubleshootingFragment_MembersInjector.injectMObservabilityAdapter(instance,
                    bindReaderObservabilityAdapterStubProvider.get())
            // bluetoothHelper() is called only here.
            PinPlusBtToggleFragment_MembersInjector.injectMBluetoothHelper(instance,
                    bluetoothHelper())
            PinPlusBtToggleFragment_MembersInjector.injectMBluetoothStateChangeHelper(instance,
                    bluetoothStateChangeHelperProvider.get())
            PinPlusBtToggleFragment_MembersInjector.injectMReaderConfigurationModel(instance,
                    readerConfigurationModelProvider.get())
            return instance
        }

        /**
         * Sets two members: the configuration model from its provider and the injectMOSUtilsReader
         * value from readerOSUtils().
         */
        private fun injectPinPlusErrorFragment(instance: PinPlusErrorFragment):
                PinPlusErrorFragment {
            PinPlusErrorFragment_MembersInjector.injectMReaderConfigurationModel(instance,
                    readerConfigurationModelProvider.get())
            PinPlusErrorFragment_MembersInjector.injectMOSUtilsReader(instance, readerOSUtils())
            return instance
        }

        /**
         * Needs only the preferences manager.
         */
        private fun injectPinPlusFirmwareUploadFailedFragment(instance: PinPlusFirmwareUploadFailedFragment):
                PinPlusFirmwareUploadFailedFragment {
            PinPlusFirmwareUploadFailedFragment_MembersInjector.injectMReaderPreferencesManager(instance,
                    readerPreferencesManagerProvider.get())
            return instance
        }

        /**
         * Sets the preferences manager and the event bus wrapper, each from its own provider.
         */
        private fun injectPinPlusFirmwareUploadOngoingFragment(instance: PinPlusFirmwareUploadOngoingFragment):
                PinPlusFirmwareUploadOngoingFragment {
            PinPlusFirmwareUploadOngoingFragment_MembersInjector.injectMReaderPreferencesManager(instance,
                    readerPreferencesManagerProvider.get())
            PinPlusFirmwareUploadOngoingFragment_MembersInjector.injectMEventBusWrapper(instance,
                    eventBusWrapperProvider.get())
            return instance
        }

        /**
         * Sets the observability adapter and the event bus wrapper.
         */
        private fun injectPinPlusOverlayPageFragment(instance: PinPlusOverlayPageFragment):
                PinPlusOverlayPageFragment {
            PinPlusOverlayPageFragment_MembersInjector.injectMObservabilityAdapter(instance,
                    bindReaderObservabilityAdapterStubProvider.get())
            PinPlusOverlayPageFragment_MembersInjector.injectMEventBusWrapper(instance,
                    eventBusWrapperProvider.get())
            return instance
        }

        /**
         * Reuses the PinPlusBluetoothDiscoveryFragment injector for the event bus step, then adds
         * the setup controller. This fragment therefore gets everything
         * injectPinPlusBluetoothDiscoveryFragment sets, plus one member of its own.
         */
        private fun injectPinPlusSelectBtSmartDiscoveryFragment(instance: PinPlusSelectBtSmartDiscoveryFragment):
                PinPlusSelectBtSmartDiscoveryFragment {
            PinPlusBluetoothDiscoveryFragment_MembersInjector.injectMEventBusWrapper(instance,
                    eventBusWrapperProvider.get())
            PinPlusSelectBtSmartDiscoveryFragment_MembersInjector.injectMSetupController(instance,
                    cardReaderSetupControllerProvider.get())
            return instance
        }

        /**
         * Runs four CardReaderPaymentFragment steps, then eleven ReadCardFragment steps, for
         * fifteen setter calls in all.
         */
        private fun injectReadCardFragment(instance: ReadCardFragment): ReadCardFragment {
            CardReaderPaymentFragment_MembersInjector.injectMAffiliateModel(instance,
                    affiliateModelProvider.get())
            CardReaderPaymentFragment_MembersInjector.injectMOrderModel(instance,
                    provideOrderModelProvider.get())
            CardReaderPaymentFragment_MembersInjector.injectMConfigProvider(instance,
                    bindConfigProvider.get())
            CardReaderPaymentFragment_MembersInjector.injectMEventBusWrapper(instance,
                    eventBusWrapperProvider.get())
            // The ReadCardFragment-specific steps start here. Helper calls and provider reads are
            // mixed in the order the fragment's injector lists them.
            ReadCardFragment_MembersInjector.injectMRemoteImageLoader(instance,
                    remoteImageLoader())
            // Second assignment of an affiliate model. It goes through ReadCardFragment's own
            // injector and makes a fresh get() call on the same provider that was read a few lines
            // earlier.
            ReadCardFragment_MembersInjector.injectMAffiliateModel(instance,
                    affiliateModelProvider.get())
            ReadCardFragment_MembersInjector.injectMReaderAffiliateHelper(instance,
                    readerAffiliateHelper())
            ReadCardFragment_MembersInjector.injectMReaderPreferencesManager(instance,
                    readerPreferencesManagerProvider.get())
            ReadCardFragment_MembersInjector.injectMCardReaderHelper(instance,
                    cardReaderHelperProvider.get())
            ReadCardFragment_MembersInjector.injectMSoloUsbIdentifier(instance,
                    soloUsbIdentifier())
            ReadCardFragment_MembersInjector.injectMGetCardReaderSetupActivityIntentUseCase(instance,
                    getCardReaderSetupActivityIntentUseCase())
            ReadCardFragment_MembersInjector.injectMBtTroubleshootingPresenter(instance,
                    btTroubleshootingPresenter())
            ReadCardFragment_MembersInjector.injectMPermissionUtils(instance,
                    bindPermissionUtilsProvider.get())
            ReadCardFragment_MembersInjector.injectMCardReaderPresenter(instance,
                    cardReaderPresenter())
            // Second event bus assignment, again from a separate get() call.
            ReadCardFragment_MembersInjector.injectMEventBusWrapper(instance,
                    eventBusWrapperProvider.get())
            return instance
        }

        /**
         * Sets five members. The config provider and environment handler come from providers. The
         * other three come from the helpers logoutReaderUtils(), observabilityInitialization() and
         * sdkObservabilityContract().
         */
        private fun injectReaderModuleCoreState(instance: ReaderModuleCoreState):
                ReaderModuleCoreState {
            ReaderModuleCoreState_MembersInjector.injectMConfigProvider(instance,
                    bindConfigProvider.get())
            ReaderModuleCoreState_MembersInjector.injectMLogoutReaderUtilsProvider(instance,
                    logoutReaderUtils())
            ReaderModuleCoreState_MembersInjector.injectMEnvironmentHandler(instance,
                    bindEnvironmentHandlerProvider.get())
            ReaderModuleCoreState_MembersInjector.injectMObservabilityInitialization(instance,
                    observabilityInitialization())
            ReaderModuleCoreState_MembersInjector.injectMObservabilityContract(instance,
                    sdkObservabilityContract())
            return instance
        }

        /**
         * GetReaderNotFoundUiModelUseCase is built with its no-argument constructor on each
         * injection. The marketing-name use case comes from getReaderMarketingNameUseCase(), which
         * ReaderSelectionFragment also uses.
         */
        private fun injectReaderNotFoundFragment(instance: ReaderNotFoundFragment):
                ReaderNotFoundFragment {
            ReaderNotFoundFragment_MembersInjector.injectGetReaderNotFoundUiModelUseCase(instance,
                    GetReaderNotFoundUiModelUseCase())
            ReaderNotFoundFragment_MembersInjector.injectGetReaderMarketingNameUseCase(instance,
                    getReaderMarketingNameUseCase())
            return instance
        }

        /**
         * Constructs GetReaderSelectionIconUseCase anew on each injection. The other two use cases
         * come from helper methods.
         */
        private fun injectReaderSelectionFragment(instance: ReaderSelectionFragment):
                ReaderSelectionFragment {
            ReaderSelectionFragment_MembersInjector.injectGetReaderSelectionIconUseCase(instance,
                    GetReaderSelectionIconUseCase())
            ReaderSelectionFragment_MembersInjector.injectGetReaderMarketingNameUseCase(instance,
                    getReaderMarketingNameUseCase())
            ReaderSelectionFragment_MembersInjector.injectGetTroubleshootedReaderArrayByCountryUseCase(instance,
                    getTroubleshootedReaderArrayByCountryUseCase())
            return instance
        }

        /**
         * Sets nine members in the order shown. Six are read from providers; three come from
         * getResourceProvider(), sSOLoginViewModelFactory() and readerAffiliateHelper().
         */
        private fun injectSSOLoginActivity(instance: SSOLoginActivity): SSOLoginActivity {
            SSOLoginActivity_MembersInjector.injectLocationManager(instance,
                    bindLocationManagerProvider.get())
            SSOLoginActivity_MembersInjector.injectPermissionUtils(instance,
                    bindPermissionUtilsProvider.get())
            SSOLoginActivity_MembersInjector.injectResourceProvider(instance, getResourceProvider())
            SSOLoginActivity_MembersInjector.injectViewModelFactory(instance, sSOLoginViewModelFactory())
            SSOLoginActivity_MembersInjector.injectLoginIntentProvider(instance, loginIntentProvider.get())
            // readerAffiliateHelper() is also called for ReadCardFragment, once per injected
            // instance.
            SSOLoginActivity_MembersInjector.injectReaderAffiliateHelper(instance, readerAffiliateHelper())
            SSOLoginActivity_MembersInjector.injectEventBusWrapper(instance, eventBusWrapperProvider.get())
            SSOLoginActivity_MembersInjector.injectAuthRequestProvider(instance, bindAuthRequestProvider.get())
            SSOLoginActivity_MembersInjector.injectLoginFlowTracker(instance, bindLoginFlowTrackerProvider.get())
            return instance
        }

        /**
         * Runs four CardReaderPaymentFragment steps, then five SignatureFragment steps.
         */
        private fun injectSignatureFragment(instance: SignatureFragment): SignatureFragment {
            CardReaderPaymentFragment_MembersInjector.injectMAffiliateModel(instance,
                    affiliateModelProvider.get())
            CardReaderPaymentFragment_MembersInjector.injectMOrderModel(instance,
                    provideOrderModelProvider.get())
            CardReaderPaymentFragment_MembersInjector.injectMConfigProvider(instance,
                    bindConfigProvider.get())
            CardReaderPaymentFragment_MembersInjector.injectMEventBusWrapper(instance,
                    eventBusWrapperProvider.get())
            SignatureFragment_MembersInjector.injectMReaderCoreManager(instance,
                    readerCoreManagerProvider.get())
            // Second order model assignment of this injection, from another get() on the same
            // provider.
            SignatureFragment_MembersInjector.injectMOrderModel(instance,
                    provideOrderModelProvider.get())
            SignatureFragment_MembersInjector.injectMRemoteImageLoader(instance,
                    remoteImageLoader())
            SignatureFragment_MembersInjector.injectMReaderConfigurationModel(instance,
                    readerConfigurationModelProvider.get())
            // Second event bus assignment, through SignatureFragment's own injector.
            SignatureFragment_MembersInjector.injectMEventBusWrapper(instance,
                    eventBusWrapperProvider.get())
            return instance
        }

        /**
         * Takes no base-class injector steps. It sets analytics, the order model and the event bus
         * wrapper straight from their providers.
         */
        private fun injectStopAutoReceiptsNotificationModal(instance: StopAutoReceiptsNotificationModal):
                StopAutoReceiptsNotificationModal {
            StopAutoReceiptsNotificationModal_MembersInjector.injectAnalytics(instance,
                    bindAnalyticsProvider.get())
            StopAutoReceiptsNotificationModal_MembersInjector.injectOrderModel(instance,
                    provideOrderModelProvider.get())
            StopAutoReceiptsNotificationModal_MembersInjector.injectEventBusWrapper(instance,
                    eventBusWrapperProvider.get())
            return instance
        }

        /**
         * The only target given the Context provider's value. It also receives the analytics
         * provider's value through injectMAnalyticsTracker.
         */
        private fun injectSumUpBtSmartScanner(instance: SumUpBtSmartScanner): SumUpBtSmartScanner {
            SumUpBtSmartScanner_MembersInjector.injectMBluetoothStateChangeHelper(instance,
                    bluetoothStateChangeHelperProvider.get())
            SumUpBtSmartScanner_MembersInjector.injectMObservabilityAdapter(instance,
                    bindReaderObservabilityAdapterStubProvider.get())
            SumUpBtSmartScanner_MembersInjector.injectMAnalyticsTracker(instance,
                    bindAnalyticsProvider.get())
            SumUpBtSmartScanner_MembersInjector.injectMContext(instance, provideContextProvider.get())
            return instance
        }

        /**
         * Runs four CardReaderPaymentFragment steps, then fourteen TxFailedFragment steps. The
         * affiliate model, order model, config provider and event bus wrapper are each set twice,
         * once per injector, with a separate get() call each time.
         */
        private fun injectTxFailedFragment(instance: TxFailedFragment): TxFailedFragment {
            CardReaderPaymentFragment_MembersInjector.injectMAffiliateModel(instance,
                    affiliateModelProvider.get())
            CardReaderPaymentFragment_MembersInjector.injectMOrderModel(instance,
                    provideOrderModelProvider.get())
            CardReaderPaymentFragment_MembersInjector.injectMConfigProvider(instance,
                    bindConfigProvider.get())
            CardReaderPaymentFragment_MembersInjector.injectMEventBusWrapper(instance,
                    eventBusWrapperProvider.get())
            TxFailedFragment_MembersInjector.injectMAffiliateModel(instance,
                    affiliateModelProvider.get())
            TxFailedFragment_MembersInjector.injectMRemoteImageLoader(instance,
                    remoteImageLoader())
            TxFailedFragment_MembersInjector.injectMAffiliateDetailsProvider(instance,
                    provideAffiliateDetailsProvider.get())
            // identityAuthLoginToggle() is called only here.
            TxFailedFragment_MembersInjector.injectMIdentityAuthLoginToggle(instance,
                    identityAuthLoginToggle())
            TxFailedFragment_MembersInjector.injectMConfigProvider(instance,
                    bindConfigProvider.get())
            TxFailedFragment_MembersInjector.injectMLoginIntentProvider(instance,
                    loginIntentProvider.get())
            TxFailedFragment_MembersInjector.injectMLoginFlowTracker(instance,
                    bindLoginFlowTrackerProvider.get())
            TxFailedFragment_MembersInjector.injectMEventBusWrapper(instance,
                    eventBusWrapperProvider.get())
            // receiptPresenter() is called only here.
            TxFailedFragment_MembersInjector.injectMReceiptPresenter(instance,
                    receiptPresenter())
            // SdkTxFailedContract is constructed anew for every TxFailedFragment instance passed
            // in.
            TxFailedFragment_MembersInjector.injectMTxFailedContract(instance,
                    SdkTxFailedContract())
            TxFailedFragment_MembersInjector.injectMPermissionUtils(instance,
                    bindPermissionUtilsProvider.get())
            TxFailedFragment_MembersInjector.injectMRetryConfigModel(instance,
                    retryConfigModelProvider.get())
            // Hands over the assisted factory; the fragment gets no ready-made view model from
            // this method.
            TxFailedFragment_MembersInjector.injectMTxFailedViewModelFactory(instance,
                    txFailedViewModelAssistedFactoryProvider.get())
            TxFailedFragment_MembersInjector.injectMOrderModel(instance,
                    provideOrderModelProvider.get())
            return instance
        }
    }
}

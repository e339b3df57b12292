/*
 * Performs Dagger member injection for six reader-SDK targets: three activities, two fragments and
 * a presenter. The nested component implementation keeps one lateinit Provider field per shared
 * dependency. Each private inject method takes an instance that already exists, passes it to that
 * class's MembersInjector one setter at a time, and returns the same instance. Values come from
 * three kinds of source: get() on a provider field, a direct call such as bluetoothHelper(), or a
 * stub or Sdk contract object built inline. Every provider field must be assigned before any
 * inject method runs, because reading an unassigned lateinit property throws.
 */
package com.fenvevo.reader.sdk.di.dagger

import com.fenvevo.analyticskit.Analytics
import com.fenvevo.analyticskit.RemoteConfig
import com.fenvevo.appsflyer.api.AppsFlyer
import com.fenvevo.base.common.config.model.DeviceInformation
import com.fenvevo.base.common.permission.PermissionUtils
import com.fenvevo.checkout.core.OrderModel
import com.fenvevo.core.system.config.ConfigProvider
import com.fenvevo.core.system.environment.EnvironmentHandler
import com.fenvevo.core.system.location.LocationManager
import com.fenvevo.eventbus.integration.EventBusWrapper
import com.fenvevo.identity.auth.api.sso.provider.AuthRequestProvider
import com.fenvevo.identity.login.models.IdentityModel
import com.fenvevo.identity.login.observability.LoginFlowTracker
import com.fenvevo.identity.login.preferences.IdentityPreferencesManager
import com.fenvevo.identity.login.register.observability.RegisterSerialNumberTracking
import com.fenvevo.identity.login.stub.StubIdentityObservabilityLogger
import com.fenvevo.merchant.reader.cardreader.ReaderCoreManager
import com.fenvevo.merchant.reader.controllers.CardReaderBTSmartDiscoveryController
import com.fenvevo.merchant.reader.controllers.CardReaderPaymentFlowController
import com.fenvevo.merchant.reader.controllers.CardReaderSetupController
import com.fenvevo.merchant.reader.controllers.EmvCardReaderController
import com.fenvevo.merchant.reader.controllers.PaymentController
import com.fenvevo.merchant.reader.helpers.BluetoothStateChangeHelper
import com.fenvevo.merchant.reader.helpers.CancelTxByTerminateCommandTrackingHelper
import com.fenvevo.merchant.reader.helpers.CardReaderHelper
import com.fenvevo.merchant.reader.helpers.CardReaderMetricsHelper
import com.fenvevo.merchant.reader.helpers.EndToEndTransactionTimeTrackingHelper
import com.fenvevo.merchant.reader.helpers.ReaderTtsHelper
import com.fenvevo.merchant.reader.helpers.TipOnCardReaderHelper
import com.fenvevo.merchant.reader.helpers.TransactionStatusScreenMigrationHelper
import com.fenvevo.merchant.reader.identitylib.helpers.LoginIntentProvider
import com.fenvevo.merchant.reader.identitylib.models.LegacyIdentityModel
import com.fenvevo.merchant.reader.identitylib.ui.activities.LoginActivity
import com.fenvevo.merchant.reader.identitylib.ui.activities.LoginActivity_MembersInjector
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager
import com.fenvevo.merchant.reader.models.AffiliateModel
import com.fenvevo.merchant.reader.models.ReaderConfigurationModel
import com.fenvevo.merchant.reader.models.RetryConfigModel
import com.fenvevo.merchant.reader.monitoring.reader.ReaderObservabilityAdapterApi
import com.fenvevo.merchant.reader.network.rpcReaderManager
import com.fenvevo.merchant.reader.paymentinitiation.CancelConsentUnauthenticatedUseCase
import com.fenvevo.merchant.reader.presenter.CardReaderPresenter
import com.fenvevo.merchant.reader.presenter.CardReaderPresenter_MembersInjector
import com.fenvevo.merchant.reader.ui.activities.CardReaderPaymentAPIDrivenPageActivity
import com.fenvevo.merchant.reader.ui.activities.CardReaderPaymentAPIDrivenPageActivity_MembersInjector
import com.fenvevo.merchant.reader.ui.activities.CardReaderSetupActivity
import com.fenvevo.merchant.reader.ui.activities.CardReaderSetupActivity_MembersInjector
import com.fenvevo.merchant.reader.ui.fragments.CardReaderPaymentFragment
import com.fenvevo.merchant.reader.ui.fragments.CardReaderPaymentFragment_MembersInjector
import com.fenvevo.merchant.reader.ui.fragments.ListSelectionFragment
import com.fenvevo.merchant.reader.ui.fragments.ListSelectionFragment_MembersInjector
import com.fenvevo.merchant.reader.viewmodels.CardReaderPaymentAPIDrivenPageViewModel
import com.fenvevo.merchant.reader.viewmodels.ListSelectionViewModel
import com.fenvevo.reader.sdk.contracts.SdkCardReaderCheckoutContract
import com.fenvevo.receipt.stub.StubReceiptQrCodeNavigator
import com.fenvevo.txresult.api.TxResultApi
import dagger.internal.DaggerGenerated
import dagger.internal.Provider

/**
 * Outer holder for the component implementation. It declares nothing itself, so all state and
 * injection logic live in the nested class.
 */
@DaggerGenerated
class DaggerReaderSDKSingletonComponent {
    /**
     * Implements ReaderSDKSingletonComponent. Its provider fields are the state the inject methods
     * share. For example, all six inject methods read eventBusWrapperProvider, and four of them
     * read bindLocationManagerProvider.
     */
    class ReaderSDKSingletonComponentImpl : ReaderSDKSingletonComponent {
        /**
         * Only injectCardReaderPresenter reads this field. Like every field below, it is lateinit
         * with no initializer, so calling get() on it before it is assigned throws
         * UninitializedPropertyAccessException rather than yielding null.
         */
        private lateinit var cardReaderBTSmartDiscoveryControllerProvider:
                Provider<CardReaderBTSmartDiscoveryController>

        private lateinit var emvCardReaderControllerProvider:
                Provider<EmvCardReaderController>

        /**
         * Shared by the API-driven page activity and the presenter, which are the only two targets
         * that take a CardReaderPaymentFlowController.
         */
        private lateinit var cardReaderPaymentFlowControllerProvider:
                Provider<CardReaderPaymentFlowController>

        private lateinit var paymentControllerProvider: Provider<PaymentController>

        private lateinit var readerCoreManagerProvider: Provider<ReaderCoreManager>

        private lateinit var readerPreferencesManagerProvider: Provider<ReaderPreferencesManager>

        /**
         * Read by four targets: the API page activity, the presenter, the setup activity and the
         * list fragment. It is typed as the ReaderObservabilityAdapterApi interface, so the
         * concrete class is decided wherever this provider is assigned, not here.
         */
        private lateinit var bindReaderObservabilityAdapterStubProvider: Provider<ReaderObservabilityAdapterApi>

        /**
         * The OrderModel goes to four targets: the API page activity, the payment fragment, the
         * presenter and, through the fragment injector, the list fragment. Whether they share one
         * order object depends on the provider's own scoping, not on these calls.
         */
        private lateinit var provideOrderModelProvider: Provider<OrderModel>

        private lateinit var bindRemoteConfigProvider: Provider<RemoteConfig>

        private lateinit var bindAnalyticsProvider: Provider<Analytics>

        private lateinit var cardReaderMetricsHelperProvider: Provider<CardReaderMetricsHelper>

        private lateinit var cardReaderHelperProvider: Provider<CardReaderHelper>

        private lateinit var bindLocationManagerProvider: Provider<LocationManager>

        private lateinit var bindConfigProvider: Provider<ConfigProvider>

        private lateinit var tipOnCardReaderHelperProvider: Provider<TipOnCardReaderHelper>

        /**
         * Read by the API page activity, the presenter and LoginActivity. LoginActivity also
         * receives legacyIdentityModelProvider, so it holds both identity models side by side.
         */
        private lateinit var identityModelProvider: Provider<IdentityModel>

        private lateinit var readerTtsHelperProvider: Provider<ReaderTtsHelper>

        private lateinit var eventBusWrapperProvider: Provider<EventBusWrapper>

        private lateinit var bluetoothStateChangeHelperProvider: Provider<BluetoothStateChangeHelper>

        private lateinit var cardReaderSetupControllerProvider: Provider<CardReaderSetupController>

        private lateinit var bindPermissionUtilsProvider: Provider<PermissionUtils>

        private lateinit var provideAppsFlyerProvider: Provider<AppsFlyer>

        /**
         * Five of the six targets take an AffiliateModel; only the presenter does not.
         */
        private lateinit var affiliateModelProvider: Provider<AffiliateModel>

        private lateinit var readerConfigurationModelProvider: Provider<ReaderConfigurationModel>

        private lateinit var identityPreferencesManagerProvider: Provider<IdentityPreferencesManager>

        private lateinit var legacyIdentityModelProvider: Provider<LegacyIdentityModel>

        private lateinit var loginIntentProvider: Provider<LoginIntentProvider>

        private lateinit var cancelConsentUnauthenticatedUseCaseProvider:
                Provider<CancelConsentUnauthenticatedUseCase>

        private lateinit var provideDeviceInformationProvider: Provider<DeviceInformation>

        private lateinit var bindEnvironmentHandlerProvider: Provider<EnvironmentHandler>

        private lateinit var registerSerialNumberTrackingProvider: Provider<RegisterSerialNumberTracking>

        private lateinit var bindLoginFlowTrackerProvider: Provider<LoginFlowTracker>

        private lateinit var bindAuthRequestProvider: Provider<AuthRequestProvider>

        private lateinit var rpcReaderManagerProvider: Provider<rpcReaderManager>

        private lateinit var txResultApiProvider: Provider<TxResultApi>

        private lateinit var endToEndTransactionTimeTrackingHelperProvider:
                Provider<EndToEndTransactionTimeTrackingHelper>

        private lateinit var cancelTxByTerminateCommandTrackingHelperProvider:
                Provider<CancelTxByTerminateCommandTrackingHelper>

        /**
         * Retry configuration goes only to the API page activity. By contrast,
         * readerConfigurationModelProvider above is read by both that activity and LoginActivity.
         */
        private lateinit var retryConfigModelProvider: Provider<RetryConfigModel>

        private lateinit var transactionStatusScreenMigrationHelperProvider:
                Provider<TransactionStatusScreenMigrationHelper>

        /**
         * Holds a provider of an assisted factory rather than of the view model itself. The
         * activity receives the factory and builds its CardReaderPaymentAPIDrivenPageViewModel
         * later, passing in the runtime arguments Dagger cannot supply.
         */
        private lateinit var cardReaderPaymentAPIDrivenPageViewModelAssistedFactoryProvider:
                Provider<CardReaderPaymentAPIDrivenPageViewModel.CardReaderPaymentAPIDrivenPageViewModelAssistedFactory>

        /**
         * Provider of ListSelectionViewModel's factory, read only by injectListSelectionFragment.
         * As with the assisted factory above, the fragment gets a way to build its view model, not
         * a ready-made instance.
         */
        private lateinit var listSelectionViewModelFactoryProvider:
                Provider<ListSelectionViewModel.ListSelectionViewModelFactory>

        /**
         * Sets all 23 injectable members of the API-driven payment page activity and returns the
         * same object, so a caller can return the injection result directly. Each argument is
         * evaluated just before its setter runs. If one get() or call throws, the members set
         * before it stay assigned and the rest stay unset. The activity must already exist, since
         * this method never creates it.
         */
        private fun injectCardReaderPaymentAPIDrivenPageActivity(instance: CardReaderPaymentAPIDrivenPageActivity):
                CardReaderPaymentAPIDrivenPageActivity {
            CardReaderPaymentAPIDrivenPageActivity_MembersInjector.injectMCardReaderPaymentFlowController(instance,
                    cardReaderPaymentFlowControllerProvider.get())
            CardReaderPaymentAPIDrivenPageActivity_MembersInjector.injectMLocationManager(instance,
                    bindLocationManagerProvider.get())
            CardReaderPaymentAPIDrivenPageActivity_MembersInjector.injectMAffiliateModel(instance,
                    affiliateModelProvider.get())
            // affiliateUtil() and readerAffiliateHelper() are direct calls, not provider fields,
            // so they run again on every injection. Whether they return a new object is up to
            // those methods. LoginActivity takes its helper from the same readerAffiliateHelper()
            // call.
            CardReaderPaymentAPIDrivenPageActivity_MembersInjector.injectMAffiliateUtil(instance,
                    affiliateUtil())
            CardReaderPaymentAPIDrivenPageActivity_MembersInjector.injectMReaderAffiliateHelper(instance,
                    readerAffiliateHelper())
            CardReaderPaymentAPIDrivenPageActivity_MembersInjector.injectMIdentityModel(instance,
                    identityModelProvider.get())
            CardReaderPaymentAPIDrivenPageActivity_MembersInjector.injectMOrderModel(instance,
                    provideOrderModelProvider.get())
            CardReaderPaymentAPIDrivenPageActivity_MembersInjector.injectMObservabilityAdapter(instance,
                    bindReaderObservabilityAdapterStubProvider.get())
            CardReaderPaymentAPIDrivenPageActivity_MembersInjector.injectMPermissionUtils(instance,
                    bindPermissionUtilsProvider.get())
            CardReaderPaymentAPIDrivenPageActivity_MembersInjector.injectMRpcReaderManager(instance,
                    rpcReaderManagerProvider.get())
            CardReaderPaymentAPIDrivenPageActivity_MembersInjector.injectMTipOnCardReaderHelper(instance,
                    tipOnCardReaderHelperProvider.get())
            CardReaderPaymentAPIDrivenPageActivity_MembersInjector.injectMEventBusWrapper(instance,
                    eventBusWrapperProvider.get())
            CardReaderPaymentAPIDrivenPageActivity_MembersInjector.injectMTransactionStatusScreenMigrationHelper(instance,
                    transactionStatusScreenMigrationHelperProvider.get())
            CardReaderPaymentAPIDrivenPageActivity_MembersInjector.injectMTxResultApi(instance,
                    txResultApiProvider.get())
            // StubReceiptQrCodeNavigator is constructed inline, so each injected activity gets its
            // own navigator, shared with no provider or other target.
            CardReaderPaymentAPIDrivenPageActivity_MembersInjector.injectMReceiptQrCodeNavigator(instance,
                    StubReceiptQrCodeNavigator())
            CardReaderPaymentAPIDrivenPageActivity_MembersInjector.injectMEndToEndTransactionTimeTrackingHelper(instance,
                    endToEndTransactionTimeTrackingHelperProvider.get())
            CardReaderPaymentAPIDrivenPageActivity_MembersInjector.injectMCancelTxByTerminateCommandTrackingHelper(instance,
                    cancelTxByTerminateCommandTrackingHelperProvider.get())
            CardReaderPaymentAPIDrivenPageActivity_MembersInjector.injectMReaderConfigurationModel(instance,
                    readerConfigurationModelProvider.get())
            CardReaderPaymentAPIDrivenPageActivity_MembersInjector.injectMRetryConfigModel(instance,
                    retryConfigModelProvider.get())
            CardReaderPaymentAPIDrivenPageActivity_MembersInjector.injectMIsOfflineSessionActiveUseCase(instance,
                    isOfflineSessionActiveUseCase())
            // SdkCardReaderCheckoutContract is also built inline on each injection. In the same
            // way, sdkCardReaderSetupContract() and sdkLoginContract() fill the contract members
            // of the setup and login activities with Sdk-prefixed implementations.
            CardReaderPaymentAPIDrivenPageActivity_MembersInjector.injectMCardReaderCheckoutContract(instance,
                    SdkCardReaderCheckoutContract())
            CardReaderPaymentAPIDrivenPageActivity_MembersInjector.injectMReaderTtsHelper(instance,
                    readerTtsHelperProvider.get())
            // Last of the 23 setters. Reordering these calls only changes which members are
            // already set if a get() throws part way through.
            CardReaderPaymentAPIDrivenPageActivity_MembersInjector.injectMViewModelFactory(instance,
                    cardReaderPaymentAPIDrivenPageViewModelAssistedFactoryProvider.get())
            // Returns the argument itself, now mutated in place, rather than a new activity.
            return instance
        }

        /**
         * Sets the four members that CardReaderPaymentFragment's injector handles.
         * injectListSelectionFragment repeats exactly these four calls, through the same injector,
         * before its own. Adding a member here therefore means adding it there too.
         */
        private fun injectCardReaderPaymentFragment(instance: CardReaderPaymentFragment):
                CardReaderPaymentFragment {
            // Each get() runs at injection time, so the fragment keeps whatever the provider
            // returned at that moment, not the provider itself.
            CardReaderPaymentFragment_MembersInjector.injectMAffiliateModel(instance,
                    affiliateModelProvider.get())
            CardReaderPaymentFragment_MembersInjector.injectMOrderModel(instance,
                    provideOrderModelProvider.get())
            CardReaderPaymentFragment_MembersInjector.injectMConfigProvider(instance,
                    bindConfigProvider.get())
            CardReaderPaymentFragment_MembersInjector.injectMEventBusWrapper(instance,
                    eventBusWrapperProvider.get())
            return instance
        }

        /**
         * Fills the presenter's 23 members on an existing object; this method never constructs the
         * presenter. It is the only target given the BT smart discovery, EMV and payment
         * controllers, and the only one given usbDiscoveryController().
         */
        private fun injectCardReaderPresenter(instance: CardReaderPresenter): CardReaderPresenter {
            // bluetoothHelper() is also called by injectCardReaderSetupActivity. Each call site
            // invokes it separately rather than sharing one stored result.
            CardReaderPresenter_MembersInjector.injectMBluetoothHelper(instance, bluetoothHelper())
            CardReaderPresenter_MembersInjector.injectMCardReaderBTSmartDiscoveryController(instance,
                    cardReaderBTSmartDiscoveryControllerProvider.get())
            CardReaderPresenter_MembersInjector.injectMEmvCardReaderController(instance,
                    emvCardReaderControllerProvider.get())
            CardReaderPresenter_MembersInjector.injectMCardReaderPaymentFlowController(instance,
                    cardReaderPaymentFlowControllerProvider.get())
            CardReaderPresenter_MembersInjector.injectMPaymentController(instance,
                    paymentControllerProvider.get())
            CardReaderPresenter_MembersInjector.injectMReaderCoreManager(instance,
                    readerCoreManagerProvider.get())
            // The same cardReaderFirmwareUpdateController() call also fills
            // CardReaderSetupActivity's member named PinPlusFirmwareUpdateController. Both targets
            // therefore take their firmware-update controller from one source, under different
            // member names.
            CardReaderPresenter_MembersInjector.injectMCardReaderFirmwareUpdateController(instance,
                    cardReaderFirmwareUpdateController())
            CardReaderPresenter_MembersInjector.injectMReaderPreferencesManager(instance,
                    readerPreferencesManagerProvider.get())
            CardReaderPresenter_MembersInjector.injectMObservabilityAdapter(instance,
                    bindReaderObservabilityAdapterStubProvider.get())
            CardReaderPresenter_MembersInjector.injectMOrderModel(instance,
                    provideOrderModelProvider.get())
            CardReaderPresenter_MembersInjector.injectMRemoteConfig(instance,
                    bindRemoteConfigProvider.get())
            CardReaderPresenter_MembersInjector.injectMAnalyticsTracker(instance,
                    bindAnalyticsProvider.get())
            CardReaderPresenter_MembersInjector.injectMCardReaderMetricsHelper(instance,
                    cardReaderMetricsHelperProvider.get())
            CardReaderPresenter_MembersInjector.injectMCardReaderHelper(instance,
                    cardReaderHelperProvider.get())
            CardReaderPresenter_MembersInjector.injectMLocationManager(instance,
                    bindLocationManagerProvider.get())
            CardReaderPresenter_MembersInjector.injectMConfigProvider(instance,
                    bindConfigProvider.get())
            CardReaderPresenter_MembersInjector.injectMTipOnCardReaderHelper(instance,
                    tipOnCardReaderHelperProvider.get())
            CardReaderPresenter_MembersInjector.injectMIdentityModel(instance,
                    identityModelProvider.get())
            // getResourceProvider() is called here and in injectLoginActivity; these are the only
            // two targets with a resource provider member.
            CardReaderPresenter_MembersInjector.injectMResourceProvider(instance,
                    getResourceProvider())
            CardReaderPresenter_MembersInjector.injectMUsbDiscoveryController(instance,
                    usbDiscoveryController())
            // soloUsbIdentifier() is called for both the presenter and the setup activity.
            CardReaderPresenter_MembersInjector.injectMSoloUsbIdentifier(instance,
                    soloUsbIdentifier())
            CardReaderPresenter_MembersInjector.injectMReaderTtsHelper(instance,
                    readerTtsHelperProvider.get())
            CardReaderPresenter_MembersInjector.injectMEventBusWrapper(instance,
                    eventBusWrapperProvider.get())
            return instance
        }

        /**
         * Fills the setup activity's 19 members. Besides the shared providers, it draws on seven
         * direct calls: bluetoothHelper, cardReaderFirmwareUpdateController,
         * btTroubleshootingPresenter, soloUsbIdentifier, readerOSUtils, firmwareUpdateUtil and
         * sdkCardReaderSetupContract.
         */
        private fun injectCardReaderSetupActivity(instance: CardReaderSetupActivity):
                CardReaderSetupActivity {
            CardReaderSetupActivity_MembersInjector.injectMBluetoothHelper(instance,
                    bluetoothHelper())
            // This activity is the only target given the Bluetooth state-change helper and the
            // setup controller.
            CardReaderSetupActivity_MembersInjector.injectMBluetoothStateChangeHelper(instance,
                    bluetoothStateChangeHelperProvider.get())
            CardReaderSetupActivity_MembersInjector.injectMSetupController(instance,
                    cardReaderSetupControllerProvider.get())
            CardReaderSetupActivity_MembersInjector.injectMPinPlusFirmwareUpdateController(instance,
                    cardReaderFirmwareUpdateController())
            CardReaderSetupActivity_MembersInjector.injectMAnalyticsTracker(instance,
                    bindAnalyticsProvider.get())
            CardReaderSetupActivity_MembersInjector.injectMReaderPreferencesManager(instance,
                    readerPreferencesManagerProvider.get())
            CardReaderSetupActivity_MembersInjector.injectMCardReaderMetricsHelper(instance,
                    cardReaderMetricsHelperProvider.get())
            CardReaderSetupActivity_MembersInjector.injectMCardReaderHelper(instance,
                    cardReaderHelperProvider.get())
            CardReaderSetupActivity_MembersInjector.injectMBtTroubleshootingPresenter(instance,
                    btTroubleshootingPresenter())
            CardReaderSetupActivity_MembersInjector.injectMAffiliateModel(instance,
                    affiliateModelProvider.get())
            CardReaderSetupActivity_MembersInjector.injectMPermissionUtils(instance,
                    bindPermissionUtilsProvider.get())
            CardReaderSetupActivity_MembersInjector.injectMSoloUsbIdentifier(instance,
                    soloUsbIdentifier())
            CardReaderSetupActivity_MembersInjector.injectMReaderOSUtils(instance,
                    readerOSUtils())
            CardReaderSetupActivity_MembersInjector.injectMEventBusWrapper(instance,
                    eventBusWrapperProvider.get())
            CardReaderSetupActivity_MembersInjector.injectMObservabilityAdapter(instance,
                    bindReaderObservabilityAdapterStubProvider.get())
            CardReaderSetupActivity_MembersInjector.injectMReaderCoreManager(instance,
                    readerCoreManagerProvider.get())
            CardReaderSetupActivity_MembersInjector.injectMFirmwareUpdateUtil(instance,
                    firmwareUpdateUtil())
            // AppsFlyer goes only to this activity and LoginActivity.
            CardReaderSetupActivity_MembersInjector.injectMAppsFlyer(instance,
                    provideAppsFlyerProvider.get())
            CardReaderSetupActivity_MembersInjector.injectMCardReaderSetupContract(instance,
                    sdkCardReaderSetupContract())
            return instance
        }

        /**
         * Injects the list fragment in two passes. First it sets the four members handled by
         * CardReaderPaymentFragment's injector, in the same order as
         * injectCardReaderPaymentFragment. Then it sets four of its own through
         * ListSelectionFragment's injector. This follows Dagger's rule of injecting inherited
         * members before a subclass's own. As a result, eventBusWrapperProvider.get() runs twice
         * for one fragment, once per injector.
         */
        private fun injectListSelectionFragment(instance: ListSelectionFragment):
                ListSelectionFragment {
            CardReaderPaymentFragment_MembersInjector.injectMAffiliateModel(instance,
                    affiliateModelProvider.get())
            CardReaderPaymentFragment_MembersInjector.injectMOrderModel(instance,
                    provideOrderModelProvider.get())
            CardReaderPaymentFragment_MembersInjector.injectMConfigProvider(instance,
                    bindConfigProvider.get())
            CardReaderPaymentFragment_MembersInjector.injectMEventBusWrapper(instance,
                    eventBusWrapperProvider.get())
            // From here on, members belong to ListSelectionFragment's own injector. The
            // observability adapter and location manager reach this fragment only in this second
            // pass.
            ListSelectionFragment_MembersInjector.injectMObservabilityAdapter(instance,
                    bindReaderObservabilityAdapterStubProvider.get())
            ListSelectionFragment_MembersInjector.injectMLocationManager(instance,
                    bindLocationManagerProvider.get())
            // Second request to eventBusWrapperProvider for this instance; the first went through
            // the parent-class injector above. If the provider is unscoped, the two members can
            // hold different objects.
            ListSelectionFragment_MembersInjector.injectMEventBusWrapper(instance,
                    eventBusWrapperProvider.get())
            ListSelectionFragment_MembersInjector.injectMListSelectionViewModelFactory(instance,
                    listSelectionViewModelFactoryProvider.get())
            return instance
        }

        /**
         * Fills LoginActivity's 31 members, the largest set here. It mixes provider fields, direct
         * calls such as urlUtils() and loginViewModelFactory(), and an inline stub. Two
         * observability loggers are set: mIdentityObservabilityLogger from the stub, and
         * mLegacyLoginObservabilityLogger from legacyLoginObservabilityLogger().
         */
        private fun injectLoginActivity(instance: LoginActivity): LoginActivity {
            LoginActivity_MembersInjector.injectMLocationManager(instance,
                    bindLocationManagerProvider.get())
            LoginActivity_MembersInjector.injectMAffiliateModel(instance,
                    affiliateModelProvider.get())
            LoginActivity_MembersInjector.injectMReaderAffiliateHelper(instance,
                    readerAffiliateHelper())
            LoginActivity_MembersInjector.injectMAnalyticsTracker(instance,
                    bindAnalyticsProvider.get())
            // A new StubIdentityObservabilityLogger is built on each injection, like the receipt
            // navigator stub in the API page activity.
            LoginActivity_MembersInjector.injectMIdentityObservabilityLogger(instance,
                    StubIdentityObservabilityLogger())
            LoginActivity_MembersInjector.injectMIdentityPreferencesManager(instance,
                    identityPreferencesManagerProvider.get())
            LoginActivity_MembersInjector.injectMReaderConfigurationModel(instance,
                    readerConfigurationModelProvider.get())
            LoginActivity_MembersInjector.injectMIdentityModel(instance, identityModelProvider.get())
            LoginActivity_MembersInjector.injectMLegacyIdentityModel(instance,
                    legacyIdentityModelProvider.get())
            LoginActivity_MembersInjector.injectMRemoteConfiguration(instance,
                    bindRemoteConfigProvider.get())
            LoginActivity_MembersInjector.injectMPermissionUtils(instance,
                    bindPermissionUtilsProvider.get())
            LoginActivity_MembersInjector.injectMResourceProvider(instance, getResourceProvider())
            LoginActivity_MembersInjector.injectMUrlUtils(instance, urlUtils())
            // identityAuthLoginToggle() here and sdkIdentityAuthLoginToggleContract() further down
            // fill two separate members: a toggle and a contract.
            LoginActivity_MembersInjector.injectMIdentityAuthLoginToggle(instance,
                    identityAuthLoginToggle())
            LoginActivity_MembersInjector.injectMAuthRequestProvider(instance,
                    bindAuthRequestProvider.get())
            LoginActivity_MembersInjector.injectMLoginFlowTracker(instance,
                    bindLoginFlowTrackerProvider.get())
            LoginActivity_MembersInjector.injectMRegisterSerialNumberTracking(instance,
                    registerSerialNumberTrackingProvider.get())
            LoginActivity_MembersInjector.injectMConfigProvider(instance, bindConfigProvider.get())
            LoginActivity_MembersInjector.injectMAppPropertiesProvider(instance,
                    appPropertiesProvider())
            LoginActivity_MembersInjector.injectMCancelConsentUnauthenticatedUseCase(instance,
                    cancelConsentUnauthenticatedUseCaseProvider.get())
            LoginActivity_MembersInjector.injectMIdentityAuthLoginToggleContract(instance,
                    sdkIdentityAuthLoginToggleContract())
            LoginActivity_MembersInjector.injectMRpcReaderManager(instance,
                    rpcReaderManagerProvider.get())
            LoginActivity_MembersInjector.injectMReaderPreferencesManager(instance,
                    readerPreferencesManagerProvider.get())
            LoginActivity_MembersInjector.injectMLoginIntentProvider(instance,
                    loginIntentProvider.get())
            // The two other view-model factories are kept as provider fields; this one instead
            // comes from a direct call.
            LoginActivity_MembersInjector.injectMLoginViewModelFactory(instance,
                    loginViewModelFactory())
            LoginActivity_MembersInjector.injectMEventBusWrapper(instance,
                    eventBusWrapperProvider.get())
            LoginActivity_MembersInjector.injectMEnvironmentHandler(instance,
                    bindEnvironmentHandlerProvider.get())
            LoginActivity_MembersInjector.injectMDeviceInfo(instance,
                    provideDeviceInformationProvider.get())
            LoginActivity_MembersInjector.injectMAppsFlyer(instance, provideAppsFlyerProvider.get())
            // sdkLoginContract() supplies the login contract, matching the Sdk contracts given to
            // the setup and API page activities.
            LoginActivity_MembersInjector.injectMLoginContract(instance, sdkLoginContract())
            LoginActivity_MembersInjector.injectMLegacyLoginObservabilityLogger(instance,
                    legacyLoginObservabilityLogger())
            // Returns the same LoginActivity that was passed in, with every member assigned unless
            // a provider call or direct call threw part way through.
            return instance
        }
    }
}

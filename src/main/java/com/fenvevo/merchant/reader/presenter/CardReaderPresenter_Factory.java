/*
 * Builds fully wired CardReaderPresenter objects for Dagger by holding one javax.inject.Provider
 * per dependency and resolving them only when get() runs. The providers fall into two sets: 28
 * whose values are passed positionally to the presenter's constructor through newInstance, and 23
 * whose values are handed to CardReaderPresenter_MembersInjector after construction. get() always
 * builds first and then injects members, so the constructor runs before any injected member is
 * set. create and the public constructor only store providers and resolve nothing. newInstance
 * builds a presenter from objects already in hand and skips member injection.
 */
package com.fenvevo.merchant.reader.presenter;

import com.fenvevo.analyticskit.Analytics;
import com.fenvevo.analyticskit.RemoteConfig;
import com.fenvevo.base.common.util.ResourceProvider;
import com.fenvevo.checkout.core.OrderModel;
import com.fenvevo.core.system.config.ConfigProvider;
import com.fenvevo.core.system.location.LocationManager;
import com.fenvevo.eventbus.integration.EventBusWrapper;
import com.fenvevo.identity.login.models.IdentityModel;
import com.fenvevo.merchant.reader.cardreader.ReaderCoreManager;
import com.fenvevo.merchant.reader.controllers.CardReaderBTSmartDiscoveryController;
import com.fenvevo.merchant.reader.controllers.CardReaderFirmwareUpdateController;
import com.fenvevo.merchant.reader.controllers.CardReaderPaymentFlowController;
import com.fenvevo.merchant.reader.controllers.EmvCardReaderController;
import com.fenvevo.merchant.reader.controllers.PaymentController;
import com.fenvevo.merchant.reader.controllers.UsbDiscoveryController;
import com.fenvevo.merchant.reader.controllers.usecase.IsMobileInitiatedPaymentUseCase;
import com.fenvevo.merchant.reader.helpers.BluetoothHelper;
import com.fenvevo.merchant.reader.helpers.CancelTransactionAllowedStateHelper;
import com.fenvevo.merchant.reader.helpers.CancelTxByTerminateCommandTrackingHelper;
import com.fenvevo.merchant.reader.helpers.CardReaderHelper;
import com.fenvevo.merchant.reader.helpers.CardReaderMetricsHelper;
import com.fenvevo.merchant.reader.helpers.EndToEndTransactionTimeTrackingHelper;
import com.fenvevo.merchant.reader.helpers.ReaderTtsHelper;
import com.fenvevo.merchant.reader.helpers.SoloUsbIdentifier;
import com.fenvevo.merchant.reader.helpers.TerminateCommandEligibilityChecker;
import com.fenvevo.merchant.reader.helpers.TerminateTransactionFromAppFeatureFlag;
import com.fenvevo.merchant.reader.helpers.TipOnCardReaderHelper;
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager;
import com.fenvevo.merchant.reader.monitoring.reader.ReaderObservabilityAdapterApi;
import com.fenvevo.merchant.reader.troubleshooting.usecase.GetNextTroubleshootingStepUseCase;
import com.fenvevo.merchant.reader.usecase.ShouldWakeOnBtReaderUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Implementing Factory<CardReaderPresenter> lets Dagger hold this object wherever a provider of
 * the presenter is wanted. The suppressed unchecked and rawtypes warnings cover the many generic
 * Provider fields and parameters.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CardReaderPresenter_Factory implements Factory<CardReaderPresenter> {
  // Fields from here through getIsMobileInitiatedPaymentUseCaseProvider are the constructor-side
  // providers, and their order matches the constructor parameters of CardReaderPresenter one for
  // one. Each is stored unresolved and read only inside get(), so building this factory never
  // creates a dependency.
  private final Provider<BluetoothHelper> bluetoothHelperProvider;

  private final Provider<CardReaderBTSmartDiscoveryController> cardReaderBTSmartDiscoveryControllerProvider;

  private final Provider<EmvCardReaderController> emvCardReaderControllerProvider;

  private final Provider<CardReaderPaymentFlowController> cardReaderPaymentFlowControllerProvider;

  private final Provider<PaymentController> paymentControllerProvider;

  private final Provider<ReaderCoreManager> readerCoreManagerProvider;

  private final Provider<CardReaderFirmwareUpdateController> cardReaderFirmwareUpdateControllerProvider;

  private final Provider<ReaderPreferencesManager> readerPreferencesManagerProvider;

  // Feeds the constructor parameter observabilityAdapter in newInstance. The field name drops the
  // type's Api suffix, so search by type rather than name when tracing it.
  private final Provider<ReaderObservabilityAdapterApi> observabilityAdapterProvider;

  private final Provider<OrderModel> orderModelProvider;

  // Supplies the Analytics argument that newInstance receives as analytics, in the eleventh
  // constructor position.
  private final Provider<Analytics> analyticsTrackerProvider;

  private final Provider<CardReaderMetricsHelper> cardReaderMetricsHelperProvider;

  private final Provider<CardReaderHelper> cardReaderHelperProvider;

  private final Provider<LocationManager> locationManagerProvider;

  // Although named configProvider, this field is a Provider of ConfigProvider, so get() calls
  // configProvider.get() to obtain the ConfigProvider argument.
  private final Provider<ConfigProvider> configProvider;

  private final Provider<TipOnCardReaderHelper> tipOnCardReaderHelperProvider;

  private final Provider<IdentityModel> identityModelProvider;

  private final Provider<UsbDiscoveryController> usbDiscoveryControllerProvider;

  private final Provider<EventBusWrapper> eventBusWrapperProvider;

  // Only the constructor set has a provider for this use case. The member set has no matching
  // entry, so the presenter gets it solely through its constructor.
  private final Provider<GetNextTroubleshootingStepUseCase> getNextTroubleshootingStepUseCaseProvider;

  private final Provider<SoloUsbIdentifier> soloUsbIdentifierProvider;

  private final Provider<EndToEndTransactionTimeTrackingHelper> endToEndTransactionTimeTrackingHelperProvider;

  private final Provider<TerminateCommandEligibilityChecker> terminateCommandEligibilityCheckerProvider;

  private final Provider<CancelTransactionAllowedStateHelper> cancelTransactionAllowedStateHelperProvider;

  // This feature-flag object is fetched like any other dependency in get(). The factory never
  // reads the flag itself and only passes the object on.
  private final Provider<TerminateTransactionFromAppFeatureFlag> terminateTransactionFromAppFeatureFlagProvider;

  private final Provider<CancelTxByTerminateCommandTrackingHelper> cancelTxByTerminateCommandTrackingHelperProvider;

  private final Provider<ShouldWakeOnBtReaderUseCase> shouldWakeOnBtReaderUseCaseProvider;

  // Feeds the last constructor argument, which newInstance names isMobileInitiatedPaymentUseCase
  // without the get prefix. Keeping it last matters because the calls in get() and create() depend
  // on position.
  private final Provider<IsMobileInitiatedPaymentUseCase> getIsMobileInitiatedPaymentUseCaseProvider;

  // Fields from here to the end are the member-injection providers. Each one's value goes to one
  // CardReaderPresenter_MembersInjector call after the constructor returns. Many repeat a type
  // from the constructor set, such as this BluetoothHelper. The factory resolves the two providers
  // separately and does not require them to be the same object.
  private final Provider<BluetoothHelper> mBluetoothHelperProvider;

  private final Provider<CardReaderBTSmartDiscoveryController> mCardReaderBTSmartDiscoveryControllerProvider;

  private final Provider<EmvCardReaderController> mEmvCardReaderControllerProvider;

  private final Provider<CardReaderPaymentFlowController> mCardReaderPaymentFlowControllerProvider;

  private final Provider<PaymentController> mPaymentControllerProvider;

  private final Provider<ReaderCoreManager> mReaderCoreManagerProvider;

  private final Provider<CardReaderFirmwareUpdateController> mCardReaderFirmwareUpdateControllerProvider;

  private final Provider<ReaderPreferencesManager> mReaderPreferencesManagerProvider;

  private final Provider<ReaderObservabilityAdapterApi> mObservabilityAdapterProvider;

  private final Provider<OrderModel> mOrderModelProvider;

  // RemoteConfig appears only in the member set. The presenter receives it through
  // injectMRemoteConfig after construction, so it is not available while the presenter's
  // constructor runs.
  private final Provider<RemoteConfig> mRemoteConfigProvider;

  private final Provider<Analytics> mAnalyticsTrackerProvider;

  private final Provider<CardReaderMetricsHelper> mCardReaderMetricsHelperProvider;

  private final Provider<CardReaderHelper> mCardReaderHelperProvider;

  private final Provider<LocationManager> mLocationManagerProvider;

  private final Provider<ConfigProvider> mConfigProvider;

  private final Provider<TipOnCardReaderHelper> mTipOnCardReaderHelperProvider;

  private final Provider<IdentityModel> mIdentityModelProvider;

  // ResourceProvider is a member-only dependency, injected through injectMResourceProvider after
  // construction.
  private final Provider<ResourceProvider> mResourceProvider;

  private final Provider<UsbDiscoveryController> mUsbDiscoveryControllerProvider;

  private final Provider<SoloUsbIdentifier> mSoloUsbIdentifierProvider;

  // ReaderTtsHelper is a member-only dependency, so code in the presenter's constructor cannot
  // rely on it.
  private final Provider<ReaderTtsHelper> mReaderTtsHelperProvider;

  private final Provider<EventBusWrapper> mEventBusWrapperProvider;

  // Takes all 51 providers in the same order as the fields and create(). Because types repeat
  // between the two sets, swapping a pair such as bluetoothHelperProvider and
  // mBluetoothHelperProvider would still compile but wire the wrong provider to each use. No
  // provider is called here.
  public CardReaderPresenter_Factory(Provider<BluetoothHelper> bluetoothHelperProvider,
      Provider<CardReaderBTSmartDiscoveryController> cardReaderBTSmartDiscoveryControllerProvider,
      Provider<EmvCardReaderController> emvCardReaderControllerProvider,
      Provider<CardReaderPaymentFlowController> cardReaderPaymentFlowControllerProvider,
      Provider<PaymentController> paymentControllerProvider,
      Provider<ReaderCoreManager> readerCoreManagerProvider,
      Provider<CardReaderFirmwareUpdateController> cardReaderFirmwareUpdateControllerProvider,
      Provider<ReaderPreferencesManager> readerPreferencesManagerProvider,
      Provider<ReaderObservabilityAdapterApi> observabilityAdapterProvider,
      Provider<OrderModel> orderModelProvider, Provider<Analytics> analyticsTrackerProvider,
      Provider<CardReaderMetricsHelper> cardReaderMetricsHelperProvider,
      Provider<CardReaderHelper> cardReaderHelperProvider,
      Provider<LocationManager> locationManagerProvider, Provider<ConfigProvider> configProvider,
      Provider<TipOnCardReaderHelper> tipOnCardReaderHelperProvider,
      Provider<IdentityModel> identityModelProvider,
      Provider<UsbDiscoveryController> usbDiscoveryControllerProvider,
      Provider<EventBusWrapper> eventBusWrapperProvider,
      Provider<GetNextTroubleshootingStepUseCase> getNextTroubleshootingStepUseCaseProvider,
      Provider<SoloUsbIdentifier> soloUsbIdentifierProvider,
      Provider<EndToEndTransactionTimeTrackingHelper> endToEndTransactionTimeTrackingHelperProvider,
      Provider<TerminateCommandEligibilityChecker> terminateCommandEligibilityCheckerProvider,
      Provider<CancelTransactionAllowedStateHelper> cancelTransactionAllowedStateHelperProvider,
      Provider<TerminateTransactionFromAppFeatureFlag> terminateTransactionFromAppFeatureFlagProvider,
      Provider<CancelTxByTerminateCommandTrackingHelper> cancelTxByTerminateCommandTrackingHelperProvider,
      Provider<ShouldWakeOnBtReaderUseCase> shouldWakeOnBtReaderUseCaseProvider,
      Provider<IsMobileInitiatedPaymentUseCase> getIsMobileInitiatedPaymentUseCaseProvider,
      Provider<BluetoothHelper> mBluetoothHelperProvider,
      Provider<CardReaderBTSmartDiscoveryController> mCardReaderBTSmartDiscoveryControllerProvider,
      Provider<EmvCardReaderController> mEmvCardReaderControllerProvider,
      Provider<CardReaderPaymentFlowController> mCardReaderPaymentFlowControllerProvider,
      Provider<PaymentController> mPaymentControllerProvider,
      Provider<ReaderCoreManager> mReaderCoreManagerProvider,
      Provider<CardReaderFirmwareUpdateController> mCardReaderFirmwareUpdateControllerProvider,
      Provider<ReaderPreferencesManager> mReaderPreferencesManagerProvider,
      Provider<ReaderObservabilityAdapterApi> mObservabilityAdapterProvider,
      Provider<OrderModel> mOrderModelProvider, Provider<RemoteConfig> mRemoteConfigProvider,
      Provider<Analytics> mAnalyticsTrackerProvider,
      Provider<CardReaderMetricsHelper> mCardReaderMetricsHelperProvider,
      Provider<CardReaderHelper> mCardReaderHelperProvider,
      Provider<LocationManager> mLocationManagerProvider, Provider<ConfigProvider> mConfigProvider,
      Provider<TipOnCardReaderHelper> mTipOnCardReaderHelperProvider,
      Provider<IdentityModel> mIdentityModelProvider, Provider<ResourceProvider> mResourceProvider,
      Provider<UsbDiscoveryController> mUsbDiscoveryControllerProvider,
      Provider<SoloUsbIdentifier> mSoloUsbIdentifierProvider,
      Provider<ReaderTtsHelper> mReaderTtsHelperProvider,
      Provider<EventBusWrapper> mEventBusWrapperProvider) {
    // Each assignment only stores a reference. Resolving waits until get(), so a provider that
    // fails does so per presenter request and not when the factory is built.
    this.bluetoothHelperProvider = bluetoothHelperProvider;
    this.cardReaderBTSmartDiscoveryControllerProvider = cardReaderBTSmartDiscoveryControllerProvider;
    this.emvCardReaderControllerProvider = emvCardReaderControllerProvider;
    this.cardReaderPaymentFlowControllerProvider = cardReaderPaymentFlowControllerProvider;
    this.paymentControllerProvider = paymentControllerProvider;
    this.readerCoreManagerProvider = readerCoreManagerProvider;
    this.cardReaderFirmwareUpdateControllerProvider = cardReaderFirmwareUpdateControllerProvider;
    this.readerPreferencesManagerProvider = readerPreferencesManagerProvider;
    this.observabilityAdapterProvider = observabilityAdapterProvider;
    this.orderModelProvider = orderModelProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.cardReaderMetricsHelperProvider = cardReaderMetricsHelperProvider;
    this.cardReaderHelperProvider = cardReaderHelperProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.configProvider = configProvider;
    this.tipOnCardReaderHelperProvider = tipOnCardReaderHelperProvider;
    this.identityModelProvider = identityModelProvider;
    this.usbDiscoveryControllerProvider = usbDiscoveryControllerProvider;
    this.eventBusWrapperProvider = eventBusWrapperProvider;
    this.getNextTroubleshootingStepUseCaseProvider = getNextTroubleshootingStepUseCaseProvider;
    this.soloUsbIdentifierProvider = soloUsbIdentifierProvider;
    this.endToEndTransactionTimeTrackingHelperProvider = endToEndTransactionTimeTrackingHelperProvider;
    this.terminateCommandEligibilityCheckerProvider = terminateCommandEligibilityCheckerProvider;
    this.cancelTransactionAllowedStateHelperProvider = cancelTransactionAllowedStateHelperProvider;
    this.terminateTransactionFromAppFeatureFlagProvider = terminateTransactionFromAppFeatureFlagProvider;
    this.cancelTxByTerminateCommandTrackingHelperProvider = cancelTxByTerminateCommandTrackingHelperProvider;
    this.shouldWakeOnBtReaderUseCaseProvider = shouldWakeOnBtReaderUseCaseProvider;
    this.getIsMobileInitiatedPaymentUseCaseProvider = getIsMobileInitiatedPaymentUseCaseProvider;
    // Stores the member-side providers, starting again at BluetoothHelper. This second half
    // mirrors the injection calls in get() in the same order, ending with
    // mEventBusWrapperProvider.
    this.mBluetoothHelperProvider = mBluetoothHelperProvider;
    this.mCardReaderBTSmartDiscoveryControllerProvider = mCardReaderBTSmartDiscoveryControllerProvider;
    this.mEmvCardReaderControllerProvider = mEmvCardReaderControllerProvider;
    this.mCardReaderPaymentFlowControllerProvider = mCardReaderPaymentFlowControllerProvider;
    this.mPaymentControllerProvider = mPaymentControllerProvider;
    this.mReaderCoreManagerProvider = mReaderCoreManagerProvider;
    this.mCardReaderFirmwareUpdateControllerProvider = mCardReaderFirmwareUpdateControllerProvider;
    this.mReaderPreferencesManagerProvider = mReaderPreferencesManagerProvider;
    this.mObservabilityAdapterProvider = mObservabilityAdapterProvider;
    this.mOrderModelProvider = mOrderModelProvider;
    this.mRemoteConfigProvider = mRemoteConfigProvider;
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
    this.mCardReaderMetricsHelperProvider = mCardReaderMetricsHelperProvider;
    this.mCardReaderHelperProvider = mCardReaderHelperProvider;
    this.mLocationManagerProvider = mLocationManagerProvider;
    this.mConfigProvider = mConfigProvider;
    this.mTipOnCardReaderHelperProvider = mTipOnCardReaderHelperProvider;
    this.mIdentityModelProvider = mIdentityModelProvider;
    this.mResourceProvider = mResourceProvider;
    this.mUsbDiscoveryControllerProvider = mUsbDiscoveryControllerProvider;
    this.mSoloUsbIdentifierProvider = mSoloUsbIdentifierProvider;
    this.mReaderTtsHelperProvider = mReaderTtsHelperProvider;
    this.mEventBusWrapperProvider = mEventBusWrapperProvider;
  }

  // Produces a complete presenter in two phases: constructor arguments first, then member
  // injection. Every call asks every provider again and always builds a new CardReaderPresenter
  // through newInstance, so two calls never return the same presenter. Whether the dependencies
  // inside two presenters are shared depends only on what each provider returns. If any provider's
  // get() throws partway through, the half-built instance is never returned and the exception
  // reaches the caller.
  @Override
  public CardReaderPresenter get() {
    // Java evaluates the arguments left to right, so the 28 constructor-side providers are
    // resolved in field order before the presenter exists. The presenter's constructor then sees
    // only these values and none of the member-injected ones.
    CardReaderPresenter instance = newInstance(bluetoothHelperProvider.get(), cardReaderBTSmartDiscoveryControllerProvider.get(), emvCardReaderControllerProvider.get(), cardReaderPaymentFlowControllerProvider.get(), paymentControllerProvider.get(), readerCoreManagerProvider.get(), cardReaderFirmwareUpdateControllerProvider.get(), readerPreferencesManagerProvider.get(), observabilityAdapterProvider.get(), orderModelProvider.get(), analyticsTrackerProvider.get(), cardReaderMetricsHelperProvider.get(), cardReaderHelperProvider.get(), locationManagerProvider.get(), configProvider.get(), tipOnCardReaderHelperProvider.get(), identityModelProvider.get(), usbDiscoveryControllerProvider.get(), eventBusWrapperProvider.get(), getNextTroubleshootingStepUseCaseProvider.get(), soloUsbIdentifierProvider.get(), endToEndTransactionTimeTrackingHelperProvider.get(), terminateCommandEligibilityCheckerProvider.get(), cancelTransactionAllowedStateHelperProvider.get(), terminateTransactionFromAppFeatureFlagProvider.get(), cancelTxByTerminateCommandTrackingHelperProvider.get(), shouldWakeOnBtReaderUseCaseProvider.get(), getIsMobileInitiatedPaymentUseCaseProvider.get());
    // Member injection starts only after the constructor has returned. Each call resolves one
    // provider and hands the result to the matching CardReaderPresenter_MembersInjector method for
    // this same instance. The BluetoothHelper passed here comes from a separate provider call, so
    // it may differ from the one given to the constructor.
    CardReaderPresenter_MembersInjector.injectMBluetoothHelper(instance, mBluetoothHelperProvider.get());
    CardReaderPresenter_MembersInjector.injectMCardReaderBTSmartDiscoveryController(instance, mCardReaderBTSmartDiscoveryControllerProvider.get());
    CardReaderPresenter_MembersInjector.injectMEmvCardReaderController(instance, mEmvCardReaderControllerProvider.get());
    CardReaderPresenter_MembersInjector.injectMCardReaderPaymentFlowController(instance, mCardReaderPaymentFlowControllerProvider.get());
    CardReaderPresenter_MembersInjector.injectMPaymentController(instance, mPaymentControllerProvider.get());
    CardReaderPresenter_MembersInjector.injectMReaderCoreManager(instance, mReaderCoreManagerProvider.get());
    CardReaderPresenter_MembersInjector.injectMCardReaderFirmwareUpdateController(instance, mCardReaderFirmwareUpdateControllerProvider.get());
    CardReaderPresenter_MembersInjector.injectMReaderPreferencesManager(instance, mReaderPreferencesManagerProvider.get());
    CardReaderPresenter_MembersInjector.injectMObservabilityAdapter(instance, mObservabilityAdapterProvider.get());
    CardReaderPresenter_MembersInjector.injectMOrderModel(instance, mOrderModelProvider.get());
    // RemoteConfig reaches the presenter only at this point, so any presenter logic that needs it
    // must run after get() has finished, not in the constructor.
    CardReaderPresenter_MembersInjector.injectMRemoteConfig(instance, mRemoteConfigProvider.get());
    CardReaderPresenter_MembersInjector.injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    CardReaderPresenter_MembersInjector.injectMCardReaderMetricsHelper(instance, mCardReaderMetricsHelperProvider.get());
    CardReaderPresenter_MembersInjector.injectMCardReaderHelper(instance, mCardReaderHelperProvider.get());
    CardReaderPresenter_MembersInjector.injectMLocationManager(instance, mLocationManagerProvider.get());
    CardReaderPresenter_MembersInjector.injectMConfigProvider(instance, mConfigProvider.get());
    CardReaderPresenter_MembersInjector.injectMTipOnCardReaderHelper(instance, mTipOnCardReaderHelperProvider.get());
    CardReaderPresenter_MembersInjector.injectMIdentityModel(instance, mIdentityModelProvider.get());
    // The ResourceProvider is resolved here, late in the sequence, after analytics, location,
    // config, tip and identity members have already been set.
    CardReaderPresenter_MembersInjector.injectMResourceProvider(instance, mResourceProvider.get());
    CardReaderPresenter_MembersInjector.injectMUsbDiscoveryController(instance, mUsbDiscoveryControllerProvider.get());
    CardReaderPresenter_MembersInjector.injectMSoloUsbIdentifier(instance, mSoloUsbIdentifierProvider.get());
    CardReaderPresenter_MembersInjector.injectMReaderTtsHelper(instance, mReaderTtsHelperProvider.get());
    // This is the last injection. Once it returns, all 23 member-side values are set on the
    // instance.
    CardReaderPresenter_MembersInjector.injectMEventBusWrapper(instance, mEventBusWrapperProvider.get());
    // The instance is returned only after both phases succeed, so callers of get() never see a
    // presenter whose injected members are still unset by this factory.
    return instance;
  }

  // Static entry point that takes the same 51 providers in the same order as the constructor and
  // simply forwards them. Callers wiring the graph can use it instead of the constructor and get
  // identical behavior, with nothing resolved at creation.
  public static CardReaderPresenter_Factory create(
      Provider<BluetoothHelper> bluetoothHelperProvider,
      Provider<CardReaderBTSmartDiscoveryController> cardReaderBTSmartDiscoveryControllerProvider,
      Provider<EmvCardReaderController> emvCardReaderControllerProvider,
      Provider<CardReaderPaymentFlowController> cardReaderPaymentFlowControllerProvider,
      Provider<PaymentController> paymentControllerProvider,
      Provider<ReaderCoreManager> readerCoreManagerProvider,
      Provider<CardReaderFirmwareUpdateController> cardReaderFirmwareUpdateControllerProvider,
      Provider<ReaderPreferencesManager> readerPreferencesManagerProvider,
      Provider<ReaderObservabilityAdapterApi> observabilityAdapterProvider,
      Provider<OrderModel> orderModelProvider, Provider<Analytics> analyticsTrackerProvider,
      Provider<CardReaderMetricsHelper> cardReaderMetricsHelperProvider,
      Provider<CardReaderHelper> cardReaderHelperProvider,
      Provider<LocationManager> locationManagerProvider, Provider<ConfigProvider> configProvider,
      Provider<TipOnCardReaderHelper> tipOnCardReaderHelperProvider,
      Provider<IdentityModel> identityModelProvider,
      Provider<UsbDiscoveryController> usbDiscoveryControllerProvider,
      Provider<EventBusWrapper> eventBusWrapperProvider,
      Provider<GetNextTroubleshootingStepUseCase> getNextTroubleshootingStepUseCaseProvider,
      Provider<SoloUsbIdentifier> soloUsbIdentifierProvider,
      Provider<EndToEndTransactionTimeTrackingHelper> endToEndTransactionTimeTrackingHelperProvider,
      Provider<TerminateCommandEligibilityChecker> terminateCommandEligibilityCheckerProvider,
      Provider<CancelTransactionAllowedStateHelper> cancelTransactionAllowedStateHelperProvider,
      Provider<TerminateTransactionFromAppFeatureFlag> terminateTransactionFromAppFeatureFlagProvider,
      Provider<CancelTxByTerminateCommandTrackingHelper> cancelTxByTerminateCommandTrackingHelperProvider,
      Provider<ShouldWakeOnBtReaderUseCase> shouldWakeOnBtReaderUseCaseProvider,
      Provider<IsMobileInitiatedPaymentUseCase> getIsMobileInitiatedPaymentUseCaseProvider,
      Provider<BluetoothHelper> mBluetoothHelperProvider,
      Provider<CardReaderBTSmartDiscoveryController> mCardReaderBTSmartDiscoveryControllerProvider,
      Provider<EmvCardReaderController> mEmvCardReaderControllerProvider,
      Provider<CardReaderPaymentFlowController> mCardReaderPaymentFlowControllerProvider,
      Provider<PaymentController> mPaymentControllerProvider,
      Provider<ReaderCoreManager> mReaderCoreManagerProvider,
      Provider<CardReaderFirmwareUpdateController> mCardReaderFirmwareUpdateControllerProvider,
      Provider<ReaderPreferencesManager> mReaderPreferencesManagerProvider,
      Provider<ReaderObservabilityAdapterApi> mObservabilityAdapterProvider,
      Provider<OrderModel> mOrderModelProvider, Provider<RemoteConfig> mRemoteConfigProvider,
      Provider<Analytics> mAnalyticsTrackerProvider,
      Provider<CardReaderMetricsHelper> mCardReaderMetricsHelperProvider,
      Provider<CardReaderHelper> mCardReaderHelperProvider,
      Provider<LocationManager> mLocationManagerProvider, Provider<ConfigProvider> mConfigProvider,
      Provider<TipOnCardReaderHelper> mTipOnCardReaderHelperProvider,
      Provider<IdentityModel> mIdentityModelProvider, Provider<ResourceProvider> mResourceProvider,
      Provider<UsbDiscoveryController> mUsbDiscoveryControllerProvider,
      Provider<SoloUsbIdentifier> mSoloUsbIdentifierProvider,
      Provider<ReaderTtsHelper> mReaderTtsHelperProvider,
      Provider<EventBusWrapper> mEventBusWrapperProvider) {
    // The arguments are passed strictly by position. Adding, removing or reordering a dependency
    // means changing the fields, the constructor, this call and get() together, and the repeated
    // types mean the compiler will not catch a misplaced pair.
    return new CardReaderPresenter_Factory(bluetoothHelperProvider, cardReaderBTSmartDiscoveryControllerProvider, emvCardReaderControllerProvider, cardReaderPaymentFlowControllerProvider, paymentControllerProvider, readerCoreManagerProvider, cardReaderFirmwareUpdateControllerProvider, readerPreferencesManagerProvider, observabilityAdapterProvider, orderModelProvider, analyticsTrackerProvider, cardReaderMetricsHelperProvider, cardReaderHelperProvider, locationManagerProvider, configProvider, tipOnCardReaderHelperProvider, identityModelProvider, usbDiscoveryControllerProvider, eventBusWrapperProvider, getNextTroubleshootingStepUseCaseProvider, soloUsbIdentifierProvider, endToEndTransactionTimeTrackingHelperProvider, terminateCommandEligibilityCheckerProvider, cancelTransactionAllowedStateHelperProvider, terminateTransactionFromAppFeatureFlagProvider, cancelTxByTerminateCommandTrackingHelperProvider, shouldWakeOnBtReaderUseCaseProvider, getIsMobileInitiatedPaymentUseCaseProvider, mBluetoothHelperProvider, mCardReaderBTSmartDiscoveryControllerProvider, mEmvCardReaderControllerProvider, mCardReaderPaymentFlowControllerProvider, mPaymentControllerProvider, mReaderCoreManagerProvider, mCardReaderFirmwareUpdateControllerProvider, mReaderPreferencesManagerProvider, mObservabilityAdapterProvider, mOrderModelProvider, mRemoteConfigProvider, mAnalyticsTrackerProvider, mCardReaderMetricsHelperProvider, mCardReaderHelperProvider, mLocationManagerProvider, mConfigProvider, mTipOnCardReaderHelperProvider, mIdentityModelProvider, mResourceProvider, mUsbDiscoveryControllerProvider, mSoloUsbIdentifierProvider, mReaderTtsHelperProvider, mEventBusWrapperProvider);
  }

  // Creates a presenter from ready-made objects instead of providers and only calls the
  // constructor. Code that uses it directly gets a presenter with none of the 23 member-injected
  // values set by this method. The parameter order is the same as the constructor-side provider
  // fields, with analytics taking the Analytics value.
  public static CardReaderPresenter newInstance(BluetoothHelper bluetoothHelper,
      CardReaderBTSmartDiscoveryController cardReaderBTSmartDiscoveryController,
      EmvCardReaderController emvCardReaderController,
      CardReaderPaymentFlowController cardReaderPaymentFlowController,
      PaymentController paymentController, ReaderCoreManager readerCoreManager,
      CardReaderFirmwareUpdateController cardReaderFirmwareUpdateController,
      ReaderPreferencesManager readerPreferencesManager,
      ReaderObservabilityAdapterApi observabilityAdapter, OrderModel orderModel, Analytics analytics,
      CardReaderMetricsHelper cardReaderMetricsHelper, CardReaderHelper cardReaderHelper,
      LocationManager locationManager, ConfigProvider configProvider,
      TipOnCardReaderHelper tipOnCardReaderHelper, IdentityModel identityModel,
      UsbDiscoveryController usbDiscoveryController, EventBusWrapper eventBusWrapper,
      GetNextTroubleshootingStepUseCase getNextTroubleshootingStepUseCase,
      SoloUsbIdentifier soloUsbIdentifier,
      EndToEndTransactionTimeTrackingHelper endToEndTransactionTimeTrackingHelper,
      TerminateCommandEligibilityChecker terminateCommandEligibilityChecker,
      CancelTransactionAllowedStateHelper cancelTransactionAllowedStateHelper,
      TerminateTransactionFromAppFeatureFlag terminateTransactionFromAppFeatureFlag,
      CancelTxByTerminateCommandTrackingHelper cancelTxByTerminateCommandTrackingHelper,
      ShouldWakeOnBtReaderUseCase shouldWakeOnBtReaderUseCase,
      IsMobileInitiatedPaymentUseCase isMobileInitiatedPaymentUseCase) {
    // Passes the 28 arguments straight through in order with no checks, so any null handling is
    // left to the CardReaderPresenter constructor.
    return new CardReaderPresenter(bluetoothHelper, cardReaderBTSmartDiscoveryController, emvCardReaderController, cardReaderPaymentFlowController, paymentController, readerCoreManager, cardReaderFirmwareUpdateController, readerPreferencesManager, observabilityAdapter, orderModel, analytics, cardReaderMetricsHelper, cardReaderHelper, locationManager, configProvider, tipOnCardReaderHelper, identityModel, usbDiscoveryController, eventBusWrapper, getNextTroubleshootingStepUseCase, soloUsbIdentifier, endToEndTransactionTimeTrackingHelper, terminateCommandEligibilityChecker, cancelTransactionAllowedStateHelper, terminateTransactionFromAppFeatureFlag, cancelTxByTerminateCommandTrackingHelper, shouldWakeOnBtReaderUseCase, isMobileInitiatedPaymentUseCase);
  }
}

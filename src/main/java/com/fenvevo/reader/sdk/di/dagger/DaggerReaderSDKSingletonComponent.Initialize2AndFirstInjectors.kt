/*
 * Holds one Provider field per binding for the reader, payment, tracking and Bluetooth
 * dependencies. It assigns the later group of those fields in initialize2, and sets members on the
 * reader activities and troubleshooting fragments. initialize2 wraps each SwitchingProvider in
 * DoubleCheck or SingleCheck, so an object is built only on the first get() and is then reused.
 * Each inject method takes values from those fields or from component factory methods, passes them
 * to static MembersInjector setters, and returns the same instance it was given. A lateinit field
 * that an inject method reads must be assigned before that method runs, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.fenvevo.reader.sdk.di.dagger

import android.content.Context

import coil.ImageLoader

import com.google.gson.Gson
import com.fenvevo.base.common.permission.PermissionUtils
import com.fenvevo.checkout.core.OrderModel
import com.fenvevo.core.system.config.ConfigProvider
import com.fenvevo.eventbus.integration.EventBusWrapper
import com.fenvevo.merchant.activation.NotifyFirstTransactionSuccessUseCase
import com.fenvevo.merchant.reader.autoreceipt.AutoReceiptSettingsActivity
import com.fenvevo.merchant.reader.autoreceipt.AutoReceiptSettingsActivity_MembersInjector
import com.fenvevo.merchant.reader.controllers.CardReaderBTSmartDiscoveryController
import com.fenvevo.merchant.reader.controllers.CardReaderSetupController
import com.fenvevo.merchant.reader.controllers.EmvCardReaderController
import com.fenvevo.merchant.reader.controllers.OfflinePaymentEventsProcessor
import com.fenvevo.merchant.reader.controllers.OnlinePaymentEventsProcessor
import com.fenvevo.merchant.reader.controllers.PaymentController
import com.fenvevo.merchant.reader.helpers.BluetoothStateChangeHelper
import com.fenvevo.merchant.reader.helpers.CancelTransactionAllowedStateHelper
import com.fenvevo.merchant.reader.helpers.CancelTxByTerminateCommandTrackingHelper
import com.fenvevo.merchant.reader.helpers.CardReaderMetricsHelper
import com.fenvevo.merchant.reader.helpers.EndToEndTransactionEventTimer
import com.fenvevo.merchant.reader.helpers.EndToEndTransactionTimeTrackingHelper
import com.fenvevo.merchant.reader.helpers.ReaderTtsHelper
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager
import com.fenvevo.merchant.reader.models.AffiliateModel
import com.fenvevo.merchant.reader.models.ReaderConfigurationModel
import com.fenvevo.merchant.reader.models.RetryConfigModel
import com.fenvevo.merchant.reader.monitoring.reader.ReaderObservabilityAdapterApi
import com.fenvevo.merchant.reader.tracking.BundleWrapper
import com.fenvevo.merchant.reader.tracking.CancelTxByTerminateCommandTracking
import com.fenvevo.merchant.reader.tracking.EndToEndTransactionTimeTracking
import com.fenvevo.merchant.reader.tracking.stub.NotifyFirstTransactionSuccessUseCaseStub
import com.fenvevo.merchant.reader.troubleshooting.ui.BluetoothResetInstructionsFragment
import com.fenvevo.merchant.reader.troubleshooting.ui.BluetoothResetInstructionsFragment_MembersInjector
import com.fenvevo.merchant.reader.troubleshooting.ui.BluetoothSetupInstructionsFragment
import com.fenvevo.merchant.reader.troubleshooting.ui.BluetoothSetupInstructionsFragment_MembersInjector
import com.fenvevo.merchant.reader.troubleshooting.ui.BtConnectionFailureFragment
import com.fenvevo.merchant.reader.troubleshooting.ui.BtConnectionFailureFragment_MembersInjector
import com.fenvevo.merchant.reader.troubleshooting.ui.BtResetHomeFragment
import com.fenvevo.merchant.reader.troubleshooting.ui.BtResetHomeFragment_MembersInjector
import com.fenvevo.merchant.reader.troubleshooting.ui.BtResetOptionFragment
import com.fenvevo.merchant.reader.troubleshooting.ui.BtResetOptionFragment_MembersInjector
import com.fenvevo.merchant.reader.troubleshooting.ui.BtTroubleshootingActivity
import com.fenvevo.merchant.reader.troubleshooting.ui.BtTroubleshootingActivity_MembersInjector
import com.fenvevo.merchant.reader.troubleshooting.ui.BtTroubleshootingFragment
import com.fenvevo.merchant.reader.troubleshooting.ui.BtTroubleshootingFragment_MembersInjector
import com.fenvevo.merchant.reader.troubleshooting.usecase.GetBluetoothResetInstructionsUiModelUseCase
import com.fenvevo.merchant.reader.troubleshooting.usecase.GetBluetoothSetupInstructionsUiModelUseCase
import com.fenvevo.merchant.reader.troubleshooting.usecase.GetBtConnectionFailureUiModelUseCase
import com.fenvevo.merchant.reader.troubleshooting.usecase.GetBtResetOptionUiModelUseCase
import com.fenvevo.merchant.reader.ui.activities.CardReaderPageActivity
import com.fenvevo.merchant.reader.ui.activities.CardReaderPageActivity_MembersInjector
import com.fenvevo.merchant.reader.ui.fragments.ApplicationSelectionFragment
import com.fenvevo.merchant.reader.ui.fragments.ApplicationSelectionFragment_MembersInjector
import com.fenvevo.merchant.reader.ui.fragments.CardReaderPaymentFragment_MembersInjector
import com.fenvevo.merchant.reader.usecase.MobileInitiatedPaymentStatusRepositoryImpl
import com.fenvevo.merchant.reader.viewmodels.CardReaderPaymentAPIDrivenPageViewModel
import com.fenvevo.merchant.reader.viewmodels.ListSelectionViewModel
import com.fenvevo.merchant.reader.viewmodels.TxFailedViewModel
import com.fenvevo.merchant.reader.viewmodels.TxSuccessViewModel
import com.fenvevo.txresult.api.autoreceipt.AutoReceiptFeatureFlag

import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import dagger.internal.SingleCheck

/**
 * Generated Dagger component for the reader SDK singleton.
 * It wires the provider fields for the reader, payment and Bluetooth dependencies, and
 * injects members into several reader screens and fragments.
 */
@DaggerGenerated
class DaggerReaderSDKSingletonComponent {

  /**
   * Implements ReaderSDKSingletonComponent. Its state is the set of lateinit provider fields
   * below: initialize2 writes them and the inject methods read them.
   */
  class ReaderSDKSingletonComponentImpl : ReaderSDKSingletonComponent {

    /**
     * Read by injectApplicationSelectionFragment but not assigned in initialize2. Like every
     * lateinit field here, reading it before assignment throws
     * UninitializedPropertyAccessException instead of yielding null.
     */
    private lateinit var affiliateModelProvider: Provider<AffiliateModel>

    /**
     * Feeds four screens from one assignment: the connection failure, setup instructions, reset
     * instructions and application selection injections all call get() on it.
     */
    private lateinit var bindConfigProvider: Provider<ConfigProvider>

    private lateinit var bindPermissionUtilsProvider: Provider<PermissionUtils>

    /**
     * The troubleshooting fragments receive this value only through the
     * ReaderObservabilityAdapterApi type, so any implementation behind the provider works without
     * changes to those fragments.
     */
    private lateinit var bindReaderObservabilityAdapterStubProvider: Provider<ReaderObservabilityAdapterApi>

    /**
     * Read by the CardReaderPageActivity and BtTroubleshootingActivity injections, and twice by
     * the ApplicationSelectionFragment injection.
     */
    private lateinit var eventBusWrapperProvider: Provider<EventBusWrapper>

    /**
     * Assigned near the end of initialize2 through SingleCheck, so the TxSuccessViewModel.Factory
     * is cached after the first get().
     */
    private lateinit var factoryProvider: Provider<TxSuccessViewModel.Factory>

    private lateinit var listSelectionViewModelFactoryProvider:
        Provider<ListSelectionViewModel.ListSelectionViewModelFactory>

    /**
     * Read only when ApplicationSelectionFragment is injected.
     */
    private lateinit var provideOrderModelProvider: Provider<OrderModel>

    /**
     * Shared by the CardReaderPageActivity and BtResetHomeFragment injections.
     */
    private lateinit var readerConfigurationModelProvider: Provider<ReaderConfigurationModel>

    /**
     * Supplies both troubleshooting fragment injections.
     */
    private lateinit var readerPreferencesManagerProvider: Provider<ReaderPreferencesManager>

    /**
     * Every field from here down, together with factoryProvider and
     * listSelectionViewModelFactoryProvider, is assigned in initialize2.
     */
    private lateinit var provideGsonProvider: Provider<Gson>

    private lateinit var endToEndTransactionTimeTrackingProvider: Provider<EndToEndTransactionTimeTracking>

    private lateinit var endToEndTransactionEventTimerProvider: Provider<EndToEndTransactionEventTimer>

    private lateinit var endToEndTransactionTimeTrackingHelperProvider:
        Provider<EndToEndTransactionTimeTrackingHelper>

    private lateinit var bundleWrapperProvider: Provider<BundleWrapper>

    private lateinit var cancelTxByTerminateCommandTrackingProvider:
        Provider<CancelTxByTerminateCommandTracking>

    private lateinit var cancelTxByTerminateCommandTrackingHelperProvider:
        Provider<CancelTxByTerminateCommandTrackingHelper>

    private lateinit var retryConfigModelProvider: Provider<RetryConfigModel>

    private lateinit var readerTtsHelperProvider: Provider<ReaderTtsHelper>

    /**
     * Cached with SingleCheck. That caches without locking, so two threads racing on the first
     * get() could each build a factory before one value is kept.
     */
    private lateinit
        var cardReaderPaymentAPIDrivenPageViewModelAssistedFactoryProvider:
        Provider<CardReaderPaymentAPIDrivenPageViewModel.CardReaderPaymentAPIDrivenPageViewModelAssistedFactory>

    /**
     * Of the providers assigned in initialize2, this is the only one the inject methods here read,
     * in the BtResetOptionFragment injection.
     */
    private lateinit var bluetoothStateChangeHelperProvider: Provider<BluetoothStateChangeHelper>

    private lateinit var cardReaderSetupControllerProvider: Provider<CardReaderSetupController>

    private lateinit var cardReaderBTSmartDiscoveryControllerProvider:
        Provider<CardReaderBTSmartDiscoveryController>

    private lateinit var cardReaderMetricsHelperProvider: Provider<CardReaderMetricsHelper>

    private lateinit var provideCoilImageLoaderProvider: Provider<ImageLoader>

    private lateinit var mobileInitiatedPaymentStatusRepositoryImplProvider:
        Provider<MobileInitiatedPaymentStatusRepositoryImpl>

    private lateinit var onlinePaymentEventsProcessorProvider: Provider<OnlinePaymentEventsProcessor>

    private lateinit
        var offlinePaymentEventsProcessorProvider: Provider<OfflinePaymentEventsProcessor>

    private lateinit var paymentControllerProvider: Provider<PaymentController>

    private lateinit var emvCardReaderControllerProvider: Provider<EmvCardReaderController>

    private lateinit var cancelTransactionAllowedStateHelperProvider:
        Provider<CancelTransactionAllowedStateHelper>

    private lateinit var autoReceiptFeatureFlagProvider: Provider<AutoReceiptFeatureFlag>

    private lateinit var txFailedViewModelAssistedFactoryProvider:
        Provider<TxFailedViewModel.TxFailedViewModelAssistedFactory>

    /**
     * Holds the raw SwitchingProvider with no caching wrapper. Caching for this binding happens in
     * bindFirstTransactionSuccessManagerProvider.
     */
    private lateinit var notifyFirstTransactionSuccessUseCaseStubProvider:
        Provider<NotifyFirstTransactionSuccessUseCaseStub>

    /**
     * Exposes the stub's provider under the NotifyFirstTransactionSuccessUseCase type, wrapped in
     * DoubleCheck.
     */
    private lateinit var bindFirstTransactionSuccessManagerProvider:
        Provider<NotifyFirstTransactionSuccessUseCase>

    /**
     * Self-reference passed to every SwitchingProvider created in initialize2, tying each one to
     * this component instance.
     */
    private val readerSDKSingletonComponentImpl: ReaderSDKSingletonComponentImpl = this

    /**
     * Assigns the later group of provider fields. No dependency object is created here, because
     * DoubleCheck.provider and SingleCheck.provider only wrap their delegate. Construction
     * therefore waits until the first get(), and a binding that depends on another field only
     * needs that field set by then, not earlier in this method.
     */
    private fun initialize2(context: Context) {
      // DoubleCheck stores the first value under a lock, so every later get() on this field
      // returns that same Gson instance, across threads too.
      this.provideGsonProvider = DoubleCheck.provider(SwitchingProvider<Gson>(readerSDKSingletonComponentImpl, 86))
      // The integers passed to SwitchingProvider do not follow assignment order: 79 and 80 are
      // assigned before 78 here. Reordering these assignments changes nothing as long as each
      // field keeps its own number.
      this.endToEndTransactionTimeTrackingProvider =
          DoubleCheck.provider(SwitchingProvider<EndToEndTransactionTimeTracking>(readerSDKSingletonComponentImpl, 79))
      this.endToEndTransactionEventTimerProvider =
          DoubleCheck.provider(SwitchingProvider<EndToEndTransactionEventTimer>(readerSDKSingletonComponentImpl, 80))
      this.endToEndTransactionTimeTrackingHelperProvider =
          DoubleCheck.provider(SwitchingProvider<EndToEndTransactionTimeTrackingHelper>(readerSDKSingletonComponentImpl, 78))
      this.bundleWrapperProvider = DoubleCheck.provider(SwitchingProvider<BundleWrapper>(readerSDKSingletonComponentImpl, 83))
      this.cancelTxByTerminateCommandTrackingProvider =
          DoubleCheck.provider(SwitchingProvider<CancelTxByTerminateCommandTracking>(readerSDKSingletonComponentImpl, 82))
      this.cancelTxByTerminateCommandTrackingHelperProvider =
          DoubleCheck.provider(SwitchingProvider<CancelTxByTerminateCommandTrackingHelper>(readerSDKSingletonComponentImpl, 81))
      this.retryConfigModelProvider = DoubleCheck.provider(SwitchingProvider<RetryConfigModel>(readerSDKSingletonComponentImpl, 84))
      this.readerTtsHelperProvider = DoubleCheck.provider(SwitchingProvider<ReaderTtsHelper>(readerSDKSingletonComponentImpl, 85))
      // Four bindings here use SingleCheck: this one, the ListSelection factory, the TxFailed
      // factory and the TxSuccess factory. The rest use DoubleCheck, apart from the unwrapped stub
      // provider.
      this.cardReaderPaymentAPIDrivenPageViewModelAssistedFactoryProvider =
          SingleCheck.provider(SwitchingProvider<CardReaderPaymentAPIDrivenPageViewModel.CardReaderPaymentAPIDrivenPageViewModelAssistedFactory>(readerSDKSingletonComponentImpl,
          87))
      this.bluetoothStateChangeHelperProvider =
          DoubleCheck.provider(SwitchingProvider<BluetoothStateChangeHelper>(readerSDKSingletonComponentImpl, 88))
      this.cardReaderSetupControllerProvider =
          DoubleCheck.provider(SwitchingProvider<CardReaderSetupController>(readerSDKSingletonComponentImpl, 89))
      this.cardReaderBTSmartDiscoveryControllerProvider =
          DoubleCheck.provider(SwitchingProvider<CardReaderBTSmartDiscoveryController>(readerSDKSingletonComponentImpl, 90))
      this.cardReaderMetricsHelperProvider =
          DoubleCheck.provider(SwitchingProvider<CardReaderMetricsHelper>(readerSDKSingletonComponentImpl, 91))
      this.listSelectionViewModelFactoryProvider =
          SingleCheck.provider(SwitchingProvider<ListSelectionViewModel.ListSelectionViewModelFactory>(readerSDKSingletonComponentImpl,
          92))
      this.provideCoilImageLoaderProvider = DoubleCheck.provider(SwitchingProvider<ImageLoader>(readerSDKSingletonComponentImpl, 93))
      // The five payment-side providers carry the numbers 94 to 98 in an order different from
      // assignment. All are DoubleCheck, so each controller and processor is one shared instance
      // per component.
      this.mobileInitiatedPaymentStatusRepositoryImplProvider =
          DoubleCheck.provider(SwitchingProvider<MobileInitiatedPaymentStatusRepositoryImpl>(readerSDKSingletonComponentImpl, 97))
      this.onlinePaymentEventsProcessorProvider =
          DoubleCheck.provider(SwitchingProvider<OnlinePaymentEventsProcessor>(readerSDKSingletonComponentImpl, 96))
      this.offlinePaymentEventsProcessorProvider =
          DoubleCheck.provider(SwitchingProvider<OfflinePaymentEventsProcessor>(readerSDKSingletonComponentImpl, 98))
      this.paymentControllerProvider =
          DoubleCheck.provider(SwitchingProvider<PaymentController>(readerSDKSingletonComponentImpl, 95))
      this.emvCardReaderControllerProvider =
          DoubleCheck.provider(SwitchingProvider<EmvCardReaderController>(readerSDKSingletonComponentImpl, 94))
      this.cancelTransactionAllowedStateHelperProvider =
          DoubleCheck.provider(SwitchingProvider<CancelTransactionAllowedStateHelper>(readerSDKSingletonComponentImpl, 99))
      this.autoReceiptFeatureFlagProvider = DoubleCheck.provider(SwitchingProvider<AutoReceiptFeatureFlag>(readerSDKSingletonComponentImpl,
          100))
      this.txFailedViewModelAssistedFactoryProvider =
          SingleCheck.provider(SwitchingProvider<TxFailedViewModel.TxFailedViewModelAssistedFactory>(readerSDKSingletonComponentImpl,
          101))
      this.factoryProvider =
          SingleCheck.provider(SwitchingProvider<TxSuccessViewModel.Factory>(readerSDKSingletonComponentImpl, 102))
      // Left unwrapped, so whether repeated get() calls on this field return the same object
      // depends only on SwitchingProvider.
      this.notifyFirstTransactionSuccessUseCaseStubProvider =
          SwitchingProvider<NotifyFirstTransactionSuccessUseCaseStub>(readerSDKSingletonComponentImpl, 103)
      // The cast is unchecked because of generic erasure, so nothing here verifies that the stub
      // is a NotifyFirstTransactionSuccessUseCase. A mismatch would appear only as a
      // ClassCastException where a consumer reads the value. DoubleCheck makes this binding one
      // cached instance even though the stub field itself is not cached.
      this.bindFirstTransactionSuccessManagerProvider =
          DoubleCheck.provider(notifyFirstTransactionSuccessUseCaseStubProvider as Provider<NotifyFirstTransactionSuccessUseCase>)
    }

    /**
     * Sets the view model factory from autoReceiptsViewModelFactory(), which is called again on
     * every injection. Returns the same activity object so the caller can use it directly.
     */
    private fun injectAutoReceiptSettingsActivity(autoReceiptSettingsActivity:
        AutoReceiptSettingsActivity): AutoReceiptSettingsActivity {
      AutoReceiptSettingsActivity_MembersInjector.injectViewModelFactory(autoReceiptSettingsActivity,
          autoReceiptsViewModelFactory())
      return autoReceiptSettingsActivity
    }

    /**
     * Sets six members. Each setter writes a separate field, so their order is free, but
     * readerConfigurationModelProvider, bindPermissionUtilsProvider and eventBusWrapperProvider
     * must already be assigned. The three factory-method values are produced at injection time.
     */
    private fun injectCardReaderPageActivity(cardReaderPageActivity: CardReaderPageActivity):
        CardReaderPageActivity {
      CardReaderPageActivity_MembersInjector.injectReaderConfigurationModel(cardReaderPageActivity,
          readerConfigurationModelProvider.get())
      CardReaderPageActivity_MembersInjector.injectViewModelFactory(cardReaderPageActivity,
          cardReaderPageViewModelFactory())
      CardReaderPageActivity_MembersInjector.injectFeatureSettingsHandler(cardReaderPageActivity,
          featureSettingsUpdateHandler())
      CardReaderPageActivity_MembersInjector.injectGetCardReaderSetupActivityIntentUseCase(cardReaderPageActivity,
          getCardReaderSetupActivityIntentUseCase())
      CardReaderPageActivity_MembersInjector.injectPermissionUtils(cardReaderPageActivity,
          bindPermissionUtilsProvider.get())
      CardReaderPageActivity_MembersInjector.injectEventBusWrapper(cardReaderPageActivity,
          eventBusWrapperProvider.get())
      return cardReaderPageActivity
    }

    /**
     * Applies the BtTroubleshootingFragment injector first, for the three members declared on that
     * type, then BtResetHomeFragment's own two. The parent injector accepts this fragment only
     * because it is typed as a BtTroubleshootingFragment. A member added to the parent therefore
     * needs a matching call both here and in injectBtTroubleshootingFragment.
     */
    private fun injectBtResetHomeFragment(btResetHomeFragment: BtResetHomeFragment):
        BtResetHomeFragment {
      BtTroubleshootingFragment_MembersInjector.injectMBtTroubleshootingPresenter(btResetHomeFragment,
          btTroubleshootingPresenter())
      BtTroubleshootingFragment_MembersInjector.injectMReaderPreferencesManager(btResetHomeFragment,
          readerPreferencesManagerProvider.get())
      BtTroubleshootingFragment_MembersInjector.injectMObservabilityAdapter(btResetHomeFragment,
          bindReaderObservabilityAdapterStubProvider.get())
      BtResetHomeFragment_MembersInjector.injectMReaderConfigurationModel(btResetHomeFragment,
          readerConfigurationModelProvider.get())
      BtResetHomeFragment_MembersInjector.injectMOSUtilsReader(btResetHomeFragment,
          readerOSUtils())
      return btResetHomeFragment
    }

    /**
     * Sets the same three members as the parent part of injectBtResetHomeFragment, in a different
     * order. The order is harmless because each setter writes its own field.
     */
    private fun injectBtTroubleshootingFragment(btTroubleshootingFragment:
        BtTroubleshootingFragment): BtTroubleshootingFragment {
      BtTroubleshootingFragment_MembersInjector.injectMReaderPreferencesManager(btTroubleshootingFragment,
          readerPreferencesManagerProvider.get())
      BtTroubleshootingFragment_MembersInjector.injectMBtTroubleshootingPresenter(btTroubleshootingFragment,
          btTroubleshootingPresenter())
      BtTroubleshootingFragment_MembersInjector.injectMObservabilityAdapter(btTroubleshootingFragment,
          bindReaderObservabilityAdapterStubProvider.get())
      return btTroubleshootingFragment
    }

    /**
     * btTroubleshootingPresenter() is called separately here and in each fragment injection, so
     * the activity and its fragments each get the result of their own call.
     */
    private fun injectBtTroubleshootingActivity(btTroubleshootingActivity:
        BtTroubleshootingActivity): BtTroubleshootingActivity {
      BtTroubleshootingActivity_MembersInjector.injectMBtTroubleshootingPresenter(btTroubleshootingActivity,
          btTroubleshootingPresenter())
      BtTroubleshootingActivity_MembersInjector.injectMEventBusWrapper(btTroubleshootingActivity,
          eventBusWrapperProvider.get())
      return btTroubleshootingActivity
    }

    /**
     * GetBtConnectionFailureUiModelUseCase is created with a no-argument constructor on every
     * injection, so each fragment gets a new one. The other five members come from component
     * methods or bindConfigProvider.
     */
    private fun injectBtConnectionFailureFragment(btConnectionFailureFragment:
        BtConnectionFailureFragment): BtConnectionFailureFragment {
      BtConnectionFailureFragment_MembersInjector.injectGetReaderMarketingNameUseCase(btConnectionFailureFragment,
          getReaderMarketingNameUseCase())
      BtConnectionFailureFragment_MembersInjector.injectGetBtConnectionFailureUiModelUseCase(btConnectionFailureFragment,
          GetBtConnectionFailureUiModelUseCase())
      BtConnectionFailureFragment_MembersInjector.injectGetBaseSupportUrlByCountryUseCase(btConnectionFailureFragment,
          getBaseSupportUrlByCountryUseCase())
      BtConnectionFailureFragment_MembersInjector.injectGetMobileDeviceTypeUseCase(btConnectionFailureFragment,
          getMobileDeviceTypeUseCase())
      BtConnectionFailureFragment_MembersInjector.injectWebUtil(btConnectionFailureFragment,
          webUtil())
      BtConnectionFailureFragment_MembersInjector.injectConfigProvider(btConnectionFailureFragment,
          bindConfigProvider.get())
      return btConnectionFailureFragment
    }

    /**
     * Follows the same pattern as the connection failure screen without the marketing name and
     * device type members. Its config provider is set through injectAppConfigProvider rather than
     * injectConfigProvider.
     */
    private fun injectBluetoothSetupInstructionsFragment(bluetoothSetupInstructionsFragment:
        BluetoothSetupInstructionsFragment): BluetoothSetupInstructionsFragment {
      BluetoothSetupInstructionsFragment_MembersInjector.injectGetBaseSupportUrlByCountryUseCase(bluetoothSetupInstructionsFragment,
          getBaseSupportUrlByCountryUseCase())
      BluetoothSetupInstructionsFragment_MembersInjector.injectGetBluetoothSetupInstructionsUiModelUseCase(bluetoothSetupInstructionsFragment,
          GetBluetoothSetupInstructionsUiModelUseCase())
      BluetoothSetupInstructionsFragment_MembersInjector.injectWebUtil(bluetoothSetupInstructionsFragment,
          webUtil())
      BluetoothSetupInstructionsFragment_MembersInjector.injectAppConfigProvider(bluetoothSetupInstructionsFragment,
          bindConfigProvider.get())
      return bluetoothSetupInstructionsFragment
    }

    /**
     * Sets the members of the setup instructions injection plus getReaderMarketingNameUseCase,
     * with a reset-specific UI model use case constructed fresh each time.
     */
    private fun injectBluetoothResetInstructionsFragment(bluetoothResetInstructionsFragment:
        BluetoothResetInstructionsFragment): BluetoothResetInstructionsFragment {
      BluetoothResetInstructionsFragment_MembersInjector.injectGetReaderMarketingNameUseCase(bluetoothResetInstructionsFragment,
          getReaderMarketingNameUseCase())
      BluetoothResetInstructionsFragment_MembersInjector.injectGetBaseSupportUrlByCountryUseCase(bluetoothResetInstructionsFragment,
          getBaseSupportUrlByCountryUseCase())
      BluetoothResetInstructionsFragment_MembersInjector.injectGetBluetoothResetInstructionsUiModelUseCase(bluetoothResetInstructionsFragment,
          GetBluetoothResetInstructionsUiModelUseCase())
      BluetoothResetInstructionsFragment_MembersInjector.injectWebUtil(bluetoothResetInstructionsFragment,
          webUtil())
      BluetoothResetInstructionsFragment_MembersInjector.injectAppConfigProvider(bluetoothResetInstructionsFragment,
          bindConfigProvider.get())
      return bluetoothResetInstructionsFragment
    }

    /**
     * bluetoothStateChangeHelperProvider is a DoubleCheck provider from initialize2, so every
     * BtResetOptionFragment shares one helper. The UI model use case is constructed anew for each
     * fragment.
     */
    private fun injectBtResetOptionFragment(btResetOptionFragment: BtResetOptionFragment):
        BtResetOptionFragment {
      BtResetOptionFragment_MembersInjector.injectGetBtResetOptionUiModelUseCase(btResetOptionFragment,
          GetBtResetOptionUiModelUseCase())
      BtResetOptionFragment_MembersInjector.injectBluetoothStateChangeHelper(btResetOptionFragment,
          bluetoothStateChangeHelperProvider.get())
      BtResetOptionFragment_MembersInjector.injectToggleBluetoothUseCase(btResetOptionFragment,
          toggleBluetoothUseCase())
      BtResetOptionFragment_MembersInjector.injectBluetoothHelper(btResetOptionFragment,
          bluetoothHelper())
      BtResetOptionFragment_MembersInjector.injectGetReaderMarketingNameUseCase(btResetOptionFragment,
          getReaderMarketingNameUseCase())
      return btResetOptionFragment
    }

    /**
     * Sets four members declared on CardReaderPaymentFragment first, then the subclass's own event
     * bus field. The two event bus fields come from separate get() calls on the same provider, so
     * they hold one object only if that provider caches.
     */
    private fun injectApplicationSelectionFragment(applicationSelectionFragment:
        ApplicationSelectionFragment): ApplicationSelectionFragment {
      CardReaderPaymentFragment_MembersInjector.injectMAffiliateModel(applicationSelectionFragment,
          affiliateModelProvider.get())
      CardReaderPaymentFragment_MembersInjector.injectMOrderModel(applicationSelectionFragment,
          provideOrderModelProvider.get())
      CardReaderPaymentFragment_MembersInjector.injectMConfigProvider(applicationSelectionFragment,
          bindConfigProvider.get())
      CardReaderPaymentFragment_MembersInjector.injectMEventBusWrapper(applicationSelectionFragment,
          eventBusWrapperProvider.get())
      ApplicationSelectionFragment_MembersInjector.injectMEventBusWrapper(applicationSelectionFragment,
          eventBusWrapperProvider.get())
      return applicationSelectionFragment
    }
  }
}

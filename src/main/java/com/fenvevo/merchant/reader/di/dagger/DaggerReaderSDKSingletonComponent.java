/*
 * Builds and holds the card-reader SDK's object graph from one Android Context. factory() returns
 * a Factory, and its create() makes a ReaderSDKSingletonComponentImpl whose constructor fills
 * every provider field in initialize(). Each provider is a SwitchingProvider keyed by an integer
 * id, and most are wrapped in DoubleCheck so the first get() builds the object and later calls
 * return it. The switch in SwitchingProvider.get() reads the component's fields and helper methods
 * only when it runs, so objects come into being lazily, dependencies first. Private helpers build
 * fresh objects per call, the inject methods write values into screens, and the accessors at the
 * end hand shared instances out.
 */
package com.fenvevo.merchant.reader.di.dagger;

import analytics.ExperimentAnalytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.usb.UsbManager;

import auth.AuthRequestProvider;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.fenvevo.analyticskit.Analytics;
import com.fenvevo.analyticskit.RemoteConfig;
import com.fenvevo.base.CoroutinesDispatcherProvider;
import com.fenvevo.base.analytics.observability.FirebaseWrapper;
import com.fenvevo.base.common.affiliate.AffiliateHelper;
import com.fenvevo.base.common.config.AppConfigProvider;
import com.fenvevo.base.common.config.BuildConfiguration;
import com.fenvevo.base.common.config.ConfigProvider;
import com.fenvevo.base.common.config.LoginStateProvider;
import com.fenvevo.base.common.config.UserDetailsProvider;
import com.fenvevo.base.common.config.model.DeviceInformation;
import com.fenvevo.base.common.di.HiltBaseCommonEventBusModule_Companion_ProvideEventBusFactory;
import com.fenvevo.base.common.di.HiltBaseCommonModule_Companion_ProvideContextFactory;
import com.fenvevo.base.common.di.HiltBaseCommonModule_Companion_ProvideSharedPreferencesFactory;
import com.fenvevo.base.common.di.HiltBaseSerializationModule_Companion_ProvideGsonFactory;
import com.fenvevo.base.common.environment.EnvironmentHandler;
import com.fenvevo.base.common.environment.EnvironmentProvider;
import com.fenvevo.base.common.environment.EnvironmentStorage;
import com.fenvevo.base.common.eventbus.EventBusWrapper;
import com.fenvevo.base.common.featureflag.FeatureFlagPreferenceManager;
import com.fenvevo.base.common.featureflag.FeatureFlagProvider;
import com.fenvevo.base.common.featureflag.FeatureUtils;
import com.fenvevo.base.common.location.LocationManager;
import com.fenvevo.base.common.location.LocationServicesHealthTracker;
import com.fenvevo.base.common.network.UriWrapper;
import com.fenvevo.base.common.permission.AppPermissionSettings;
import com.fenvevo.base.common.permission.PermissionDialogHelper;
import com.fenvevo.base.common.permission.PermissionManager;
import com.fenvevo.base.common.permission.PermissionPreferenceStorage;
import com.fenvevo.base.common.permission.PermissionUtils;
import com.fenvevo.base.common.storage.PreferenceStorageBuilder;
import com.fenvevo.base.common.token.AccessTokenChecker;
import com.fenvevo.base.common.token.ExpiredTokenHandler;
import com.fenvevo.base.common.util.LocaleUtils;
import com.fenvevo.base.common.util.OSUtils;
import com.fenvevo.base.common.util.UrlUtils;
import com.fenvevo.base.common.util.WebUtil;
import com.fenvevo.base.network.di.HiltBaseNetworkModule_Companion_ProvideOkHttpClientFactory;
import com.fenvevo.base.network.helper.BypassSSLHelper;
import com.fenvevo.merchant.reader.ReaderModuleCoreState;
import com.fenvevo.merchant.reader.ReaderModuleCoreState_MembersInjector;
import com.fenvevo.merchant.reader.TipOnCardReaderHelper;
import com.fenvevo.merchant.reader.api.ReaderAffiliateHelper;
import com.fenvevo.merchant.reader.autoreceipt.AutoReceiptSettingsActivity;
import com.fenvevo.merchant.reader.autoreceipt.AutoReceiptSettingsActivity_MembersInjector;
import com.fenvevo.merchant.reader.autoreceipt.AutoReceiptSettingsViewModel;
import com.fenvevo.merchant.reader.autoreceipt.StopAutoReceiptsNotificationModal;
import com.fenvevo.merchant.reader.autoreceipt.StopAutoReceiptsNotificationModal_MembersInjector;
import com.fenvevo.merchant.reader.bluetooth.SumUpBtSmartScanner;
import com.fenvevo.merchant.reader.bluetooth.SumUpBtSmartScanner_MembersInjector;
import com.fenvevo.merchant.reader.cardreader.ReaderCoreManager;
import com.fenvevo.merchant.reader.controllers.CardReaderBTSmartDiscoveryController;
import com.fenvevo.merchant.reader.controllers.CardReaderFirmwareUpdateController;
import com.fenvevo.merchant.reader.controllers.CardReaderPaymentFlowController;
import com.fenvevo.merchant.reader.controllers.CardReaderSetupController;
import com.fenvevo.merchant.reader.controllers.EmvCardReaderController;
import com.fenvevo.merchant.reader.controllers.FirmwareDownloadController;
import com.fenvevo.merchant.reader.controllers.PaymentController;
import com.fenvevo.merchant.reader.controllers.UsbDiscoveryController;
import com.fenvevo.merchant.reader.di.dagger.modules.DaggerSDKSingletonModule_Companion_ProvideBuildConfigurationFactory;
import com.fenvevo.merchant.reader.di.dagger.modules.DaggerSDKSingletonModule_Companion_ProvideImageLoaderFactory;
import com.fenvevo.merchant.reader.di.dagger.modules.DaggerSDKSingletonModule_Companion_ProvideUserDetailsProviderFactory;
import com.fenvevo.merchant.reader.di.hilt.HiltReaderDependenciesSingletonModule_Companion_ProvideJsonRpcHttpReaderClientFactory;
import com.fenvevo.merchant.reader.di.hilt.HiltReaderDependenciesSingletonModule_Companion_ProvideLocationManagerFactory;
import com.fenvevo.merchant.reader.di.hilt.HiltReaderDependenciesSingletonModule_Companion_ProvideUsbManagerFactory;
import com.fenvevo.merchant.reader.di.hilt.HiltReaderMobileDeviceModule_Companion_ProvideDeviceInformationFactory;
import com.fenvevo.merchant.reader.di.hilt.HiltReaderReceiptModule_Companion_ProvideReceiptServiceFactory;
import com.fenvevo.merchant.reader.helpers.BluetoothHelper;
import com.fenvevo.merchant.reader.helpers.BluetoothStateChangeHelper;
import com.fenvevo.merchant.reader.helpers.CardReaderHelper;
import com.fenvevo.merchant.reader.helpers.CardReaderMetricsHelper;
import com.fenvevo.merchant.reader.helpers.CardReaderTileHelper;
import com.fenvevo.merchant.reader.helpers.EndpointResolver;
import com.fenvevo.merchant.reader.helpers.MergedCheckoutFeatureFlag;
import com.fenvevo.merchant.reader.helpers.ReaderQualityIndicatorEventHandler;
import com.fenvevo.merchant.reader.helpers.SoloUsbIdentifier;
import com.fenvevo.merchant.reader.helpers.TransactionStatusScreenFeatureFlag;
import com.fenvevo.merchant.reader.helpers.TransactionStatusScreenMigrationHelper;
import com.fenvevo.merchant.reader.helpers.TransactionSuccessScreenFactory;
import com.fenvevo.merchant.reader.identitylib.authlogin.IdentityAuthLoginToggle;
import com.fenvevo.merchant.reader.identitylib.authlogin.LoginViewModel;
import com.fenvevo.merchant.reader.identitylib.authlogin.RegisterSsoFeatureFlag;
import com.fenvevo.merchant.reader.identitylib.helpers.AccessTokenHelper;
import com.fenvevo.merchant.reader.identitylib.helpers.ExpiredTokenCallback;
import com.fenvevo.merchant.reader.identitylib.helpers.LoginIntentProvider;
import com.fenvevo.merchant.reader.identitylib.helpers.UserLoginStateProvider;
import com.fenvevo.merchant.reader.identitylib.managers.IdentityPreferencesManager;
import com.fenvevo.merchant.reader.identitylib.models.IdentityModel;
import com.fenvevo.merchant.reader.identitylib.models.RegisterRemoteConfig;
import com.fenvevo.merchant.reader.identitylib.observability.LoginFlowTracker;
import com.fenvevo.merchant.reader.identitylib.observability.RegisterSerialNumberTracking;
import com.fenvevo.merchant.reader.identitylib.stub.StubAuthRequestProvider;
import com.fenvevo.merchant.reader.identitylib.stub.StubIdentityObservabilityLogger;
import com.fenvevo.merchant.reader.identitylib.stub.StubLoginFlowTracker;
import com.fenvevo.merchant.reader.identitylib.stub.StubMigrationRepository;
import com.fenvevo.merchant.reader.identitylib.stub.StubTokenProvider;
import com.fenvevo.merchant.reader.identitylib.ui.activities.LoginActivity;
import com.fenvevo.merchant.reader.identitylib.ui.activities.LoginActivity_MembersInjector;
import com.fenvevo.merchant.reader.identitylib.ui.activities.ssologin.AppAuthRequestConfigProvider;
import com.fenvevo.merchant.reader.identitylib.ui.activities.ssologin.ReaderMfaPreferenceStorage;
import com.fenvevo.merchant.reader.identitylib.ui.activities.ssologin.SSOLoginActivity;
import com.fenvevo.merchant.reader.identitylib.ui.activities.ssologin.SSOLoginActivity_MembersInjector;
import com.fenvevo.merchant.reader.identitylib.ui.activities.ssologin.SSOLoginViewModel;
import com.fenvevo.merchant.reader.identitylib.util.Utils;
import com.fenvevo.merchant.reader.jsonRpcUtilities.JsonRpcReaderClient;
import com.fenvevo.merchant.reader.jsonRpcUtilities.jsonEnvelope_MembersInjector;
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager;
import com.fenvevo.merchant.reader.models.AffiliateModel;
import com.fenvevo.merchant.reader.models.ReaderConfigurationModel;
import com.fenvevo.merchant.reader.monitoring.cube.JsonRpcLogger;
import com.fenvevo.merchant.reader.monitoring.cube.JsonRpcLoggerStub;
import com.fenvevo.merchant.reader.monitoring.reader.ReaderObservabilityAdapterApi;
import com.fenvevo.merchant.reader.monitoring.reader.stub.ReaderObservabilityAdapterStub;
import com.fenvevo.merchant.reader.network.rpcActions.rpcAction;
import com.fenvevo.merchant.reader.network.rpcActions.rpcAction_MembersInjector;
import com.fenvevo.merchant.reader.network.rpcReaderManager;
import com.fenvevo.merchant.reader.network.rpcReaderManager_Factory;
import com.fenvevo.merchant.reader.paymentinitiation.CancelConsentUnauthenticatedUseCase;
import com.fenvevo.merchant.reader.platform.NotificationPermissionSDK;
import com.fenvevo.merchant.reader.plugandplay.CheckUsbPermissionsUseCase;
import com.fenvevo.merchant.reader.plugandplay.UsbPowerCycleManager;
import com.fenvevo.merchant.reader.presenter.CardReaderPresenter;
import com.fenvevo.merchant.reader.presenter.CardReaderPresenter_Factory;
import com.fenvevo.merchant.reader.presenter.CardReaderPresenter_MembersInjector;
import com.fenvevo.merchant.reader.presenter.ReceiptPresenter;
import com.fenvevo.merchant.reader.print.PrintFailureReasonMessageMapper;
import com.fenvevo.merchant.reader.tracking.ReaderCheckoutTracking;
import com.fenvevo.merchant.reader.tracking.ReaderFirmwareUpdateTracking;
import com.fenvevo.merchant.reader.tracking.stub.AnalyticsTrackerStub;
import com.fenvevo.merchant.reader.tracking.stub.FirebaseWrapperStub;
import com.fenvevo.merchant.reader.tracking.stub.OptimizelyStub;
import com.fenvevo.merchant.reader.tracking.stub.OtelOkhttpFactoryStub;
import com.fenvevo.merchant.reader.tracking.stub.RemoteConfigurationStub;
import com.fenvevo.merchant.reader.tracking.stub.RemoteConfigurationStub_Factory;
import com.fenvevo.merchant.reader.troubleshooting.BtTroubleshootingPresenter;
import com.fenvevo.merchant.reader.troubleshooting.ReaderTroubleshootingActivity;
import com.fenvevo.merchant.reader.troubleshooting.model.BtTroubleshootingModel;
import com.fenvevo.merchant.reader.troubleshooting.ui.BluetoothResetInstructionsFragment;
import com.fenvevo.merchant.reader.troubleshooting.ui.BluetoothResetInstructionsFragment_MembersInjector;
import com.fenvevo.merchant.reader.troubleshooting.ui.BluetoothSetupInstructionsFragment;
import com.fenvevo.merchant.reader.troubleshooting.ui.BluetoothSetupInstructionsFragment_MembersInjector;
import com.fenvevo.merchant.reader.troubleshooting.ui.BtConnectionFailureFragment;
import com.fenvevo.merchant.reader.troubleshooting.ui.BtConnectionFailureFragment_MembersInjector;
import com.fenvevo.merchant.reader.troubleshooting.ui.BtResetHomeFragment;
import com.fenvevo.merchant.reader.troubleshooting.ui.BtResetHomeFragment_MembersInjector;
import com.fenvevo.merchant.reader.troubleshooting.ui.BtResetOptionFragment;
import com.fenvevo.merchant.reader.troubleshooting.ui.BtResetOptionFragment_MembersInjector;
import com.fenvevo.merchant.reader.troubleshooting.ui.BtTroubleshootingActivity;
import com.fenvevo.merchant.reader.troubleshooting.ui.BtTroubleshootingActivity_MembersInjector;
import com.fenvevo.merchant.reader.troubleshooting.ui.BtTroubleshootingFragment;
import com.fenvevo.merchant.reader.troubleshooting.ui.BtTroubleshootingFragment_MembersInjector;
import com.fenvevo.merchant.reader.troubleshooting.ui.PinPlusBtToggleFragment;
import com.fenvevo.merchant.reader.troubleshooting.ui.PinPlusBtToggleFragment_MembersInjector;
import com.fenvevo.merchant.reader.troubleshooting.ui.ReaderNotFoundFragment;
import com.fenvevo.merchant.reader.troubleshooting.ui.ReaderNotFoundFragment_MembersInjector;
import com.fenvevo.merchant.reader.troubleshooting.ui.ReaderSelectionFragment;
import com.fenvevo.merchant.reader.troubleshooting.ui.ReaderSelectionFragment_MembersInjector;
import com.fenvevo.merchant.reader.troubleshooting.usecase.GetBluetoothResetInstructionsUiModelUseCase;
import com.fenvevo.merchant.reader.troubleshooting.usecase.GetBluetoothSetupInstructionsUiModelUseCase;
import com.fenvevo.merchant.reader.troubleshooting.usecase.GetBtConnectionFailureUiModelUseCase;
import com.fenvevo.merchant.reader.troubleshooting.usecase.GetBtResetOptionUiModelUseCase;
import com.fenvevo.merchant.reader.troubleshooting.usecase.GetNextTroubleshootingStepUseCase;
import com.fenvevo.merchant.reader.troubleshooting.usecase.GetReaderNotFoundUiModelUseCase;
import com.fenvevo.merchant.reader.troubleshooting.usecase.GetReaderSelectionIconUseCase;
import com.fenvevo.merchant.reader.troubleshooting.usecase.GetTroubleshootedReaderArrayByCountryUseCase;
import com.fenvevo.merchant.reader.ui.FeatureSettingsUpdateHandler;
import com.fenvevo.merchant.reader.ui.activities.CardReaderPageActivity;
import com.fenvevo.merchant.reader.ui.activities.CardReaderPageActivity_MembersInjector;
import com.fenvevo.merchant.reader.ui.activities.CardReaderPaymentAPIDrivenPageActivity;
import com.fenvevo.merchant.reader.ui.activities.CardReaderPaymentAPIDrivenPageActivity_MembersInjector;
import com.fenvevo.merchant.reader.ui.activities.CardReaderSetupActivity;
import com.fenvevo.merchant.reader.ui.activities.CardReaderSetupActivity_MembersInjector;
import com.fenvevo.merchant.reader.ui.activities.PaymentSettingsActivity;
import com.fenvevo.merchant.reader.ui.adapters.ListSelectionAdapter;
import com.fenvevo.merchant.reader.ui.adapters.ListSelectionAdapter_ViewHolder_MembersInjector;
import com.fenvevo.merchant.reader.ui.adapters.PaymentSettingAdapter;
import com.fenvevo.merchant.reader.ui.adapters.PaymentSettingAdapter_MembersInjector;
import com.fenvevo.merchant.reader.ui.animations.CheckoutAnimationController;
import com.fenvevo.merchant.reader.ui.fragments.ApplicationSelectionFragment;
import com.fenvevo.merchant.reader.ui.fragments.ApplicationSelectionFragment_MembersInjector;
import com.fenvevo.merchant.reader.ui.fragments.CardReaderPaymentFragment;
import com.fenvevo.merchant.reader.ui.fragments.CardReaderPaymentFragment_MembersInjector;
import com.fenvevo.merchant.reader.ui.fragments.ListSelectionFragment;
import com.fenvevo.merchant.reader.ui.fragments.ListSelectionFragment_MembersInjector;
import com.fenvevo.merchant.reader.ui.fragments.PaymentSettingsFragment;
import com.fenvevo.merchant.reader.ui.fragments.PaymentSettingsFragment_MembersInjector;
import com.fenvevo.merchant.reader.ui.fragments.PinPlusBluetoothDiscoveryFragment;
import com.fenvevo.merchant.reader.ui.fragments.PinPlusBluetoothDiscoveryFragment_MembersInjector;
import com.fenvevo.merchant.reader.ui.fragments.PinPlusBtMoreHelpFragment;
import com.fenvevo.merchant.reader.ui.fragments.PinPlusBtMoreHelpFragment_MembersInjector;
import com.fenvevo.merchant.reader.ui.fragments.PinPlusErrorFragment;
import com.fenvevo.merchant.reader.ui.fragments.PinPlusErrorFragment_MembersInjector;
import com.fenvevo.merchant.reader.ui.fragments.PinPlusFirmwareUploadFailedFragment;
import com.fenvevo.merchant.reader.ui.fragments.PinPlusFirmwareUploadFailedFragment_MembersInjector;
import com.fenvevo.merchant.reader.ui.fragments.PinPlusFirmwareUploadOngoingFragment;
import com.fenvevo.merchant.reader.ui.fragments.PinPlusFirmwareUploadOngoingFragment_MembersInjector;
import com.fenvevo.merchant.reader.ui.fragments.PinPlusOverlayPageFragment;
import com.fenvevo.merchant.reader.ui.fragments.PinPlusOverlayPageFragment_MembersInjector;
import com.fenvevo.merchant.reader.ui.fragments.PinPlusSelectBtSmartDiscoveryFragment;
import com.fenvevo.merchant.reader.ui.fragments.PinPlusSelectBtSmartDiscoveryFragment_MembersInjector;
import com.fenvevo.merchant.reader.ui.fragments.ReadCardFragment;
import com.fenvevo.merchant.reader.ui.fragments.ReadCardFragment_MembersInjector;
import com.fenvevo.merchant.reader.ui.fragments.SignatureFragment;
import com.fenvevo.merchant.reader.ui.fragments.SignatureFragment_MembersInjector;
import com.fenvevo.merchant.reader.ui.fragments.TxFailedFragment;
import com.fenvevo.merchant.reader.ui.fragments.TxFailedFragment_MembersInjector;
import com.fenvevo.merchant.reader.ui.fragments.TxSuccessFragment;
import com.fenvevo.merchant.reader.ui.fragments.TxSuccessFragment_MembersInjector;
import com.fenvevo.merchant.reader.ui.mapper.CardReaderTileMapper;
import com.fenvevo.merchant.reader.ui.mapper.MerchantActivationCodeMapper;
import com.fenvevo.merchant.reader.ui.mapper.ToggleHeaderMapper;
import com.fenvevo.merchant.reader.ui.views.ClearableAutoCompleteTextView;
import com.fenvevo.merchant.reader.usecase.GetBaseSupportUrlByCountryUseCase;
import com.fenvevo.merchant.reader.usecase.GetCardReaderPageIconUseCase;
import com.fenvevo.merchant.reader.usecase.GetCardReaderSetupActivityIntentUseCase;
import com.fenvevo.merchant.reader.usecase.GetMobileDeviceTypeUseCase;
import com.fenvevo.merchant.reader.usecase.GetReaderMarketingNameUseCase;
import com.fenvevo.merchant.reader.usecase.ToggleBluetoothUseCase;
import com.fenvevo.merchant.reader.util.FirmwareUpdateUtil;
import com.fenvevo.merchant.reader.util.LogoutReaderUtils;
import com.fenvevo.merchant.reader.util.NetworkUtils;
import com.fenvevo.merchant.reader.util.ReaderOSUtils;
import com.fenvevo.merchant.reader.viewmodels.CardReaderPageViewModel;
import com.fenvevo.migration.MigrationTrialHelper;
import com.fenvevo.migration.MigrationTrialRepository;
import com.fenvevo.print.contract.ReceiptPrintingHelperApi;
import com.fenvevo.print.contract.ReceiptPrintingHelperStub;
import com.fenvevo.print.contract.helper.FailureReasonStringMapper;
import com.fenvevo.reader.core.CardReaderManager;
import com.fenvevo.receipts.core.ReceiptsService;
import com.fenvevo.txresult.api.TxResultApi;
import com.fenvevo.txresult.api.autoreceipt.AutoReceiptFeatureFlag;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import token.TokenProvider;

/**
 * Has no state of its own, and each create() call yields an independent component with its own
 * cached singletons, so two components never share instances with each other.
 */
@DaggerGenerated
public final class DaggerReaderSDKSingletonComponent {

    /**
     * Private, so the class is never instantiated; it only groups factory(), Factory and the
     * component implementation.
     */
    private DaggerReaderSDKSingletonComponent() {
    }

    /**
     * Returns a new Factory on every call; the Factory holds no fields, so it makes no difference
     * which one a caller keeps.
     */
    public static ReaderSDKSingletonComponent.Factory factory() {
        return new Factory();
    }

    /**
     * The only way to obtain a component: its constructor is private and factory() is its sole
     * caller, so every component starts from create(Context).
     */
    public static final class Factory implements ReaderSDKSingletonComponent.Factory {

        private Factory() {
        }

        @Override
        public ReaderSDKSingletonComponent create(final Context context) {
            // Fails fast with a NullPointerException on a null context, before any provider is
            // wired, because the stored context is read later by cases 6, 17 and 26 and by helpers
            // such as sharedPreferences() and usbPowerCycleManager().
            Preconditions.checkNotNull(context);
            return new ReaderSDKSingletonComponentImpl(context);
        }
    }

    /**
     * Owns every provider field and all wiring. The fields are assigned once in initialize() and
     * never reassigned, so the graph is fixed after construction; only the values cached inside
     * the DoubleCheck and SingleCheck wrappers change as objects are first requested.
     */
    public static final class ReaderSDKSingletonComponentImpl
            implements ReaderSDKSingletonComponent {

        /**
         * The raw context from create(). sharedPreferences(), usbPowerCycleManager(),
         * deviceUuidFactory() and cases 6, 17 and 26 read it directly, while most constructors
         * take the cached value of provideContextProvider, which case 6 derives from it.
         */
        private final Context context;

        /**
         * Self-reference passed to every SwitchingProvider so that get() can reach this
         * component's fields and private helpers; it is set during field initialization, before
         * initialize() runs.
         */
        private final ReaderSDKSingletonComponentImpl readerSDKSingletonComponentImpl = this;

        /**
         * Scoped: case 2 calls the module factory once, and case 1 is the only place in this class
         * that reads the result.
         */
        private Provider<BuildConfiguration> provideBuildConfigurationProvider;

        /**
         * Left unwrapped; it is read only through bindConfigProvider, which caches the value, so
         * one AppConfigProvider exists per component.
         */
        private Provider<AppConfigProvider> appConfigProvider;

        /**
         * The ConfigProvider used everywhere in this class. Because it wraps appConfigProvider in
         * DoubleCheck, config readers such as OSUtils, BluetoothHelper, PermissionManager and the
         * activities all receive the same AppConfigProvider.
         */
        private Provider<ConfigProvider> bindConfigProvider;

        /**
         * Case 3 builds it from sharedPreferences(); being cached, the identity model, the login
         * toggles, LogoutReaderUtils and the login screens share one preferences manager.
         */
        private Provider<IdentityPreferencesManager> identityPreferencesManagerProvider;

        /**
         * Case 5 builds it with no arguments; caching makes it the single configuration object
         * read by activities, fragments, controllers and every readerOSUtils() result.
         */
        private Provider<ReaderConfigurationModel> readerConfigurationModelProvider;

        /**
         * Case 4 builds AffiliateModel from a fresh readerOSUtils(); scoped, so login, payment
         * fragments, LoginIntentProvider and LogoutReaderUtils all see the same affiliate state.
         */
        private Provider<AffiliateModel> affiliateModelProvider;

        /**
         * Cached Context from the base common module (case 6); most constructors take this one
         * rather than the raw context field.
         */
        private Provider<Context> provideContextProvider;

        private Provider<RemoteConfigurationStub> remoteConfigurationStubProvider;

        /**
         * One shared RemoteConfig for the whole component, backed by a single
         * RemoteConfigurationStub from case 7; feature flags, firmware code, ReaderCoreManager and
         * the presenters all read it.
         */
        private Provider<RemoteConfig> bindRemoteConfigProvider;

        /**
         * Case 8 asks the serialization module once; RegisterRemoteConfig and
         * TransactionStatusScreenFeatureFlag are its readers here.
         */
        private Provider<Gson> provideGsonProvider;

        private Provider<StubAuthRequestProvider> stubAuthRequestProvider;

        /**
         * Every AuthRequestProvider consumer, including IdentityModel, LoginIntentProvider,
         * LogoutReaderUtils and both login screens, receives this one cached
         * StubAuthRequestProvider.
         */
        private Provider<AuthRequestProvider> bindAuthRequestProvider;

        /**
         * Case 0. Many objects read IdentityModel, among them DeviceInformation,
         * TipOnCardReaderHelper, the receipt service and several use cases, so its first get()
         * often runs early and also builds a toggle, the auth request provider, identity
         * preferences and a DeviceUuidFactory.
         */
        private Provider<IdentityModel> identityModelProvider;

        private Provider<StubTokenProvider> stubTokenProvider;

        /**
         * Cached TokenProvider backed by case 11. Case 10 receives this provider object itself
         * rather than a resolved value, while case 46 calls get() on it.
         */
        private Provider<TokenProvider> bindTokenProvider;

        /**
         * Case 10. Building it pulls in IdentityModel, the JSON-RPC client from case 12 and
         * LoginIntentProvider, so its first get() can create a large part of the graph in one
         * call.
         */
        private Provider<rpcReaderManager> rpcReaderManagerProvider;

        private Provider<AnalyticsTrackerStub> analyticsTrackerStubProvider;

        /**
         * Shared Analytics backed by one AnalyticsTrackerStub from case 13; tracking helpers,
         * controllers, fragments and the location health tracker all report through this instance.
         */
        private Provider<Analytics> bindAnalyticsProvider;

        private Provider<ReaderObservabilityAdapterStub>
                readerObservabilityAdapterStubProvider;

        /**
         * Shared observability adapter whose delegate is the case 14 provider; ReaderCoreManager,
         * CardReaderHelper, the presenters and several fragments use this same instance.
         */
        private Provider<ReaderObservabilityAdapterApi>
                bindReaderObservabilityAdapterStubProvider;

        private Provider<JsonRpcLoggerStub> jsonRpcLoggerStubProvider;

        /**
         * Cached logger from case 15; the JSON-RPC client in case 12 is its only reader in this
         * class.
         */
        private Provider<JsonRpcLogger> bindJsonRpcLoggerStubProvider;

        /**
         * Case 16 builds one OkHttpClient per component. The RPC client, receipt service, image
         * loader, every NetworkUtils and the cancel-consent use case share it, as does the
         * okHttpClient() accessor.
         */
        private Provider<OkHttpClient> provideOkHttpClientProvider;

        /**
         * Case 17 derives device information from the raw context and IdentityModel, so requesting
         * it first forces IdentityModel to exist.
         */
        private Provider<DeviceInformation> provideDeviceInformationProvider;

        private Provider<EnvironmentProvider> environmentProvider;

        /**
         * Cached EnvironmentHandler backed by EnvironmentProvider (case 18), which keeps the fresh
         * EnvironmentStorage it was built with for its lifetime.
         */
        private Provider<EnvironmentHandler> bindEnvironmentHandlerProvider;

        /**
         * Case 12. All six of its inputs are scoped, so once built it shares analytics,
         * observability, logger, HTTP client, device information and environment with the rest of
         * the graph.
         */
        private Provider<JsonRpcReaderClient> provideJsonRpcHttpReaderClientProvider;

        /**
         * Case 19. Scoped, so ExpiredTokenCallback, LoginActivity, SSOLoginActivity,
         * TxFailedFragment and rpcReaderManager all use one LoginIntentProvider.
         */
        private Provider<LoginIntentProvider> loginIntentProvider;

        private Provider<ReaderAffiliateHelper> readerAffiliateHelperProvider;

        /**
         * Shared AffiliateHelper backed by case 20 and returned by affiliateHelper(). The private
         * readerAffiliateHelper() builds separate ReaderAffiliateHelper objects for injection, so
         * those are not this instance.
         */
        private Provider<AffiliateHelper> bindAffiliateHelperProvider;

        /**
         * EventBus from the base module (case 22); EventBusWrapper and cardReaderManager() are its
         * only direct readers here.
         */
        private Provider<EventBus> provideEventBusProvider;

        /**
         * One EventBusWrapper per component: every class here that posts or listens through the
         * wrapper gets this instance, and both eventBusWrapper() and getEventBus() return it.
         */
        private Provider<EventBusWrapper> eventBusWrapperProvider;

        /**
         * Case 24 builds it from sharedPreferences() and the cached context; a single manager
         * means all screens and controllers read and write the same reader preferences.
         */
        private Provider<ReaderPreferencesManager> readerPreferencesManagerProvider;

        /**
         * Case 26 obtains the UsbManager from the raw context once; SoloUsbIdentifier and
         * UsbDiscoveryController objects share it.
         */
        private Provider<UsbManager> provideUsbManagerProvider;

        /**
         * Case 25. Scoped, although its SoloUsbIdentifier argument is made fresh at build time, so
         * this helper keeps that one identifier for the component's life.
         */
        private Provider<CardReaderHelper> cardReaderHelperProvider;

        private Provider<PermissionDialogHelper> permissionDialogHelperProvider;

        private Provider<PermissionManager> permissionManagerProvider;

        /**
         * PermissionUtils for the whole component. It wraps the unwrapped case 27 provider, so one
         * PermissionManager answers permission questions for ReaderCoreManager and every screen.
         */
        private Provider<PermissionUtils> bindPermissionUtilsProvider;

        /**
         * Case 29 builds it from reader preferences and IdentityModel; ReaderCoreManager, the
         * payment activity and the presenter share it.
         */
        private Provider<TipOnCardReaderHelper> tipOnCardReaderHelperProvider;

        /**
         * Case 23, the central ReaderCoreManager. Its first get() also creates reader preferences,
         * CardReaderHelper, PermissionManager, the tip helper and EventBusWrapper if they do not
         * yet exist, plus a UsbPowerCycleManager and a CardReaderManager of its own.
         */
        private Provider<ReaderCoreManager> readerCoreManagerProvider;

        /**
         * Case 30 takes no arguments; the payment activity, the success-screen factories and the
         * txResultApi() accessor all share this one instance.
         */
        private Provider<TxResultApi> txResultApiProvider;

        private Provider<ReceiptPrintingHelperStub>
                receiptPrintingHelperStubProvider;

        /**
         * Cached receipt printing API backed by case 31; ReceiptPresenter objects and the
         * printerApi() accessor receive this same instance.
         */
        private Provider<ReceiptPrintingHelperApi>
                bindReceiptPrinterInterfaceProvider;

        private Provider<PrintFailureReasonMessageMapper>
                printFailureReasonMessageMapperProvider;

        /**
         * Cached mapper backed by case 32; only failureReasonStringMapper() hands it out.
         */
        private Provider<FailureReasonStringMapper>
                bindFailuresReasonStringMapperProvider;

        /**
         * Case 34. It exists to feed case 33 and reports through the shared Analytics.
         */
        private Provider<LocationServicesHealthTracker>
                locationServicesHealthTrackerProvider;

        /**
         * Case 33 builds the LocationManager once from context, the health tracker and config;
         * login, payment, list selection, rpcAction and the setup controller share it.
         */
        private Provider<LocationManager> provideLocationManagerProvider;

        private Provider<OptimizelyStub> optimizelyStubProvider;

        /**
         * Shared ExperimentAnalytics backed by case 35; LoginActivity and both login view model
         * factories read it.
         */
        private Provider<ExperimentAnalytics> bindOptimizelyProvider;

        private Provider<StubLoginFlowTracker> stubLoginFlowTrackerProvider;

        /**
         * Shared LoginFlowTracker backed by case 36; read by LoginActivity and the SSO view model
         * factory.
         */
        private Provider<LoginFlowTracker> bindLoginFlowTrackerProvider;

        /**
         * Case 37 pairs Analytics with identity preferences; only LoginActivity receives it.
         */
        private Provider<RegisterSerialNumberTracking>
                registerSerialNumberTrackingProvider;

        /**
         * Case 38 needs the shared HTTP client and environment handler; LoginActivity and the SSO
         * view model factory share one instance.
         */
        private Provider<CancelConsentUnauthenticatedUseCase>
                cancelConsentUnauthenticatedUseCaseProvider;

        private Provider<FirebaseWrapperStub> firebaseWrapperStubProvider;

        /**
         * Shared wrapper backed by case 39; both login view model factories read it.
         */
        private Provider<FirebaseWrapper> bindFirebaseWrapperProvider;

        /**
         * Case 40; the wrapper chosen for it in initialize() differs from the others, see the note
         * there.
         */
        private Provider<ReaderMfaPreferenceStorage>
                readerMfaPreferenceStorageProvider;

        private Provider<StubMigrationRepository> stubMigrationRepositoryProvider;

        /**
         * Shared MigrationTrialRepository backed by case 41; each migrationTrialHelper() call
         * wraps this same repository.
         */
        private Provider<MigrationTrialRepository>
                bindMigrationTrialRepositoryProvider;

        /**
         * Case 42. Every BtTroubleshootingPresenter is built fresh, but all of them hold this one
         * model, so troubleshooting state is shared across screens.
         */
        private Provider<BtTroubleshootingModel> btTroubleshootingModelProvider;

        /**
         * Case 43. Shared by the firmware update controllers, the setup controller, the EMV
         * controller and the presenter.
         */
        private Provider<ReaderQualityIndicatorEventHandler>
                readerQualityIndicatorEventHandlerProvider;

        /**
         * Case 44. Each NetworkUtils built by networkUtils() holds this same resolver.
         */
        private Provider<EndpointResolver> endpointResolverProvider;

        /**
         * Case 46, handed to case 45 as a provider; see initialize() for how it differs from its
         * neighbours.
         */
        private Provider<ReceiptsService> provideReceiptServiceProvider;

        /**
         * Case 45; the payment activity and every CardReaderPresenter share one flow controller.
         */
        private Provider<CardReaderPaymentFlowController>
                cardReaderPaymentFlowControllerProvider;

        /**
         * Case 47 derives user details from IdentityModel; read by
         * transactionStatusScreenFeatureFlag() and by case 55.
         */
        private Provider<UserDetailsProvider> provideUserDetailsProvider;

        /**
         * Case 48 takes no arguments; the setup activity, the Bluetooth smart scanner, the reset
         * fragments and the setup controller share one instance.
         */
        private Provider<BluetoothStateChangeHelper>
                bluetoothStateChangeHelperProvider;

        /**
         * Case 50; the presenter and the setup controller (case 49) share it.
         */
        private Provider<CardReaderBTSmartDiscoveryController>
                cardReaderBTSmartDiscoveryControllerProvider;

        /**
         * Case 49, one of the largest builds in the graph; the setup activity and
         * PinPlusSelectBtSmartDiscoveryFragment share this single controller.
         */
        private Provider<CardReaderSetupController>
                cardReaderSetupControllerProvider;

        /**
         * Case 51 takes no arguments; the setup activity and the presenter share it.
         */
        private Provider<CardReaderMetricsHelper>
                cardReaderMetricsHelperProvider;

        /**
         * Case 52 builds the image loader from the cached context and HTTP client; the payment
         * fragments, PaymentSettingAdapter and list view holders share it.
         */
        private Provider<ImageLoader> provideImageLoaderProvider;

        /**
         * Case 54; the EMV controller (case 53) and the presenter share it.
         */
        private Provider<PaymentController> paymentControllerProvider;

        /**
         * Case 53. Its build first resolves the payment controller, so the first get() here may
         * also create case 54.
         */
        private Provider<EmvCardReaderController> emvCardReaderControllerProvider;

        /**
         * Case 55 reads RemoteConfig and user details; each ReceiptPresenter receives this one
         * flag.
         */
        private Provider<AutoReceiptFeatureFlag> autoReceiptFeatureFlagProvider;

        private ReaderSDKSingletonComponentImpl(final Context contextParam) {

            this.context = contextParam;
            // Must finish before any other method runs, because they all dereference provider
            // fields. Nothing is built here; objects appear only when a provider's get() is first
            // called.
            initialize(contextParam);

        }

        /**
         * Does nothing: the component writes no members into a UserDetailsProvider, so the call
         * leaves its argument unchanged.
         */
        @Override
        public void inject(UserDetailsProvider provider) {
        }

        /**
         * No members are set on SoloUsbIdentifier here; those objects get their values through the
         * constructor in soloUsbIdentifier().
         */
        @Override
        public void inject(SoloUsbIdentifier identifier) {
        }

        /**
         * Empty; ReceiptPresenter objects receive their collaborators through the constructor in
         * receiptPresenter(), not through this method.
         */
        @Override
        public void inject(ReceiptPresenter presenter) {
        }

        /**
         * Empty body: calling it has no effect on the activity.
         */
        @Override
        public void inject(ReaderTroubleshootingActivity activity) {
        }

        /**
         * Empty body: calling it has no effect on the activity.
         */
        @Override
        public void inject(PaymentSettingsActivity activity) {
        }

        /**
         * Empty; it is the nested ViewHolder that gets an image loader, through the ViewHolder
         * overload further down.
         */
        @Override
        public void inject(ListSelectionAdapter adapter) {
        }

        /**
         * Empty body: calling it has no effect on the controller.
         */
        @Override
        public void inject(CheckoutAnimationController controller) {
        }

        /**
         * Empty body: calling it has no effect on the view.
         */
        @Override
        public void inject(ClearableAutoCompleteTextView view) {
        }

        @Override
        public void inject(ReaderModuleCoreState state) {
            // Delegates to the private injector, which returns the instance; the return value is
            // dropped because the argument is filled in place.
            injectReaderModuleCoreState(state);
        }

        @Override
        public void inject(LoginActivity activity) {
            // Each call builds fresh unscoped helpers for the activity, so two LoginActivity
            // instances never share a view model factory or toggle.
            injectLoginActivity(activity);
        }

        @Override
        public void inject(SSOLoginActivity activity) {
            // Builds a new SSO view model factory per call, see sSOLoginViewModelFactory().
            injectSSOLoginActivity(activity);
        }

        @Override
        public void inject(rpcAction action) {
            // Can be called on any number of rpcAction objects; all receive the same scoped
            // collaborators.
            injectrpcAction(action);
        }

        @Override
        public void inject(AutoReceiptSettingsActivity activity) {
            injectAutoReceiptSettingsActivity(activity);
        }

        @Override
        public void inject(BtTroubleshootingActivity activity) {
            // Each call creates a new BtTroubleshootingPresenter for this activity.
            injectBtTroubleshootingActivity(activity);
        }

        @Override
        public void inject(CardReaderPageActivity activity) {
            // Each call builds a full CardReaderPageViewModelFactory graph, see
            // cardReaderPageViewModelFactory() for its cost.
            injectCardReaderPageActivity(activity);
        }

        @Override
        public void inject(CardReaderPaymentAPIDrivenPageActivity activity) {
            injectCardReaderPaymentAPIDrivenPageActivity(activity);
        }

        @Override
        public void inject(CardReaderPaymentFragment fragment) {
            // Sets only the members that the other payment fragments' injectors also set first:
            // affiliate model, config and event bus wrapper.
            injectCardReaderPaymentFragment(fragment);
        }

        @Override
        public void inject(ApplicationSelectionFragment fragment) {
            injectApplicationSelectionFragment(fragment);
        }

        @Override
        public void inject(CardReaderSetupActivity activity) {
            // Among the heaviest injections here, building a fresh firmware update controller,
            // presenter, identifier and firmware utility for each activity.
            injectCardReaderSetupActivity(activity);
        }

        @Override
        public void inject(ListSelectionFragment fragment) {
            injectListSelectionFragment(fragment);
        }

        @Override
        public void inject(PaymentSettingsFragment fragment) {
            injectPaymentSettingsFragment(fragment);
        }

        @Override
        public void inject(PinPlusBtMoreHelpFragment fragment) {
            injectPinPlusBtMoreHelpFragment(fragment);
        }

        @Override
        public void inject(PinPlusBtToggleFragment fragment) {
            injectPinPlusBtToggleFragment(fragment);
        }

        @Override
        public void inject(PinPlusErrorFragment fragment) {
            injectPinPlusErrorFragment(fragment);
        }

        @Override
        public void inject(PinPlusFirmwareUploadFailedFragment fragment) {
            injectPinPlusFirmwareUploadFailedFragment(fragment);
        }

        @Override
        public void inject(PinPlusFirmwareUploadOngoingFragment fragment) {
            injectPinPlusFirmwareUploadOngoingFragment(fragment);
        }

        @Override
        public void inject(PinPlusOverlayPageFragment fragment) {
            injectPinPlusOverlayPageFragment(fragment);
        }

        @Override
        public void inject(PinPlusSelectBtSmartDiscoveryFragment fragment) {
            injectPinPlusSelectBtSmartDiscoveryFragment(fragment);
        }

        @Override
        public void inject(PinPlusBluetoothDiscoveryFragment fragment) {
            injectPinPlusBluetoothDiscoveryFragment(fragment);
        }

        @Override
        public void inject(ReadCardFragment fragment) {
            // Builds a complete new CardReaderPresenter for every call, see
            // injectReadCardFragment().
            injectReadCardFragment(fragment);
        }

        @Override
        public void inject(StopAutoReceiptsNotificationModal modal) {
            injectStopAutoReceiptsNotificationModal(modal);
        }

        @Override
        public void inject(SumUpBtSmartScanner scanner) {
            // Sets three shared collaborators on the Bluetooth smart scanner; nothing fresh is
            // built.
            injectSumUpBtSmartScanner(scanner);
        }

        @Override
        public void inject(TxFailedFragment fragment) {
            injectTxFailedFragment(fragment);
        }

        @Override
        public void inject(TxSuccessFragment fragment) {
            injectTxSuccessFragment(fragment);
        }

        @Override
        public void inject(BtTroubleshootingFragment fragment) {
            injectBtTroubleshootingFragment(fragment);
        }

        @Override
        public void inject(BtResetHomeFragment fragment) {
            injectBtResetHomeFragment(fragment);
        }

        @Override
        public void inject(ListSelectionAdapter.ViewHolder holder) {
            // The nested ViewHolder gets only the shared image loader; the outer adapter overload
            // above sets nothing.
            injectViewHolder(holder);
        }

        @Override
        public void inject(PaymentSettingAdapter adapter) {
            injectPaymentSettingAdapter(adapter);
        }

        @Override
        public void inject(SignatureFragment fragment) {
            injectSignatureFragment(fragment);
        }

        @Override
        public void inject(BluetoothResetInstructionsFragment fragment) {
            injectBluetoothResetInstructionsFragment(fragment);
        }

        @Override
        public void inject(BluetoothSetupInstructionsFragment fragment) {
            injectBluetoothSetupInstructionsFragment(fragment);
        }

        @Override
        public void inject(BtConnectionFailureFragment fragment) {
            injectBtConnectionFailureFragment(fragment);
        }

        @Override
        public void inject(BtResetOptionFragment fragment) {
            injectBtResetOptionFragment(fragment);
        }

        @Override
        public void inject(ReaderNotFoundFragment fragment) {
            injectReaderNotFoundFragment(fragment);
        }

        @Override
        public void inject(ReaderSelectionFragment fragment) {
            injectReaderSelectionFragment(fragment);
        }

        // Bound interfaces share the scoped instance of their unscoped implementation provider.
        @SuppressWarnings({"unchecked", "rawtypes"})
        private void initialize(final Context contextParam) {

            // No get() happens while this method runs, so the order of these statements matters
            // only where a DoubleCheck wraps an already assigned field: that wrapper captures the
            // field's value at that moment, so it must come after the field is set.
            this.provideBuildConfigurationProvider =
                DoubleCheck.provider(
                    new SwitchingProvider<BuildConfiguration>
                        (readerSDKSingletonComponentImpl, 2));

            // The second argument is the switch key in SwitchingProvider.get(), not a position: id
            // 1 is assigned after id 2 here and id 0 comes much later, and each id must match the
            // case that builds this type.
            this.appConfigProvider =
                new SwitchingProvider<AppConfigProvider>
                    (readerSDKSingletonComponentImpl, 1);

            // The raw cast lets a Provider of AppConfigProvider stand in for a Provider of
            // ConfigProvider; it holds because case 1 returns an AppConfigProvider, which
            // configProvider() returns as a ConfigProvider.
            this.bindConfigProvider =
                DoubleCheck.provider((Provider) appConfigProvider);

            this.identityPreferencesManagerProvider =
                DoubleCheck.provider(
                    new SwitchingProvider<IdentityPreferencesManager>
                        (readerSDKSingletonComponentImpl, 3));

            this.readerConfigurationModelProvider =
                DoubleCheck.provider(
                    new SwitchingProvider<ReaderConfigurationModel>
                        (readerSDKSingletonComponentImpl, 5));

            this.affiliateModelProvider =
                DoubleCheck.provider(
                    new SwitchingProvider<AffiliateModel>
                        (readerSDKSingletonComponentImpl, 4));

            this.provideContextProvider =
                DoubleCheck.provider(
                    new SwitchingProvider<Context>
                        (readerSDKSingletonComponentImpl, 6));

            this.remoteConfigurationStubProvider =
                new SwitchingProvider<RemoteConfigurationStub>
                    (readerSDKSingletonComponentImpl, 7);

            this.bindRemoteConfigProvider =
                DoubleCheck.provider((Provider) remoteConfigurationStubProvider);

            this.provideGsonProvider =
                DoubleCheck.provider(
                    new SwitchingProvider<Gson>
                        (readerSDKSingletonComponentImpl, 8));

            this.stubAuthRequestProvider =
                new SwitchingProvider<StubAuthRequestProvider>
                    (readerSDKSingletonComponentImpl, 9);

            this.bindAuthRequestProvider =
                DoubleCheck.provider((Provider) stubAuthRequestProvider);

            // IdentityModel uses id 0 although it is wired after its inputs; the placement is
            // harmless because case 0 reads the auth request and identity preference providers
            // only when get() runs.
            this.identityModelProvider =
                DoubleCheck.provider(
                    new SwitchingProvider<IdentityModel>
                        (readerSDKSingletonComponentImpl, 0));

            this.stubTokenProvider =
                new SwitchingProvider<StubTokenProvider>
                    (readerSDKSingletonComponentImpl, 11);

            // Wraps stubTokenProvider, assigned just above; swapping these two statements would
            // pass a null field into DoubleCheck.provider.
            this.bindTokenProvider =
                DoubleCheck.provider((Provider) stubTokenProvider);

            this.analyticsTrackerStubProvider =
                new SwitchingProvider<AnalyticsTrackerStub>
                    (readerSDKSingletonComponentImpl, 13);

            this.bindAnalyticsProvider =
                DoubleCheck.provider((Provider) analyticsTrackerStubProvider);

            this.readerObservabilityAdapterStubProvider =
                new SwitchingProvider<ReaderObservabilityAdapterStub>
                    (readerSDKSingletonComponentImpl, 14);

            this.bindReaderObservabilityAdapterStubProvider =
                DoubleCheck.provider(
                    (Provider) readerObservabilityAdapterStubProvider);

            this.jsonRpcLoggerStubProvider =
                new SwitchingProvider<JsonRpcLoggerStub>
                    (readerSDKSingletonComponentImpl, 15);

            this.bindJsonRpcLoggerStubProvider =
                DoubleCheck.provider((Provider) jsonRpcLoggerStubProvider);

            // Scoped so the whole component shares one client with its connection pool; case 16
            // builds it with a fresh BypassSSLHelper.
            this.provideOkHttpClientProvider =
                DoubleCheck.provider(new SwitchingProvider<OkHttpClient>
                    (readerSDKSingletonComponentImpl, 16));

            this.provideDeviceInformationProvider =
                DoubleCheck.provider(
                    new SwitchingProvider<DeviceInformation>
                        (readerSDKSingletonComponentImpl, 17));

            this.environmentProvider =
                new SwitchingProvider<EnvironmentProvider>
                    (readerSDKSingletonComponentImpl, 18);

            this.bindEnvironmentHandlerProvider =
                DoubleCheck.provider((Provider) environmentProvider);

            // Id 12 is wired after ids 16 to 18 here, yet at get() time case 12 resolves those
            // providers itself, so the creation order follows the dependencies and not these
            // statements.
            this.provideJsonRpcHttpReaderClientProvider =
                DoubleCheck.provider(
                    new SwitchingProvider<JsonRpcReaderClient>
                        (readerSDKSingletonComponentImpl, 12));

            this.loginIntentProvider =
                DoubleCheck.provider(
                    new SwitchingProvider<LoginIntentProvider>
                        (readerSDKSingletonComponentImpl, 19));

            // rpcReaderManager comes after its inputs here, but again only the get()-time order
            // matters; see the trace in case 10.
            this.rpcReaderManagerProvider =
                DoubleCheck.provider(new SwitchingProvider<rpcReaderManager>
                    (readerSDKSingletonComponentImpl, 10));

            this.readerAffiliateHelperProvider =
                new SwitchingProvider<ReaderAffiliateHelper>
                    (readerSDKSingletonComponentImpl, 20);

            this.bindAffiliateHelperProvider =
                DoubleCheck.provider((Provider) readerAffiliateHelperProvider);

            this.provideEventBusProvider =
                DoubleCheck.provider(
                    new SwitchingProvider<EventBus>
                        (readerSDKSingletonComponentImpl, 22));

            this.eventBusWrapperProvider =
                DoubleCheck.provider(
                    new SwitchingProvider<EventBusWrapper>
                        (readerSDKSingletonComponentImpl, 21));

            this.readerPreferencesManagerProvider =
                DoubleCheck.provider(
                    new SwitchingProvider<ReaderPreferencesManager>
                        (readerSDKSingletonComponentImpl, 24));

            this.provideUsbManagerProvider =
                DoubleCheck.provider(new SwitchingProvider<UsbManager>
                    (readerSDKSingletonComponentImpl, 26));

            this.cardReaderHelperProvider =
                DoubleCheck.provider(new SwitchingProvider<CardReaderHelper>
                    (readerSDKSingletonComponentImpl, 25));

            this.permissionDialogHelperProvider =
                DoubleCheck.provider(
                    new SwitchingProvider<PermissionDialogHelper>
                        (readerSDKSingletonComponentImpl, 28));

            this.permissionManagerProvider =
                new SwitchingProvider<PermissionManager>
                    (readerSDKSingletonComponentImpl, 27);

            // PermissionManager reaches callers only through this cached wrapper; the unwrapped
            // permissionManagerProvider would build a new manager, with new dialog-helper lookups
            // and storage, on each get().
            this.bindPermissionUtilsProvider =
                DoubleCheck.provider((Provider) permissionManagerProvider);

            this.tipOnCardReaderHelperProvider =
                DoubleCheck.provider(
                    new SwitchingProvider<TipOnCardReaderHelper>
                        (readerSDKSingletonComponentImpl, 29));

            // Id 23 is the ReaderCoreManager; wired after its inputs (24 to 29), but as elsewhere
            // they resolve lazily.
            this.readerCoreManagerProvider =
                DoubleCheck.provider(
                    new SwitchingProvider<ReaderCoreManager>
                        (readerSDKSingletonComponentImpl, 23));

            this.txResultApiProvider =
                DoubleCheck.provider(new SwitchingProvider<TxResultApi>
                    (readerSDKSingletonComponentImpl, 30));

            this.receiptPrintingHelperStubProvider =
                new SwitchingProvider<ReceiptPrintingHelperStub>
                    (readerSDKSingletonComponentImpl, 31);

            this.bindReceiptPrinterInterfaceProvider =
                DoubleCheck.provider((Provider) receiptPrintingHelperStubProvider);

            this.printFailureReasonMessageMapperProvider =
                new SwitchingProvider<PrintFailureReasonMessageMapper>
                    (readerSDKSingletonComponentImpl, 32);

            this.bindFailuresReasonStringMapperProvider =
                DoubleCheck.provider(
                    (Provider) printFailureReasonMessageMapperProvider);

            this.locationServicesHealthTrackerProvider =
                DoubleCheck.provider(
                    new SwitchingProvider<LocationServicesHealthTracker>
                        (readerSDKSingletonComponentImpl, 34));

            this.provideLocationManagerProvider =
                DoubleCheck.provider(
                    new SwitchingProvider<LocationManager>
                        (readerSDKSingletonComponentImpl, 33));

            this.optimizelyStubProvider =
                new SwitchingProvider<OptimizelyStub>
                    (readerSDKSingletonComponentImpl, 35);

            this.bindOptimizelyProvider =
                DoubleCheck.provider((Provider) optimizelyStubProvider);

            this.stubLoginFlowTrackerProvider =
                new SwitchingProvider<StubLoginFlowTracker>
                    (readerSDKSingletonComponentImpl, 36);

            this.bindLoginFlowTrackerProvider =
                DoubleCheck.provider((Provider) stubLoginFlowTrackerProvider);

            this.registerSerialNumberTrackingProvider =
                DoubleCheck.provider(new
                    SwitchingProvider<RegisterSerialNumberTracking>
                    (readerSDKSingletonComponentImpl, 37));

            this.cancelConsentUnauthenticatedUseCaseProvider =
                DoubleCheck.provider(new
                    SwitchingProvider<CancelConsentUnauthenticatedUseCase>
                    (readerSDKSingletonComponentImpl, 38));

            this.firebaseWrapperStubProvider =
                new SwitchingProvider<FirebaseWrapperStub>
                    (readerSDKSingletonComponentImpl, 39);

            this.bindFirebaseWrapperProvider =
                DoubleCheck.provider((Provider) firebaseWrapperStubProvider);

            // SingleCheck rather than DoubleCheck: the first result is cached, but creation is not
            // locked, so two threads racing on the first get() may each build a
            // ReaderMfaPreferenceStorage before one value is kept.
            this.readerMfaPreferenceStorageProvider =
                SingleCheck.provider(
                    new SwitchingProvider<ReaderMfaPreferenceStorage>
                        (readerSDKSingletonComponentImpl, 40));

            this.stubMigrationRepositoryProvider =
                new SwitchingProvider<StubMigrationRepository>
                    (readerSDKSingletonComponentImpl, 41);

            this.bindMigrationTrialRepositoryProvider =
                DoubleCheck.provider((Provider) stubMigrationRepositoryProvider);

            this.btTroubleshootingModelProvider =
                DoubleCheck.provider(
                    new SwitchingProvider<BtTroubleshootingModel>
                        (readerSDKSingletonComponentImpl, 42));

            this.readerQualityIndicatorEventHandlerProvider =
                DoubleCheck.provider(
                    new SwitchingProvider<ReaderQualityIndicatorEventHandler>
                        (readerSDKSingletonComponentImpl, 43));

            this.endpointResolverProvider =
                DoubleCheck.provider(
                    new SwitchingProvider<EndpointResolver>
                        (readerSDKSingletonComponentImpl, 44));

            // No DoubleCheck here: each get() runs case 46 again and calls the receipt module
            // factory anew, and case 45 passes this provider itself to
            // CardReaderPaymentFlowController, so every get() that controller makes repeats that
            // call.
            this.provideReceiptServiceProvider =
                new SwitchingProvider<ReceiptsService>(
                    readerSDKSingletonComponentImpl, 46);

            // The flow controller (id 45) is scoped even though the receipt service provider it
            // holds is not.
            this.cardReaderPaymentFlowControllerProvider =
                DoubleCheck.provider(
                    new SwitchingProvider<CardReaderPaymentFlowController>
                        (readerSDKSingletonComponentImpl, 45));

            this.provideUserDetailsProvider =
                DoubleCheck.provider(
                    new SwitchingProvider<UserDetailsProvider>
                        (readerSDKSingletonComponentImpl, 47));

            this.bluetoothStateChangeHelperProvider =
                DoubleCheck.provider(
                    new SwitchingProvider<BluetoothStateChangeHelper>
                        (readerSDKSingletonComponentImpl, 48));

            // Id 50 is assigned before id 49 because case 49 resolves the discovery controller
            // inside its own build; either order works, since both are only read at get() time.
            this.cardReaderBTSmartDiscoveryControllerProvider =
                DoubleCheck.provider(
                    new SwitchingProvider<CardReaderBTSmartDiscoveryController>
                        (readerSDKSingletonComponentImpl, 50));

            this.cardReaderSetupControllerProvider =
                DoubleCheck.provider(
                    new SwitchingProvider<CardReaderSetupController>
                        (readerSDKSingletonComponentImpl, 49));

            this.cardReaderMetricsHelperProvider =
                DoubleCheck.provider(
                    new SwitchingProvider<CardReaderMetricsHelper>
                        (readerSDKSingletonComponentImpl, 51));

            this.provideImageLoaderProvider =
                DoubleCheck.provider(
                    new SwitchingProvider<ImageLoader>
                        (readerSDKSingletonComponentImpl, 52));

            // Id 54 precedes id 53 for the same reason: the EMV controller's build resolves the
            // payment controller first.
            this.paymentControllerProvider =
                DoubleCheck.provider(
                    new SwitchingProvider<PaymentController>
                        (readerSDKSingletonComponentImpl, 54));

            this.emvCardReaderControllerProvider =
                DoubleCheck.provider(
                    new SwitchingProvider<EmvCardReaderController>
                        (readerSDKSingletonComponentImpl, 53));

            this.autoReceiptFeatureFlagProvider =
                DoubleCheck.provider(
                    new SwitchingProvider<AutoReceiptFeatureFlag>
                        (readerSDKSingletonComponentImpl, 55));
        }

        /**
         * Builds a new AppAuthRequestConfigProvider per call with fresh LocaleUtils and
         * UriWrapper; loginViewModelFactory() and sSOLoginViewModelFactory() each call it, so the
         * two factories never share one.
         */
        private AppAuthRequestConfigProvider appAuthRequestConfigProvider() {
            return new AppAuthRequestConfigProvider(
                    provideContextProvider.get(),
                    provideDeviceInformationProvider.get(),
                    bindConfigProvider.get(),
                    new LocaleUtils(),
                    readerMfaPreferenceStorageProvider.get(), new UriWrapper());
        }

        /**
         * Backs accessTokenChecker(). Each call makes a new helper and a new
         * identityAuthLoginToggle(), which in turn builds a new RegisterSsoFeatureFlag and
         * RegisterRemoteConfig; the remote config, identity preferences and rpcReaderManager are
         * the shared ones.
         */
        private AccessTokenHelper accessTokenHelper() {
            return new AccessTokenHelper(bindRemoteConfigProvider.get(),
                    identityPreferencesManagerProvider.get(),
                    new StubIdentityObservabilityLogger(),
                    identityAuthLoginToggle(), rpcReaderManagerProvider.get());
        }

        /**
         * Uses the cached context and config; each call yields a distinct OSUtils.
         */
        private OSUtils oSUtils() {
            return new OSUtils(provideContextProvider.get(),
                    bindConfigProvider.get());
        }

        /**
         * urlUtils() calls oSUtils(), so each UrlUtils owns its own OSUtils; LoginActivity gets
         * one through this path.
         */
        private UrlUtils urlUtils() {
            return new UrlUtils(oSUtils());
        }

        /**
         * Three objects per call: injecting one BluetoothSetupInstructionsFragment builds one
         * WebUtil, one UrlUtils and one OSUtils used only by that fragment.
         */
        private WebUtil webUtil() {
            return new WebUtil(urlUtils());
        }

        /**
         * Uses the raw context field; case 23 is its only caller, and since ReaderCoreManager is
         * scoped, one UsbPowerCycleManager exists per component.
         */
        private UsbPowerCycleManager usbPowerCycleManager() {
            return new UsbPowerCycleManager(this.context,
                    bindConfigProvider.get());
        }

        /**
         * New tracking object per call, sharing Analytics, CardReaderHelper and reader
         * preferences; case 49 and every cardReaderFirmwareUpdateController() call build one.
         */
        private ReaderFirmwareUpdateTracking readerFirmwareUpdateTracking() {
            return new ReaderFirmwareUpdateTracking(
                    bindAnalyticsProvider.get(), cardReaderHelperProvider.get(),
                    readerPreferencesManagerProvider.get());
        }

        /**
         * Unscoped: IdentityModel, rpcReaderManager, LoginIntentProvider, the receipt service,
         * LogoutReaderUtils, AccessTokenHelper, LoginActivity and TxFailedFragment each get their
         * own toggle, although all toggles read the same cached config, identity preferences and
         * affiliate model.
         */
        private IdentityAuthLoginToggle identityAuthLoginToggle() {
            return new IdentityAuthLoginToggle(bindConfigProvider.get(),
                    identityPreferencesManagerProvider.get(),
                    affiliateModelProvider.get(), registerSsoFeatureFlag());
        }

        /**
         * Each toggle gets its own flag, and each flag its own RegisterRemoteConfig.
         */
        private RegisterSsoFeatureFlag registerSsoFeatureFlag() {
            return new RegisterSsoFeatureFlag(registerRemoteConfig());
        }

        /**
         * Four shared inputs, one new object per call.
         */
        private RegisterRemoteConfig registerRemoteConfig() {
            return new RegisterRemoteConfig(provideContextProvider.get(),
                    bindConfigProvider.get(), bindRemoteConfigProvider.get(),
                    provideGsonProvider.get());
        }

        /**
         * Backs loginStateProvider(); each call wraps the one shared IdentityModel in a new
         * provider.
         */
        private UserLoginStateProvider userLoginStateProvider() {
            return new UserLoginStateProvider(identityModelProvider.get());
        }

        /**
         * Builds its own soloUsbIdentifier(), so each UsbDiscoveryController ends up with two
         * identifiers: this one and the one passed to it directly.
         */
        private CheckUsbPermissionsUseCase checkUsbPermissionsUseCase() {
            return new CheckUsbPermissionsUseCase(provideContextProvider.get(),
                    soloUsbIdentifier());
        }

        /**
         * Each expiredTokenHandler() call wraps the shared LoginIntentProvider in a new callback.
         */
        private ExpiredTokenCallback expiredTokenCallback() {
            return new ExpiredTokenCallback(loginIntentProvider.get());
        }

        private TransactionStatusScreenFeatureFlag
        transactionStatusScreenFeatureFlag() {
            // Each call builds a new featureUtils(), so a TransactionStatusScreenMigrationHelper
            // holds a flag with its own FeatureUtils chain.
            return new TransactionStatusScreenFeatureFlag(
                    bindRemoteConfigProvider.get(),
                    featureUtils(),
                    provideGsonProvider.get(),
                    provideUserDetailsProvider.get(),
                    bindConfigProvider.get());
        }

        /**
         * Calls both sharedPreferences() and featureFlagProvider(); see featureUtils() for the
         * resulting object count.
         */
        private FeatureFlagPreferenceManager featureFlagPreferenceManager() {
            return new FeatureFlagPreferenceManager(sharedPreferences(),
                    featureFlagProvider());
        }

        private SharedPreferences sharedPreferences() {
            // Calls the module factory with the raw context on every use;
            // IdentityPreferencesManager (case 3), ReaderPreferencesManager (case 24) and every
            // FeatureFlagPreferenceManager each make their own call.
            return HiltBaseCommonModule_Companion_ProvideSharedPreferencesFactory
                    .provideSharedPreferences(this.context);
        }

        /**
         * Holds only the shared config, but each call creates a new instance.
         */
        private FeatureFlagProvider featureFlagProvider() {
            return new FeatureFlagProvider(bindConfigProvider.get());
        }

        private FeatureUtils featureUtils() {
            // One call yields one FeatureUtils holding a FeatureFlagPreferenceManager and a
            // separate FeatureFlagProvider; because featureFlagPreferenceManager() makes its own
            // provider too, each FeatureUtils costs two FeatureFlagProvider objects and one
            // sharedPreferences() lookup.
            return new FeatureUtils(featureFlagPreferenceManager(),
                    featureFlagProvider());
        }

        private rpcAction injectrpcAction(final rpcAction instance) {

            // The jsonEnvelope injector runs before the rpcAction one, so the envelope's members
            // are filled first; all five values are scoped, so injecting the same action twice
            // writes identical instances.
            jsonEnvelope_MembersInjector.injectMIdentityModel(instance,
                identityModelProvider.get());

            jsonEnvelope_MembersInjector.injectMAffiliateModel(instance,
                affiliateModelProvider.get());

            jsonEnvelope_MembersInjector.injectMReaderCoreManager(instance,
                readerCoreManagerProvider.get());

            rpcAction_MembersInjector.injectMLocationManager(instance,
                provideLocationManagerProvider.get());

            rpcAction_MembersInjector.injectMEnvironmentHandler(instance,
                bindEnvironmentHandlerProvider.get());

            return instance;
        }

        private NetworkUtils networkUtils() {
            // Holds the shared resolver and HTTP client but is itself new per call; the firmware
            // controllers, payment controller and payment flow controller each get their own.
            return new NetworkUtils(endpointResolverProvider.get(),
                    provideOkHttpClientProvider.get());
        }

        private CardReaderFirmwareUpdateController
        cardReaderFirmwareUpdateController() {
            // Unscoped and costly: each call builds a FirmwareDownloadController and a
            // ReaderFirmwareUpdateTracking, and calls networkUtils() twice, once directly and once
            // inside firmwareDownloadController(), giving two separate NetworkUtils per
            // controller.
            return new CardReaderFirmwareUpdateController(
                    readerQualityIndicatorEventHandlerProvider.get(),
                    cardReaderHelperProvider.get(),
                    readerCoreManagerProvider.get(),
                    rpcReaderManagerProvider.get(),
                    networkUtils(),
                    firmwareDownloadController(),
                    eventBusWrapperProvider.get(),
                    readerPreferencesManagerProvider.get(),
                    readerFirmwareUpdateTracking(),
                    bindRemoteConfigProvider.get());
        }

        private FirmwareDownloadController firmwareDownloadController() {
            // Its NetworkUtils is distinct from the one its calling firmware update controller
            // receives.
            return new FirmwareDownloadController(networkUtils());
        }

        private CardReaderManager cardReaderManager() {
            // Only case 23 calls it, so one CardReaderManager per component, built on the raw
            // EventBus rather than on the wrapper.
            return new CardReaderManager(provideContextProvider.get(),
                    provideEventBusProvider.get(),
                    bindRemoteConfigProvider.get(), bindConfigProvider.get());
        }

        private SoloUsbIdentifier soloUsbIdentifier() {
            // Fresh per call with its own featureUtils(); CardReaderHelper (case 25),
            // CheckUsbPermissionsUseCase, UsbDiscoveryController, the setup intent use case, case
            // 49 and several injectors each hold a different identifier.
            return new SoloUsbIdentifier(provideContextProvider.get(),
                    provideUsbManagerProvider.get(), featureUtils());
        }

        private Utils.DeviceUuidFactory deviceUuidFactory() {
            // Only case 0 calls it, so the factory is created once, inside the first IdentityModel
            // build.
            return new Utils.DeviceUuidFactory(this.context);
        }

        private EnvironmentStorage environmentStorage() {
            // Only case 18 uses it; each storage gets its own PreferenceStorageBuilder.
            return new EnvironmentStorage(preferenceStorageBuilder());
        }

        private PermissionPreferenceStorage permissionPreferenceStorage() {
            // Only case 27 uses it, so one storage exists behind the cached PermissionManager.
            return new PermissionPreferenceStorage(preferenceStorageBuilder());
        }

        private PreferenceStorageBuilder preferenceStorageBuilder() {
            // New builder on each call from the cached context; environment storage, permission
            // storage and case 40 each get their own.
            return new PreferenceStorageBuilder(provideContextProvider.get());
        }

        private LogoutReaderUtils logoutReaderUtils() {
            // Built fresh for each ReaderModuleCoreState injection; apart from the toggle, all
            // eight inputs are scoped singletons.
            return new LogoutReaderUtils(identityModelProvider.get(),
                    identityAuthLoginToggle(),
                    readerPreferencesManagerProvider.get(),
                    identityPreferencesManagerProvider.get(),
                    bindAuthRequestProvider.get(),
                    affiliateModelProvider.get(),
                    rpcReaderManagerProvider.get(),
                    readerCoreManagerProvider.get());
        }

        private MigrationTrialHelper migrationTrialHelper() {
            // Each call wraps the one shared MigrationTrialRepository; only the SSO view model
            // factory uses it.
            return new MigrationTrialHelper(
                    bindMigrationTrialRepositoryProvider.get());
        }

        private ReceiptPresenter receiptPresenter() {
            // Each TxFailedFragment and TxSuccessFragment injection gets its own ReceiptPresenter,
            // while the nine collaborators inside it are shared singletons.
            return new ReceiptPresenter(affiliateModelProvider.get(),
                    identityModelProvider.get(),
                    bindReaderObservabilityAdapterStubProvider.get(),
                    autoReceiptFeatureFlagProvider.get(), bindAnalyticsProvider.get(),
                    bindConfigProvider.get(), eventBusWrapperProvider.get(),
                    bindReceiptPrinterInterfaceProvider.get(),
                    readerPreferencesManagerProvider.get());
        }

        private TransactionStatusScreenMigrationHelper
        transactionStatusScreenMigrationHelper() {
            // Builds its own TransactionSuccessScreenFactory; the helper and that factory read the
            // same cached TxResultApi.
            return new TransactionStatusScreenMigrationHelper(
                    txResultApiProvider.get(),
                    transactionStatusScreenFeatureFlag(),
                    transactionSuccessScreenFactory());
        }

        private TransactionSuccessScreenFactory
        transactionSuccessScreenFactory() {
            return new TransactionSuccessScreenFactory(txResultApiProvider.get());
        }

        private MerchantActivationCodeMapper merchantActivationCodeMapper() {
            // Takes the shared context and reader preferences; new per view model factory.
            return new MerchantActivationCodeMapper(provideContextProvider
                    .get(), readerPreferencesManagerProvider.get());
        }

        private ToggleHeaderMapper toggleHeaderMapper() {
            // Calls cardReaderTileHelper(), so each ToggleHeaderMapper owns a separate tile helper
            // with its own firmware controller.
            return new ToggleHeaderMapper(
                    provideContextProvider.get(),
                    cardReaderTileHelper(),
                    readerConfigurationModelProvider.get());
        }

        private MergedCheckoutFeatureFlag mergedCheckoutFeatureFlag() {
            // New per call; cases 44, 53 and 54 each hold their own flag over the same shared
            // CardReaderHelper, remote config and config.
            return new MergedCheckoutFeatureFlag(
                    cardReaderHelperProvider.get(),
                    bindRemoteConfigProvider.get(),
                    bindConfigProvider.get());
        }

        private CardReaderTileHelper cardReaderTileHelper() {
            // Besides its scoped inputs, each call builds a new BluetoothHelper,
            // CardReaderFirmwareUpdateController, GetCardReaderPageIconUseCase and
            // GetReaderMarketingNameUseCase.
            return new CardReaderTileHelper(
                    readerCoreManagerProvider.get(),
                    bluetoothHelper(),
                    identityModelProvider.get(),
                    cardReaderHelperProvider.get(),
                    readerPreferencesManagerProvider.get(),
                    cardReaderFirmwareUpdateController(),
                    new GetCardReaderPageIconUseCase(),
                    getReaderMarketingNameUseCase());
        }

        private CardReaderTileMapper cardReaderTileMapper() {
            // Owns its own tile helper built by cardReaderTileHelper().
            return new CardReaderTileMapper(
                    provideContextProvider.get(),
                    cardReaderTileHelper(),
                    readerPreferencesManagerProvider.get());
        }

        private CardReaderPageViewModel.CardReaderPageViewModelFactory
        cardReaderPageViewModelFactory() {
            // Heavy per call: cardReaderTileMapper(), toggleHeaderMapper() and the direct argument
            // each build a CardReaderTileHelper, giving three; each helper builds a firmware
            // controller with two NetworkUtils, so one factory creates six NetworkUtils and three
            // BluetoothHelpers.
            return new CardReaderPageViewModel.CardReaderPageViewModelFactory(
                    readerConfigurationModelProvider.get(),
                    cardReaderTileMapper(),
                    merchantActivationCodeMapper(),
                    toggleHeaderMapper(),
                    readerCoreManagerProvider.get(),
                    cardReaderTileHelper(),
                    readerPreferencesManagerProvider.get(),
                    new GetNextTroubleshootingStepUseCase());
        }

        private BluetoothHelper bluetoothHelper() {
            // New per call from the cached context and config; the setup activity, the presenter,
            // the reset fragments and the tile helpers each get their own.
            return new BluetoothHelper(provideContextProvider.get(),
                    bindConfigProvider.get());
        }

        private FeatureSettingsUpdateHandler featureSettingsUpdateHandler() {
            // Joins the shared reader configuration with rpcReaderManager; new per
            // CardReaderPageActivity injection.
            return new FeatureSettingsUpdateHandler(
                    readerConfigurationModelProvider.get(),
                    rpcReaderManagerProvider.get());
        }

        private GetCardReaderSetupActivityIntentUseCase
        getCardReaderSetupActivityIntentUseCase() {
            // Each call builds its own SoloUsbIdentifier; CardReaderPageActivity,
            // PaymentSettingsFragment and ReadCardFragment each get one.
            return new GetCardReaderSetupActivityIntentUseCase(
                    soloUsbIdentifier(), readerPreferencesManagerProvider.get());
        }

        private ToggleBluetoothUseCase toggleBluetoothUseCase() {
            // Wraps its own new BluetoothHelper.
            return new ToggleBluetoothUseCase(bluetoothHelper());
        }

        private GetTroubleshootedReaderArrayByCountryUseCase
        getTroubleshootedReaderArrayByCountryUseCase() {
            // Reads the shared IdentityModel; new per ReaderSelectionFragment injection.
            return new GetTroubleshootedReaderArrayByCountryUseCase(
                    identityModelProvider.get());
        }

        private GetReaderMarketingNameUseCase getReaderMarketingNameUseCase() {
            // New per call; the troubleshooting fragments, the reader selection and the tile
            // helpers each get their own over the shared IdentityModel.
            return new GetReaderMarketingNameUseCase(identityModelProvider.get());
        }

        private GetMobileDeviceTypeUseCase getMobileDeviceTypeUseCase() {
            // Needs only the shared config.
            return new GetMobileDeviceTypeUseCase(bindConfigProvider.get());
        }

        private GetBaseSupportUrlByCountryUseCase
        getBaseSupportUrlByCountryUseCase() {
            // Shared IdentityModel; three instruction or failure fragments each receive a new
            // instance.
            return new GetBaseSupportUrlByCountryUseCase(
                    identityModelProvider.get());
        }

        private AutoReceiptSettingsViewModel.AutoReceiptsViewModelFactory autoReceiptsViewModelFactory() {
            // A new factory per AutoReceiptSettingsActivity injection, over shared Analytics,
            // IdentityModel and EventBusWrapper.
            return new AutoReceiptSettingsViewModel.AutoReceiptsViewModelFactory(bindAnalyticsProvider.get(),
                    identityModelProvider.get(),
                    eventBusWrapperProvider.get());
        }

        private BtTroubleshootingPresenter btTroubleshootingPresenter() {
            // New presenter per call: BtTroubleshootingActivity, CardReaderSetupActivity,
            // ReadCardFragment and each BtTroubleshootingFragment, BtResetHomeFragment and
            // PinPlusBtToggleFragment injection get separate presenters, though they share the
            // scoped BtTroubleshootingModel and EventBusWrapper.
            return new BtTroubleshootingPresenter(
                    readerConfigurationModelProvider.get(),
                    readerPreferencesManagerProvider.get(),
                    cardReaderHelperProvider.get(),
                    bindAnalyticsProvider.get(),
                    bindReaderObservabilityAdapterStubProvider.get(),
                    btTroubleshootingModelProvider.get(),
                    eventBusWrapperProvider.get());
        }

        private ReaderAffiliateHelper readerAffiliateHelper() {
            // Builds the same type as case 20, but these objects are separate from the one
            // affiliateHelper() returns; LoginActivity, the payment activity, SSOLoginActivity and
            // ReadCardFragment each get a new one.
            return new ReaderAffiliateHelper(bindConfigProvider.get(),
                    affiliateModelProvider.get());
        }

        private LoginViewModel.Factory loginViewModelFactory() {
            // Its appAuthRequestConfigProvider() result and logger are new for each LoginActivity.
            return new LoginViewModel.Factory(bindFirebaseWrapperProvider
                    .get(), bindOptimizelyProvider.get(),
                    appAuthRequestConfigProvider(),
                    bindAuthRequestProvider.get(),
                    new StubIdentityObservabilityLogger());
        }

        private SSOLoginViewModel.Factory sSOLoginViewModelFactory() {
            // Of its nineteen arguments, the logger, migrationTrialHelper() and
            // appAuthRequestConfigProvider() are built fresh for each SSOLoginActivity; the rest
            // are shared.
            return new SSOLoginViewModel.Factory(
                    bindAnalyticsProvider.get(),
                    bindOptimizelyProvider.get(),
                    new StubIdentityObservabilityLogger(),
                    identityPreferencesManagerProvider.get(),
                    readerConfigurationModelProvider.get(),
                    identityModelProvider.get(),
                    bindRemoteConfigProvider.get(),
                    bindLoginFlowTrackerProvider.get(),
                    bindAuthRequestProvider.get(),
                    cancelConsentUnauthenticatedUseCaseProvider.get(),
                    migrationTrialHelper(),
                    rpcReaderManagerProvider.get(),
                    readerPreferencesManagerProvider.get(),
                    bindFirebaseWrapperProvider.get(),
                    affiliateModelProvider.get(),
                    bindConfigProvider.get(),
                    eventBusWrapperProvider.get(),
                    provideDeviceInformationProvider.get(),
                    appAuthRequestConfigProvider());
        }

        private LoginActivity injectLoginActivity(final LoginActivity instance) {

            // The fresh objects built for this activity are the ReaderAffiliateHelper, a logger,
            // the UrlUtils chain, the IdentityAuthLoginToggle and the LoginViewModel.Factory;
            // every other value is a shared singleton.
            LoginActivity_MembersInjector.injectMLocationManager(instance,
                provideLocationManagerProvider.get());

            LoginActivity_MembersInjector.injectMAffiliateModel(instance,
                affiliateModelProvider.get());

            LoginActivity_MembersInjector.injectMReaderAffiliateHelper(instance,
                readerAffiliateHelper());

            LoginActivity_MembersInjector.injectMAnalyticsTracker(instance,
                bindAnalyticsProvider.get());

            LoginActivity_MembersInjector.injectMOptimizelyAnalytics(instance,
                bindOptimizelyProvider.get());

            // A new logger here and another inside loginViewModelFactory(), so the activity and
            // its view model factory hold different logger objects.
            LoginActivity_MembersInjector.injectMIdentityObservabilityLogger(instance,
                    new StubIdentityObservabilityLogger());

            LoginActivity_MembersInjector.injectMIdentityPreferencesManager(instance,
                identityPreferencesManagerProvider.get());

            LoginActivity_MembersInjector.injectMReaderConfigurationModel(instance,
                    readerConfigurationModelProvider.get());

            LoginActivity_MembersInjector.injectMIdentityModel(instance,
                identityModelProvider.get());

            LoginActivity_MembersInjector.injectMRemoteConfiguration(instance,
                bindRemoteConfigProvider.get());

            LoginActivity_MembersInjector.injectMPermissionUtils(instance,
                bindPermissionUtilsProvider.get());

            // urlUtils() builds its own OSUtils for this activity.
            LoginActivity_MembersInjector.injectMUrlUtils(instance,
                urlUtils());

            LoginActivity_MembersInjector.injectMIdentityAuthLoginToggle(instance,
                identityAuthLoginToggle());

            LoginActivity_MembersInjector.injectMAuthRequestProvider(instance,
                bindAuthRequestProvider.get());

            LoginActivity_MembersInjector.injectMLoginFlowTracker(instance,
                bindLoginFlowTrackerProvider.get());

            LoginActivity_MembersInjector.injectMRegisterSerialNumberTracking(instance,
                registerSerialNumberTrackingProvider.get());

            LoginActivity_MembersInjector.injectMConfigProvider(instance,
                bindConfigProvider.get());

            LoginActivity_MembersInjector.injectMCancelConsentUnauthenticatedUseCase(instance,
                cancelConsentUnauthenticatedUseCaseProvider.get());

            LoginActivity_MembersInjector.injectMRpcReaderManager(instance,
                rpcReaderManagerProvider.get());

            LoginActivity_MembersInjector.injectMReaderPreferencesManager(instance,
                    readerPreferencesManagerProvider.get());

            LoginActivity_MembersInjector.injectMLoginIntentProvider(instance,
                loginIntentProvider.get());

            // The factory is built at injection time, so its appAuthRequestConfigProvider() reads
            // MFA preference storage through the SingleCheck provider as it stands then.
            LoginActivity_MembersInjector.injectMLoginViewModelFactory(instance,
                loginViewModelFactory());

            LoginActivity_MembersInjector.injectMEventBusWrapper(instance,
                eventBusWrapperProvider.get());

            LoginActivity_MembersInjector.injectMEnvironmentHandler(instance,
                bindEnvironmentHandlerProvider.get());

            LoginActivity_MembersInjector.injectMDeviceInfo(instance,
                provideDeviceInformationProvider.get());

            return instance;
        }

        private AutoReceiptSettingsActivity injectAutoReceiptSettingsActivity(
            final AutoReceiptSettingsActivity instance) {

            // The only member this injector sets; each call gets a new factory.
            AutoReceiptSettingsActivity_MembersInjector
                .injectViewModelFactory(instance,
                    autoReceiptsViewModelFactory());

            return instance;
        }

        private BluetoothSetupInstructionsFragment
        injectBluetoothSetupInstructionsFragment(
            final BluetoothSetupInstructionsFragment instance) {

            // Each fragment gets its own WebUtil chain.
            BluetoothSetupInstructionsFragment_MembersInjector
                .injectWebUtil(instance, webUtil());

            BluetoothSetupInstructionsFragment_MembersInjector
                .injectAppConfigProvider(instance, bindConfigProvider.get());

            // Use case with no dependencies, created per injection.
            BluetoothSetupInstructionsFragment_MembersInjector
                .injectGetBluetoothSetupInstructionsUiModelUseCase(instance,
                    new GetBluetoothSetupInstructionsUiModelUseCase());

            BluetoothSetupInstructionsFragment_MembersInjector
                .injectGetBaseSupportUrlByCountryUseCase(instance,
                    getBaseSupportUrlByCountryUseCase());

            return instance;
        }

        private BluetoothResetInstructionsFragment
        injectBluetoothResetInstructionsFragment(
            final BluetoothResetInstructionsFragment instance) {

            // Same fresh WebUtil chain as the setup instructions fragment, but a separate
            // instance.
            BluetoothResetInstructionsFragment_MembersInjector
                .injectWebUtil(instance, webUtil());

            BluetoothResetInstructionsFragment_MembersInjector
                .injectAppConfigProvider(instance, bindConfigProvider.get());

            BluetoothResetInstructionsFragment_MembersInjector
                .injectGetBluetoothResetInstructionsUiModelUseCase(instance,
                    new GetBluetoothResetInstructionsUiModelUseCase());

            BluetoothResetInstructionsFragment_MembersInjector
                .injectGetBaseSupportUrlByCountryUseCase(instance,
                    getBaseSupportUrlByCountryUseCase());

            BluetoothResetInstructionsFragment_MembersInjector
                .injectGetReaderMarketingNameUseCase(instance,
                    getReaderMarketingNameUseCase());

            return instance;
        }

        private BtConnectionFailureFragment injectBtConnectionFailureFragment(
            final BtConnectionFailureFragment instance) {

            // Together with the two injections above, it sets the same WebUtil, config and support
            // URL members, plus the marketing name and device type use cases.
            BtConnectionFailureFragment_MembersInjector
                .injectWebUtil(instance, webUtil());

            BtConnectionFailureFragment_MembersInjector
                .injectConfigProvider(instance, bindConfigProvider.get());

            BtConnectionFailureFragment_MembersInjector
                .injectGetBtConnectionFailureUiModelUseCase(instance,
                    new GetBtConnectionFailureUiModelUseCase());

            BtConnectionFailureFragment_MembersInjector
                .injectGetBaseSupportUrlByCountryUseCase(instance,
                    getBaseSupportUrlByCountryUseCase());

            BtConnectionFailureFragment_MembersInjector
                .injectGetReaderMarketingNameUseCase(instance,
                    getReaderMarketingNameUseCase());

            BtConnectionFailureFragment_MembersInjector
                .injectGetMobileDeviceTypeUseCase(instance,
                    getMobileDeviceTypeUseCase());

            return instance;
        }

        private BtTroubleshootingActivity injectBtTroubleshootingActivity(
            final BtTroubleshootingActivity instance) {

            // A fresh presenter, distinct from any other screen's presenter.
            BtTroubleshootingActivity_MembersInjector
                .injectMBtTroubleshootingPresenter(instance,
                    btTroubleshootingPresenter());

            BtTroubleshootingActivity_MembersInjector
                .injectMEventBusWrapper(instance, eventBusWrapperProvider.get());

            return instance;
        }

        private CardReaderPageActivity injectCardReaderPageActivity(
            final CardReaderPageActivity instance) {

            // The shared reader configuration is set before the view model factory, which also
            // reads the same model.
            CardReaderPageActivity_MembersInjector
                .injectReaderConfigurationModel(instance,
                    readerConfigurationModelProvider.get());

            // Most of this injection's cost lies here, see cardReaderPageViewModelFactory().
            CardReaderPageActivity_MembersInjector
                .injectViewModelFactory(instance,
                    cardReaderPageViewModelFactory());

            CardReaderPageActivity_MembersInjector
                .injectFeatureSettingsHandler(instance,
                    featureSettingsUpdateHandler());

            // A new use case with its own SoloUsbIdentifier for this activity.
            CardReaderPageActivity_MembersInjector
                .injectGetCardReaderSetupActivityIntentUseCase(instance,
                    getCardReaderSetupActivityIntentUseCase());

            CardReaderPageActivity_MembersInjector
                .injectPermissionUtils(instance,
                    bindPermissionUtilsProvider.get());

            CardReaderPageActivity_MembersInjector
                .injectEventBusWrapper(instance, eventBusWrapperProvider.get());

            return instance;
        }

        private CardReaderPaymentAPIDrivenPageActivity
        injectCardReaderPaymentAPIDrivenPageActivity(
            final CardReaderPaymentAPIDrivenPageActivity instance) {

            // The scoped flow controller is the same object every CardReaderPresenter holds.
            CardReaderPaymentAPIDrivenPageActivity_MembersInjector
                .injectMCardReaderPaymentFlowController(instance,
                    cardReaderPaymentFlowControllerProvider.get());

            CardReaderPaymentAPIDrivenPageActivity_MembersInjector
                .injectMLocationManager(instance,
                    provideLocationManagerProvider.get());

            CardReaderPaymentAPIDrivenPageActivity_MembersInjector
                .injectMAffiliateModel(instance, affiliateModelProvider.get());

            CardReaderPaymentAPIDrivenPageActivity_MembersInjector
                .injectMReaderAffiliateHelper(instance,
                    readerAffiliateHelper());

            CardReaderPaymentAPIDrivenPageActivity_MembersInjector
                .injectMIdentityModel(instance, identityModelProvider.get());

            CardReaderPaymentAPIDrivenPageActivity_MembersInjector
                .injectMObservabilityAdapter(instance,
                    bindReaderObservabilityAdapterStubProvider.get());

            CardReaderPaymentAPIDrivenPageActivity_MembersInjector
                .injectMConfigProvider(instance, bindConfigProvider.get());

            CardReaderPaymentAPIDrivenPageActivity_MembersInjector
                .injectMPermissionUtils(instance,
                    bindPermissionUtilsProvider.get());

            CardReaderPaymentAPIDrivenPageActivity_MembersInjector
                .injectMRpcReaderManager(instance,
                    rpcReaderManagerProvider.get());

            CardReaderPaymentAPIDrivenPageActivity_MembersInjector
                .injectMTipOnCardReaderHelper(instance,
                    tipOnCardReaderHelperProvider.get());

            CardReaderPaymentAPIDrivenPageActivity_MembersInjector
                .injectMEventBusWrapper(instance, eventBusWrapperProvider.get());

            // The migration helper's success-screen factory holds the same TxResultApi that the
            // next setter writes.
            CardReaderPaymentAPIDrivenPageActivity_MembersInjector
                .injectMTransactionStatusScreenMigrationHelper(instance,
                    transactionStatusScreenMigrationHelper());

            CardReaderPaymentAPIDrivenPageActivity_MembersInjector
                .injectMTxResultApi(instance, txResultApiProvider.get());

            CardReaderPaymentAPIDrivenPageActivity_MembersInjector
                .injectMReaderConfigurationModel(instance,
                    readerConfigurationModelProvider.get());

            return instance;
        }

        private CardReaderSetupActivity injectCardReaderSetupActivity(
            final CardReaderSetupActivity instance) {

            // Fresh BluetoothHelper for this activity, while the state-change helper on the next
            // call is shared.
            CardReaderSetupActivity_MembersInjector
                .injectMBluetoothHelper(instance, bluetoothHelper());

            CardReaderSetupActivity_MembersInjector
                .injectMBluetoothStateChangeHelper(instance,
                    bluetoothStateChangeHelperProvider.get());

            CardReaderSetupActivity_MembersInjector
                .injectMSetupController(instance,
                    cardReaderSetupControllerProvider.get());

            // A new firmware update controller with two NetworkUtils of its own, unlike the setup
            // controller set just above, which is shared.
            CardReaderSetupActivity_MembersInjector
                .injectMPinPlusFirmwareUpdateController(instance,
                    cardReaderFirmwareUpdateController());

            CardReaderSetupActivity_MembersInjector
                .injectMAnalyticsTracker(instance, bindAnalyticsProvider.get());

            CardReaderSetupActivity_MembersInjector
                .injectMReaderPreferencesManager(instance,
                    readerPreferencesManagerProvider.get());

            CardReaderSetupActivity_MembersInjector
                .injectMCardReaderMetricsHelper(instance,
                    cardReaderMetricsHelperProvider.get());

            CardReaderSetupActivity_MembersInjector
                .injectMCardReaderHelper(instance,
                    cardReaderHelperProvider.get());

            // A fresh presenter for this activity.
            CardReaderSetupActivity_MembersInjector
                .injectMBtTroubleshootingPresenter(instance,
                    btTroubleshootingPresenter());

            CardReaderSetupActivity_MembersInjector
                .injectMAffiliateModel(instance, affiliateModelProvider.get());

            CardReaderSetupActivity_MembersInjector
                .injectMConfigProvider(instance, bindConfigProvider.get());

            CardReaderSetupActivity_MembersInjector
                .injectMPermissionUtils(instance,
                    bindPermissionUtilsProvider.get());

            // A separate identifier from the ones inside the shared CardReaderHelper and setup
            // controller.
            CardReaderSetupActivity_MembersInjector
                .injectMSoloUsbIdentifier(instance, soloUsbIdentifier());

            CardReaderSetupActivity_MembersInjector
                .injectMReaderOSUtils(instance, readerOSUtils());

            CardReaderSetupActivity_MembersInjector
                .injectMEventBusWrapper(instance, eventBusWrapperProvider.get());

            CardReaderSetupActivity_MembersInjector
                .injectMObservabilityAdapter(instance,
                    bindReaderObservabilityAdapterStubProvider.get());

            CardReaderSetupActivity_MembersInjector
                .injectMReaderCoreManager(instance,
                    readerCoreManagerProvider.get());

            // Built from the shared CardReaderHelper and remote config.
            CardReaderSetupActivity_MembersInjector
                .injectMFirmwareUpdateUtil(instance, firmwareUpdateUtil());

            return instance;
        }

        private SumUpBtSmartScanner injectSumUpBtSmartScanner(
            final SumUpBtSmartScanner instance) {

            // All three values are shared singletons.
            SumUpBtSmartScanner_MembersInjector
                .injectMBluetoothStateChangeHelper(instance,
                    bluetoothStateChangeHelperProvider.get());

            SumUpBtSmartScanner_MembersInjector
                .injectMObservabilityAdapter(instance,
                    bindReaderObservabilityAdapterStubProvider.get());

            SumUpBtSmartScanner_MembersInjector
                .injectMAnalyticsTracker(instance, bindAnalyticsProvider.get());

            return instance;
        }

        private TxFailedFragment injectTxFailedFragment(
            final TxFailedFragment instance) {
            // The injector for CardReaderPaymentFragment members runs first and TxFailedFragment's
            // second; both set an affiliate model, config and event bus wrapper, each time from
            // the same scoped provider, so the value is the same whichever write lands last.
            CardReaderPaymentFragment_MembersInjector
                .injectMAffiliateModel(instance, affiliateModelProvider.get());

            CardReaderPaymentFragment_MembersInjector
                    .injectMConfigProvider(instance, bindConfigProvider.get());

            CardReaderPaymentFragment_MembersInjector
                    .injectMEventBusWrapper(instance, eventBusWrapperProvider
                            .get());

            TxFailedFragment_MembersInjector
                .injectMImageLoader(instance, provideImageLoaderProvider.get());

            TxFailedFragment_MembersInjector
                .injectMAffiliateModel(instance, affiliateModelProvider.get());

            // Fresh toggle for this fragment with its own RegisterSsoFeatureFlag.
            TxFailedFragment_MembersInjector
                .injectMIdentityAuthLoginToggle(instance,
                    identityAuthLoginToggle());

            TxFailedFragment_MembersInjector
                .injectMConfigProvider(instance, bindConfigProvider.get());

            TxFailedFragment_MembersInjector
                    .injectMLoginIntentProvider(instance,
                            loginIntentProvider.get());

            TxFailedFragment_MembersInjector
                    .injectMEventBusWrapper(instance, eventBusWrapperProvider
                            .get());

            // New ReceiptPresenter per fragment.
            TxFailedFragment_MembersInjector
                    .injectMReceiptPresenter(instance, receiptPresenter());

            TxFailedFragment_MembersInjector
                .injectMPermissionUtils(instance,
                    bindPermissionUtilsProvider.get());

            return instance;
        }

        private TxSuccessFragment injectTxSuccessFragment(
            final TxSuccessFragment instance) {

            // Same two-injector order as TxFailedFragment, with matching shared values.
            CardReaderPaymentFragment_MembersInjector
                .injectMAffiliateModel(instance, affiliateModelProvider.get());

            CardReaderPaymentFragment_MembersInjector
                    .injectMConfigProvider(instance, bindConfigProvider.get());

            CardReaderPaymentFragment_MembersInjector
                    .injectMEventBusWrapper(instance, eventBusWrapperProvider
                            .get());

            TxSuccessFragment_MembersInjector
                .injectImageLoader(instance, provideImageLoaderProvider.get());

            TxSuccessFragment_MembersInjector
                .injectAffiliateModel(instance, affiliateModelProvider.get());

            TxSuccessFragment_MembersInjector
                .injectPermissionUtils(instance,
                    bindPermissionUtilsProvider.get());

            TxSuccessFragment_MembersInjector
                .injectAnalytics(instance, bindAnalyticsProvider.get());

            TxSuccessFragment_MembersInjector
                .injectConfigProvider(instance, bindConfigProvider.get());

            TxSuccessFragment_MembersInjector
                    .injectEventBusWrapper(instance, eventBusWrapperProvider
                            .get());

            // Separate ReceiptPresenter from any TxFailedFragment's.
            TxSuccessFragment_MembersInjector
                    .injectReceiptPresenter(instance, receiptPresenter());

            TxSuccessFragment_MembersInjector
                .injectCoroutinesDispatcherProvider(instance,
                    new CoroutinesDispatcherProvider());
            // The dispatcher provider set just before is new for each fragment.
            return instance;
        }

        private BtTroubleshootingFragment injectBtTroubleshootingFragment(
            final BtTroubleshootingFragment instance) {

            // This three-setter block is also used for BtResetHomeFragment and
            // PinPlusBtToggleFragment before their own setters.
            BtTroubleshootingFragment_MembersInjector
                .injectMReaderPreferencesManager(instance,
                    readerPreferencesManagerProvider.get());

            BtTroubleshootingFragment_MembersInjector
                .injectMBtTroubleshootingPresenter(instance,
                    btTroubleshootingPresenter());

            BtTroubleshootingFragment_MembersInjector
                .injectMObservabilityAdapter(instance,
                    bindReaderObservabilityAdapterStubProvider.get());

            return instance;
        }

        private ReaderModuleCoreState injectReaderModuleCoreState(
            final ReaderModuleCoreState instance) {

            // The logout utilities set next are built fresh for each injection, unlike the config,
            // core manager and environment handler.
            ReaderModuleCoreState_MembersInjector.injectMConfigProvider(
                instance, bindConfigProvider.get());

            ReaderModuleCoreState_MembersInjector.injectMReaderCoreManager(
                instance, readerCoreManagerProvider.get());

            ReaderModuleCoreState_MembersInjector
                    .injectMLogoutReaderUtilsProvider(instance,
                            logoutReaderUtils());

            ReaderModuleCoreState_MembersInjector.injectMEnvironmentHandler(
                instance, bindEnvironmentHandlerProvider.get());

            return instance;
        }

        private PaymentSettingAdapter injectPaymentSettingAdapter(
            final PaymentSettingAdapter instance) {

            // Sets only the shared image loader.
            PaymentSettingAdapter_MembersInjector.injectMImageLoader(instance,
                provideImageLoaderProvider.get());

            return instance;
        }

        private PaymentSettingsFragment injectPaymentSettingsFragment(
            final PaymentSettingsFragment instance) {

            // All values shared except the setup intent use case, which brings its own
            // SoloUsbIdentifier.
            PaymentSettingsFragment_MembersInjector
                    .injectMReaderConfigurationModel(instance,
                            readerConfigurationModelProvider.get());

            PaymentSettingsFragment_MembersInjector
                    .injectMReaderPreferencesManager(instance,
                            readerPreferencesManagerProvider.get());

            PaymentSettingsFragment_MembersInjector
                    .injectMGetCardReaderSetupActivityIntentUseCase(instance,
                            getCardReaderSetupActivityIntentUseCase());

            PaymentSettingsFragment_MembersInjector
                    .injectMReaderCoreManager(instance,
                            readerCoreManagerProvider.get());

            PaymentSettingsFragment_MembersInjector.injectMConfigProvider(
                    instance, bindConfigProvider.get());

            PaymentSettingsFragment_MembersInjector.injectMRpcReaderManager(
                instance, rpcReaderManagerProvider.get());

            return instance;
        }

        private CardReaderPaymentFragment injectCardReaderPaymentFragment(
            final CardReaderPaymentFragment instance) {

            // Only the three base members; the subclass injections below repeat these before
            // adding their own.
            CardReaderPaymentFragment_MembersInjector
                    .injectMAffiliateModel(instance, affiliateModelProvider
                            .get());

            CardReaderPaymentFragment_MembersInjector.injectMConfigProvider(
                instance, bindConfigProvider.get());

            CardReaderPaymentFragment_MembersInjector.injectMEventBusWrapper(
                instance, eventBusWrapperProvider.get());

            return instance;
        }

        private SignatureFragment injectSignatureFragment(
            final SignatureFragment instance) {

            // The event bus wrapper is written twice, once per injector, with the same instance.
            CardReaderPaymentFragment_MembersInjector
                    .injectMAffiliateModel(instance, affiliateModelProvider
                            .get());

            CardReaderPaymentFragment_MembersInjector.injectMConfigProvider(
                instance, bindConfigProvider.get());

            CardReaderPaymentFragment_MembersInjector.injectMEventBusWrapper(
                instance, eventBusWrapperProvider.get());

            SignatureFragment_MembersInjector.injectMReaderCoreManager(
                instance, readerCoreManagerProvider.get());

            SignatureFragment_MembersInjector.injectMImageLoader(instance,
                provideImageLoaderProvider.get());

            SignatureFragment_MembersInjector.injectMReaderConfigurationModel(
                instance, readerConfigurationModelProvider.get());

            SignatureFragment_MembersInjector.injectMEventBusWrapper(instance,
                eventBusWrapperProvider.get());

            return instance;
        }

        private ApplicationSelectionFragment injectApplicationSelectionFragment(
            final ApplicationSelectionFragment instance) {

            // As with SignatureFragment, the wrapper is set twice to the same object.
            CardReaderPaymentFragment_MembersInjector
                    .injectMAffiliateModel(instance, affiliateModelProvider
                            .get());

            CardReaderPaymentFragment_MembersInjector.injectMConfigProvider(
                instance, bindConfigProvider.get());

            CardReaderPaymentFragment_MembersInjector.injectMEventBusWrapper(
                instance, eventBusWrapperProvider.get());

            ApplicationSelectionFragment_MembersInjector
                .injectMEventBusWrapper(instance, eventBusWrapperProvider.get());

            return instance;
        }

        private ReadCardFragment injectReadCardFragment(
            final ReadCardFragment instance) {

            // Apart from the shared values, this fragment gets a fresh ReaderAffiliateHelper,
            // setup intent use case, BtTroubleshootingPresenter and a complete
            // CardReaderPresenter.
            CardReaderPaymentFragment_MembersInjector
                    .injectMAffiliateModel(instance, affiliateModelProvider
                            .get());

            CardReaderPaymentFragment_MembersInjector.injectMConfigProvider(
                instance, bindConfigProvider.get());

            CardReaderPaymentFragment_MembersInjector.injectMEventBusWrapper(
                instance, eventBusWrapperProvider.get());

            ReadCardFragment_MembersInjector.injectMImageLoader(instance,
                provideImageLoaderProvider.get());

            ReadCardFragment_MembersInjector.injectMAffiliateModel(instance,
                affiliateModelProvider.get());

            ReadCardFragment_MembersInjector.injectMReaderAffiliateHelper(
                instance, readerAffiliateHelper());

            ReadCardFragment_MembersInjector.injectMReaderPreferencesManager(
                instance, readerPreferencesManagerProvider.get());

            ReadCardFragment_MembersInjector.injectMCardReaderHelper(instance,
                cardReaderHelperProvider.get());

            ReadCardFragment_MembersInjector
                    .injectMGetCardReaderSetupActivityIntentUseCase(instance,
                            getCardReaderSetupActivityIntentUseCase());

            ReadCardFragment_MembersInjector.injectMBtTroubleshootingPresenter(
                instance, btTroubleshootingPresenter());

            ReadCardFragment_MembersInjector.injectMPermissionUtils(instance,
                bindPermissionUtilsProvider.get());

            // One injection creates six SoloUsbIdentifiers inside the presenter:
            // cardReaderPresenter() passes usbDiscoveryController() (two) plus soloUsbIdentifier()
            // (one) to the constructor, and injectCardReaderPresenter() builds the same three
            // again.
            ReadCardFragment_MembersInjector.injectMCardReaderPresenter(
                instance, cardReaderPresenter());

            ReadCardFragment_MembersInjector.injectMEventBusWrapper(instance,
                eventBusWrapperProvider.get());

            return instance;
        }

        private CardReaderPresenter injectCardReaderPresenter(
            final CardReaderPresenter instance) {

            // Runs after the constructor in cardReaderPresenter() and writes member fields; scoped
            // values come back as the same objects, but bluetoothHelper(),
            // cardReaderFirmwareUpdateController(), readerCheckoutTracking(),
            // usbDiscoveryController() and soloUsbIdentifier() are called again, so those fields
            // get instances different from the constructor arguments.
            CardReaderPresenter_MembersInjector
                .injectMBluetoothHelper(instance, bluetoothHelper());

            CardReaderPresenter_MembersInjector
                    .injectMCardReaderBTSmartDiscoveryController(instance,
                            cardReaderBTSmartDiscoveryControllerProvider.get());

            CardReaderPresenter_MembersInjector
                    .injectMEmvCardReaderController(instance,
                            emvCardReaderControllerProvider.get());

            CardReaderPresenter_MembersInjector
                    .injectMCardReaderPaymentFlowController(instance,
                            cardReaderPaymentFlowControllerProvider.get());

            CardReaderPresenter_MembersInjector
                .injectMPaymentController(instance,
                    paymentControllerProvider.get());

            CardReaderPresenter_MembersInjector
                    .injectMReaderCoreManager(instance,
                            readerCoreManagerProvider.get());

            // Second firmware update controller for this presenter, with two more NetworkUtils.
            CardReaderPresenter_MembersInjector
                    .injectMCardReaderFirmwareUpdateController(instance,
                            cardReaderFirmwareUpdateController());

            CardReaderPresenter_MembersInjector
                    .injectMReaderPreferencesManager(instance,
                            readerPreferencesManagerProvider.get());

            CardReaderPresenter_MembersInjector
                    .injectMObservabilityAdapter(instance,
                            bindReaderObservabilityAdapterStubProvider.get());

            CardReaderPresenter_MembersInjector
                .injectMRemoteConfig(instance, bindRemoteConfigProvider.get());

            CardReaderPresenter_MembersInjector
                .injectMAnalyticsTracker(instance, bindAnalyticsProvider.get());

            CardReaderPresenter_MembersInjector
                    .injectMCardReaderMetricsHelper(instance,
                            cardReaderMetricsHelperProvider.get());

            CardReaderPresenter_MembersInjector
                    .injectMReaderCheckoutTracking(instance,
                            readerCheckoutTracking());

            CardReaderPresenter_MembersInjector
                    .injectMCardReaderHelper(instance,
                            cardReaderHelperProvider.get());

            CardReaderPresenter_MembersInjector
                    .injectMLocationManager(instance,
                            provideLocationManagerProvider.get());

            CardReaderPresenter_MembersInjector
                .injectMConfigProvider(instance, bindConfigProvider.get());

            CardReaderPresenter_MembersInjector
                    .injectMTipOnCardReaderHelper(instance,
                            tipOnCardReaderHelperProvider.get());

            CardReaderPresenter_MembersInjector
                    .injectMReaderQualityIndicatorEventHandler(instance,
                            readerQualityIndicatorEventHandlerProvider.get());

            CardReaderPresenter_MembersInjector
                .injectMIdentityModel(instance, identityModelProvider.get());

            // A second UsbDiscoveryController, separate from the one given to the constructor.
            CardReaderPresenter_MembersInjector
                    .injectMUsbDiscoveryController(instance,
                            usbDiscoveryController());

            CardReaderPresenter_MembersInjector
                    .injectMSoloUsbIdentifier(instance,
                            soloUsbIdentifier());

            CardReaderPresenter_MembersInjector
                .injectMEventBusWrapper(instance, eventBusWrapperProvider.get());

            return instance;
        }

        private UsbDiscoveryController usbDiscoveryController() {
            // Each call builds readerOSUtils(), two SoloUsbIdentifiers (one direct, one inside
            // checkUsbPermissionsUseCase()) and a dispatcher provider; case 49 and every
            // CardReaderPresenter build or injection call it.
            return new UsbDiscoveryController(provideContextProvider.get(),
                    provideUsbManagerProvider.get(),
                    eventBusWrapperProvider.get(), readerOSUtils(),
                    soloUsbIdentifier(), checkUsbPermissionsUseCase(),
                    new CoroutinesDispatcherProvider());
        }

        private ReaderOSUtils readerOSUtils() {
            // Reads the shared reader configuration; case 4, UsbDiscoveryController and several
            // fragments each get their own instance.
            return new ReaderOSUtils(readerConfigurationModelProvider.get());
        }

        private SSOLoginActivity injectSSOLoginActivity(
            final SSOLoginActivity instance) {

            // Apart from the fresh view model factory and affiliate helper, every value set here
            // is shared.
            SSOLoginActivity_MembersInjector.injectLocationManager(instance,
                provideLocationManagerProvider.get());

            SSOLoginActivity_MembersInjector.injectPermissionUtils(instance,
                bindPermissionUtilsProvider.get());

            // The SSO view model factory is the heaviest value here, with nineteen arguments.
            SSOLoginActivity_MembersInjector.injectViewModelFactory(instance,
                sSOLoginViewModelFactory());

            SSOLoginActivity_MembersInjector.injectLoginIntentProvider(instance,
                loginIntentProvider.get());

            SSOLoginActivity_MembersInjector.injectReaderAffiliateHelper(instance,
                readerAffiliateHelper());

            SSOLoginActivity_MembersInjector.injectEventBusWrapper(instance,
                eventBusWrapperProvider.get());

            SSOLoginActivity_MembersInjector.injectAuthRequestProvider(instance,
                bindAuthRequestProvider.get());

            return instance;
        }

        private PinPlusBluetoothDiscoveryFragment
        injectPinPlusBluetoothDiscoveryFragment(
            final PinPlusBluetoothDiscoveryFragment instance) {

            // The only member this injector sets; PinPlusSelectBtSmartDiscoveryFragment reuses it
            // before its own setter.
            PinPlusBluetoothDiscoveryFragment_MembersInjector
                .injectMEventBusWrapper(instance, eventBusWrapperProvider
                        .get());

            return instance;
        }

        private ReaderSelectionFragment injectReaderSelectionFragment(
            final ReaderSelectionFragment instance) {

            // All three use cases are new per fragment; the last two read the shared
            // IdentityModel.
            ReaderSelectionFragment_MembersInjector
                .injectGetReaderSelectionIconUseCase(instance,
                    new GetReaderSelectionIconUseCase());

            ReaderSelectionFragment_MembersInjector
                .injectGetReaderMarketingNameUseCase(instance,
                    getReaderMarketingNameUseCase());

            ReaderSelectionFragment_MembersInjector
                .injectGetTroubleshootedReaderArrayByCountryUseCase(instance,
                    getTroubleshootedReaderArrayByCountryUseCase());

            return instance;
        }

        private ReaderNotFoundFragment injectReaderNotFoundFragment(
            final ReaderNotFoundFragment instance) {

            // New UI model use case per fragment.
            ReaderNotFoundFragment_MembersInjector
                .injectGetReaderNotFoundUiModelUseCase(instance,
                    new GetReaderNotFoundUiModelUseCase());

            ReaderNotFoundFragment_MembersInjector
                .injectGetReaderMarketingNameUseCase(instance,
                    getReaderMarketingNameUseCase());

            return instance;
        }

        private BtResetOptionFragment injectBtResetOptionFragment(
            final BtResetOptionFragment instance) {

            // Beyond the shared state-change helper, this fragment gets a fresh
            // ToggleBluetoothUseCase and a separate BluetoothHelper, so the use case and the
            // fragment hold different helpers.
            BtResetOptionFragment_MembersInjector
                .injectGetBtResetOptionUiModelUseCase(instance,
                    new GetBtResetOptionUiModelUseCase());

            BtResetOptionFragment_MembersInjector
                .injectGetReaderMarketingNameUseCase(instance,
                    getReaderMarketingNameUseCase());

            BtResetOptionFragment_MembersInjector
                    .injectToggleBluetoothUseCase(instance,
                            toggleBluetoothUseCase());

            BtResetOptionFragment_MembersInjector
                .injectBluetoothHelper(instance, bluetoothHelper());

            BtResetOptionFragment_MembersInjector
                    .injectBluetoothStateChangeHelper(instance,
                            bluetoothStateChangeHelperProvider.get());

            return instance;
        }

        private BtResetHomeFragment injectBtResetHomeFragment(
            final BtResetHomeFragment instance) {

            // Base troubleshooting members first, including a fresh presenter, then the two
            // reset-home members.
            BtTroubleshootingFragment_MembersInjector
                    .injectMReaderPreferencesManager(instance,
                            readerPreferencesManagerProvider.get());

            BtTroubleshootingFragment_MembersInjector
                    .injectMBtTroubleshootingPresenter(instance,
                            btTroubleshootingPresenter());

            BtTroubleshootingFragment_MembersInjector
                    .injectMObservabilityAdapter(instance,
                            bindReaderObservabilityAdapterStubProvider.get());

            BtResetHomeFragment_MembersInjector
                .injectMReaderConfigurationModel(instance,
                    readerConfigurationModelProvider.get());

            BtResetHomeFragment_MembersInjector
                .injectMOSUtilsReader(instance, readerOSUtils());

            return instance;
        }

        private PinPlusBtToggleFragment injectPinPlusBtToggleFragment(
            final PinPlusBtToggleFragment instance) {

            // Same base block, then a fresh BluetoothHelper and the shared state-change helper and
            // configuration.
            BtTroubleshootingFragment_MembersInjector
                    .injectMReaderPreferencesManager(instance,
                            readerPreferencesManagerProvider.get());

            BtTroubleshootingFragment_MembersInjector
                    .injectMBtTroubleshootingPresenter(instance,
                            btTroubleshootingPresenter());

            BtTroubleshootingFragment_MembersInjector
                    .injectMObservabilityAdapter(instance,
                            bindReaderObservabilityAdapterStubProvider.get());

            PinPlusBtToggleFragment_MembersInjector
                .injectMBluetoothHelper(instance, bluetoothHelper());

            PinPlusBtToggleFragment_MembersInjector
                    .injectMBluetoothStateChangeHelper(instance,
                            bluetoothStateChangeHelperProvider.get());

            PinPlusBtToggleFragment_MembersInjector
                    .injectMReaderConfigurationModel(instance,
                            readerConfigurationModelProvider.get());

            return instance;
        }

        private PinPlusErrorFragment injectPinPlusErrorFragment(
            final PinPlusErrorFragment instance) {

            // The OSUtils for the reader is built fresh for this fragment from the shared
            // configuration.
            PinPlusErrorFragment_MembersInjector
                .injectMReaderConfigurationModel(instance,
                    readerConfigurationModelProvider.get());

            PinPlusErrorFragment_MembersInjector
                .injectMOSUtilsReader(instance, readerOSUtils());

            return instance;
        }

        private PinPlusBtMoreHelpFragment injectPinPlusBtMoreHelpFragment(
            final PinPlusBtMoreHelpFragment instance) {

            // Two shared values and one fresh readerOSUtils().
            PinPlusBtMoreHelpFragment_MembersInjector
                .injectMReaderConfigurationModel(instance,
                    readerConfigurationModelProvider.get());

            PinPlusBtMoreHelpFragment_MembersInjector
                    .injectMReaderPreferencesManager(instance,
                            readerPreferencesManagerProvider.get());

            PinPlusBtMoreHelpFragment_MembersInjector
                .injectMOSUtilsReader(instance, readerOSUtils());

            return instance;
        }

        private PinPlusOverlayPageFragment injectPinPlusOverlayPageFragment(
            final PinPlusOverlayPageFragment instance) {

            // Both values shared.
            PinPlusOverlayPageFragment_MembersInjector
                .injectMObservabilityAdapter(instance,
                    bindReaderObservabilityAdapterStubProvider.get());

            PinPlusOverlayPageFragment_MembersInjector
                .injectMEventBusWrapper(instance, eventBusWrapperProvider.get());

            return instance;
        }

        private PinPlusSelectBtSmartDiscoveryFragment
        injectPinPlusSelectBtSmartDiscoveryFragment(
            final PinPlusSelectBtSmartDiscoveryFragment instance) {

            // Base discovery injector first, then the shared setup controller from case 49.
            PinPlusBluetoothDiscoveryFragment_MembersInjector
                .injectMEventBusWrapper(instance, eventBusWrapperProvider
                        .get());

            PinPlusSelectBtSmartDiscoveryFragment_MembersInjector
                .injectMSetupController(instance,
                    cardReaderSetupControllerProvider.get());

            return instance;
        }

        private StopAutoReceiptsNotificationModal
        injectStopAutoReceiptsNotificationModal(
            final StopAutoReceiptsNotificationModal instance) {

            // Both values shared.
            StopAutoReceiptsNotificationModal_MembersInjector
                .injectAnalytics(instance, bindAnalyticsProvider.get());

            StopAutoReceiptsNotificationModal_MembersInjector
                .injectEventBusWrapper(instance, eventBusWrapperProvider.get());

            return instance;
        }

        private PinPlusFirmwareUploadFailedFragment
        injectPinPlusFirmwareUploadFailedFragment(
            final PinPlusFirmwareUploadFailedFragment instance) {

            // Only the shared reader preferences.
            PinPlusFirmwareUploadFailedFragment_MembersInjector
                .injectMReaderPreferencesManager(instance,
                    readerPreferencesManagerProvider.get());

            return instance;
        }

        private PinPlusFirmwareUploadOngoingFragment
        injectPinPlusFirmwareUploadOngoingFragment(
            final PinPlusFirmwareUploadOngoingFragment instance) {

            // Both values shared.
            PinPlusFirmwareUploadOngoingFragment_MembersInjector
                    .injectMReaderPreferencesManager(instance,
                            readerPreferencesManagerProvider.get());

            PinPlusFirmwareUploadOngoingFragment_MembersInjector
                .injectMEventBusWrapper(instance, eventBusWrapperProvider.get());

            return instance;
        }

        private FirmwareUpdateUtil firmwareUpdateUtil() {

            // New per CardReaderSetupActivity injection.
            return new FirmwareUpdateUtil(cardReaderHelperProvider.get(),
                bindRemoteConfigProvider.get());
        }

        private ReaderCheckoutTracking readerCheckoutTracking() {
            // Seven shared inputs; built twice per CardReaderPresenter, once for the constructor
            // and once for the field injection.
            return new ReaderCheckoutTracking(
                    bindAnalyticsProvider.get(),
                    bindReaderObservabilityAdapterStubProvider.get(),
                    bindConfigProvider.get(),
                    identityModelProvider.get(),
                    readerCoreManagerProvider.get(),
                    cardReaderHelperProvider.get(),
                    readerPreferencesManagerProvider.get()
            );
        }

        private ListSelectionFragment injectListSelectionFragment(
            final ListSelectionFragment instance) {

            // As in the other payment fragments, the wrapper is set by both injectors with the
            // same instance.
            CardReaderPaymentFragment_MembersInjector.injectMAffiliateModel(
                instance, affiliateModelProvider.get());

            CardReaderPaymentFragment_MembersInjector.injectMConfigProvider(
                instance, bindConfigProvider.get());

            CardReaderPaymentFragment_MembersInjector.injectMEventBusWrapper(
                instance, eventBusWrapperProvider.get());

            ListSelectionFragment_MembersInjector.injectMObservabilityAdapter(
                instance, bindReaderObservabilityAdapterStubProvider.get());

            ListSelectionFragment_MembersInjector.injectMLocationManager(
                instance, provideLocationManagerProvider.get());

            ListSelectionFragment_MembersInjector.injectMEventBusWrapper(
                instance, eventBusWrapperProvider.get());

            return instance;
        }

        private ListSelectionAdapter.ViewHolder injectViewHolder(
            final ListSelectionAdapter.ViewHolder instance) {

            // Sets only the shared image loader.
            ListSelectionAdapter_ViewHolder_MembersInjector
                .injectMImageLoader(instance, provideImageLoaderProvider.get());

            return instance;
        }

        private BypassSSLHelper bypassSSLHelper() {
            // Only case 16 calls it, so one instance, with its own FeatureUtils, configures the
            // single shared HTTP client.
            return new BypassSSLHelper(bindConfigProvider.get(),
                    featureUtils());
        }

        private CardReaderPresenter cardReaderPresenter() {
            // Constructs through CardReaderPresenter_Factory.newInstance and then passes the
            // result to injectCardReaderPresenter(), so every collaborator is set twice: once as a
            // constructor argument and once as a member.
            return injectCardReaderPresenter(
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
                            bindAnalyticsProvider.get(),
                            cardReaderMetricsHelperProvider.get(),
                            readerCheckoutTracking(),
                            cardReaderHelperProvider.get(),
                            provideLocationManagerProvider.get(),
                            bindConfigProvider.get(),
                            tipOnCardReaderHelperProvider.get(),
                            readerQualityIndicatorEventHandlerProvider.get(),
                            identityModelProvider.get(),
                            usbDiscoveryController(),
                            eventBusWrapperProvider.get(),
                            new GetNextTroubleshootingStepUseCase(),
                            soloUsbIdentifier()));
        }

        @Override
        public AccessTokenChecker accessTokenChecker() {
            // Returns a new AccessTokenHelper on every call, with a new toggle inside it.
            return accessTokenHelper();
        }

        @Override
        public AffiliateHelper affiliateHelper() {
            // Returns the cached case 20 helper, not one of the fresh readerAffiliateHelper()
            // objects given to screens.
            return bindAffiliateHelperProvider.get();
        }

        @Override
        public ConfigProvider configProvider() {
            // The same AppConfigProvider every object in this component holds.
            return bindConfigProvider.get();
        }

        @Override
        public CoroutinesDispatcherProvider coroutinesDispatcherProvider() {
            // New on each call, unlike most accessors here, so two calls never return the same
            // object.
            return new CoroutinesDispatcherProvider();
        }

        @Override
        public EventBusWrapper eventBusWrapper() {
            // Same instance as getEventBus().
            return eventBusWrapperProvider.get();
        }

        @Override
        public ExpiredTokenHandler expiredTokenHandler() {
            // New callback per call over the shared LoginIntentProvider.
            return expiredTokenCallback();
        }

        @Override
        public FailureReasonStringMapper failureReasonStringMapper() {
            // Cached mapper from case 32.
            return bindFailuresReasonStringMapperProvider.get();
        }

        @Override
        public AffiliateModel getAffiliateModel() {
            return affiliateModelProvider.get();
        }

        @Override
        public EnvironmentHandler getEnvironmentHandler() {
            // The same cached EnvironmentProvider that the RPC client, receipt service and login
            // screens hold.
            return bindEnvironmentHandlerProvider.get();
        }

        @Override
        public EventBusWrapper getEventBus() {
            // Same instance as eventBusWrapper().
            return eventBusWrapperProvider.get();
        }

        @Override
        public IdentityModel getIdentityModel() {
            // The cached IdentityModel, built on first request by case 0.
            return identityModelProvider.get();
        }

        @Override
        public IdentityPreferencesManager getIdentityPreferencesManager() {
            return identityPreferencesManagerProvider.get();
        }

        @Override
        public LoginIntentProvider getLoginIntentProvider() {
            // The shared case 19 instance.
            return loginIntentProvider.get();
        }

        @Override
        public ReaderCoreManager getReaderCoreManager() {
            // The first call triggers case 23 and its large dependency set if nothing has built it
            // yet.
            return readerCoreManagerProvider.get();
        }

        @Override
        public ReaderPreferencesManager getReaderPreferencesManager() {
            return readerPreferencesManagerProvider.get();
        }

        @Override
        public LoginStateProvider loginStateProvider() {
            // New wrapper per call over the shared IdentityModel.
            return userLoginStateProvider();
        }

        @Override
        public OkHttpClient okHttpClient() {
            // The single client built by case 16.
            return provideOkHttpClientProvider.get();
        }

        @Override
        public PermissionUtils permissionUtils() {
            // The cached PermissionManager.
            return bindPermissionUtilsProvider.get();
        }

        @Override
        public ReceiptPrintingHelperApi printerApi() {
            // The cached case 31 helper.
            return bindReceiptPrinterInterfaceProvider.get();
        }

        @Override
        public TxResultApi txResultApi() {
            // The cached case 30 instance.
            return txResultApiProvider.get();
        }

        /**
         * One class serves every binding: the id selects a case, and the switch reads the
         * component's fields only when get() runs. Providers not wrapped in DoubleCheck or
         * SingleCheck therefore build a new object on every get().
         */
        public static final class SwitchingProvider<T> implements Provider<T> {

            private final ReaderSDKSingletonComponentImpl
                    readerSDKSingletonComponentImpl;

            /**
             * Fixed at construction; the constructor accepts any int, and a bad id only shows up
             * when get() reaches the default branch.
             */
            private final int id;

            public SwitchingProvider(
                    final ReaderSDKSingletonComponentImpl
                            readerSDKSingletonComponentImplParam,
                    final int idParam) {

                this.readerSDKSingletonComponentImpl =
                    readerSDKSingletonComponentImplParam;
                this.id = idParam;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {

                // The cast to T is unchecked, so a wrong pairing of id and type argument fails
                // with a ClassCastException at the caller's use, not here.
                switch (id) {

                    case 0:

                        // First get() of identityModelProvider runs this:
                        // identityAuthLoginToggle() resolves the affiliate model, then case 4,
                        // then readerOSUtils() and case 5, so the reader configuration exists
                        // before IdentityModel is finished.
                        T result = (T) new IdentityModel(
                            readerSDKSingletonComponentImpl
                                .identityAuthLoginToggle(),
                            readerSDKSingletonComponentImpl
                                .bindAuthRequestProvider.get(),
                            readerSDKSingletonComponentImpl
                                .identityPreferencesManagerProvider.get(),
                            readerSDKSingletonComponentImpl.deviceUuidFactory());
                        return result;

                    case 1:

                        // Reads the cached build configuration (case 2) and context (case 6).
                        return (T) new AppConfigProvider(readerSDKSingletonComponentImpl
                            .provideBuildConfigurationProvider.get(),
                            readerSDKSingletonComponentImpl.provideContextProvider.get());

                    case 2:

                        // Scoped by the DoubleCheck in initialize(), so this module call runs once
                        // per component.
                        return (T) DaggerSDKSingletonModule_Companion_ProvideBuildConfigurationFactory
                            .provideBuildConfiguration();

                    case 3:

                        // sharedPreferences() calls the module factory with the raw context.
                        return (T) new IdentityPreferencesManager(
                            readerSDKSingletonComponentImpl.sharedPreferences());

                    case 4:

                        // Holds the OSUtils built here for the lifetime of the cached
                        // AffiliateModel.
                        return (T) new AffiliateModel(readerSDKSingletonComponentImpl
                            .readerOSUtils());

                    case 5:

                        return (T) new ReaderConfigurationModel();

                    case 6:

                        // Runs once; provideContextProvider callers share the result.
                        return (T) HiltBaseCommonModule_Companion_ProvideContextFactory.provideContext(
                            readerSDKSingletonComponentImpl.context);

                    case 7:

                        return (T) RemoteConfigurationStub_Factory
                            .newInstance();

                    case 8:

                        return (T) HiltBaseSerializationModule_Companion_ProvideGsonFactory
                            .provideGson();

                    case 9:

                        // Takes no arguments; cached through bindAuthRequestProvider.
                        return (T) new StubAuthRequestProvider();

                    case 10:

                        // Java evaluates these arguments left to right: a new toggle, then
                        // IdentityModel (case 0 if not yet built), then the token provider itself,
                        // then case 12, which reaches case 17 and reuses the IdentityModel just
                        // cached, and finally LoginIntentProvider.
                        return (T) rpcReaderManager_Factory.newInstance(
                            readerSDKSingletonComponentImpl
                                .identityAuthLoginToggle(),
                            readerSDKSingletonComponentImpl.identityModelProvider
                                .get(),
                            readerSDKSingletonComponentImpl.bindTokenProvider,
                            readerSDKSingletonComponentImpl
                                .provideJsonRpcHttpReaderClientProvider.get(),
                            readerSDKSingletonComponentImpl.loginIntentProvider
                                .get());

                    case 11:

                        return (T) new StubTokenProvider();

                    case 12:

                        // All six arguments come from scoped providers, so this client shares them
                        // with the rest of the graph.
                        return (T) HiltReaderDependenciesSingletonModule_Companion_ProvideJsonRpcHttpReaderClientFactory
                            .provideJsonRpcHttpReaderClient(
                                readerSDKSingletonComponentImpl.bindAnalyticsProvider
                                    .get(),
                                readerSDKSingletonComponentImpl
                                    .bindReaderObservabilityAdapterStubProvider
                                    .get(),
                                readerSDKSingletonComponentImpl.bindJsonRpcLoggerStubProvider
                                    .get(),
                                readerSDKSingletonComponentImpl
                                    .provideOkHttpClientProvider.get(),
                                readerSDKSingletonComponentImpl
                                    .provideDeviceInformationProvider.get(),
                                readerSDKSingletonComponentImpl
                                    .bindEnvironmentHandlerProvider.get());

                    case 13:

                        return (T) new AnalyticsTrackerStub();

                    case 14:

                        return (T) new ReaderObservabilityAdapterStub();

                    case 15:

                        return (T) new JsonRpcLoggerStub();

                    case 16:

                        // bypassSSLHelper() brings its own FeatureUtils; the second argument is a
                        // fresh factory object built only for this client.
                        return (T) HiltBaseNetworkModule_Companion_ProvideOkHttpClientFactory
                            .provideOkHttpClient(
                                readerSDKSingletonComponentImpl.bypassSSLHelper(),
                                new OtelOkhttpFactoryStub(),
                                readerSDKSingletonComponentImpl
                                    .bindConfigProvider.get());

                    case 17:

                        // Uses the raw context and the cached IdentityModel.
                        return (T) HiltReaderMobileDeviceModule_Companion_ProvideDeviceInformationFactory
                            .provideDeviceInformation(
                                readerSDKSingletonComponentImpl.context,
                                readerSDKSingletonComponentImpl
                                    .identityModelProvider.get());

                    case 18:

                        // The EnvironmentStorage built here stays with the cached
                        // EnvironmentProvider.
                        return (T) new EnvironmentProvider(
                            readerSDKSingletonComponentImpl
                                .provideContextProvider.get(),
                            readerSDKSingletonComponentImpl
                                .bindConfigProvider.get(),
                            readerSDKSingletonComponentImpl.environmentStorage());

                    case 19:

                        // Built with its own toggle; cached, so that toggle is kept for the
                        // component's life.
                        return (T) new LoginIntentProvider(
                            readerSDKSingletonComponentImpl
                                .identityAuthLoginToggle(),
                            readerSDKSingletonComponentImpl
                                .bindAuthRequestProvider
                                .get(),
                            readerSDKSingletonComponentImpl.affiliateModelProvider
                                .get());

                    case 20:

                        // The instance affiliateHelper() returns; separate from the ones
                        // readerAffiliateHelper() makes.
                        return (T) new ReaderAffiliateHelper(
                            readerSDKSingletonComponentImpl
                                .bindConfigProvider.get(),
                            readerSDKSingletonComponentImpl.affiliateModelProvider
                                .get());

                    case 21:

                        // Wraps the shared EventBus from case 22.
                        return (T) new EventBusWrapper(
                            readerSDKSingletonComponentImpl.provideEventBusProvider
                                .get());

                    case 22:

                        return (T) HiltBaseCommonEventBusModule_Companion_ProvideEventBusFactory
                            .provideEventBus();

                    case 23:

                        // Arguments resolve left to right: context, reader preferences (case 24),
                        // a fresh BluetoothHelper, Analytics, CardReaderHelper (case 25),
                        // observability, permissions (case 27, which needs case 28), remote
                        // config, config, tip helper (case 29), EventBusWrapper (cases 21 and 22),
                        // then a UsbPowerCycleManager and CardReaderManager made only here.
                        return (T) new ReaderCoreManager(
                            readerSDKSingletonComponentImpl
                                .provideContextProvider.get(),
                            readerSDKSingletonComponentImpl
                                .readerPreferencesManagerProvider.get(),
                            readerSDKSingletonComponentImpl.bluetoothHelper(),
                            readerSDKSingletonComponentImpl
                                .bindAnalyticsProvider
                                .get(),
                            readerSDKSingletonComponentImpl.cardReaderHelperProvider
                                .get(),
                            readerSDKSingletonComponentImpl
                                .bindReaderObservabilityAdapterStubProvider
                                .get(),
                            readerSDKSingletonComponentImpl
                                .bindPermissionUtilsProvider.get(),
                            readerSDKSingletonComponentImpl
                                .bindRemoteConfigProvider
                                .get(),
                            readerSDKSingletonComponentImpl
                                .bindConfigProvider.get(),
                            readerSDKSingletonComponentImpl
                                .tipOnCardReaderHelperProvider.get(),
                            readerSDKSingletonComponentImpl
                                .eventBusWrapperProvider.get(),
                            readerSDKSingletonComponentImpl.usbPowerCycleManager(),
                            readerSDKSingletonComponentImpl.cardReaderManager());

                    case 24:

                        // Takes the raw-context preferences and the cached context.
                        return (T) new ReaderPreferencesManager(
                            readerSDKSingletonComponentImpl.sharedPreferences(),
                            readerSDKSingletonComponentImpl
                                .provideContextProvider.get());

                    case 25:

                        // The fresh SoloUsbIdentifier becomes permanent inside this cached helper.
                        return (T) new CardReaderHelper(
                            readerSDKSingletonComponentImpl.soloUsbIdentifier(),
                            readerSDKSingletonComponentImpl
                                .readerPreferencesManagerProvider
                                .get(),
                            readerSDKSingletonComponentImpl
                                .bindReaderObservabilityAdapterStubProvider
                                .get());

                    case 26:

                        // Raw context, cached afterwards.
                        return (T) HiltReaderDependenciesSingletonModule_Companion_ProvideUsbManagerFactory
                            .provideUsbManager(
                                readerSDKSingletonComponentImpl.context);

                    case 27:

                        // Builds a new AppPermissionSettings and NotificationPermissionSDK; cached
                        // through bindPermissionUtilsProvider.
                        return (T) new PermissionManager(
                            readerSDKSingletonComponentImpl
                                .permissionDialogHelperProvider.get(),
                            readerSDKSingletonComponentImpl
                                .permissionPreferenceStorage(),
                            new AppPermissionSettings(),
                            readerSDKSingletonComponentImpl
                                .bindConfigProvider.get(),
                            new NotificationPermissionSDK());

                    case 28:

                        return (T) new PermissionDialogHelper();

                    case 29:

                        // Needs the IdentityModel, so asking for the tip helper first also builds
                        // case 0.
                        return (T) new TipOnCardReaderHelper(
                            readerSDKSingletonComponentImpl
                                .readerPreferencesManagerProvider.get(),
                            readerSDKSingletonComponentImpl
                                .identityModelProvider.get());

                    case 30:

                        return (T) new TxResultApi();

                    case 31:

                        return (T) new ReceiptPrintingHelperStub();

                    case 32:

                        return (T) new PrintFailureReasonMessageMapper();

                    case 33:

                        return (T) HiltReaderDependenciesSingletonModule_Companion_ProvideLocationManagerFactory
                            .provideLocationManager(
                                readerSDKSingletonComponentImpl
                                    .provideContextProvider.get(),
                                readerSDKSingletonComponentImpl
                                    .locationServicesHealthTrackerProvider.get(),
                                readerSDKSingletonComponentImpl
                                    .bindConfigProvider.get());

                    case 34:

                        // Only case 33 requests it.
                        return (T) new LocationServicesHealthTracker(
                            readerSDKSingletonComponentImpl
                                .bindAnalyticsProvider.get());

                    case 35:

                        return (T) new OptimizelyStub();

                    case 36:

                        return (T) new StubLoginFlowTracker();

                    case 37:

                        // Needs the shared Analytics and identity preferences.
                        return (T) new RegisterSerialNumberTracking(
                            readerSDKSingletonComponentImpl
                                .bindAnalyticsProvider.get(),
                            readerSDKSingletonComponentImpl
                                .identityPreferencesManagerProvider.get());

                    case 38:

                        // Shares the HTTP client and environment handler.
                        return (T) new CancelConsentUnauthenticatedUseCase(
                            readerSDKSingletonComponentImpl
                                .provideOkHttpClientProvider.get(),
                            readerSDKSingletonComponentImpl
                                .bindEnvironmentHandlerProvider.get());

                    case 39:

                        return (T) new FirebaseWrapperStub();

                    case 40:

                        // Reached through SingleCheck, so under concurrent first calls this
                        // constructor may run more than once.
                        return (T) new ReaderMfaPreferenceStorage(
                            readerSDKSingletonComponentImpl
                                .preferenceStorageBuilder());

                    case 41:

                        return (T) new StubMigrationRepository();

                    case 42:

                        return (T) new BtTroubleshootingModel();

                    case 43:

                        // Four shared inputs; cached once built.
                        return (T) new ReaderQualityIndicatorEventHandler(
                            readerSDKSingletonComponentImpl
                                .readerPreferencesManagerProvider.get(),
                            readerSDKSingletonComponentImpl.cardReaderHelperProvider
                                .get(),
                            readerSDKSingletonComponentImpl
                                .bindReaderObservabilityAdapterStubProvider
                                .get(),
                            readerSDKSingletonComponentImpl
                                .eventBusWrapperProvider.get());

                    case 44:

                        // Holds its own MergedCheckoutFeatureFlag together with the shared
                        // environment handler.
                        return (T) new EndpointResolver(
                            readerSDKSingletonComponentImpl
                                .mergedCheckoutFeatureFlag(),
                            readerSDKSingletonComponentImpl
                                .bindEnvironmentHandlerProvider.get());

                    case 45:

                        // Receives the unwrapped case 46 provider object, not a ReceiptsService,
                        // so the receipt service is created whenever the controller calls get() on
                        // it.
                        return (T) new CardReaderPaymentFlowController(
                            readerSDKSingletonComponentImpl
                                .provideReceiptServiceProvider,
                            readerSDKSingletonComponentImpl
                                .rpcReaderManagerProvider.get(),
                            readerSDKSingletonComponentImpl.networkUtils(),
                            readerSDKSingletonComponentImpl
                                .eventBusWrapperProvider.get());

                    case 46:

                        // Runs on every get() of the unwrapped provider, each time also building a
                        // new identityAuthLoginToggle().
                        return (T) HiltReaderReceiptModule_Companion_ProvideReceiptServiceFactory
                            .provideReceiptService(
                                readerSDKSingletonComponentImpl
                                    .identityModelProvider.get(),
                                readerSDKSingletonComponentImpl
                                    .bindTokenProvider
                                    .get(),
                                readerSDKSingletonComponentImpl
                                    .identityAuthLoginToggle(),
                                readerSDKSingletonComponentImpl
                                    .provideDeviceInformationProvider.get(),
                                readerSDKSingletonComponentImpl
                                    .provideOkHttpClientProvider.get(),
                                readerSDKSingletonComponentImpl
                                    .bindEnvironmentHandlerProvider.get());

                    case 47:

                        // Derives user details from the cached IdentityModel.
                        return (T) DaggerSDKSingletonModule_Companion_ProvideUserDetailsProviderFactory
                            .provideUserDetailsProvider(
                                readerSDKSingletonComponentImpl
                                    .identityModelProvider.get());

                    case 48:

                        return (T) new BluetoothStateChangeHelper();

                    case 49:

                        // Holds a fresh BluetoothHelper, UsbDiscoveryController (with two
                        // identifiers), another SoloUsbIdentifier and a
                        // ReaderFirmwareUpdateTracking, all kept for the life of this cached
                        // controller.
                        return (T) new CardReaderSetupController(
                            readerSDKSingletonComponentImpl.bluetoothHelper(),
                            readerSDKSingletonComponentImpl
                                .readerCoreManagerProvider.get(),
                            readerSDKSingletonComponentImpl
                                .readerConfigurationModelProvider.get(),
                            readerSDKSingletonComponentImpl
                                .cardReaderHelperProvider.get(),
                            readerSDKSingletonComponentImpl
                                .readerPreferencesManagerProvider.get(),
                            readerSDKSingletonComponentImpl
                                .readerQualityIndicatorEventHandlerProvider.get(),
                            readerSDKSingletonComponentImpl
                                .provideLocationManagerProvider.get(),
                            readerSDKSingletonComponentImpl.usbDiscoveryController(),
                            readerSDKSingletonComponentImpl
                                .bindAnalyticsProvider.get(),
                            readerSDKSingletonComponentImpl
                                .bindReaderObservabilityAdapterStubProvider
                                .get(),
                            readerSDKSingletonComponentImpl
                                .cardReaderBTSmartDiscoveryControllerProvider.get(),
                            new GetNextTroubleshootingStepUseCase(),
                            readerSDKSingletonComponentImpl
                                .eventBusWrapperProvider.get(),
                            readerSDKSingletonComponentImpl.soloUsbIdentifier(),
                            readerSDKSingletonComponentImpl
                                .readerFirmwareUpdateTracking());

                    case 50:

                        // Its fresh BluetoothHelper is kept inside the cached controller.
                        return (T) new CardReaderBTSmartDiscoveryController(
                            readerSDKSingletonComponentImpl.bluetoothHelper(),
                            readerSDKSingletonComponentImpl
                                .bindAnalyticsProvider
                                .get(),
                            readerSDKSingletonComponentImpl.cardReaderHelperProvider
                                .get(),
                            readerSDKSingletonComponentImpl.eventBusWrapperProvider
                                .get());

                    case 51:

                        return (T) new CardReaderMetricsHelper();

                    case 52:

                        // Uses the shared context and HTTP client.
                        return (T) DaggerSDKSingletonModule_Companion_ProvideImageLoaderFactory.provideImageLoader(
                            readerSDKSingletonComponentImpl.provideContextProvider.get(), readerSDKSingletonComponentImpl.provideOkHttpClientProvider.get());

                    case 53:

                        // Resolves the payment controller (case 54) first, then holds its own
                        // MergedCheckoutFeatureFlag.
                        return (T) new EmvCardReaderController(
                            readerSDKSingletonComponentImpl
                                .paymentControllerProvider.get(),
                            readerSDKSingletonComponentImpl
                                .readerConfigurationModelProvider.get(),
                            readerSDKSingletonComponentImpl
                                .readerPreferencesManagerProvider.get(),
                            readerSDKSingletonComponentImpl
                                .readerQualityIndicatorEventHandlerProvider.get(),
                            readerSDKSingletonComponentImpl
                                .cardReaderHelperProvider.get(),
                            readerSDKSingletonComponentImpl
                                .rpcReaderManagerProvider.get(),
                            readerSDKSingletonComponentImpl
                                .mergedCheckoutFeatureFlag(),
                            readerSDKSingletonComponentImpl
                                .eventBusWrapperProvider.get());

                    case 54:

                        // Holds its own NetworkUtils and merged-checkout flag beside the shared
                        // rpcReaderManager and reader preferences.
                        return (T) new PaymentController(
                            readerSDKSingletonComponentImpl
                                .rpcReaderManagerProvider.get(),
                            readerSDKSingletonComponentImpl.networkUtils(),
                            readerSDKSingletonComponentImpl
                                .readerPreferencesManagerProvider.get(),
                            readerSDKSingletonComponentImpl
                                .mergedCheckoutFeatureFlag(),
                            readerSDKSingletonComponentImpl
                                .eventBusWrapperProvider.get());

                    case 55:

                        // Needs the remote config and user details (case 47), so it also forces
                        // IdentityModel to exist.
                        return (T) new AutoReceiptFeatureFlag(
                            readerSDKSingletonComponentImpl
                                .bindRemoteConfigProvider.get(),
                            readerSDKSingletonComponentImpl
                                .provideUserDetailsProvider.get());

                    default:
                        // Any id outside 0 to 55 fails here with the id as the error message.
                        throw new AssertionError(id);
                }
            }
        }
    }
}

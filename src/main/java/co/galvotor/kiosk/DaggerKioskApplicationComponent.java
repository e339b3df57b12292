/*
 * Builds and holds the kiosk application's object graph. One component keeps the application
 * instance, five cached services, a map of view-model providers and 42 providers of per-screen
 * subcomponent builders. It fills the application's dispatching injectors from class-keyed maps of
 * those builder providers. When the platform injects an activity, fragment, receiver or job
 * service, the matching dispatcher finds the instance's class, gets a fresh builder, seeds it,
 * builds a subcomponent and runs its inject method. Subcomponents are inner classes that read the
 * enclosing component's fields and getters, so the component must come from Builder.build before
 * any injection runs.
 */
package co.galvotor.kiosk;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import androidx.lifecycle.ViewModel;

import co.galvotor.kiosk.activity.BaseFragment;
import co.galvotor.kiosk.activity.BaseFragment_MembersInjector;
import co.galvotor.kiosk.activity.LoginActivity;
import co.galvotor.kiosk.activity.LoginActivity_MembersInjector;
import co.galvotor.kiosk.activity.WebActivity;
import co.galvotor.kiosk.activity.WebActivity_MembersInjector;
import co.galvotor.kiosk.activity.about.AboutActivity;
import co.galvotor.kiosk.activity.about.AboutActivity_MembersInjector;
import co.galvotor.kiosk.activity.about.AboutDetailFragment;
import co.galvotor.kiosk.activity.about.AboutModule_AboutActivity$app_payazRelease;
import co.galvotor.kiosk.activity.about.AboutModule_AboutDetailFragment$app_payazRelease;
import co.galvotor.kiosk.activity.campaign.CampaignDetailActivity;
import co.galvotor.kiosk.activity.campaign.CampaignDetailActivity_MembersInjector;
import co.galvotor.kiosk.activity.campaign.CampaignDetailFragment;
import co.galvotor.kiosk.activity.campaign.CampaignDetailFragment_MembersInjector;
import co.galvotor.kiosk.activity.campaign.CampaignListActivity;
import co.galvotor.kiosk.activity.campaign.CampaignListActivity_MembersInjector;
import co.galvotor.kiosk.activity.campaign.CampaignModule_CampaignDetailActivity$app_payazRelease;
import co.galvotor.kiosk.activity.campaign.CampaignModule_CampaignDetailFragment$app_payazRelease;
import co.galvotor.kiosk.activity.campaign.CampaignModule_CampaignListActivity$app_payazRelease;
import co.galvotor.kiosk.activity.campaign.CampaignViewModel;
import co.galvotor.kiosk.activity.campaign.CampaignViewModel_Factory;
import co.galvotor.kiosk.activity.fast.FastModeActivity;
import co.galvotor.kiosk.activity.fast.FastModeActivity_MembersInjector;
import co.galvotor.kiosk.activity.fast.FastModeModule_FastModeActivity$app_payazRelease;
import co.galvotor.kiosk.activity.fast.FastModeViewModel;
import co.galvotor.kiosk.activity.fast.FastModeViewModel_Factory;
import co.galvotor.kiosk.activity.fundraising.DonationFailedFragment;
import co.galvotor.kiosk.activity.fundraising.FundraisingActivity;
import co.galvotor.kiosk.activity.fundraising.FundraisingActivity_MembersInjector;
import co.galvotor.kiosk.activity.fundraising.FundraisingViewModel;
import co.galvotor.kiosk.activity.fundraising.FundraisingViewModel_Factory;
import co.galvotor.kiosk.activity.fundraising.GiftAidDeclarationFragment;
import co.galvotor.kiosk.activity.fundraising.GiftAidDeclarationFragment_MembersInjector;
import co.galvotor.kiosk.activity.fundraising.GiftAidDetailsFragment;
import co.galvotor.kiosk.activity.fundraising.GiftAidDetailsFragment_MembersInjector;
import co.galvotor.kiosk.activity.fundraising.ThankYouFragment;
import co.galvotor.kiosk.activity.fundraising.ThankYouFragment_MembersInjector;
import co.galvotor.kiosk.activity.fundraising.template.BackgroundFragment;
import co.galvotor.kiosk.activity.fundraising.template.BannerFragment;
import co.galvotor.kiosk.activity.fundraising.template.BasicFragment;
import co.galvotor.kiosk.activity.fundraising.template.BasicFragment_MembersInjector;
import co.galvotor.kiosk.activity.fundraising.template.CampaignListBackgroundFragment;
import co.galvotor.kiosk.activity.fundraising.template.CampaignListBannerFragment;
import co.galvotor.kiosk.activity.fundraising.template.CampaignListColourFragment;
import co.galvotor.kiosk.activity.fundraising.template.ColourFragment;
import co.galvotor.kiosk.activity.fundraising.template.ColourFragment_MembersInjector;
import co.galvotor.kiosk.activity.fundraising.template.InitialSetupFragment;
import co.galvotor.kiosk.activity.fundraising.template.InitialSetupFragment_MembersInjector;
import co.galvotor.kiosk.activity.fundraising.template.TemplateFragment;
import co.galvotor.kiosk.activity.fundraising.template.TemplateModule_BackgroundFragment$app_payazRelease;
import co.galvotor.kiosk.activity.fundraising.template.TemplateModule_BannerFragment$app_payazRelease;
import co.galvotor.kiosk.activity.fundraising.template.TemplateModule_BasicFragment$app_payazRelease;
import co.galvotor.kiosk.activity.fundraising.template.TemplateModule_CampaignListBackgroundFragment$app_payazRelease;
import co.galvotor.kiosk.activity.fundraising.template.TemplateModule_CampaignListBannerFragment$app_payazRelease;
import co.galvotor.kiosk.activity.fundraising.template.TemplateModule_CampaignListColourFragment$app_payazRelease;
import co.galvotor.kiosk.activity.fundraising.template.TemplateModule_ColourFragment$app_payazRelease;
import co.galvotor.kiosk.activity.fundraising.template.TemplateModule_InitialSetupFragment$app_payazRelease;
import co.galvotor.kiosk.activity.fundraising.template.TemplateModule_ItemSelectionFragment$app_payazRelease;
import co.galvotor.kiosk.activity.fundraising.template.TemplateModule_ListFragment$app_payazRelease;
import co.galvotor.kiosk.activity.fundraising.template.TemplateModule_TemplateFragment$app_payazRelease;
import co.galvotor.kiosk.activity.fundraising.template.TemplateModule_UnsupportedTemplateFragment$app_payazRelease;
import co.galvotor.kiosk.activity.fundraising.template.TemplateModule_XUpFragment$app_payazRelease;
import co.galvotor.kiosk.activity.fundraising.template.UnsupportedTemplateFragment;
import co.galvotor.kiosk.activity.fundraising.template.itemselector.ItemSelectionFragment;
import co.galvotor.kiosk.activity.fundraising.template.itemselector.ListFragment;
import co.galvotor.kiosk.activity.fundraising.template.itemselector.ListFragment_MembersInjector;
import co.galvotor.kiosk.activity.fundraising.template.itemselector.XUpFragment;
import co.galvotor.kiosk.activity.fundraising.template.itemselector.XUpFragment_MembersInjector;
import co.galvotor.kiosk.activity.loading.CheckLockedFragment;
import co.galvotor.kiosk.activity.loading.CheckLockedFragment_MembersInjector;
import co.galvotor.kiosk.activity.loading.CheckUpdateFragment;
import co.galvotor.kiosk.activity.loading.CheckUpdateFragment_MembersInjector;
import co.galvotor.kiosk.activity.loading.ConnectTerminalFragment;
import co.galvotor.kiosk.activity.loading.ConnectTerminalFragment_MembersInjector;
import co.galvotor.kiosk.activity.loading.LoadingActivity;
import co.galvotor.kiosk.activity.loading.LoadingModule_CampaignUpsell$app_payazRelease;
import co.galvotor.kiosk.activity.loading.LoadingModule_CheckLockedFragment$app_payazRelease;
import co.galvotor.kiosk.activity.loading.LoadingModule_CheckUpdateFragment$app_payazRelease;
import co.galvotor.kiosk.activity.loading.LoadingModule_ConnectTerminalFragment$app_payazRelease;
import co.galvotor.kiosk.activity.loading.LoadingModule_LoadingActivity$app_payazRelease;
import co.galvotor.kiosk.activity.loading.LoadingModule_MarketingConsentFragment$app_payazRelease;
import co.galvotor.kiosk.activity.loading.LoadingModule_PremiumOnlyFragment$app_payazRelease;
import co.galvotor.kiosk.activity.loading.LoadingModule_RegisterDeviceFragment$app_payazRelease;
import co.galvotor.kiosk.activity.loading.LoadingModule_SetupNotificationsFragment$app_payazRelease;
import co.galvotor.kiosk.activity.loading.LoadingViewModel;
import co.galvotor.kiosk.activity.loading.LoadingViewModel_Factory;
import co.galvotor.kiosk.activity.loading.MarketingConsentFragment;
import co.galvotor.kiosk.activity.loading.MarketingConsentFragment_MembersInjector;
import co.galvotor.kiosk.activity.loading.PremiumOnlyFragment;
import co.galvotor.kiosk.activity.loading.PremiumOnlyFragment_MembersInjector;
import co.galvotor.kiosk.activity.loading.RegisterDeviceFragment;
import co.galvotor.kiosk.activity.loading.RegisterDeviceFragment_MembersInjector;
import co.galvotor.kiosk.activity.loading.SetupNotificationsFragment;
import co.galvotor.kiosk.activity.loading.UpsellFragment;
import co.galvotor.kiosk.activity.loading.UpsellFragment_MembersInjector;
import co.galvotor.kiosk.activity.transaction.TransactionListActivity;
import co.galvotor.kiosk.activity.transaction.TransactionListActivity_MembersInjector;
import co.galvotor.kiosk.activity.transaction.TransactionModule_TransactionListActivity$app_payazRelease;
import co.galvotor.kiosk.activity.transaction.TransactionViewModel;
import co.galvotor.kiosk.activity.transaction.TransactionViewModel_Factory;
import co.galvotor.kiosk.activity.unattended.UnattendedModeActivity;
import co.galvotor.kiosk.activity.unattended.UnattendedModeActivity_MembersInjector;
import co.galvotor.kiosk.activity.unattended.UnattendedModeViewModel;
import co.galvotor.kiosk.activity.unattended.UnattendedModeViewModel_Factory;
import co.galvotor.kiosk.activity.update.UpdateAppActivity;
import co.galvotor.kiosk.activity.update.UpdateAppActivity_MembersInjector;
import co.galvotor.kiosk.activity.update.UpdateAppModule_UpdateAppActivity$app_payazRelease;
import co.galvotor.kiosk.activity.update.UpdateAppViewModel;
import co.galvotor.kiosk.activity.update.UpdateAppViewModel_Factory;
import co.galvotor.kiosk.service.DonorService;
import co.galvotor.kiosk.service.DonorService_Factory;
import co.galvotor.kiosk.service.FileService;
import co.galvotor.kiosk.service.FileService_Factory;
import co.galvotor.kiosk.service.LockTaskModeService;
import co.galvotor.kiosk.service.PersistDonorJobService;
import co.galvotor.kiosk.service.PersistDonorJobService_MembersInjector;
import co.galvotor.kiosk.service.PersistTransactionJobService;
import co.galvotor.kiosk.service.PersistTransactionJobService_MembersInjector;
import co.galvotor.kiosk.service.TransactionService;
import co.galvotor.kiosk.service.TransactionService_Factory;
import co.galvotor.kiosk.service.UserService;
import co.galvotor.kiosk.service.UserService_Factory;
import co.galvotor.kiosk.service.campaign.CampaignService;
import co.galvotor.kiosk.service.campaign.CampaignService_Factory;
import co.galvotor.kiosk.service.device.DeviceInfoService;
import co.galvotor.kiosk.service.device.DeviceInfoService_Factory;
import co.galvotor.kiosk.service.device.DeviceService;
import co.galvotor.kiosk.service.device.DeviceService_Factory;
import co.galvotor.kiosk.service.notification.PushReceiver;
import co.galvotor.kiosk.service.notification.PushReceiver_MembersInjector;
import co.galvotor.kiosk.service.update.AppReleaseService_Factory;
import co.galvotor.kiosk.viewmodel.ViewModelFactory;
import co.galvotor.kiosk.viewmodel.ViewModelFactory_Factory;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Collections;
import java.util.Map;

/**
 * Top-level implementation of KioskApplicationComponent. Its provider fields are all assigned
 * inside initialize, which the private constructor runs, so an instance is ready as soon as
 * Builder.build returns it.
 */
public final class DaggerKioskApplicationComponent implements KioskApplicationComponent {
  /**
   * The application given to Builder.seedInstance. The direct getters (getPrefs, getFileService,
   * getDeviceService, getFirebaseAnalytics) and the lock-task and context injections in
   * subcomponents read this field instead of going through seedInstanceProvider.
   */
  public KioskApplication seedInstance;

  /**
   * Provider view of the same application, for factories that take a Provider argument.
   * InstanceFactory returns this one instance on every get.
   */
  public Provider<KioskApplication> seedInstanceProvider;

  /**
   * Wrapped in DoubleCheck, so the first get builds the UserService and every later get returns
   * that same object. This includes the get inside getDeviceService.
   */
  public Provider<UserService> userServiceProvider;

  /**
   * Unscoped factory for the app-release service, held by its concrete factory type. Only
   * updateAppViewModelProvider reads it.
   */
  public AppReleaseService_Factory appReleaseServiceProvider;

  /**
   * Analytics factory built from the application provider. Nothing in this class wraps it in
   * DoubleCheck, so any caching depends on the module method it calls.
   */
  public KioskApplicationModule_ProvidesAnalytics$app_payazReleaseFactory providesAnalytics$app_payazReleaseProvider;

  /**
   * Cached CampaignService built on the shared UserService provider. The campaign and fundraising
   * view-model factories both take this field, so they reach the same CampaignService.
   */
  public Provider<CampaignService> campaignServiceProvider;

  /**
   * Unscoped Prefs factory that feeds the device, transaction and release services and several
   * view models. Screens and fragments that inject prefs get theirs from getPrefs instead.
   */
  public Prefs_Factory prefsProvider;

  /**
   * Unscoped FileService factory consumed by the device-service and app-release factories.
   * getFileService builds its own instances separately.
   */
  public FileService_Factory fileServiceProvider;

  /**
   * Unscoped DeviceService factory used by five view-model factories: campaign, fundraising,
   * loading, unattended and fast mode. AboutActivity and PushReceiver get a DeviceService from
   * getDeviceService instead.
   */
  public DeviceService_Factory deviceServiceProvider;

  /**
   * The view-model factories from here to fastModeViewModelProvider are stored by concrete type.
   * Within this class they are read only when initialize puts them into the seven-entry view-model
   * map.
   */
  public CampaignViewModel_Factory campaignViewModelProvider;

  public TransactionViewModel_Factory transactionViewModelProvider;

  /**
   * Cached TransactionService. The transaction and fundraising view models and
   * PersistTransactionJobService all receive this same instance.
   */
  public Provider<TransactionService> transactionServiceProvider;

  /**
   * Cached DonorService, shared by the fundraising view model and PersistDonorJobService.
   */
  public Provider<DonorService> donorServiceProvider;

  public FundraisingViewModel_Factory fundraisingViewModelProvider;

  public LoadingViewModel_Factory loadingViewModelProvider;

  /**
   * Wraps appReleaseServiceProvider and is the only view-model factory that depends on it.
   */
  public UpdateAppViewModel_Factory updateAppViewModelProvider;

  public UnattendedModeViewModel_Factory unattendedModeViewModelProvider;

  public FastModeViewModel_Factory fastModeViewModelProvider;

  /**
   * Provider of the map from ViewModel subclass to provider. The map holds providers rather than
   * view models, so a view model is only created when ViewModelFactory asks for its class.
   */
  public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Cached ViewModelFactory. Every activity and fragment that injects a view-model factory gets
   * this one object, which wraps the seven-entry map.
   */
  public Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Each of the 42 builder-provider fields that follow returns a new subcomponent builder on every
   * get. They become the values of the class-keyed maps given to the dispatching injectors, which
   * treat them, through raw casts, as providers of AndroidInjector factories.
   */
  public Provider<KioskApplicationBindingsModule_LoginActivity$app_payazRelease.LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;

  public Provider<KioskApplicationBindingsModule_UnattendedModeActivity$app_payazRelease.UnattendedModeActivitySubcomponent.Builder> unattendedModeActivitySubcomponentBuilderProvider;

  public Provider<KioskApplicationBindingsModule_FundraisingActivity$app_payazRelease.FundraisingActivitySubcomponent.Builder> fundraisingActivitySubcomponentBuilderProvider;

  public Provider<KioskApplicationBindingsModule_WebActivity$app_payazRelease.WebActivitySubcomponent.Builder> webActivitySubcomponentBuilderProvider;

  public Provider<CampaignModule_CampaignListActivity$app_payazRelease.CampaignListActivitySubcomponent.Builder> campaignListActivitySubcomponentBuilderProvider;

  public Provider<CampaignModule_CampaignDetailActivity$app_payazRelease.CampaignDetailActivitySubcomponent.Builder> campaignDetailActivitySubcomponentBuilderProvider;

  public Provider<TransactionModule_TransactionListActivity$app_payazRelease.TransactionListActivitySubcomponent.Builder> transactionListActivitySubcomponentBuilderProvider;

  public Provider<FastModeModule_FastModeActivity$app_payazRelease.FastModeActivitySubcomponent.Builder> fastModeActivitySubcomponentBuilderProvider;

  public Provider<LoadingModule_LoadingActivity$app_payazRelease.LoadingActivitySubcomponent.Builder> loadingActivitySubcomponentBuilderProvider;

  public Provider<AboutModule_AboutActivity$app_payazRelease.AboutActivitySubcomponent.Builder> aboutActivitySubcomponentBuilderProvider;

  public Provider<UpdateAppModule_UpdateAppActivity$app_payazRelease.UpdateAppActivitySubcomponent.Builder> updateAppActivitySubcomponentBuilderProvider;

  /**
   * Provider behind the only key of the broadcast-receiver map.
   */
  public Provider<KioskApplicationBindingsModule_PushReceiver$app_payazRelease.PushReceiverSubcomponent.Builder> pushReceiverSubcomponentBuilderProvider;

  /**
   * This and the next field are the two values of the service map.
   */
  public Provider<KioskApplicationBindingsModule_PersistTransactionJobService$app_payazRelease.PersistTransactionJobServiceSubcomponent.Builder> persistTransactionJobServiceSubcomponentBuilderProvider;

  public Provider<KioskApplicationBindingsModule_PersistDonorJobService$app_payazRelease.PersistDonorJobServiceSubcomponent.Builder> persistDonorJobServiceSubcomponentBuilderProvider;

  /**
   * First of the 28 providers that make up the support-fragment map. That map serves the
   * application, every activity and every fragment's child injector.
   */
  public Provider<KioskApplicationBindingsModule_BaseFragment$app_payazRelease.BaseFragmentSubcomponent.Builder> baseFragmentSubcomponentBuilderProvider;

  public Provider<KioskApplicationBindingsModule_DonationFailedFragment$app_payazRelease.DonationFailedFragmentSubcomponent.Builder> donationFailedFragmentSubcomponentBuilderProvider;

  public Provider<KioskApplicationBindingsModule_ThankYouFragment$app_payazRelease.ThankYouFragmentSubcomponent.Builder> thankYouFragmentSubcomponentBuilderProvider;

  public Provider<KioskApplicationBindingsModule_GiftAidDetailsFragment$app_payazRelease.GiftAidDetailsFragmentSubcomponent.Builder> giftAidDetailsFragmentSubcomponentBuilderProvider;

  public Provider<KioskApplicationBindingsModule_GiftAidDeclarationFragment$app_payazRelease.GiftAidDeclarationFragmentSubcomponent.Builder> giftAidDeclarationFragmentSubcomponentBuilderProvider;

  public Provider<CampaignModule_CampaignDetailFragment$app_payazRelease.CampaignDetailFragmentSubcomponent.Builder> campaignDetailFragmentSubcomponentBuilderProvider;

  public Provider<TemplateModule_TemplateFragment$app_payazRelease.TemplateFragmentSubcomponent.Builder> templateFragmentSubcomponentBuilderProvider;

  public Provider<TemplateModule_UnsupportedTemplateFragment$app_payazRelease.UnsupportedTemplateFragmentSubcomponent.Builder> unsupportedTemplateFragmentSubcomponentBuilderProvider;

  public Provider<TemplateModule_InitialSetupFragment$app_payazRelease.InitialSetupFragmentSubcomponent.Builder> initialSetupFragmentSubcomponentBuilderProvider;

  public Provider<TemplateModule_BasicFragment$app_payazRelease.BasicFragmentSubcomponent.Builder> basicFragmentSubcomponentBuilderProvider;

  public Provider<TemplateModule_BannerFragment$app_payazRelease.BannerFragmentSubcomponent.Builder> bannerFragmentSubcomponentBuilderProvider;

  public Provider<TemplateModule_BackgroundFragment$app_payazRelease.BackgroundFragmentSubcomponent.Builder> backgroundFragmentSubcomponentBuilderProvider;

  public Provider<TemplateModule_ColourFragment$app_payazRelease.ColourFragmentSubcomponent.Builder> colourFragmentSubcomponentBuilderProvider;

  public Provider<TemplateModule_CampaignListColourFragment$app_payazRelease.CampaignListColourFragmentSubcomponent.Builder> campaignListColourFragmentSubcomponentBuilderProvider;

  public Provider<TemplateModule_CampaignListBannerFragment$app_payazRelease.CampaignListBannerFragmentSubcomponent.Builder> campaignListBannerFragmentSubcomponentBuilderProvider;

  public Provider<TemplateModule_CampaignListBackgroundFragment$app_payazRelease.CampaignListBackgroundFragmentSubcomponent.Builder> campaignListBackgroundFragmentSubcomponentBuilderProvider;

  public Provider<TemplateModule_ItemSelectionFragment$app_payazRelease.ItemSelectionFragmentSubcomponent.Builder> itemSelectionFragmentSubcomponentBuilderProvider;

  public Provider<TemplateModule_XUpFragment$app_payazRelease.XUpFragmentSubcomponent.Builder> xUpFragmentSubcomponentBuilderProvider;

  public Provider<TemplateModule_ListFragment$app_payazRelease.ListFragmentSubcomponent.Builder> listFragmentSubcomponentBuilderProvider;

  /**
   * The providers from here to premiumOnlyFragmentSubcomponentBuilderProvider belong to fragments
   * declared under LoadingModule. They still share the single 28-entry support-fragment map with
   * every other fragment.
   */
  public Provider<LoadingModule_CheckUpdateFragment$app_payazRelease.CheckUpdateFragmentSubcomponent.Builder> checkUpdateFragmentSubcomponentBuilderProvider;

  public Provider<LoadingModule_MarketingConsentFragment$app_payazRelease.MarketingConsentFragmentSubcomponent.Builder> marketingConsentFragmentSubcomponentBuilderProvider;

  public Provider<LoadingModule_CampaignUpsell$app_payazRelease.UpsellFragmentSubcomponent.Builder> upsellFragmentSubcomponentBuilderProvider;

  public Provider<LoadingModule_ConnectTerminalFragment$app_payazRelease.ConnectTerminalFragmentSubcomponent.Builder> connectTerminalFragmentSubcomponentBuilderProvider;

  public Provider<LoadingModule_CheckLockedFragment$app_payazRelease.CheckLockedFragmentSubcomponent.Builder> checkLockedFragmentSubcomponentBuilderProvider;

  public Provider<LoadingModule_RegisterDeviceFragment$app_payazRelease.RegisterDeviceFragmentSubcomponent.Builder> registerDeviceFragmentSubcomponentBuilderProvider;

  public Provider<LoadingModule_SetupNotificationsFragment$app_payazRelease.SetupNotificationsFragmentSubcomponent.Builder> setupNotificationsFragmentSubcomponentBuilderProvider;

  public Provider<LoadingModule_PremiumOnlyFragment$app_payazRelease.PremiumOnlyFragmentSubcomponent.Builder> premiumOnlyFragmentSubcomponentBuilderProvider;

  public Provider<AboutModule_AboutDetailFragment$app_payazRelease.AboutDetailFragmentSubcomponent.Builder> aboutDetailFragmentSubcomponentBuilderProvider;

  /**
   * Private, so the only way in is Builder.build, which has already rejected a missing
   * application. initialize assigns every provider field before the constructor returns.
   */
  private DaggerKioskApplicationComponent(Builder builder) {
    initialize(builder);

  }

  /**
   * Entry point for callers: call seedInstance with the application, then build. Skipping
   * seedInstance makes build throw IllegalStateException.
   */
  public static KioskApplicationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the provider fields in two phases. First come the 42 anonymous builder providers,
   * which depend on nothing. Then come the application, service and view-model providers, ending
   * with the cached ViewModelFactory.
   */
  private void initialize(final Builder builder) {
    // A plain anonymous provider, not a cached one: each get returns a new
    // LoginActivitySubcomponentBuilder. This way an activity seeded into one builder is never
    // carried into the next injection.
    this.loginActivitySubcomponentBuilderProvider = new Provider<KioskApplicationBindingsModule_LoginActivity$app_payazRelease.LoginActivitySubcomponent.Builder>() {
      @Override
      public KioskApplicationBindingsModule_LoginActivity$app_payazRelease.LoginActivitySubcomponent.Builder get(
      ) {
        // Creating the non-static inner builder binds it to this component. That binding is how
        // the subcomponent it builds later reaches the component's fields and getters.
        return new LoginActivitySubcomponentBuilder();
      }
    };
    // Same pattern for UnattendedModeActivity: a fresh builder per lookup, stored under that
    // activity's class in the activity map.
    this.unattendedModeActivitySubcomponentBuilderProvider = new Provider<KioskApplicationBindingsModule_UnattendedModeActivity$app_payazRelease.UnattendedModeActivitySubcomponent.Builder>() {
      @Override
      public KioskApplicationBindingsModule_UnattendedModeActivity$app_payazRelease.UnattendedModeActivitySubcomponent.Builder get(
      ) {
        return new UnattendedModeActivitySubcomponentBuilder();
      }
    };
    // Builder provider for FundraisingActivity, whose subcomponent injects the most members of any
    // activity here.
    this.fundraisingActivitySubcomponentBuilderProvider = new Provider<KioskApplicationBindingsModule_FundraisingActivity$app_payazRelease.FundraisingActivitySubcomponent.Builder>() {
      @Override
      public KioskApplicationBindingsModule_FundraisingActivity$app_payazRelease.FundraisingActivitySubcomponent.Builder get(
      ) {
        return new FundraisingActivitySubcomponentBuilder();
      }
    };
    this.webActivitySubcomponentBuilderProvider = new Provider<KioskApplicationBindingsModule_WebActivity$app_payazRelease.WebActivitySubcomponent.Builder>() {
      @Override
      public KioskApplicationBindingsModule_WebActivity$app_payazRelease.WebActivitySubcomponent.Builder get(
      ) {
        return new WebActivitySubcomponentBuilder();
      }
    };
    this.campaignListActivitySubcomponentBuilderProvider = new Provider<CampaignModule_CampaignListActivity$app_payazRelease.CampaignListActivitySubcomponent.Builder>() {
      @Override
      public CampaignModule_CampaignListActivity$app_payazRelease.CampaignListActivitySubcomponent.Builder get(
      ) {
        return new CampaignListActivitySubcomponentBuilder();
      }
    };
    this.campaignDetailActivitySubcomponentBuilderProvider = new Provider<CampaignModule_CampaignDetailActivity$app_payazRelease.CampaignDetailActivitySubcomponent.Builder>() {
      @Override
      public CampaignModule_CampaignDetailActivity$app_payazRelease.CampaignDetailActivitySubcomponent.Builder get(
      ) {
        return new CampaignDetailActivitySubcomponentBuilder();
      }
    };
    this.transactionListActivitySubcomponentBuilderProvider = new Provider<TransactionModule_TransactionListActivity$app_payazRelease.TransactionListActivitySubcomponent.Builder>() {
      @Override
      public TransactionModule_TransactionListActivity$app_payazRelease.TransactionListActivitySubcomponent.Builder get(
      ) {
        return new TransactionListActivitySubcomponentBuilder();
      }
    };
    this.fastModeActivitySubcomponentBuilderProvider = new Provider<FastModeModule_FastModeActivity$app_payazRelease.FastModeActivitySubcomponent.Builder>() {
      @Override
      public FastModeModule_FastModeActivity$app_payazRelease.FastModeActivitySubcomponent.Builder get(
      ) {
        return new FastModeActivitySubcomponentBuilder();
      }
    };
    // LoadingActivity's provider. Its subcomponent only sets the two fragment dispatchers.
    this.loadingActivitySubcomponentBuilderProvider = new Provider<LoadingModule_LoadingActivity$app_payazRelease.LoadingActivitySubcomponent.Builder>() {
      @Override
      public LoadingModule_LoadingActivity$app_payazRelease.LoadingActivitySubcomponent.Builder get(
      ) {
        return new LoadingActivitySubcomponentBuilder();
      }
    };
    this.aboutActivitySubcomponentBuilderProvider = new Provider<AboutModule_AboutActivity$app_payazRelease.AboutActivitySubcomponent.Builder>() {
      @Override
      public AboutModule_AboutActivity$app_payazRelease.AboutActivitySubcomponent.Builder get(
      ) {
        return new AboutActivitySubcomponentBuilder();
      }
    };
    this.updateAppActivitySubcomponentBuilderProvider = new Provider<UpdateAppModule_UpdateAppActivity$app_payazRelease.UpdateAppActivitySubcomponent.Builder>() {
      @Override
      public UpdateAppModule_UpdateAppActivity$app_payazRelease.UpdateAppActivitySubcomponent.Builder get(
      ) {
        return new UpdateAppActivitySubcomponentBuilder();
      }
    };
    // Receiver builder provider. It becomes the single value of the broadcast-receiver map.
    this.pushReceiverSubcomponentBuilderProvider = new Provider<KioskApplicationBindingsModule_PushReceiver$app_payazRelease.PushReceiverSubcomponent.Builder>() {
      @Override
      public KioskApplicationBindingsModule_PushReceiver$app_payazRelease.PushReceiverSubcomponent.Builder get(
      ) {
        return new PushReceiverSubcomponentBuilder();
      }
    };
    // Builder provider for the transaction job service; the next one serves the donor job service.
    // Together they form the service map.
    this.persistTransactionJobServiceSubcomponentBuilderProvider = new Provider<KioskApplicationBindingsModule_PersistTransactionJobService$app_payazRelease.PersistTransactionJobServiceSubcomponent.Builder>() {
      @Override
      public KioskApplicationBindingsModule_PersistTransactionJobService$app_payazRelease.PersistTransactionJobServiceSubcomponent.Builder get(
      ) {
        return new PersistTransactionJobServiceSubcomponentBuilder();
      }
    };
    this.persistDonorJobServiceSubcomponentBuilderProvider = new Provider<KioskApplicationBindingsModule_PersistDonorJobService$app_payazRelease.PersistDonorJobServiceSubcomponent.Builder>() {
      @Override
      public KioskApplicationBindingsModule_PersistDonorJobService$app_payazRelease.PersistDonorJobServiceSubcomponent.Builder get(
      ) {
        return new PersistDonorJobServiceSubcomponentBuilder();
      }
    };
    // From here on, every provider feeds the support-fragment map. BaseFragment has an entry of
    // its own, separate from each subclass that also appears in the map.
    this.baseFragmentSubcomponentBuilderProvider = new Provider<KioskApplicationBindingsModule_BaseFragment$app_payazRelease.BaseFragmentSubcomponent.Builder>() {
      @Override
      public KioskApplicationBindingsModule_BaseFragment$app_payazRelease.BaseFragmentSubcomponent.Builder get(
      ) {
        return new BaseFragmentSubcomponentBuilder();
      }
    };
    this.donationFailedFragmentSubcomponentBuilderProvider = new Provider<KioskApplicationBindingsModule_DonationFailedFragment$app_payazRelease.DonationFailedFragmentSubcomponent.Builder>() {
      @Override
      public KioskApplicationBindingsModule_DonationFailedFragment$app_payazRelease.DonationFailedFragmentSubcomponent.Builder get(
      ) {
        return new DonationFailedFragmentSubcomponentBuilder();
      }
    };
    this.thankYouFragmentSubcomponentBuilderProvider = new Provider<KioskApplicationBindingsModule_ThankYouFragment$app_payazRelease.ThankYouFragmentSubcomponent.Builder>() {
      @Override
      public KioskApplicationBindingsModule_ThankYouFragment$app_payazRelease.ThankYouFragmentSubcomponent.Builder get(
      ) {
        return new ThankYouFragmentSubcomponentBuilder();
      }
    };
    this.giftAidDetailsFragmentSubcomponentBuilderProvider = new Provider<KioskApplicationBindingsModule_GiftAidDetailsFragment$app_payazRelease.GiftAidDetailsFragmentSubcomponent.Builder>() {
      @Override
      public KioskApplicationBindingsModule_GiftAidDetailsFragment$app_payazRelease.GiftAidDetailsFragmentSubcomponent.Builder get(
      ) {
        return new GiftAidDetailsFragmentSubcomponentBuilder();
      }
    };
    this.giftAidDeclarationFragmentSubcomponentBuilderProvider = new Provider<KioskApplicationBindingsModule_GiftAidDeclarationFragment$app_payazRelease.GiftAidDeclarationFragmentSubcomponent.Builder>() {
      @Override
      public KioskApplicationBindingsModule_GiftAidDeclarationFragment$app_payazRelease.GiftAidDeclarationFragmentSubcomponent.Builder get(
      ) {
        return new GiftAidDeclarationFragmentSubcomponentBuilder();
      }
    };
    this.campaignDetailFragmentSubcomponentBuilderProvider = new Provider<CampaignModule_CampaignDetailFragment$app_payazRelease.CampaignDetailFragmentSubcomponent.Builder>() {
      @Override
      public CampaignModule_CampaignDetailFragment$app_payazRelease.CampaignDetailFragmentSubcomponent.Builder get(
      ) {
        return new CampaignDetailFragmentSubcomponentBuilder();
      }
    };
    this.templateFragmentSubcomponentBuilderProvider = new Provider<TemplateModule_TemplateFragment$app_payazRelease.TemplateFragmentSubcomponent.Builder>() {
      @Override
      public TemplateModule_TemplateFragment$app_payazRelease.TemplateFragmentSubcomponent.Builder get(
      ) {
        return new TemplateFragmentSubcomponentBuilder();
      }
    };
    this.unsupportedTemplateFragmentSubcomponentBuilderProvider = new Provider<TemplateModule_UnsupportedTemplateFragment$app_payazRelease.UnsupportedTemplateFragmentSubcomponent.Builder>() {
      @Override
      public TemplateModule_UnsupportedTemplateFragment$app_payazRelease.UnsupportedTemplateFragmentSubcomponent.Builder get(
      ) {
        return new UnsupportedTemplateFragmentSubcomponentBuilder();
      }
    };
    this.initialSetupFragmentSubcomponentBuilderProvider = new Provider<TemplateModule_InitialSetupFragment$app_payazRelease.InitialSetupFragmentSubcomponent.Builder>() {
      @Override
      public TemplateModule_InitialSetupFragment$app_payazRelease.InitialSetupFragmentSubcomponent.Builder get(
      ) {
        return new InitialSetupFragmentSubcomponentBuilder();
      }
    };
    this.basicFragmentSubcomponentBuilderProvider = new Provider<TemplateModule_BasicFragment$app_payazRelease.BasicFragmentSubcomponent.Builder>() {
      @Override
      public TemplateModule_BasicFragment$app_payazRelease.BasicFragmentSubcomponent.Builder get(
      ) {
        return new BasicFragmentSubcomponentBuilder();
      }
    };
    this.bannerFragmentSubcomponentBuilderProvider = new Provider<TemplateModule_BannerFragment$app_payazRelease.BannerFragmentSubcomponent.Builder>() {
      @Override
      public TemplateModule_BannerFragment$app_payazRelease.BannerFragmentSubcomponent.Builder get(
      ) {
        return new BannerFragmentSubcomponentBuilder();
      }
    };
    this.backgroundFragmentSubcomponentBuilderProvider = new Provider<TemplateModule_BackgroundFragment$app_payazRelease.BackgroundFragmentSubcomponent.Builder>() {
      @Override
      public TemplateModule_BackgroundFragment$app_payazRelease.BackgroundFragmentSubcomponent.Builder get(
      ) {
        return new BackgroundFragmentSubcomponentBuilder();
      }
    };
    this.colourFragmentSubcomponentBuilderProvider = new Provider<TemplateModule_ColourFragment$app_payazRelease.ColourFragmentSubcomponent.Builder>() {
      @Override
      public TemplateModule_ColourFragment$app_payazRelease.ColourFragmentSubcomponent.Builder get(
      ) {
        return new ColourFragmentSubcomponentBuilder();
      }
    };
    this.campaignListColourFragmentSubcomponentBuilderProvider = new Provider<TemplateModule_CampaignListColourFragment$app_payazRelease.CampaignListColourFragmentSubcomponent.Builder>() {
      @Override
      public TemplateModule_CampaignListColourFragment$app_payazRelease.CampaignListColourFragmentSubcomponent.Builder get(
      ) {
        return new CampaignListColourFragmentSubcomponentBuilder();
      }
    };
    this.campaignListBannerFragmentSubcomponentBuilderProvider = new Provider<TemplateModule_CampaignListBannerFragment$app_payazRelease.CampaignListBannerFragmentSubcomponent.Builder>() {
      @Override
      public TemplateModule_CampaignListBannerFragment$app_payazRelease.CampaignListBannerFragmentSubcomponent.Builder get(
      ) {
        return new CampaignListBannerFragmentSubcomponentBuilder();
      }
    };
    this.campaignListBackgroundFragmentSubcomponentBuilderProvider = new Provider<TemplateModule_CampaignListBackgroundFragment$app_payazRelease.CampaignListBackgroundFragmentSubcomponent.Builder>() {
      @Override
      public TemplateModule_CampaignListBackgroundFragment$app_payazRelease.CampaignListBackgroundFragmentSubcomponent.Builder get(
      ) {
        return new CampaignListBackgroundFragmentSubcomponentBuilder();
      }
    };
    this.itemSelectionFragmentSubcomponentBuilderProvider = new Provider<TemplateModule_ItemSelectionFragment$app_payazRelease.ItemSelectionFragmentSubcomponent.Builder>() {
      @Override
      public TemplateModule_ItemSelectionFragment$app_payazRelease.ItemSelectionFragmentSubcomponent.Builder get(
      ) {
        return new ItemSelectionFragmentSubcomponentBuilder();
      }
    };
    this.xUpFragmentSubcomponentBuilderProvider = new Provider<TemplateModule_XUpFragment$app_payazRelease.XUpFragmentSubcomponent.Builder>() {
      @Override
      public TemplateModule_XUpFragment$app_payazRelease.XUpFragmentSubcomponent.Builder get(
      ) {
        return new XUpFragmentSubcomponentBuilder();
      }
    };
    this.listFragmentSubcomponentBuilderProvider = new Provider<TemplateModule_ListFragment$app_payazRelease.ListFragmentSubcomponent.Builder>() {
      @Override
      public TemplateModule_ListFragment$app_payazRelease.ListFragmentSubcomponent.Builder get() {
        return new ListFragmentSubcomponentBuilder();
      }
    };
    // Provider for CheckUpdateFragment, the first of the fragments whose subcomponent types are
    // nested in LoadingModule classes.
    this.checkUpdateFragmentSubcomponentBuilderProvider = new Provider<LoadingModule_CheckUpdateFragment$app_payazRelease.CheckUpdateFragmentSubcomponent.Builder>() {
      @Override
      public LoadingModule_CheckUpdateFragment$app_payazRelease.CheckUpdateFragmentSubcomponent.Builder get(
      ) {
        return new CheckUpdateFragmentSubcomponentBuilder();
      }
    };
    this.marketingConsentFragmentSubcomponentBuilderProvider = new Provider<LoadingModule_MarketingConsentFragment$app_payazRelease.MarketingConsentFragmentSubcomponent.Builder>() {
      @Override
      public LoadingModule_MarketingConsentFragment$app_payazRelease.MarketingConsentFragmentSubcomponent.Builder get(
      ) {
        return new MarketingConsentFragmentSubcomponentBuilder();
      }
    };
    // UpsellFragment's builder type is nested in LoadingModule_CampaignUpsell$app_payazRelease,
    // not in a module class named after the fragment.
    this.upsellFragmentSubcomponentBuilderProvider = new Provider<LoadingModule_CampaignUpsell$app_payazRelease.UpsellFragmentSubcomponent.Builder>() {
      @Override
      public LoadingModule_CampaignUpsell$app_payazRelease.UpsellFragmentSubcomponent.Builder get() {
        return new UpsellFragmentSubcomponentBuilder();
      }
    };
    this.connectTerminalFragmentSubcomponentBuilderProvider = new Provider<LoadingModule_ConnectTerminalFragment$app_payazRelease.ConnectTerminalFragmentSubcomponent.Builder>() {
      @Override
      public LoadingModule_ConnectTerminalFragment$app_payazRelease.ConnectTerminalFragmentSubcomponent.Builder get(
      ) {
        return new ConnectTerminalFragmentSubcomponentBuilder();
      }
    };
    this.checkLockedFragmentSubcomponentBuilderProvider = new Provider<LoadingModule_CheckLockedFragment$app_payazRelease.CheckLockedFragmentSubcomponent.Builder>() {
      @Override
      public LoadingModule_CheckLockedFragment$app_payazRelease.CheckLockedFragmentSubcomponent.Builder get(
      ) {
        return new CheckLockedFragmentSubcomponentBuilder();
      }
    };
    this.registerDeviceFragmentSubcomponentBuilderProvider = new Provider<LoadingModule_RegisterDeviceFragment$app_payazRelease.RegisterDeviceFragmentSubcomponent.Builder>() {
      @Override
      public LoadingModule_RegisterDeviceFragment$app_payazRelease.RegisterDeviceFragmentSubcomponent.Builder get(
      ) {
        return new RegisterDeviceFragmentSubcomponentBuilder();
      }
    };
    this.setupNotificationsFragmentSubcomponentBuilderProvider = new Provider<LoadingModule_SetupNotificationsFragment$app_payazRelease.SetupNotificationsFragmentSubcomponent.Builder>() {
      @Override
      public LoadingModule_SetupNotificationsFragment$app_payazRelease.SetupNotificationsFragmentSubcomponent.Builder get(
      ) {
        return new SetupNotificationsFragmentSubcomponentBuilder();
      }
    };
    this.premiumOnlyFragmentSubcomponentBuilderProvider = new Provider<LoadingModule_PremiumOnlyFragment$app_payazRelease.PremiumOnlyFragmentSubcomponent.Builder>() {
      @Override
      public LoadingModule_PremiumOnlyFragment$app_payazRelease.PremiumOnlyFragmentSubcomponent.Builder get(
      ) {
        return new PremiumOnlyFragmentSubcomponentBuilder();
      }
    };
    // Last builder provider. AboutDetailFragment is the twenty-eighth key in the support-fragment
    // map.
    this.aboutDetailFragmentSubcomponentBuilderProvider = new Provider<AboutModule_AboutDetailFragment$app_payazRelease.AboutDetailFragmentSubcomponent.Builder>() {
      @Override
      public AboutModule_AboutDetailFragment$app_payazRelease.AboutDetailFragmentSubcomponent.Builder get(
      ) {
        return new AboutDetailFragmentSubcomponentBuilder();
      }
    };
    // Copied from the builder, which has already rejected null, so the getters that read this
    // field never see a null application.
    this.seedInstance = builder.seedInstance;
    // Providers are built in dependency order: each factory reads fields assigned above it.
    this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
    // The analytics factory depends only on the application. It is assigned before the user,
    // device and view-model factories that take it as an argument.
    this.providesAnalytics$app_payazReleaseProvider = KioskApplicationModule_ProvidesAnalytics$app_payazReleaseFactory.create(seedInstanceProvider);
    // UserService takes the terminal and analytics. Because it is cached, CampaignService,
    // getDeviceService and the view models that take this provider all share one UserService.
    this.userServiceProvider = DoubleCheck.provider(UserService_Factory.create(KioskApplicationModule_ProvidesTerminal$app_payazReleaseFactory.create(), providesAnalytics$app_payazReleaseProvider));
    // Must come after userServiceProvider: if these two lines were swapped, the factory would
    // receive a null provider field.
    this.campaignServiceProvider = DoubleCheck.provider(CampaignService_Factory.create(userServiceProvider, KioskApplicationModule_ProvidesTerminal$app_payazReleaseFactory.create()));
    // Prefs factory from the application and terminal. It is not wrapped in DoubleCheck, so
    // nothing in this class caches its output.
    this.prefsProvider = Prefs_Factory.create(seedInstanceProvider, KioskApplicationModule_ProvidesTerminal$app_payazReleaseFactory.create());
    // The raw Provider cast passes the KioskApplication provider where the factory declares a
    // different Provider type. The conversion is unchecked at compile time.
    this.fileServiceProvider = FileService_Factory.create((Provider) seedInstanceProvider, KioskApplicationModule_ProvidesTerminal$app_payazReleaseFactory.create());
    // DeviceService takes seven inputs, including the prefs and file-service factories assigned
    // just above. getDeviceService passes the same seven in the same order to the constructor, so
    // a new dependency has to be added in both places.
    this.deviceServiceProvider = DeviceService_Factory.create(KioskApplicationModule_ProvidesTerminal$app_payazReleaseFactory.create(), (Provider) seedInstanceProvider, prefsProvider, userServiceProvider, fileServiceProvider, providesAnalytics$app_payazReleaseProvider, DeviceInfoService_Factory.create());
    // First view-model factory. It reads the user, campaign, device and prefs providers, so it has
    // to follow all four.
    this.campaignViewModelProvider = CampaignViewModel_Factory.create(userServiceProvider, campaignServiceProvider, deviceServiceProvider, prefsProvider);
    // TransactionService is cached like UserService. Its terminal, prefs and application inputs
    // feed the single instance it builds.
    this.transactionServiceProvider = DoubleCheck.provider(TransactionService_Factory.create(KioskApplicationModule_ProvidesTerminal$app_payazReleaseFactory.create(), prefsProvider, (Provider) seedInstanceProvider));
    // Transaction view model depends on nothing but the cached transaction service.
    this.transactionViewModelProvider = TransactionViewModel_Factory.create(transactionServiceProvider);
    // DonorService takes only the terminal. Caching gives the fundraising view model and the donor
    // job service the same object.
    this.donorServiceProvider = DoubleCheck.provider(DonorService_Factory.create(KioskApplicationModule_ProvidesTerminal$app_payazReleaseFactory.create()));
    // The widest view-model factory, with seven inputs. Four are cached services (user, campaign,
    // transaction, donor); the others are the device-service factory, the fixed application and
    // the prefs factory.
    this.fundraisingViewModelProvider = FundraisingViewModel_Factory.create(userServiceProvider, deviceServiceProvider, campaignServiceProvider, transactionServiceProvider, donorServiceProvider, (Provider) seedInstanceProvider, prefsProvider);
    // Loading view model reads the user, device and prefs providers.
    this.loadingViewModelProvider = LoadingViewModel_Factory.create(userServiceProvider, deviceServiceProvider, prefsProvider);
    // Release service built from the application, prefs, file service and terminal.
    // updateAppViewModelProvider on the next line is its only consumer here.
    this.appReleaseServiceProvider = AppReleaseService_Factory.create((Provider) seedInstanceProvider, prefsProvider, fileServiceProvider, KioskApplicationModule_ProvidesTerminal$app_payazReleaseFactory.create());
    this.updateAppViewModelProvider = UpdateAppViewModel_Factory.create(appReleaseServiceProvider);
    // Unattended and fast-mode factories take the same three providers (device service, analytics,
    // prefs), each in the order its own create method declares.
    this.unattendedModeViewModelProvider = UnattendedModeViewModel_Factory.create(deviceServiceProvider, providesAnalytics$app_payazReleaseProvider, prefsProvider);
    this.fastModeViewModelProvider = FastModeViewModel_Factory.create(providesAnalytics$app_payazReleaseProvider, deviceServiceProvider, prefsProvider);
    // Builds the seven-entry view-model map. The argument 7 sizes it to the number of put calls
    // below, so adding a view model means one more put and a larger count.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(7)
        .put(CampaignViewModel.class, (Provider) campaignViewModelProvider)
        .put(TransactionViewModel.class, (Provider) transactionViewModelProvider)
        .put(FundraisingViewModel.class, (Provider) fundraisingViewModelProvider)
        .put(LoadingViewModel.class, (Provider) loadingViewModelProvider)
        .put(UpdateAppViewModel.class, (Provider) updateAppViewModelProvider)
        .put(UnattendedModeViewModel.class, (Provider) unattendedModeViewModelProvider)
        .put(FastModeViewModel.class, (Provider) fastModeViewModelProvider)
        .build();
    // Assigned last because it needs the finished map. DoubleCheck makes every injected view-model
    // factory the same object.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Application-level inject: hands the application to injectKioskApplication and drops the
   * returned reference.
   */
  @Override
  public void inject(KioskApplication instance) {
    injectKioskApplication(instance);
  }

  /**
   * Fills the application's members in a fixed order: the five framework-typed dispatchers, then
   * setInjected, then the support-fragment dispatcher, prefs and terminal. Each call builds new
   * dispatchers and a new Prefs, so a second call replaces all of them.
   */
  private KioskApplication injectKioskApplication(KioskApplication instance) {
    // Activity dispatcher backed by the 11-entry activity map. An activity whose class is not a
    // key there cannot be injected through it.
    instance.activityInjector = getDispatchingAndroidInjectorOfActivity();
    // Receiver dispatcher whose only key is PushReceiver.
    instance.broadcastReceiverInjector = getDispatchingAndroidInjectorOfBroadcastReceiver();
    // android.app.Fragment dispatcher over an empty map, so no framework fragment class resolves
    // through it.
    instance.fragmentInjector = getDispatchingAndroidInjectorOfFragment();
    // Service dispatcher over the two job-service keys.
    instance.serviceInjector = getDispatchingAndroidInjectorOfService();
    // Content-provider dispatcher over an empty map.
    instance.contentProviderInjector = getDispatchingAndroidInjectorOfContentProvider();
    // Runs after the five framework dispatchers are stored and before supportFragmentInjector,
    // prefs and terminal are set. This is the only point in the method where it is called.
    instance.setInjected();
    // The androidx dispatcher over the 28 fragment keys. It is a different type from
    // fragmentInjector, which serves android.app.Fragment.
    instance.supportFragmentInjector = getDispatchingAndroidInjectorOfFragment2();
    // The application gets a Prefs of its own, built on the spot by getPrefs rather than taken
    // from prefsProvider.
    KioskApplication_MembersInjector.injectPrefs(instance, getPrefs());
    // Terminal comes straight from the module's proxy method, the same source used by every
    // activity and fragment that injects a terminal.
    KioskApplication_MembersInjector.injectTerminal(instance, KioskApplicationModule_ProvidesTerminal$app_payazReleaseFactory.proxyProvidesTerminal$app_payazRelease());
    return instance;
  }

  /**
   * Builds a new DeviceService on each call from a fresh Prefs, FileService, analytics lookup and
   * DeviceInfoService. The UserService is the cached one, so every DeviceService made here shares
   * that single user service.
   */
  private DeviceService getDeviceService() {
    return new DeviceService(KioskApplicationModule_ProvidesTerminal$app_payazReleaseFactory.proxyProvidesTerminal$app_payazRelease(), seedInstance, getPrefs(), userServiceProvider.get(), getFileService(), getFirebaseAnalytics(), new DeviceInfoService());
  }

  /**
   * Each call wraps a newly built activity map in a new dispatcher. The map's values are the
   * shared provider fields, and each of those still returns a fresh builder on every lookup.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return new DispatchingAndroidInjector<Activity>(getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * Receiver dispatcher over the one-key map from getMapOfClassOfAndProviderOfFactoryOf2.
   */
  private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver(
      ) {
    return new DispatchingAndroidInjector<BroadcastReceiver>(getMapOfClassOfAndProviderOfFactoryOf2());
  }

  /**
   * Empty content-provider map: the dispatcher has no factory for any class.
   */
  private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider(
      ) {
    return new DispatchingAndroidInjector<ContentProvider>(Collections.<Class<? extends ContentProvider>, Provider<AndroidInjector.Factory<? extends ContentProvider>>>emptyMap());
  }

  /**
   * Framework-fragment dispatcher over an empty map. Every activity still receives it as
   * frameworkFragmentInjector.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return new DispatchingAndroidInjector<Fragment>(Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
  }

  /**
   * Service dispatcher built from the two-entry job-service map.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return new DispatchingAndroidInjector<Service>(getMapOfClassOfAndProviderOfFactoryOf3());
  }

  /**
   * Support-fragment dispatcher. The application, each of the 11 activity subcomponents (as
   * supportFragmentInjector) and each of the 28 fragment subcomponents (as childFragmentInjector)
   * receive one, so nested fragments resolve through the same 28 keys.
   */
  private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment2(
      ) {
    return new DispatchingAndroidInjector<androidx.fragment.app.Fragment>(getMapOfClassOfAndProviderOfFactoryOf4());
  }

  /**
   * New FileService per call, built from the application and terminal. In this class only
   * getDeviceService calls it.
   */
  private FileService getFileService() {
    return new FileService(seedInstance, KioskApplicationModule_ProvidesTerminal$app_payazReleaseFactory.proxyProvidesTerminal$app_payazRelease());
  }

  /**
   * Calls the analytics module method directly with the application on every call. It serves
   * FundraisingActivity, getDeviceService and each fragment that injects analytics.
   */
  private FirebaseAnalytics getFirebaseAnalytics() {
    return KioskApplicationModule_ProvidesAnalytics$app_payazReleaseFactory.proxyProvidesAnalytics$app_payazRelease(seedInstance);
  }

  /**
   * New Prefs per call. Every activity, fragment and receiver that injects prefs, and the
   * application itself, therefore holds its own Prefs object.
   */
  private Prefs getPrefs() {
    return new Prefs(seedInstance, KioskApplicationModule_ProvidesTerminal$app_payazReleaseFactory.proxyProvidesTerminal$app_payazRelease());
  }

  /**
   * Eleven activity keys, with 11 passed to newMapBuilder to match the put count. Raw casts let
   * each builder provider stand in as a provider of an AndroidInjector factory.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getMapOfClassOfAndProviderOfFactoryOf(
      ) {
    // Trace for a FundraisingActivity: the dispatcher finds FundraisingActivity.class here and
    // calls get on its provider for a new builder. The factory's create then seeds the activity
    // and calls build, and inject sets the view-model factory, context, terminal, prefs, analytics
    // and lock-task service.
    return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(11).put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider).put(UnattendedModeActivity.class, (Provider) unattendedModeActivitySubcomponentBuilderProvider).put(FundraisingActivity.class, (Provider) fundraisingActivitySubcomponentBuilderProvider).put(WebActivity.class, (Provider) webActivitySubcomponentBuilderProvider).put(CampaignListActivity.class, (Provider) campaignListActivitySubcomponentBuilderProvider).put(CampaignDetailActivity.class, (Provider) campaignDetailActivitySubcomponentBuilderProvider).put(TransactionListActivity.class, (Provider) transactionListActivitySubcomponentBuilderProvider).put(FastModeActivity.class, (Provider) fastModeActivitySubcomponentBuilderProvider).put(LoadingActivity.class, (Provider) loadingActivitySubcomponentBuilderProvider).put(AboutActivity.class, (Provider) aboutActivitySubcomponentBuilderProvider).put(UpdateAppActivity.class, (Provider) updateAppActivitySubcomponentBuilderProvider).build();
  }

  /**
   * Receiver map built as a singletonMap, which holds exactly one key and is immutable.
   */
  private Map<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>> getMapOfClassOfAndProviderOfFactoryOf2(
      ) {
    // Maps PushReceiver.class to its builder provider. A receiver of any other class has no entry.
    return Collections.<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>singletonMap(PushReceiver.class, (Provider) pushReceiverSubcomponentBuilderProvider);
  }

  /**
   * Two job-service keys, sized by the 2 passed to newMapBuilder.
   */
  private Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>> getMapOfClassOfAndProviderOfFactoryOf3(
      ) {
    return MapBuilder.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>newMapBuilder(2).put(PersistTransactionJobService.class, (Provider) persistTransactionJobServiceSubcomponentBuilderProvider).put(PersistDonorJobService.class, (Provider) persistDonorJobServiceSubcomponentBuilderProvider).build();
  }

  /**
   * Twenty-eight support-fragment keys, one per fragment class listed, BaseFragment included. Each
   * maps to a provider of a fresh builder.
   */
  private Map<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf4(
      ) {
    // Trace for a ThankYouFragment: its class selects thankYouFragmentSubcomponentBuilderProvider,
    // and a new builder is seeded and built. inject then sets childFragmentInjector, analytics
    // through BaseFragment_MembersInjector and the shared ViewModelFactory, in that order.
    return MapBuilder.<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>newMapBuilder(28).put(BaseFragment.class, (Provider) baseFragmentSubcomponentBuilderProvider).put(DonationFailedFragment.class, (Provider) donationFailedFragmentSubcomponentBuilderProvider).put(ThankYouFragment.class, (Provider) thankYouFragmentSubcomponentBuilderProvider).put(GiftAidDetailsFragment.class, (Provider) giftAidDetailsFragmentSubcomponentBuilderProvider).put(GiftAidDeclarationFragment.class, (Provider) giftAidDeclarationFragmentSubcomponentBuilderProvider).put(CampaignDetailFragment.class, (Provider) campaignDetailFragmentSubcomponentBuilderProvider).put(TemplateFragment.class, (Provider) templateFragmentSubcomponentBuilderProvider).put(UnsupportedTemplateFragment.class, (Provider) unsupportedTemplateFragmentSubcomponentBuilderProvider).put(InitialSetupFragment.class, (Provider) initialSetupFragmentSubcomponentBuilderProvider).put(BasicFragment.class, (Provider) basicFragmentSubcomponentBuilderProvider).put(BannerFragment.class, (Provider) bannerFragmentSubcomponentBuilderProvider).put(BackgroundFragment.class, (Provider) backgroundFragmentSubcomponentBuilderProvider).put(ColourFragment.class, (Provider) colourFragmentSubcomponentBuilderProvider).put(CampaignListColourFragment.class, (Provider) campaignListColourFragmentSubcomponentBuilderProvider).put(CampaignListBannerFragment.class, (Provider) campaignListBannerFragmentSubcomponentBuilderProvider).put(CampaignListBackgroundFragment.class, (Provider) campaignListBackgroundFragmentSubcomponentBuilderProvider).put(ItemSelectionFragment.class, (Provider) itemSelectionFragmentSubcomponentBuilderProvider).put(XUpFragment.class, (Provider) xUpFragmentSubcomponentBuilderProvider).put(ListFragment.class, (Provider) listFragmentSubcomponentBuilderProvider).put(CheckUpdateFragment.class, (Provider) checkUpdateFragmentSubcomponentBuilderProvider).put(MarketingConsentFragment.class, (Provider) marketingConsentFragmentSubcomponentBuilderProvider).put(UpsellFragment.class, (Provider) upsellFragmentSubcomponentBuilderProvider).put(ConnectTerminalFragment.class, (Provider) connectTerminalFragmentSubcomponentBuilderProvider).put(CheckLockedFragment.class, (Provider) checkLockedFragmentSubcomponentBuilderProvider).put(RegisterDeviceFragment.class, (Provider) registerDeviceFragmentSubcomponentBuilderProvider).put(SetupNotificationsFragment.class, (Provider) setupNotificationsFragmentSubcomponentBuilderProvider).put(PremiumOnlyFragment.class, (Provider) premiumOnlyFragmentSubcomponentBuilderProvider).put(AboutDetailFragment.class, (Provider) aboutDetailFragmentSubcomponentBuilderProvider).build();
  }

  /**
   * Static builder for the top-level component. It holds only the application and passes itself to
   * the private constructor.
   */
  public static final class Builder extends KioskApplicationComponent.Builder {
    /**
     * Null until seedInstance is called; build checks it before constructing the component.
     */
    public KioskApplication seedInstance;

    /**
     * Private constructor; callers obtain a builder through
     * DaggerKioskApplicationComponent.builder.
     */
    private Builder() {}

    @Override
    public void seedInstance(KioskApplication instance) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null application
      // fails here instead of later inside a getter.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public KioskApplicationComponent build() {
      // Catches a build call made without any seedInstance call. A null argument to seedInstance
      // never gets this far.
      if (seedInstance == null) {
        throw new IllegalStateException(KioskApplication.class.getCanonicalName() + " must be set");
      }
      // The builder is passed whole; initialize reads only its seedInstance.
      return new DaggerKioskApplicationComponent(this);
    }
  }

  /**
   * Per-injection builder for LoginActivity. The activity dispatcher gets one from the provider,
   * seeds it with the activity, then calls build.
   */
  public final class LoginActivitySubcomponentBuilder extends KioskApplicationBindingsModule_LoginActivity$app_payazRelease.LoginActivitySubcomponent.Builder {
    /**
     * Holds the activity between seedInstance and build. Inside this builder the name shadows the
     * component's application field.
     */
    public LoginActivity seedInstance;

    private LoginActivitySubcomponentBuilder() {}

    @Override
    public KioskApplicationBindingsModule_LoginActivity$app_payazRelease.LoginActivitySubcomponent build(
        ) {
      // Throws IllegalStateException naming LoginActivity's canonical class when build runs before
      // seedInstance.
      if (seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity instance) {
      // Non-null check runs at seed time, so build only has to detect the missing-call case.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Inner class of the component, so the getters and the name seedInstance used below resolve to
   * the enclosing component's members.
   */
  public final class LoginActivitySubcomponentImpl implements KioskApplicationBindingsModule_LoginActivity$app_payazRelease.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {

    }

    /**
     * Called by the dispatcher right after build; all the work happens in injectLoginActivity.
     */
    @Override
    public void inject(LoginActivity instance) {
      injectLoginActivity(instance);
    }

    /**
     * Sets the two fragment dispatchers, then prefs, terminal, lock-task service and context. Each
     * value comes from a fresh getter call, except the terminal, which comes from the module
     * proxy.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      instance.supportFragmentInjector = getDispatchingAndroidInjectorOfFragment2();
      instance.frameworkFragmentInjector = getDispatchingAndroidInjectorOfFragment();
      // The login screen's Prefs is a new object, separate from the application's Prefs.
      LoginActivity_MembersInjector.injectPrefs(instance, getPrefs());
      LoginActivity_MembersInjector.injectTerminal(instance, KioskApplicationModule_ProvidesTerminal$app_payazReleaseFactory.proxyProvidesTerminal$app_payazRelease());
      // Lock-task service built by this subcomponent's own getter on each injection.
      LoginActivity_MembersInjector.injectLockTaskModeService(instance, getLockTaskModeService());
      // seedInstance here is the enclosing component's KioskApplication, because this class
      // declares no field of that name. The context set on the activity is therefore the
      // application.
      LoginActivity_MembersInjector.injectContext(instance, seedInstance);
      return instance;
    }

    /**
     * Wraps the application held by the enclosing component, not the login activity, in a new
     * LockTaskModeService.
     */
    private LockTaskModeService getLockTaskModeService() {
      return new LockTaskModeService(seedInstance);
    }
  }

  /**
   * Builder for UnattendedModeActivity, made new by its provider on each activity-map lookup.
   */
  public final class UnattendedModeActivitySubcomponentBuilder extends KioskApplicationBindingsModule_UnattendedModeActivity$app_payazRelease.UnattendedModeActivitySubcomponent.Builder {
    public UnattendedModeActivity seedInstance;

    private UnattendedModeActivitySubcomponentBuilder() {}

    @Override
    public KioskApplicationBindingsModule_UnattendedModeActivity$app_payazRelease.UnattendedModeActivitySubcomponent build(
        ) {
      // Build without a seeded activity throws IllegalStateException naming
      // UnattendedModeActivity.
      if (seedInstance == null) {
        throw new IllegalStateException(UnattendedModeActivity.class.getCanonicalName() + " must be set");
      }
      return new UnattendedModeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UnattendedModeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent whose only dependency beyond the two fragment dispatchers is the shared
   * ViewModelFactory.
   */
  public final class UnattendedModeActivitySubcomponentImpl implements KioskApplicationBindingsModule_UnattendedModeActivity$app_payazRelease.UnattendedModeActivitySubcomponent {
    private UnattendedModeActivitySubcomponentImpl(UnattendedModeActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(UnattendedModeActivity instance) {
      injectUnattendedModeActivity(instance);
    }

    /**
     * Sets the androidx and framework fragment dispatchers, then the view-model factory.
     */
    private UnattendedModeActivity injectUnattendedModeActivity(UnattendedModeActivity instance) {
      instance.supportFragmentInjector = getDispatchingAndroidInjectorOfFragment2();
      instance.frameworkFragmentInjector = getDispatchingAndroidInjectorOfFragment();
      // viewModelFactoryProvider is cached, so this activity receives the same factory object as
      // every other screen.
      UnattendedModeActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for FundraisingActivity; a new one serves each injection.
   */
  public final class FundraisingActivitySubcomponentBuilder extends KioskApplicationBindingsModule_FundraisingActivity$app_payazRelease.FundraisingActivitySubcomponent.Builder {
    public FundraisingActivity seedInstance;

    private FundraisingActivitySubcomponentBuilder() {}

    @Override
    public KioskApplicationBindingsModule_FundraisingActivity$app_payazRelease.FundraisingActivitySubcomponent build(
        ) {
      // Throws IllegalStateException naming FundraisingActivity when build is called before any
      // activity is seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(FundraisingActivity.class.getCanonicalName() + " must be set");
      }
      return new FundraisingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FundraisingActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects the most members of any activity here: six besides the two fragment dispatchers.
   */
  public final class FundraisingActivitySubcomponentImpl implements KioskApplicationBindingsModule_FundraisingActivity$app_payazRelease.FundraisingActivitySubcomponent {
    private FundraisingActivitySubcomponentImpl(FundraisingActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(FundraisingActivity instance) {
      injectFundraisingActivity(instance);
    }

    /**
     * Order of assignment: dispatchers, view-model factory, context, terminal, prefs, analytics,
     * lock-task service.
     */
    private FundraisingActivity injectFundraisingActivity(FundraisingActivity instance) {
      instance.supportFragmentInjector = getDispatchingAndroidInjectorOfFragment2();
      instance.frameworkFragmentInjector = getDispatchingAndroidInjectorOfFragment();
      // Shared cached ViewModelFactory, whose map includes the fundraising view-model entry.
      FundraisingActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // Context is the enclosing component's application, reached through the outer seedInstance
      // field.
      FundraisingActivity_MembersInjector.injectContext(instance, seedInstance);
      FundraisingActivity_MembersInjector.injectTerminal(instance, KioskApplicationModule_ProvidesTerminal$app_payazReleaseFactory.proxyProvidesTerminal$app_payazRelease());
      // A fresh Prefs from getPrefs, distinct from the one the fundraising view model gets from
      // prefsProvider.
      FundraisingActivity_MembersInjector.injectPrefs(instance, getPrefs());
      // Analytics comes from getFirebaseAnalytics, called with the application, the same path the
      // fragments use.
      FundraisingActivity_MembersInjector.injectAnalytics(instance, getFirebaseAnalytics());
      // Lock-task service from this subcomponent's own getter, built around the application.
      FundraisingActivity_MembersInjector.injectLockTaskModeService(instance, getLockTaskModeService());
      return instance;
    }

    /**
     * Separate from the login subcomponent's getter. Both wrap the application, so the two
     * activities hold different LockTaskModeService objects.
     */
    private LockTaskModeService getLockTaskModeService() {
      return new LockTaskModeService(seedInstance);
    }
  }

  /**
   * Builder for WebActivity, one per injection.
   */
  public final class WebActivitySubcomponentBuilder extends KioskApplicationBindingsModule_WebActivity$app_payazRelease.WebActivitySubcomponent.Builder {
    public WebActivity seedInstance;

    private WebActivitySubcomponentBuilder() {}

    @Override
    public KioskApplicationBindingsModule_WebActivity$app_payazRelease.WebActivitySubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(WebActivity.class.getCanonicalName() + " must be set");
      }
      return new WebActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WebActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Needs only the two fragment dispatchers and the terminal.
   */
  public final class WebActivitySubcomponentImpl implements KioskApplicationBindingsModule_WebActivity$app_payazRelease.WebActivitySubcomponent {
    private WebActivitySubcomponentImpl(WebActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(WebActivity instance) {
      injectWebActivity(instance);
    }

    private WebActivity injectWebActivity(WebActivity instance) {
      instance.supportFragmentInjector = getDispatchingAndroidInjectorOfFragment2();
      instance.frameworkFragmentInjector = getDispatchingAndroidInjectorOfFragment();
      // Terminal from the module proxy, the same source the application and login screen use.
      WebActivity_MembersInjector.injectTerminal(instance, KioskApplicationModule_ProvidesTerminal$app_payazReleaseFactory.proxyProvidesTerminal$app_payazRelease());
      return instance;
    }
  }

  /**
   * Builder for CampaignListActivity.
   */
  public final class CampaignListActivitySubcomponentBuilder extends CampaignModule_CampaignListActivity$app_payazRelease.CampaignListActivitySubcomponent.Builder {
    public CampaignListActivity seedInstance;

    private CampaignListActivitySubcomponentBuilder() {}

    @Override
    public CampaignModule_CampaignListActivity$app_payazRelease.CampaignListActivitySubcomponent build(
        ) {
      // Unseeded build throws IllegalStateException naming CampaignListActivity.
      if (seedInstance == null) {
        throw new IllegalStateException(CampaignListActivity.class.getCanonicalName() + " must be set");
      }
      return new CampaignListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CampaignListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Campaign list subcomponent: fragment dispatchers plus the shared view-model factory.
   */
  public final class CampaignListActivitySubcomponentImpl implements CampaignModule_CampaignListActivity$app_payazRelease.CampaignListActivitySubcomponent {
    private CampaignListActivitySubcomponentImpl(CampaignListActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(CampaignListActivity instance) {
      injectCampaignListActivity(instance);
    }

    private CampaignListActivity injectCampaignListActivity(CampaignListActivity instance) {
      instance.supportFragmentInjector = getDispatchingAndroidInjectorOfFragment2();
      instance.frameworkFragmentInjector = getDispatchingAndroidInjectorOfFragment();
      // Same cached ViewModelFactory as every other screen, whose map holds the campaign
      // view-model entry.
      CampaignListActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for CampaignDetailActivity.
   */
  public final class CampaignDetailActivitySubcomponentBuilder extends CampaignModule_CampaignDetailActivity$app_payazRelease.CampaignDetailActivitySubcomponent.Builder {
    public CampaignDetailActivity seedInstance;

    private CampaignDetailActivitySubcomponentBuilder() {}

    @Override
    public CampaignModule_CampaignDetailActivity$app_payazRelease.CampaignDetailActivitySubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(CampaignDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new CampaignDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CampaignDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Campaign detail subcomponent: fragment dispatchers, view-model factory and prefs.
   */
  public final class CampaignDetailActivitySubcomponentImpl implements CampaignModule_CampaignDetailActivity$app_payazRelease.CampaignDetailActivitySubcomponent {
    private CampaignDetailActivitySubcomponentImpl(CampaignDetailActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(CampaignDetailActivity instance) {
      injectCampaignDetailActivity(instance);
    }

    private CampaignDetailActivity injectCampaignDetailActivity(CampaignDetailActivity instance) {
      instance.supportFragmentInjector = getDispatchingAndroidInjectorOfFragment2();
      instance.frameworkFragmentInjector = getDispatchingAndroidInjectorOfFragment();
      CampaignDetailActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // Prefs built fresh by getPrefs for this activity alone.
      CampaignDetailActivity_MembersInjector.injectPrefs(instance, getPrefs());
      return instance;
    }
  }

  /**
   * Builder for TransactionListActivity.
   */
  public final class TransactionListActivitySubcomponentBuilder extends TransactionModule_TransactionListActivity$app_payazRelease.TransactionListActivitySubcomponent.Builder {
    public TransactionListActivity seedInstance;

    private TransactionListActivitySubcomponentBuilder() {}

    @Override
    public TransactionModule_TransactionListActivity$app_payazRelease.TransactionListActivitySubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(TransactionListActivity.class.getCanonicalName() + " must be set");
      }
      return new TransactionListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TransactionListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Transaction list subcomponent: fragment dispatchers, view-model factory and prefs.
   */
  public final class TransactionListActivitySubcomponentImpl implements TransactionModule_TransactionListActivity$app_payazRelease.TransactionListActivitySubcomponent {
    private TransactionListActivitySubcomponentImpl(TransactionListActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(TransactionListActivity instance) {
      injectTransactionListActivity(instance);
    }

    private TransactionListActivity injectTransactionListActivity(TransactionListActivity instance) {
      instance.supportFragmentInjector = getDispatchingAndroidInjectorOfFragment2();
      instance.frameworkFragmentInjector = getDispatchingAndroidInjectorOfFragment();
      // The factory's transaction entry yields view models built on the cached TransactionService.
      TransactionListActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // New Prefs per injection, not shared with the transaction view model or service.
      TransactionListActivity_MembersInjector.injectPrefs(instance, getPrefs());
      return instance;
    }
  }

  /**
   * Builder for FastModeActivity.
   */
  public final class FastModeActivitySubcomponentBuilder extends FastModeModule_FastModeActivity$app_payazRelease.FastModeActivitySubcomponent.Builder {
    public FastModeActivity seedInstance;

    private FastModeActivitySubcomponentBuilder() {}

    @Override
    public FastModeModule_FastModeActivity$app_payazRelease.FastModeActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FastModeActivity.class.getCanonicalName() + " must be set");
      }
      return new FastModeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FastModeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Fast-mode subcomponent: fragment dispatchers and the shared view-model factory only.
   */
  public final class FastModeActivitySubcomponentImpl implements FastModeModule_FastModeActivity$app_payazRelease.FastModeActivitySubcomponent {
    private FastModeActivitySubcomponentImpl(FastModeActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(FastModeActivity instance) {
      injectFastModeActivity(instance);
    }

    private FastModeActivity injectFastModeActivity(FastModeActivity instance) {
      instance.supportFragmentInjector = getDispatchingAndroidInjectorOfFragment2();
      instance.frameworkFragmentInjector = getDispatchingAndroidInjectorOfFragment();
      // The fast-mode entry in the factory's map is built from analytics, device service and prefs
      // providers.
      FastModeActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for LoadingActivity.
   */
  public final class LoadingActivitySubcomponentBuilder extends LoadingModule_LoadingActivity$app_payazRelease.LoadingActivitySubcomponent.Builder {
    public LoadingActivity seedInstance;

    private LoadingActivitySubcomponentBuilder() {}

    @Override
    public LoadingModule_LoadingActivity$app_payazRelease.LoadingActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoadingActivity.class.getCanonicalName() + " must be set");
      }
      return new LoadingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoadingActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Loading subcomponent with no members beyond the fragment dispatchers.
   */
  public final class LoadingActivitySubcomponentImpl implements LoadingModule_LoadingActivity$app_payazRelease.LoadingActivitySubcomponent {
    private LoadingActivitySubcomponentImpl(LoadingActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(LoadingActivity instance) {
      injectLoadingActivity(instance);
    }

    /**
     * Only the two dispatchers are set. The loading fragments the activity hosts get their
     * dependencies from their own subcomponents through supportFragmentInjector.
     */
    private LoadingActivity injectLoadingActivity(LoadingActivity instance) {
      instance.supportFragmentInjector = getDispatchingAndroidInjectorOfFragment2();
      instance.frameworkFragmentInjector = getDispatchingAndroidInjectorOfFragment();
      return instance;
    }
  }

  /**
   * Builder for AboutActivity.
   */
  public final class AboutActivitySubcomponentBuilder extends AboutModule_AboutActivity$app_payazRelease.AboutActivitySubcomponent.Builder {
    public AboutActivity seedInstance;

    private AboutActivitySubcomponentBuilder() {}

    @Override
    public AboutModule_AboutActivity$app_payazRelease.AboutActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AboutActivity.class.getCanonicalName() + " must be set");
      }
      return new AboutActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AboutActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * About subcomponent: fragment dispatchers, view-model factory, prefs and a device service.
   */
  public final class AboutActivitySubcomponentImpl implements AboutModule_AboutActivity$app_payazRelease.AboutActivitySubcomponent {
    private AboutActivitySubcomponentImpl(AboutActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(AboutActivity instance) {
      injectAboutActivity(instance);
    }

    private AboutActivity injectAboutActivity(AboutActivity instance) {
      instance.supportFragmentInjector = getDispatchingAndroidInjectorOfFragment2();
      instance.frameworkFragmentInjector = getDispatchingAndroidInjectorOfFragment();
      AboutActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // A fresh Prefs; getDeviceService on the next line builds yet another one inside the
      // DeviceService.
      AboutActivity_MembersInjector.injectPrefs(instance, getPrefs());
      // A new DeviceService per injection, built by getDeviceService around the cached
      // UserService.
      AboutActivity_MembersInjector.injectDeviceService(instance, getDeviceService());
      return instance;
    }
  }

  /**
   * Builder for UpdateAppActivity.
   */
  public final class UpdateAppActivitySubcomponentBuilder extends UpdateAppModule_UpdateAppActivity$app_payazRelease.UpdateAppActivitySubcomponent.Builder {
    public UpdateAppActivity seedInstance;

    private UpdateAppActivitySubcomponentBuilder() {}

    @Override
    public UpdateAppModule_UpdateAppActivity$app_payazRelease.UpdateAppActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(UpdateAppActivity.class.getCanonicalName() + " must be set");
      }
      return new UpdateAppActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UpdateAppActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Update subcomponent: fragment dispatchers and the shared view-model factory.
   */
  public final class UpdateAppActivitySubcomponentImpl implements UpdateAppModule_UpdateAppActivity$app_payazRelease.UpdateAppActivitySubcomponent {
    private UpdateAppActivitySubcomponentImpl(UpdateAppActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(UpdateAppActivity instance) {
      injectUpdateAppActivity(instance);
    }

    private UpdateAppActivity injectUpdateAppActivity(UpdateAppActivity instance) {
      instance.supportFragmentInjector = getDispatchingAndroidInjectorOfFragment2();
      instance.frameworkFragmentInjector = getDispatchingAndroidInjectorOfFragment();
      // The factory's update entry is built on appReleaseServiceProvider.
      UpdateAppActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for PushReceiver, reached through the receiver dispatcher's single key.
   */
  public final class PushReceiverSubcomponentBuilder extends KioskApplicationBindingsModule_PushReceiver$app_payazRelease.PushReceiverSubcomponent.Builder {
    public PushReceiver seedInstance;

    private PushReceiverSubcomponentBuilder() {}

    @Override
    public KioskApplicationBindingsModule_PushReceiver$app_payazRelease.PushReceiverSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(PushReceiver.class.getCanonicalName() + " must be set");
      }
      return new PushReceiverSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PushReceiver instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Receiver subcomponent. A receiver hosts no fragments, so no dispatcher is set.
   */
  public final class PushReceiverSubcomponentImpl implements KioskApplicationBindingsModule_PushReceiver$app_payazRelease.PushReceiverSubcomponent {
    private PushReceiverSubcomponentImpl(PushReceiverSubcomponentBuilder builder) {

    }

    @Override
    public void inject(PushReceiver instance) {
      injectPushReceiver(instance);
    }

    /**
     * Sets prefs first, then a device service; both are new objects on each injection.
     */
    private PushReceiver injectPushReceiver(PushReceiver instance) {
      PushReceiver_MembersInjector.injectPrefs(instance, getPrefs());
      // getDeviceService creates a new DeviceService around the cached UserService each time a
      // receiver is injected.
      PushReceiver_MembersInjector.injectDeviceService(instance, getDeviceService());
      return instance;
    }
  }

  /**
   * Builder for PersistTransactionJobService, reached through the service dispatcher.
   */
  public final class PersistTransactionJobServiceSubcomponentBuilder extends KioskApplicationBindingsModule_PersistTransactionJobService$app_payazRelease.PersistTransactionJobServiceSubcomponent.Builder {
    public PersistTransactionJobService seedInstance;

    private PersistTransactionJobServiceSubcomponentBuilder() {}

    @Override
    public KioskApplicationBindingsModule_PersistTransactionJobService$app_payazRelease.PersistTransactionJobServiceSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(PersistTransactionJobService.class.getCanonicalName() + " must be set");
      }
      return new PersistTransactionJobServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PersistTransactionJobService instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Job-service subcomponent with a single dependency.
   */
  public final class PersistTransactionJobServiceSubcomponentImpl implements KioskApplicationBindingsModule_PersistTransactionJobService$app_payazRelease.PersistTransactionJobServiceSubcomponent {
    private PersistTransactionJobServiceSubcomponentImpl(
        PersistTransactionJobServiceSubcomponentBuilder builder) {

    }

    @Override
    public void inject(PersistTransactionJobService instance) {
      injectPersistTransactionJobService(instance);
    }

    private PersistTransactionJobService injectPersistTransactionJobService(
        PersistTransactionJobService instance) {
      // The cached TransactionService, the same object the transaction and fundraising view models
      // hold.
      PersistTransactionJobService_MembersInjector.injectTransactionService(instance, transactionServiceProvider.get());
      return instance;
    }
  }

  /**
   * Builder for PersistDonorJobService, the second key of the service map.
   */
  public final class PersistDonorJobServiceSubcomponentBuilder extends KioskApplicationBindingsModule_PersistDonorJobService$app_payazRelease.PersistDonorJobServiceSubcomponent.Builder {
    public PersistDonorJobService seedInstance;

    private PersistDonorJobServiceSubcomponentBuilder() {}

    @Override
    public KioskApplicationBindingsModule_PersistDonorJobService$app_payazRelease.PersistDonorJobServiceSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(PersistDonorJobService.class.getCanonicalName() + " must be set");
      }
      return new PersistDonorJobServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PersistDonorJobService instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Donor job subcomponent with a single dependency.
   */
  public final class PersistDonorJobServiceSubcomponentImpl implements KioskApplicationBindingsModule_PersistDonorJobService$app_payazRelease.PersistDonorJobServiceSubcomponent {
    private PersistDonorJobServiceSubcomponentImpl(PersistDonorJobServiceSubcomponentBuilder builder) {

    }

    @Override
    public void inject(PersistDonorJobService instance) {
      injectPersistDonorJobService(instance);
    }

    private PersistDonorJobService injectPersistDonorJobService(PersistDonorJobService instance) {
      // The cached DonorService, shared with the fundraising view model.
      PersistDonorJobService_MembersInjector.injectDonorService(instance, donorServiceProvider.get());
      return instance;
    }
  }

  /**
   * Builder for BaseFragment itself. Lookup is by the instance's exact class, so this entry serves
   * only a plain BaseFragment.
   */
  public final class BaseFragmentSubcomponentBuilder extends KioskApplicationBindingsModule_BaseFragment$app_payazRelease.BaseFragmentSubcomponent.Builder {
    public BaseFragment seedInstance;

    private BaseFragmentSubcomponentBuilder() {}

    @Override
    public KioskApplicationBindingsModule_BaseFragment$app_payazRelease.BaseFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(BaseFragment.class.getCanonicalName() + " must be set");
      }
      return new BaseFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BaseFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for BaseFragment. The two calls it makes recur as the first two steps of most
   * fragment subcomponents below.
   */
  public final class BaseFragmentSubcomponentImpl implements KioskApplicationBindingsModule_BaseFragment$app_payazRelease.BaseFragmentSubcomponent {
    private BaseFragmentSubcomponentImpl(BaseFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(BaseFragment instance) {
      injectBaseFragment(instance);
    }

    /**
     * Sets the child fragment dispatcher, then analytics.
     */
    private BaseFragment injectBaseFragment(BaseFragment instance) {
      // Child dispatcher over the same 28 keys, so fragments nested inside this one resolve
      // through this component.
      instance.childFragmentInjector = getDispatchingAndroidInjectorOfFragment2();
      // Analytics from getFirebaseAnalytics, called with the application on each injection.
      BaseFragment_MembersInjector.injectAnalytics(instance, getFirebaseAnalytics());
      return instance;
    }
  }

  /**
   * Builder for DonationFailedFragment.
   */
  public final class DonationFailedFragmentSubcomponentBuilder extends KioskApplicationBindingsModule_DonationFailedFragment$app_payazRelease.DonationFailedFragmentSubcomponent.Builder {
    public DonationFailedFragment seedInstance;

    private DonationFailedFragmentSubcomponentBuilder() {}

    @Override
    public KioskApplicationBindingsModule_DonationFailedFragment$app_payazRelease.DonationFailedFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(DonationFailedFragment.class.getCanonicalName() + " must be set");
      }
      return new DonationFailedFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DonationFailedFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Donation-failed subcomponent: child dispatcher and analytics only.
   */
  public final class DonationFailedFragmentSubcomponentImpl implements KioskApplicationBindingsModule_DonationFailedFragment$app_payazRelease.DonationFailedFragmentSubcomponent {
    private DonationFailedFragmentSubcomponentImpl(DonationFailedFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(DonationFailedFragment instance) {
      injectDonationFailedFragment(instance);
    }

    private DonationFailedFragment injectDonationFailedFragment(DonationFailedFragment instance) {
      instance.childFragmentInjector = getDispatchingAndroidInjectorOfFragment2();
      // Uses BaseFragment's members injector for analytics, so the field it sets is the
      // BaseFragment one.
      BaseFragment_MembersInjector.injectAnalytics(instance, getFirebaseAnalytics());
      return instance;
    }
  }

  /**
   * Builder for ThankYouFragment.
   */
  public final class ThankYouFragmentSubcomponentBuilder extends KioskApplicationBindingsModule_ThankYouFragment$app_payazRelease.ThankYouFragmentSubcomponent.Builder {
    public ThankYouFragment seedInstance;

    private ThankYouFragmentSubcomponentBuilder() {}

    @Override
    public KioskApplicationBindingsModule_ThankYouFragment$app_payazRelease.ThankYouFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(ThankYouFragment.class.getCanonicalName() + " must be set");
      }
      return new ThankYouFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ThankYouFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Thank-you subcomponent: child dispatcher, analytics, then the shared view-model factory.
   */
  public final class ThankYouFragmentSubcomponentImpl implements KioskApplicationBindingsModule_ThankYouFragment$app_payazRelease.ThankYouFragmentSubcomponent {
    private ThankYouFragmentSubcomponentImpl(ThankYouFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(ThankYouFragment instance) {
      injectThankYouFragment(instance);
    }

    private ThankYouFragment injectThankYouFragment(ThankYouFragment instance) {
      instance.childFragmentInjector = getDispatchingAndroidInjectorOfFragment2();
      BaseFragment_MembersInjector.injectAnalytics(instance, getFirebaseAnalytics());
      // Set after the BaseFragment members, through ThankYouFragment's own members injector.
      ThankYouFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for GiftAidDetailsFragment.
   */
  public final class GiftAidDetailsFragmentSubcomponentBuilder extends KioskApplicationBindingsModule_GiftAidDetailsFragment$app_payazRelease.GiftAidDetailsFragmentSubcomponent.Builder {
    public GiftAidDetailsFragment seedInstance;

    private GiftAidDetailsFragmentSubcomponentBuilder() {}

    @Override
    public KioskApplicationBindingsModule_GiftAidDetailsFragment$app_payazRelease.GiftAidDetailsFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(GiftAidDetailsFragment.class.getCanonicalName() + " must be set");
      }
      return new GiftAidDetailsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GiftAidDetailsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Gift Aid details subcomponent: child dispatcher, analytics and view-model factory.
   */
  public final class GiftAidDetailsFragmentSubcomponentImpl implements KioskApplicationBindingsModule_GiftAidDetailsFragment$app_payazRelease.GiftAidDetailsFragmentSubcomponent {
    private GiftAidDetailsFragmentSubcomponentImpl(GiftAidDetailsFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(GiftAidDetailsFragment instance) {
      injectGiftAidDetailsFragment(instance);
    }

    private GiftAidDetailsFragment injectGiftAidDetailsFragment(GiftAidDetailsFragment instance) {
      instance.childFragmentInjector = getDispatchingAndroidInjectorOfFragment2();
      BaseFragment_MembersInjector.injectAnalytics(instance, getFirebaseAnalytics());
      // Shared cached factory, so this fragment and its hosting activity use one ViewModelFactory
      // object.
      GiftAidDetailsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for GiftAidDeclarationFragment.
   */
  public final class GiftAidDeclarationFragmentSubcomponentBuilder extends KioskApplicationBindingsModule_GiftAidDeclarationFragment$app_payazRelease.GiftAidDeclarationFragmentSubcomponent.Builder {
    public GiftAidDeclarationFragment seedInstance;

    private GiftAidDeclarationFragmentSubcomponentBuilder() {}

    @Override
    public KioskApplicationBindingsModule_GiftAidDeclarationFragment$app_payazRelease.GiftAidDeclarationFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        // Unseeded build throws IllegalStateException naming GiftAidDeclarationFragment.
        throw new IllegalStateException(GiftAidDeclarationFragment.class.getCanonicalName() + " must be set");
      }
      return new GiftAidDeclarationFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GiftAidDeclarationFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Gift Aid declaration subcomponent, with the same three members as the details fragment.
   */
  public final class GiftAidDeclarationFragmentSubcomponentImpl implements KioskApplicationBindingsModule_GiftAidDeclarationFragment$app_payazRelease.GiftAidDeclarationFragmentSubcomponent {
    private GiftAidDeclarationFragmentSubcomponentImpl(
        GiftAidDeclarationFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(GiftAidDeclarationFragment instance) {
      injectGiftAidDeclarationFragment(instance);
    }

    private GiftAidDeclarationFragment injectGiftAidDeclarationFragment(
        GiftAidDeclarationFragment instance) {
      instance.childFragmentInjector = getDispatchingAndroidInjectorOfFragment2();
      BaseFragment_MembersInjector.injectAnalytics(instance, getFirebaseAnalytics());
      // View-model factory through GiftAidDeclarationFragment's own members injector.
      GiftAidDeclarationFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for CampaignDetailFragment.
   */
  public final class CampaignDetailFragmentSubcomponentBuilder extends CampaignModule_CampaignDetailFragment$app_payazRelease.CampaignDetailFragmentSubcomponent.Builder {
    public CampaignDetailFragment seedInstance;

    private CampaignDetailFragmentSubcomponentBuilder() {}

    @Override
    public CampaignModule_CampaignDetailFragment$app_payazRelease.CampaignDetailFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(CampaignDetailFragment.class.getCanonicalName() + " must be set");
      }
      return new CampaignDetailFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CampaignDetailFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Campaign detail fragment subcomponent: child dispatcher, view-model factory and prefs.
   */
  public final class CampaignDetailFragmentSubcomponentImpl implements CampaignModule_CampaignDetailFragment$app_payazRelease.CampaignDetailFragmentSubcomponent {
    private CampaignDetailFragmentSubcomponentImpl(
        CampaignDetailFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(CampaignDetailFragment instance) {
      injectCampaignDetailFragment(instance);
    }

    /**
     * Unlike most fragments here, no BaseFragment_MembersInjector call is made, so no analytics is
     * injected.
     */
    private CampaignDetailFragment injectCampaignDetailFragment(CampaignDetailFragment instance) {
      instance.childFragmentInjector = getDispatchingAndroidInjectorOfFragment2();
      CampaignDetailFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // A new Prefs, separate from the one CampaignDetailActivity receives.
      CampaignDetailFragment_MembersInjector.injectPrefs(instance, getPrefs());
      return instance;
    }
  }

  /**
   * Builder for TemplateFragment.
   */
  public final class TemplateFragmentSubcomponentBuilder extends TemplateModule_TemplateFragment$app_payazRelease.TemplateFragmentSubcomponent.Builder {
    public TemplateFragment seedInstance;

    private TemplateFragmentSubcomponentBuilder() {}

    @Override
    public TemplateModule_TemplateFragment$app_payazRelease.TemplateFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TemplateFragment.class.getCanonicalName() + " must be set");
      }
      return new TemplateFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TemplateFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Template subcomponent: child dispatcher and analytics.
   */
  public final class TemplateFragmentSubcomponentImpl implements TemplateModule_TemplateFragment$app_payazRelease.TemplateFragmentSubcomponent {
    private TemplateFragmentSubcomponentImpl(TemplateFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(TemplateFragment instance) {
      injectTemplateFragment(instance);
    }

    /**
     * The child dispatcher lets template fragments attached inside this one resolve through the
     * shared 28-key map.
     */
    private TemplateFragment injectTemplateFragment(TemplateFragment instance) {
      instance.childFragmentInjector = getDispatchingAndroidInjectorOfFragment2();
      BaseFragment_MembersInjector.injectAnalytics(instance, getFirebaseAnalytics());
      return instance;
    }
  }

  /**
   * Builder for UnsupportedTemplateFragment.
   */
  public final class UnsupportedTemplateFragmentSubcomponentBuilder extends TemplateModule_UnsupportedTemplateFragment$app_payazRelease.UnsupportedTemplateFragmentSubcomponent.Builder {
    public UnsupportedTemplateFragment seedInstance;

    private UnsupportedTemplateFragmentSubcomponentBuilder() {}

    @Override
    public TemplateModule_UnsupportedTemplateFragment$app_payazRelease.UnsupportedTemplateFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(UnsupportedTemplateFragment.class.getCanonicalName() + " must be set");
      }
      return new UnsupportedTemplateFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UnsupportedTemplateFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Unsupported-template subcomponent: child dispatcher and analytics.
   */
  public final class UnsupportedTemplateFragmentSubcomponentImpl implements TemplateModule_UnsupportedTemplateFragment$app_payazRelease.UnsupportedTemplateFragmentSubcomponent {
    private UnsupportedTemplateFragmentSubcomponentImpl(
        UnsupportedTemplateFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(UnsupportedTemplateFragment instance) {
      injectUnsupportedTemplateFragment(instance);
    }

    private UnsupportedTemplateFragment injectUnsupportedTemplateFragment(
        UnsupportedTemplateFragment instance) {
      instance.childFragmentInjector = getDispatchingAndroidInjectorOfFragment2();
      // Analytics set through BaseFragment_MembersInjector, as for the plain template fragment.
      BaseFragment_MembersInjector.injectAnalytics(instance, getFirebaseAnalytics());
      return instance;
    }
  }

  /**
   * Builder for InitialSetupFragment.
   */
  public final class InitialSetupFragmentSubcomponentBuilder extends TemplateModule_InitialSetupFragment$app_payazRelease.InitialSetupFragmentSubcomponent.Builder {
    public InitialSetupFragment seedInstance;

    private InitialSetupFragmentSubcomponentBuilder() {}

    @Override
    public TemplateModule_InitialSetupFragment$app_payazRelease.InitialSetupFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(InitialSetupFragment.class.getCanonicalName() + " must be set");
      }
      return new InitialSetupFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(InitialSetupFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Initial-setup subcomponent: child dispatcher, analytics and view-model factory.
   */
  public final class InitialSetupFragmentSubcomponentImpl implements TemplateModule_InitialSetupFragment$app_payazRelease.InitialSetupFragmentSubcomponent {
    private InitialSetupFragmentSubcomponentImpl(InitialSetupFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(InitialSetupFragment instance) {
      injectInitialSetupFragment(instance);
    }

    private InitialSetupFragment injectInitialSetupFragment(InitialSetupFragment instance) {
      instance.childFragmentInjector = getDispatchingAndroidInjectorOfFragment2();
      BaseFragment_MembersInjector.injectAnalytics(instance, getFirebaseAnalytics());
      // View-model factory set last, after the BaseFragment members.
      InitialSetupFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for BasicFragment.
   */
  public final class BasicFragmentSubcomponentBuilder extends TemplateModule_BasicFragment$app_payazRelease.BasicFragmentSubcomponent.Builder {
    public BasicFragment seedInstance;

    private BasicFragmentSubcomponentBuilder() {}

    @Override
    public TemplateModule_BasicFragment$app_payazRelease.BasicFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BasicFragment.class.getCanonicalName() + " must be set");
      }
      return new BasicFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BasicFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Basic-template subcomponent: child dispatcher, analytics and prefs.
   */
  public final class BasicFragmentSubcomponentImpl implements TemplateModule_BasicFragment$app_payazRelease.BasicFragmentSubcomponent {
    private BasicFragmentSubcomponentImpl(BasicFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(BasicFragment instance) {
      injectBasicFragment(instance);
    }

    private BasicFragment injectBasicFragment(BasicFragment instance) {
      instance.childFragmentInjector = getDispatchingAndroidInjectorOfFragment2();
      BaseFragment_MembersInjector.injectAnalytics(instance, getFirebaseAnalytics());
      // Prefs through BasicFragment's members injector, a new object per injection.
      BasicFragment_MembersInjector.injectPrefs(instance, getPrefs());
      return instance;
    }
  }

  /**
   * Builder for BannerFragment.
   */
  public final class BannerFragmentSubcomponentBuilder extends TemplateModule_BannerFragment$app_payazRelease.BannerFragmentSubcomponent.Builder {
    public BannerFragment seedInstance;

    private BannerFragmentSubcomponentBuilder() {}

    @Override
    public TemplateModule_BannerFragment$app_payazRelease.BannerFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BannerFragment.class.getCanonicalName() + " must be set");
      }
      return new BannerFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BannerFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Banner subcomponent: child dispatcher and analytics.
   */
  public final class BannerFragmentSubcomponentImpl implements TemplateModule_BannerFragment$app_payazRelease.BannerFragmentSubcomponent {
    private BannerFragmentSubcomponentImpl(BannerFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(BannerFragment instance) {
      injectBannerFragment(instance);
    }

    private BannerFragment injectBannerFragment(BannerFragment instance) {
      instance.childFragmentInjector = getDispatchingAndroidInjectorOfFragment2();
      // Analytics built from the application on each injection.
      BaseFragment_MembersInjector.injectAnalytics(instance, getFirebaseAnalytics());
      return instance;
    }
  }

  /**
   * Builder for BackgroundFragment.
   */
  public final class BackgroundFragmentSubcomponentBuilder extends TemplateModule_BackgroundFragment$app_payazRelease.BackgroundFragmentSubcomponent.Builder {
    public BackgroundFragment seedInstance;

    private BackgroundFragmentSubcomponentBuilder() {}

    @Override
    public TemplateModule_BackgroundFragment$app_payazRelease.BackgroundFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BackgroundFragment.class.getCanonicalName() + " must be set");
      }
      return new BackgroundFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BackgroundFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Background subcomponent: child dispatcher and analytics.
   */
  public final class BackgroundFragmentSubcomponentImpl implements TemplateModule_BackgroundFragment$app_payazRelease.BackgroundFragmentSubcomponent {
    private BackgroundFragmentSubcomponentImpl(BackgroundFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(BackgroundFragment instance) {
      injectBackgroundFragment(instance);
    }

    private BackgroundFragment injectBackgroundFragment(BackgroundFragment instance) {
      instance.childFragmentInjector = getDispatchingAndroidInjectorOfFragment2();
      // Same analytics path as BannerFragment and the other template fragments.
      BaseFragment_MembersInjector.injectAnalytics(instance, getFirebaseAnalytics());
      return instance;
    }
  }

  /**
   * Builder for ColourFragment.
   */
  public final class ColourFragmentSubcomponentBuilder extends TemplateModule_ColourFragment$app_payazRelease.ColourFragmentSubcomponent.Builder {
    public ColourFragment seedInstance;

    private ColourFragmentSubcomponentBuilder() {}

    @Override
    public TemplateModule_ColourFragment$app_payazRelease.ColourFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ColourFragment.class.getCanonicalName() + " must be set");
      }
      return new ColourFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ColourFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Colour subcomponent: child dispatcher, analytics and prefs.
   */
  public final class ColourFragmentSubcomponentImpl implements TemplateModule_ColourFragment$app_payazRelease.ColourFragmentSubcomponent {
    private ColourFragmentSubcomponentImpl(ColourFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(ColourFragment instance) {
      injectColourFragment(instance);
    }

    private ColourFragment injectColourFragment(ColourFragment instance) {
      instance.childFragmentInjector = getDispatchingAndroidInjectorOfFragment2();
      BaseFragment_MembersInjector.injectAnalytics(instance, getFirebaseAnalytics());
      // Prefs through ColourFragment_MembersInjector. CampaignListColourFragment uses the same
      // call.
      ColourFragment_MembersInjector.injectPrefs(instance, getPrefs());
      return instance;
    }
  }

  /**
   * Builder for CampaignListColourFragment.
   */
  public final class CampaignListColourFragmentSubcomponentBuilder extends TemplateModule_CampaignListColourFragment$app_payazRelease.CampaignListColourFragmentSubcomponent.Builder {
    public CampaignListColourFragment seedInstance;

    private CampaignListColourFragmentSubcomponentBuilder() {}

    @Override
    public TemplateModule_CampaignListColourFragment$app_payazRelease.CampaignListColourFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        // Unseeded build throws IllegalStateException naming CampaignListColourFragment.
        throw new IllegalStateException(CampaignListColourFragment.class.getCanonicalName() + " must be set");
      }
      return new CampaignListColourFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CampaignListColourFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Campaign-list colour subcomponent, with the same three members as ColourFragment.
   */
  public final class CampaignListColourFragmentSubcomponentImpl implements TemplateModule_CampaignListColourFragment$app_payazRelease.CampaignListColourFragmentSubcomponent {
    private CampaignListColourFragmentSubcomponentImpl(
        CampaignListColourFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(CampaignListColourFragment instance) {
      injectCampaignListColourFragment(instance);
    }

    private CampaignListColourFragment injectCampaignListColourFragment(
        CampaignListColourFragment instance) {
      instance.childFragmentInjector = getDispatchingAndroidInjectorOfFragment2();
      BaseFragment_MembersInjector.injectAnalytics(instance, getFirebaseAnalytics());
      // Prefs goes through ColourFragment_MembersInjector rather than an injector named after this
      // class.
      ColourFragment_MembersInjector.injectPrefs(instance, getPrefs());
      return instance;
    }
  }

  /**
   * Builder for CampaignListBannerFragment.
   */
  public final class CampaignListBannerFragmentSubcomponentBuilder extends TemplateModule_CampaignListBannerFragment$app_payazRelease.CampaignListBannerFragmentSubcomponent.Builder {
    public CampaignListBannerFragment seedInstance;

    private CampaignListBannerFragmentSubcomponentBuilder() {}

    @Override
    public TemplateModule_CampaignListBannerFragment$app_payazRelease.CampaignListBannerFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(CampaignListBannerFragment.class.getCanonicalName() + " must be set");
      }
      return new CampaignListBannerFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CampaignListBannerFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Campaign-list banner subcomponent: child dispatcher and analytics.
   */
  public final class CampaignListBannerFragmentSubcomponentImpl implements TemplateModule_CampaignListBannerFragment$app_payazRelease.CampaignListBannerFragmentSubcomponent {
    private CampaignListBannerFragmentSubcomponentImpl(
        CampaignListBannerFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(CampaignListBannerFragment instance) {
      injectCampaignListBannerFragment(instance);
    }

    private CampaignListBannerFragment injectCampaignListBannerFragment(
        CampaignListBannerFragment instance) {
      instance.childFragmentInjector = getDispatchingAndroidInjectorOfFragment2();
      // Analytics through the BaseFragment injector, as for BannerFragment.
      BaseFragment_MembersInjector.injectAnalytics(instance, getFirebaseAnalytics());
      return instance;
    }
  }

  /**
   * Builder for CampaignListBackgroundFragment.
   */
  public final class CampaignListBackgroundFragmentSubcomponentBuilder extends TemplateModule_CampaignListBackgroundFragment$app_payazRelease.CampaignListBackgroundFragmentSubcomponent.Builder {
    public CampaignListBackgroundFragment seedInstance;

    private CampaignListBackgroundFragmentSubcomponentBuilder() {}

    @Override
    public TemplateModule_CampaignListBackgroundFragment$app_payazRelease.CampaignListBackgroundFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(CampaignListBackgroundFragment.class.getCanonicalName() + " must be set");
      }
      return new CampaignListBackgroundFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CampaignListBackgroundFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Campaign-list background subcomponent: child dispatcher and analytics.
   */
  public final class CampaignListBackgroundFragmentSubcomponentImpl implements TemplateModule_CampaignListBackgroundFragment$app_payazRelease.CampaignListBackgroundFragmentSubcomponent {
    private CampaignListBackgroundFragmentSubcomponentImpl(
        CampaignListBackgroundFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(CampaignListBackgroundFragment instance) {
      injectCampaignListBackgroundFragment(instance);
    }

    private CampaignListBackgroundFragment injectCampaignListBackgroundFragment(
        CampaignListBackgroundFragment instance) {
      instance.childFragmentInjector = getDispatchingAndroidInjectorOfFragment2();
      // Same analytics path as BackgroundFragment.
      BaseFragment_MembersInjector.injectAnalytics(instance, getFirebaseAnalytics());
      return instance;
    }
  }

  /**
   * Builder for ItemSelectionFragment.
   */
  public final class ItemSelectionFragmentSubcomponentBuilder extends TemplateModule_ItemSelectionFragment$app_payazRelease.ItemSelectionFragmentSubcomponent.Builder {
    public ItemSelectionFragment seedInstance;

    private ItemSelectionFragmentSubcomponentBuilder() {}

    @Override
    public TemplateModule_ItemSelectionFragment$app_payazRelease.ItemSelectionFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(ItemSelectionFragment.class.getCanonicalName() + " must be set");
      }
      return new ItemSelectionFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ItemSelectionFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Item-selection subcomponent: only the child dispatcher is set.
   */
  public final class ItemSelectionFragmentSubcomponentImpl implements TemplateModule_ItemSelectionFragment$app_payazRelease.ItemSelectionFragmentSubcomponent {
    private ItemSelectionFragmentSubcomponentImpl(
        ItemSelectionFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(ItemSelectionFragment instance) {
      injectItemSelectionFragment(instance);
    }

    private ItemSelectionFragment injectItemSelectionFragment(ItemSelectionFragment instance) {
      // No analytics, prefs or view-model factory is injected here. The dispatcher serves any
      // XUpFragment or ListFragment attached as a child.
      instance.childFragmentInjector = getDispatchingAndroidInjectorOfFragment2();
      return instance;
    }
  }

  /**
   * Builder for XUpFragment.
   */
  public final class XUpFragmentSubcomponentBuilder extends TemplateModule_XUpFragment$app_payazRelease.XUpFragmentSubcomponent.Builder {
    public XUpFragment seedInstance;

    private XUpFragmentSubcomponentBuilder() {}

    @Override
    public TemplateModule_XUpFragment$app_payazRelease.XUpFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(XUpFragment.class.getCanonicalName() + " must be set");
      }
      return new XUpFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(XUpFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * XUp subcomponent: child dispatcher and prefs, with no BaseFragment analytics call.
   */
  public final class XUpFragmentSubcomponentImpl implements TemplateModule_XUpFragment$app_payazRelease.XUpFragmentSubcomponent {
    private XUpFragmentSubcomponentImpl(XUpFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(XUpFragment instance) {
      injectXUpFragment(instance);
    }

    private XUpFragment injectXUpFragment(XUpFragment instance) {
      instance.childFragmentInjector = getDispatchingAndroidInjectorOfFragment2();
      // A new Prefs per injection through XUpFragment's own members injector.
      XUpFragment_MembersInjector.injectPrefs(instance, getPrefs());
      return instance;
    }
  }

  /**
   * Builder for ListFragment.
   */
  public final class ListFragmentSubcomponentBuilder extends TemplateModule_ListFragment$app_payazRelease.ListFragmentSubcomponent.Builder {
    public ListFragment seedInstance;

    private ListFragmentSubcomponentBuilder() {}

    @Override
    public TemplateModule_ListFragment$app_payazRelease.ListFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ListFragment.class.getCanonicalName() + " must be set");
      }
      return new ListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ListFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * List subcomponent: child dispatcher and prefs, with no analytics call.
   */
  public final class ListFragmentSubcomponentImpl implements TemplateModule_ListFragment$app_payazRelease.ListFragmentSubcomponent {
    private ListFragmentSubcomponentImpl(ListFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(ListFragment instance) {
      injectListFragment(instance);
    }

    private ListFragment injectListFragment(ListFragment instance) {
      instance.childFragmentInjector = getDispatchingAndroidInjectorOfFragment2();
      // Prefs through ListFragment's members injector, built fresh by getPrefs.
      ListFragment_MembersInjector.injectPrefs(instance, getPrefs());
      return instance;
    }
  }

  /**
   * Builder for CheckUpdateFragment.
   */
  public final class CheckUpdateFragmentSubcomponentBuilder extends LoadingModule_CheckUpdateFragment$app_payazRelease.CheckUpdateFragmentSubcomponent.Builder {
    public CheckUpdateFragment seedInstance;

    private CheckUpdateFragmentSubcomponentBuilder() {}

    @Override
    public LoadingModule_CheckUpdateFragment$app_payazRelease.CheckUpdateFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(CheckUpdateFragment.class.getCanonicalName() + " must be set");
      }
      return new CheckUpdateFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CheckUpdateFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Check-update subcomponent: child dispatcher, analytics, view-model factory and prefs.
   */
  public final class CheckUpdateFragmentSubcomponentImpl implements LoadingModule_CheckUpdateFragment$app_payazRelease.CheckUpdateFragmentSubcomponent {
    private CheckUpdateFragmentSubcomponentImpl(CheckUpdateFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(CheckUpdateFragment instance) {
      injectCheckUpdateFragment(instance);
    }

    private CheckUpdateFragment injectCheckUpdateFragment(CheckUpdateFragment instance) {
      instance.childFragmentInjector = getDispatchingAndroidInjectorOfFragment2();
      BaseFragment_MembersInjector.injectAnalytics(instance, getFirebaseAnalytics());
      // The shared factory's map includes the update view-model entry built on the release
      // service.
      CheckUpdateFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // Prefs set last, a new object per injection.
      CheckUpdateFragment_MembersInjector.injectPrefs(instance, getPrefs());
      return instance;
    }
  }

  /**
   * Builder for MarketingConsentFragment.
   */
  public final class MarketingConsentFragmentSubcomponentBuilder extends LoadingModule_MarketingConsentFragment$app_payazRelease.MarketingConsentFragmentSubcomponent.Builder {
    public MarketingConsentFragment seedInstance;

    private MarketingConsentFragmentSubcomponentBuilder() {}

    @Override
    public LoadingModule_MarketingConsentFragment$app_payazRelease.MarketingConsentFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        // Unseeded build throws IllegalStateException naming MarketingConsentFragment.
        throw new IllegalStateException(MarketingConsentFragment.class.getCanonicalName() + " must be set");
      }
      return new MarketingConsentFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MarketingConsentFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Marketing-consent subcomponent: child dispatcher, analytics and view-model factory.
   */
  public final class MarketingConsentFragmentSubcomponentImpl implements LoadingModule_MarketingConsentFragment$app_payazRelease.MarketingConsentFragmentSubcomponent {
    private MarketingConsentFragmentSubcomponentImpl(
        MarketingConsentFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(MarketingConsentFragment instance) {
      injectMarketingConsentFragment(instance);
    }

    private MarketingConsentFragment injectMarketingConsentFragment(
        MarketingConsentFragment instance) {
      instance.childFragmentInjector = getDispatchingAndroidInjectorOfFragment2();
      BaseFragment_MembersInjector.injectAnalytics(instance, getFirebaseAnalytics());
      // View-model factory through MarketingConsentFragment's own members injector.
      MarketingConsentFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for UpsellFragment, whose subcomponent type is nested in
   * LoadingModule_CampaignUpsell$app_payazRelease.
   */
  public final class UpsellFragmentSubcomponentBuilder extends LoadingModule_CampaignUpsell$app_payazRelease.UpsellFragmentSubcomponent.Builder {
    public UpsellFragment seedInstance;

    private UpsellFragmentSubcomponentBuilder() {}

    @Override
    public LoadingModule_CampaignUpsell$app_payazRelease.UpsellFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(UpsellFragment.class.getCanonicalName() + " must be set");
      }
      return new UpsellFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UpsellFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Upsell subcomponent: child dispatcher, analytics, view-model factory and prefs.
   */
  public final class UpsellFragmentSubcomponentImpl implements LoadingModule_CampaignUpsell$app_payazRelease.UpsellFragmentSubcomponent {
    private UpsellFragmentSubcomponentImpl(UpsellFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(UpsellFragment instance) {
      injectUpsellFragment(instance);
    }

    /**
     * Order of assignment: child dispatcher, analytics, view-model factory, prefs.
     */
    private UpsellFragment injectUpsellFragment(UpsellFragment instance) {
      instance.childFragmentInjector = getDispatchingAndroidInjectorOfFragment2();
      BaseFragment_MembersInjector.injectAnalytics(instance, getFirebaseAnalytics());
      UpsellFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      UpsellFragment_MembersInjector.injectPrefs(instance, getPrefs());
      return instance;
    }
  }

  /**
   * Builder for ConnectTerminalFragment.
   */
  public final class ConnectTerminalFragmentSubcomponentBuilder extends LoadingModule_ConnectTerminalFragment$app_payazRelease.ConnectTerminalFragmentSubcomponent.Builder {
    public ConnectTerminalFragment seedInstance;

    private ConnectTerminalFragmentSubcomponentBuilder() {}

    @Override
    public LoadingModule_ConnectTerminalFragment$app_payazRelease.ConnectTerminalFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(ConnectTerminalFragment.class.getCanonicalName() + " must be set");
      }
      return new ConnectTerminalFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ConnectTerminalFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Connect-terminal subcomponent: child dispatcher, analytics and terminal.
   */
  public final class ConnectTerminalFragmentSubcomponentImpl implements LoadingModule_ConnectTerminalFragment$app_payazRelease.ConnectTerminalFragmentSubcomponent {
    private ConnectTerminalFragmentSubcomponentImpl(
        ConnectTerminalFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(ConnectTerminalFragment instance) {
      injectConnectTerminalFragment(instance);
    }

    private ConnectTerminalFragment injectConnectTerminalFragment(ConnectTerminalFragment instance) {
      instance.childFragmentInjector = getDispatchingAndroidInjectorOfFragment2();
      BaseFragment_MembersInjector.injectAnalytics(instance, getFirebaseAnalytics());
      // Terminal from the module proxy, the same source the activities and application use.
      ConnectTerminalFragment_MembersInjector.injectTerminal(instance, KioskApplicationModule_ProvidesTerminal$app_payazReleaseFactory.proxyProvidesTerminal$app_payazRelease());
      return instance;
    }
  }

  /**
   * Builder for CheckLockedFragment.
   */
  public final class CheckLockedFragmentSubcomponentBuilder extends LoadingModule_CheckLockedFragment$app_payazRelease.CheckLockedFragmentSubcomponent.Builder {
    public CheckLockedFragment seedInstance;

    private CheckLockedFragmentSubcomponentBuilder() {}

    @Override
    public LoadingModule_CheckLockedFragment$app_payazRelease.CheckLockedFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(CheckLockedFragment.class.getCanonicalName() + " must be set");
      }
      return new CheckLockedFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CheckLockedFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Check-locked subcomponent: child dispatcher, analytics and view-model factory.
   */
  public final class CheckLockedFragmentSubcomponentImpl implements LoadingModule_CheckLockedFragment$app_payazRelease.CheckLockedFragmentSubcomponent {
    private CheckLockedFragmentSubcomponentImpl(CheckLockedFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(CheckLockedFragment instance) {
      injectCheckLockedFragment(instance);
    }

    private CheckLockedFragment injectCheckLockedFragment(CheckLockedFragment instance) {
      instance.childFragmentInjector = getDispatchingAndroidInjectorOfFragment2();
      BaseFragment_MembersInjector.injectAnalytics(instance, getFirebaseAnalytics());
      // Shared cached ViewModelFactory.
      CheckLockedFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for RegisterDeviceFragment.
   */
  public final class RegisterDeviceFragmentSubcomponentBuilder extends LoadingModule_RegisterDeviceFragment$app_payazRelease.RegisterDeviceFragmentSubcomponent.Builder {
    public RegisterDeviceFragment seedInstance;

    private RegisterDeviceFragmentSubcomponentBuilder() {}

    @Override
    public LoadingModule_RegisterDeviceFragment$app_payazRelease.RegisterDeviceFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(RegisterDeviceFragment.class.getCanonicalName() + " must be set");
      }
      return new RegisterDeviceFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RegisterDeviceFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Register-device subcomponent: child dispatcher, analytics and view-model factory.
   */
  public final class RegisterDeviceFragmentSubcomponentImpl implements LoadingModule_RegisterDeviceFragment$app_payazRelease.RegisterDeviceFragmentSubcomponent {
    private RegisterDeviceFragmentSubcomponentImpl(
        RegisterDeviceFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(RegisterDeviceFragment instance) {
      injectRegisterDeviceFragment(instance);
    }

    private RegisterDeviceFragment injectRegisterDeviceFragment(RegisterDeviceFragment instance) {
      instance.childFragmentInjector = getDispatchingAndroidInjectorOfFragment2();
      BaseFragment_MembersInjector.injectAnalytics(instance, getFirebaseAnalytics());
      // The factory's map includes the loading view model, built on the user, device and prefs
      // providers.
      RegisterDeviceFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for SetupNotificationsFragment.
   */
  public final class SetupNotificationsFragmentSubcomponentBuilder extends LoadingModule_SetupNotificationsFragment$app_payazRelease.SetupNotificationsFragmentSubcomponent.Builder {
    public SetupNotificationsFragment seedInstance;

    private SetupNotificationsFragmentSubcomponentBuilder() {}

    @Override
    public LoadingModule_SetupNotificationsFragment$app_payazRelease.SetupNotificationsFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        // Unseeded build throws IllegalStateException naming SetupNotificationsFragment.
        throw new IllegalStateException(SetupNotificationsFragment.class.getCanonicalName() + " must be set");
      }
      return new SetupNotificationsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SetupNotificationsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Setup-notifications subcomponent: child dispatcher and analytics only.
   */
  public final class SetupNotificationsFragmentSubcomponentImpl implements LoadingModule_SetupNotificationsFragment$app_payazRelease.SetupNotificationsFragmentSubcomponent {
    private SetupNotificationsFragmentSubcomponentImpl(
        SetupNotificationsFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(SetupNotificationsFragment instance) {
      injectSetupNotificationsFragment(instance);
    }

    private SetupNotificationsFragment injectSetupNotificationsFragment(
        SetupNotificationsFragment instance) {
      instance.childFragmentInjector = getDispatchingAndroidInjectorOfFragment2();
      // Analytics through BaseFragment_MembersInjector, built from the application.
      BaseFragment_MembersInjector.injectAnalytics(instance, getFirebaseAnalytics());
      return instance;
    }
  }

  /**
   * Builder for PremiumOnlyFragment.
   */
  public final class PremiumOnlyFragmentSubcomponentBuilder extends LoadingModule_PremiumOnlyFragment$app_payazRelease.PremiumOnlyFragmentSubcomponent.Builder {
    public PremiumOnlyFragment seedInstance;

    private PremiumOnlyFragmentSubcomponentBuilder() {}

    @Override
    public LoadingModule_PremiumOnlyFragment$app_payazRelease.PremiumOnlyFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(PremiumOnlyFragment.class.getCanonicalName() + " must be set");
      }
      return new PremiumOnlyFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PremiumOnlyFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Premium-only subcomponent: child dispatcher, analytics, view-model factory and prefs.
   */
  public final class PremiumOnlyFragmentSubcomponentImpl implements LoadingModule_PremiumOnlyFragment$app_payazRelease.PremiumOnlyFragmentSubcomponent {
    private PremiumOnlyFragmentSubcomponentImpl(PremiumOnlyFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(PremiumOnlyFragment instance) {
      injectPremiumOnlyFragment(instance);
    }

    private PremiumOnlyFragment injectPremiumOnlyFragment(PremiumOnlyFragment instance) {
      instance.childFragmentInjector = getDispatchingAndroidInjectorOfFragment2();
      BaseFragment_MembersInjector.injectAnalytics(instance, getFirebaseAnalytics());
      PremiumOnlyFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // A new Prefs per injection, set after the view-model factory.
      PremiumOnlyFragment_MembersInjector.injectPrefs(instance, getPrefs());
      return instance;
    }
  }

  /**
   * Builder for AboutDetailFragment, the last key of the support-fragment map.
   */
  public final class AboutDetailFragmentSubcomponentBuilder extends AboutModule_AboutDetailFragment$app_payazRelease.AboutDetailFragmentSubcomponent.Builder {
    public AboutDetailFragment seedInstance;

    private AboutDetailFragmentSubcomponentBuilder() {}

    @Override
    public AboutModule_AboutDetailFragment$app_payazRelease.AboutDetailFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(AboutDetailFragment.class.getCanonicalName() + " must be set");
      }
      return new AboutDetailFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AboutDetailFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * About-detail subcomponent: child dispatcher and analytics.
   */
  public final class AboutDetailFragmentSubcomponentImpl implements AboutModule_AboutDetailFragment$app_payazRelease.AboutDetailFragmentSubcomponent {
    private AboutDetailFragmentSubcomponentImpl(AboutDetailFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(AboutDetailFragment instance) {
      injectAboutDetailFragment(instance);
    }

    /**
     * Sets the child dispatcher, then analytics through the BaseFragment injector. Unlike
     * AboutActivity, no DeviceService is injected.
     */
    private AboutDetailFragment injectAboutDetailFragment(AboutDetailFragment instance) {
      instance.childFragmentInjector = getDispatchingAndroidInjectorOfFragment2();
      BaseFragment_MembersInjector.injectAnalytics(instance, getFirebaseAnalytics());
      return instance;
    }
  }
}

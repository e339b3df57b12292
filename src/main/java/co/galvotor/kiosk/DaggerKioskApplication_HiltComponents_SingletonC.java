/*
 * Builds the app's dependency graph as a tree of components: a singleton root, then
 * activity-retained, activity, fragment, view, view-model and service components beneath it. Each
 * child keeps references to its ancestors and takes nearly every value from the root's providers,
 * so an activity, a fragment and a background job receive the same Prefs, Terminal or
 * AccountService instance. The root creates each shared object lazily on first request through an
 * integer-switched provider and caches it, while a few helper services are rebuilt on every
 * request. Callers reach the graph through the root's inject methods and component builders, and
 * each builder must be given its required argument before build().
 */
package co.galvotor.kiosk;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import co.galvotor.kiosk.activity.BaseFragment;
import co.galvotor.kiosk.activity.WebActivity;
import co.galvotor.kiosk.activity.about.AboutActivity;
import co.galvotor.kiosk.activity.about.AboutDetailFragment;
import co.galvotor.kiosk.activity.about.AboutViewModel;
import co.galvotor.kiosk.activity.about.AboutViewModel_HiltModules;
import co.galvotor.kiosk.activity.campaign.CampaignDetailActivity;
import co.galvotor.kiosk.activity.campaign.CampaignDetailFragment;
import co.galvotor.kiosk.activity.campaign.CampaignListActivity;
import co.galvotor.kiosk.activity.campaign.CampaignViewModel;
import co.galvotor.kiosk.activity.campaign.CampaignViewModel_HiltModules;
import co.galvotor.kiosk.activity.donation.DonationListActivity;
import co.galvotor.kiosk.activity.donation.DonationListViewModel;
import co.galvotor.kiosk.activity.donation.DonationListViewModel_HiltModules;
import co.galvotor.kiosk.activity.fast.FasterPaymentsActivity;
import co.galvotor.kiosk.activity.fast.FasterPaymentsViewModel;
import co.galvotor.kiosk.activity.fast.FasterPaymentsViewModel_HiltModules;
import co.galvotor.kiosk.activity.fundraising.AmountInputDialogFragment;
import co.galvotor.kiosk.activity.fundraising.DonationFailedFragment;
import co.galvotor.kiosk.activity.fundraising.FundraisingActivity;
import co.galvotor.kiosk.activity.fundraising.FundraisingViewModel;
import co.galvotor.kiosk.activity.fundraising.FundraisingViewModel_HiltModules;
import co.galvotor.kiosk.activity.fundraising.LanguageSelectorDialogFragment;
import co.galvotor.kiosk.activity.fundraising.giftaid.GiftAidAddLaterFragment;
import co.galvotor.kiosk.activity.fundraising.giftaid.GiftAidAddressFragment;
import co.galvotor.kiosk.activity.fundraising.giftaid.GiftAidDeclarationFragment;
import co.galvotor.kiosk.activity.fundraising.giftaid.GiftAidFragment;
import co.galvotor.kiosk.activity.fundraising.giftaid.GiftAidPromotionFragment;
import co.galvotor.kiosk.activity.fundraising.giftaid.GiftAidReuseFragment;
import co.galvotor.kiosk.activity.fundraising.giftaid.GiftAidViewModel;
import co.galvotor.kiosk.activity.fundraising.giftaid.GiftAidViewModel_HiltModules;
import co.galvotor.kiosk.activity.fundraising.marketing.MarketingConsentFragment;
import co.galvotor.kiosk.activity.fundraising.options.PostDonationOptionsFragment;
import co.galvotor.kiosk.activity.fundraising.receipt.RequestReceiptFragment;
import co.galvotor.kiosk.activity.fundraising.recurring.RecurringEmailAddressFragment;
import co.galvotor.kiosk.activity.fundraising.recurring.RecurringEmailAddressViewModel;
import co.galvotor.kiosk.activity.fundraising.recurring.RecurringEmailAddressViewModel_HiltModules;
import co.galvotor.kiosk.activity.fundraising.submitdata.SubmitDataFragment;
import co.galvotor.kiosk.activity.fundraising.summary.PostDonationSummaryFragment;
import co.galvotor.kiosk.activity.fundraising.template.BackgroundFragment;
import co.galvotor.kiosk.activity.fundraising.template.BannerFragment;
import co.galvotor.kiosk.activity.fundraising.template.BasicFragment;
import co.galvotor.kiosk.activity.fundraising.template.CampaignListBackgroundFragment;
import co.galvotor.kiosk.activity.fundraising.template.CampaignListBannerFragment;
import co.galvotor.kiosk.activity.fundraising.template.CampaignListColourFragment;
import co.galvotor.kiosk.activity.fundraising.template.ColourFragment;
import co.galvotor.kiosk.activity.fundraising.template.InitialSetupFragment;
import co.galvotor.kiosk.activity.fundraising.template.TemplateFragment;
import co.galvotor.kiosk.activity.fundraising.template.UnsupportedTemplateFragment;
import co.galvotor.kiosk.activity.fundraising.template.g2gg.G2GGFragment;
import co.galvotor.kiosk.activity.fundraising.template.g2gg.G2GGThankYouFragment;
import co.galvotor.kiosk.activity.fundraising.template.itemselector.TapAndGoFragment;
import co.galvotor.kiosk.activity.fundraising.template.magic.MagicFragment;
import co.galvotor.kiosk.activity.fundraising.template.magic.MagicThankYouFragment;
import co.galvotor.kiosk.activity.fundraising.thankyou.ThankYouFragment;
import co.galvotor.kiosk.activity.loading.AuthenticateTerminalFragment;
import co.galvotor.kiosk.activity.loading.CheckFeaturesFragment;
import co.galvotor.kiosk.activity.loading.CheckIntegrationFragment;
import co.galvotor.kiosk.activity.loading.CheckLockedFragment;
import co.galvotor.kiosk.activity.loading.CheckVerifiedFragment;
import co.galvotor.kiosk.activity.loading.ConnectTerminalFragment;
import co.galvotor.kiosk.activity.loading.InitialiseTerminalFragment;
import co.galvotor.kiosk.activity.loading.LoadAccountFragment;
import co.galvotor.kiosk.activity.loading.LoadingActivity;
import co.galvotor.kiosk.activity.loading.LoadingViewModel;
import co.galvotor.kiosk.activity.loading.LoadingViewModel_HiltModules;
import co.galvotor.kiosk.activity.loading.PreloadingActivity;
import co.galvotor.kiosk.activity.loading.RegisterDeviceFragment;
import co.galvotor.kiosk.activity.loading.RequestBluetoothPermissionsFragment;
import co.galvotor.kiosk.activity.loading.RequestLocationPermissionsFragment;
import co.galvotor.kiosk.activity.loading.SetupNotificationsFragment;
import co.galvotor.kiosk.activity.loading.WaitForMdmFragment;
import co.galvotor.kiosk.activity.loading.WaitForNetworkFragment;
import co.galvotor.kiosk.activity.login.LoginViewModel;
import co.galvotor.kiosk.activity.login.LoginViewModel_HiltModules;
import co.galvotor.kiosk.activity.login.LoginWithGalvoTorFragment;
import co.galvotor.kiosk.activity.login.NoPaymentIntegrationFragment;
import co.galvotor.kiosk.activity.login.S700LoginActivity;
import co.galvotor.kiosk.activity.login.SelectPaymentMethodActivity;
import co.galvotor.kiosk.activity.login.SelectPaymentMethodFragment;
import co.galvotor.kiosk.activity.login.TapOnPhoneUnsupportedFragment;
import co.galvotor.kiosk.activity.unattended.UnattendedModeActivity;
import co.galvotor.kiosk.activity.unattended.UnattendedModeViewModel;
import co.galvotor.kiosk.activity.unattended.UnattendedModeViewModel_HiltModules;
import co.galvotor.kiosk.activity.update.CheckUpdateFragment;
import co.galvotor.kiosk.activity.update.UpdateAppActivity;
import co.galvotor.kiosk.activity.update.UpdateAppViewModel;
import co.galvotor.kiosk.activity.update.UpdateAppViewModel_HiltModules;
import co.galvotor.kiosk.service.FileService;
import co.galvotor.kiosk.service.LockTaskModeService;
import co.galvotor.kiosk.service.OfflineSessionGate;
import co.galvotor.kiosk.service.TransactionService;
import co.galvotor.kiosk.service.UserService;
import co.galvotor.kiosk.service.account.AccountService;
import co.galvotor.kiosk.service.account.SumUpSessionMigration;
import co.galvotor.kiosk.service.campaign.CampaignService;
import co.galvotor.kiosk.service.device.CheckInJobService;
import co.galvotor.kiosk.service.device.DeviceInfoService;
import co.galvotor.kiosk.service.device.DeviceService;
import co.galvotor.kiosk.service.device.SetActiveCampaignTaskHandler;
import co.galvotor.kiosk.service.device.SetTapAndGoModeTaskHandler;
import co.galvotor.kiosk.service.donation.DonationService;
import co.galvotor.kiosk.service.donation.GiveMarketingConsentTaskHandler;
import co.galvotor.kiosk.service.donation.JoinTaxSchemeLaterTaskHandler;
import co.galvotor.kiosk.service.donation.JoinTaxSchemeTaskHandler;
import co.galvotor.kiosk.service.donation.RecordOfflineDonationTaskHandler;
import co.galvotor.kiosk.service.donation.RegisterEmailAddressTaskHandler;
import co.galvotor.kiosk.service.donation.RequestReceiptTaskHandler;
import co.galvotor.kiosk.service.donation.SubmitDataRequestsTaskHandler;
import co.galvotor.kiosk.service.logging.AppDatabase;
import co.galvotor.kiosk.service.logging.LoggingModule_ProvideAppDatabaseFactory;
import co.galvotor.kiosk.service.logging.LoggingModule_ProvideRemoteLogDaoFactory;
import co.galvotor.kiosk.service.logging.RemoteLogDao;
import co.galvotor.kiosk.service.logging.RemoteLogJobService;
import co.galvotor.kiosk.service.logging.RemoteLogger;
import co.galvotor.kiosk.service.mdm.MdmManager;
import co.galvotor.kiosk.service.network.ConnectivityMonitor;
import co.galvotor.kiosk.service.network.DataUsageService;
import co.galvotor.kiosk.service.notification.PushReceiver;
import co.galvotor.kiosk.service.notification.PushyService;
import co.galvotor.kiosk.service.recurringinstruction.RecurringInstructionService;
import co.galvotor.kiosk.service.task.BackgroundTaskJobService;
import co.galvotor.kiosk.service.task.BackgroundTasks;
import co.galvotor.kiosk.service.task.TaskHandler;
import co.galvotor.kiosk.service.update.AppReleaseService;
import co.galvotor.kiosk.terminal.MockTerminal;
import co.galvotor.kiosk.terminal.PendingDonations;
import co.galvotor.kiosk.terminal.Terminal;
import co.galvotor.kiosk.terminal.TerminalSettings;
import co.galvotor.kiosk.terminal.stripe.StripeTapToPaySupport;
import co.galvotor.kiosk.terminal.stripe.StripeTerminal;
import co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryActivity;
import co.galvotor.kiosk.terminal.stripe.activity.payment.PaymentActivity;
import co.galvotor.kiosk.terminal.stripe.service.StripeService;
import co.galvotor.kiosk.terminal.sumup.SumUpTerminal;
import co.galvotor.kiosk.terminal.sumup.service.SumUpService;
import co.galvotor.kiosk.terminal.sumup.ttp.SumUpTapToPayActivity;
import co.galvotor.kiosk.terminal.sumup.ttp.SumUpTapToPaySupport;
import co.galvotor.kiosk.terminal.sumup.ttp.SumUpTapToPayTerminal;
import co.galvotor.kiosk.util.DeviceUnlockMonitor;
import co.galvotor.kiosk.util.LanguageManager;
import co.galvotor.kiosk.util.ReaderUpdateWakeLock;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

/**
 * Never instantiated; the static builder() is its only entry, and it returns the root as the
 * SingletonC type, so the nested implementation classes stay private to this holder.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerKioskApplication_HiltComponents_SingletonC {
  private DaggerKioskApplication_HiltComponents_SingletonC() {
  }

  // Each call returns an independent Builder, and every root built from one has its own cached
  // singletons, so two built roots would not share any Prefs, Terminal or other cached instance.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the one module the root needs; it holds no other state and can be built more than
  // once.
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException here for a null module, so a null
     * never reaches build(); a second call simply replaces the module set earlier.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public KioskApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException naming ApplicationContextModule if the setter was never
      // called, because every Context and Application that root objects receive is read from that
      // module.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The module goes straight into the root constructor, which stores it before any provider
      // can be asked for a value.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Builder for a view hosted inside a fragment; the four ancestor components are fixed when the
  // fragment component creates it, and only the View comes from the caller.
  private static final class ViewWithFragmentCBuilder implements KioskApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null view fails here with NullPointerException, while a builder whose view() was never
      // called fails later in build() with IllegalStateException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public KioskApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // The new component is linked to the same root, retained, activity and fragment components
      // as the builder, so it sees exactly their instances.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Same pattern as the fragment-hosted view builder, but attached directly under an activity, so
  // it carries no fragment component.
  private static final class ViewCBuilder implements KioskApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public KioskApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // Each build() returns a new view component; none is cached, so two views get two components
      // sharing the same three parents.
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // A fresh one is created for each ViewModel factory request; both the SavedStateHandle and the
  // ViewModelLifecycle must be set, in either order, before build().
  private static final class ViewModelCBuilder implements KioskApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public KioskApplication_HiltComponents.ViewModelC build() {
      // Both checks run before construction, so a builder missing either value throws
      // IllegalStateException naming the missing class and creates nothing.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each build() yields a new ViewModel component with the same root and retained parents; no
      // ViewModel component is reused across builds.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Obtained from the root through retainedComponentBuilder(); it requires a
  // SavedStateHandleHolder before build() and otherwise knows only the root.
  private static final class ActivityRetainedCBuilder implements KioskApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public KioskApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // The resulting retained component starts with its own cached lifecycle provider, so two
      // retained components never share an ActivityRetainedLifecycle.
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Created by a retained component, so every activity built through one retained component shares
  // that parent and therefore its lifecycle and ViewModel builder parents.
  private static final class ActivityCBuilder implements KioskApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public KioskApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Returns a new activity component each time; it injects fields but caches nothing of its
      // own.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Built by an activity component, so each fragment component is tied to one activity and one
  // retained component above it.
  private static final class FragmentCBuilder implements KioskApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public KioskApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // A missing fragment throws IllegalStateException before this line runs, so a component is
      // never created without one.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Declares nothing beyond its ancestor references, so building it only links a fragment-hosted
  // view into the tree under its fragment.
  private static final class ViewWithFragmentCImpl extends KioskApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Like the fragment-hosted view component, it defines no inject methods or providers, only the
  // links to the root, retained and activity components.
  private static final class ViewCImpl extends KioskApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Injects activities and supplies the ViewModel factory pieces; injected values come from the
  // root's cached providers, except LockTaskModeService, which the root builds anew on each
  // request. It also hands out fragment and view builders that inherit this activity and its
  // retained parent.
  private static final class ActivityCImpl extends KioskApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Each public inject method forwards to a private helper that sets the fields one at a time
     * and returns the same instance; the public form returns nothing.
     */
    @Override
    public void injectAboutActivity(AboutActivity aboutActivity) {
      injectAboutActivity2(aboutActivity);
    }

    @Override
    public void injectCampaignDetailActivity(CampaignDetailActivity campaignDetailActivity) {
      injectCampaignDetailActivity2(campaignDetailActivity);
    }

    @Override
    public void injectCampaignListActivity(CampaignListActivity campaignListActivity) {
      injectCampaignListActivity2(campaignListActivity);
    }

    @Override
    public void injectDonationListActivity(DonationListActivity donationListActivity) {
      injectDonationListActivity2(donationListActivity);
    }

    /**
     * Does nothing, so no field of FasterPaymentsActivity receives a value from this component.
     */
    @Override
    public void injectFasterPaymentsActivity(FasterPaymentsActivity fasterPaymentsActivity) {
    }

    @Override
    public void injectFundraisingActivity(FundraisingActivity fundraisingActivity) {
      injectFundraisingActivity2(fundraisingActivity);
    }

    @Override
    public void injectLoadingActivity(LoadingActivity loadingActivity) {
      injectLoadingActivity2(loadingActivity);
    }

    @Override
    public void injectPaymentActivity(PaymentActivity paymentActivity) {
      injectPaymentActivity2(paymentActivity);
    }

    @Override
    public void injectPreloadingActivity(PreloadingActivity preloadingActivity) {
      injectPreloadingActivity2(preloadingActivity);
    }

    @Override
    public void injectS700LoginActivity(S700LoginActivity s700LoginActivity) {
      injectS700LoginActivity2(s700LoginActivity);
    }

    /**
     * Empty: SelectPaymentMethodActivity gets no field values here, whatever state it has must
     * come from elsewhere.
     */
    @Override
    public void injectSelectPaymentMethodActivity(
        SelectPaymentMethodActivity selectPaymentMethodActivity) {
    }

    @Override
    public void injectSumUpTapToPayActivity(SumUpTapToPayActivity sumUpTapToPayActivity) {
      injectSumUpTapToPayActivity2(sumUpTapToPayActivity);
    }

    @Override
    public void injectUnattendedModeActivity(UnattendedModeActivity unattendedModeActivity) {
      injectUnattendedModeActivity2(unattendedModeActivity);
    }

    /**
     * No fields are set for UpdateAppActivity; calling this leaves the activity unchanged.
     */
    @Override
    public void injectUpdateAppActivity(UpdateAppActivity updateAppActivity) {
    }

    @Override
    public void injectWebActivity(WebActivity webActivity) {
      injectWebActivity2(webActivity);
    }

    @Override
    public void injectDiscoveryActivity(DiscoveryActivity discoveryActivity) {
      injectDiscoveryActivity2(discoveryActivity);
    }

    /**
     * Sets Prefs, then DeviceService; both are root singletons, so if this activity is the first
     * to ask, the DeviceService call builds it along with its twelve constructor arguments.
     */
    private AboutActivity injectAboutActivity2(AboutActivity instance) {
      co.galvotor.kiosk.activity.about.AboutActivity_MembersInjector.injectPrefs(instance, singletonCImpl.prefsProvider.get());
      co.galvotor.kiosk.activity.about.AboutActivity_MembersInjector.injectDeviceService(instance, singletonCImpl.deviceServiceProvider.get());
      return instance;
    }

    /**
     * CampaignDetailActivity receives the same cached Prefs and AccountService objects every other
     * injected class sees.
     */
    private CampaignDetailActivity injectCampaignDetailActivity2(CampaignDetailActivity instance) {
      co.galvotor.kiosk.activity.campaign.CampaignDetailActivity_MembersInjector.injectPrefs(instance, singletonCImpl.prefsProvider.get());
      co.galvotor.kiosk.activity.campaign.CampaignDetailActivity_MembersInjector.injectAccountService(instance, singletonCImpl.accountServiceProvider.get());
      return instance;
    }

    /**
     * A single field; the first get() of AccountService builds it from Context, Prefs,
     * TerminalSettings, Terminal and ConnectivityMonitor.
     */
    private CampaignListActivity injectCampaignListActivity2(CampaignListActivity instance) {
      co.galvotor.kiosk.activity.campaign.CampaignListActivity_MembersInjector.injectAccountService(instance, singletonCImpl.accountServiceProvider.get());
      return instance;
    }

    /**
     * AccountService is set before Prefs here, the reverse of the detail activity; since both are
     * cached, the order changes only which object may be built first, not which instance lands in
     * each field.
     */
    private DonationListActivity injectDonationListActivity2(DonationListActivity instance) {
      co.galvotor.kiosk.activity.donation.DonationListActivity_MembersInjector.injectAccountService(instance, singletonCImpl.accountServiceProvider.get());
      co.galvotor.kiosk.activity.donation.DonationListActivity_MembersInjector.injectPrefs(instance, singletonCImpl.prefsProvider.get());
      return instance;
    }

    /**
     * The language manager goes through LocalizedActivity's injector, so FundraisingActivity is a
     * LocalizedActivity and its inherited field is filled before its six own fields.
     */
    private FundraisingActivity injectFundraisingActivity2(FundraisingActivity instance) {
      co.galvotor.kiosk.activity.LocalizedActivity_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      co.galvotor.kiosk.activity.fundraising.FundraisingActivity_MembersInjector.injectTerminal(instance, singletonCImpl.terminalProvider.get());
      co.galvotor.kiosk.activity.fundraising.FundraisingActivity_MembersInjector.injectConnectivityMonitor(instance, singletonCImpl.connectivityMonitorProvider.get());
      co.galvotor.kiosk.activity.fundraising.FundraisingActivity_MembersInjector.injectAccountService(instance, singletonCImpl.accountServiceProvider.get());
      co.galvotor.kiosk.activity.fundraising.FundraisingActivity_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      // lockTaskModeService() is not cached, so this activity receives a LockTaskModeService
      // separate from the one LoadingActivity or DeviceInfoService receives.
      co.galvotor.kiosk.activity.fundraising.FundraisingActivity_MembersInjector.injectLockTaskModeService(instance, singletonCImpl.lockTaskModeService());
      co.galvotor.kiosk.activity.fundraising.FundraisingActivity_MembersInjector.injectMdmManager(instance, singletonCImpl.mdmManagerProvider.get());
      return instance;
    }

    /**
     * Receives the same AccountService and Terminal instances as FundraisingActivity, but a
     * LockTaskModeService of its own.
     */
    private LoadingActivity injectLoadingActivity2(LoadingActivity instance) {
      co.galvotor.kiosk.activity.loading.LoadingActivity_MembersInjector.injectAccountService(instance, singletonCImpl.accountServiceProvider.get());
      co.galvotor.kiosk.activity.loading.LoadingActivity_MembersInjector.injectTerminal(instance, singletonCImpl.terminalProvider.get());
      co.galvotor.kiosk.activity.loading.LoadingActivity_MembersInjector.injectLockTaskModeService(instance, singletonCImpl.lockTaskModeService());
      return instance;
    }

    /**
     * Among the activities here, only this one takes StripeService directly; it is the same cached
     * object that StripeTerminal was built with.
     */
    private PaymentActivity injectPaymentActivity2(PaymentActivity instance) {
      co.galvotor.kiosk.terminal.stripe.activity.payment.PaymentActivity_MembersInjector.injectStripeService(instance, singletonCImpl.stripeServiceProvider.get());
      co.galvotor.kiosk.terminal.stripe.activity.payment.PaymentActivity_MembersInjector.injectConnectivityMonitor(instance, singletonCImpl.connectivityMonitorProvider.get());
      return instance;
    }

    /**
     * If OfflineSessionGate is not yet built, this call builds it, which pulls Prefs,
     * TerminalSettings, Terminal and ConnectivityMonitor, so this one field can bring up the whole
     * terminal graph.
     */
    private PreloadingActivity injectPreloadingActivity2(PreloadingActivity instance) {
      co.galvotor.kiosk.activity.loading.PreloadingActivity_MembersInjector.injectTerminalSettings(instance, singletonCImpl.terminalSettingsProvider.get());
      co.galvotor.kiosk.activity.loading.PreloadingActivity_MembersInjector.injectOfflineSessionGate(instance, singletonCImpl.offlineSessionGateProvider.get());
      return instance;
    }

    /**
     * The Terminal here is the shared one, so settings and terminal state seen by this activity
     * match what the loading flow sees.
     */
    private S700LoginActivity injectS700LoginActivity2(S700LoginActivity instance) {
      co.galvotor.kiosk.activity.login.S700LoginActivity_MembersInjector.injectTerminal(instance, singletonCImpl.terminalProvider.get());
      co.galvotor.kiosk.activity.login.S700LoginActivity_MembersInjector.injectTerminalSettings(instance, singletonCImpl.terminalSettingsProvider.get());
      return instance;
    }

    /**
     * The terminal field is filled from sumUpTapToPayTerminalProvider rather than
     * terminalProvider, so this activity holds the SumUpTapToPayTerminal itself; it is the same
     * cached object that Terminal was constructed with.
     */
    private SumUpTapToPayActivity injectSumUpTapToPayActivity2(SumUpTapToPayActivity instance) {
      co.galvotor.kiosk.terminal.sumup.ttp.SumUpTapToPayActivity_MembersInjector.injectTerminal(instance, singletonCImpl.sumUpTapToPayTerminalProvider.get());
      co.galvotor.kiosk.terminal.sumup.ttp.SumUpTapToPayActivity_MembersInjector.injectAccountService(instance, singletonCImpl.accountServiceProvider.get());
      return instance;
    }

    /**
     * Only AccountService is set; UnattendedModeActivity's ViewModel gets its own dependencies
     * through the ViewModel component.
     */
    private UnattendedModeActivity injectUnattendedModeActivity2(UnattendedModeActivity instance) {
      co.galvotor.kiosk.activity.unattended.UnattendedModeActivity_MembersInjector.injectAccountService(instance, singletonCImpl.accountServiceProvider.get());
      return instance;
    }

    /**
     * WebActivity shares the root AccountService with every other injected class.
     */
    private WebActivity injectWebActivity2(WebActivity instance) {
      co.galvotor.kiosk.activity.WebActivity_MembersInjector.injectAccountService(instance, singletonCImpl.accountServiceProvider.get());
      return instance;
    }

    /**
     * Sets TerminalSettings, AccountService and ConnectivityMonitor, in that order; all three are
     * cached, so reordering these lines would not change the instances.
     */
    private DiscoveryActivity injectDiscoveryActivity2(DiscoveryActivity instance) {
      co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryActivity_MembersInjector.injectTerminalSettings(instance, singletonCImpl.terminalSettingsProvider.get());
      co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryActivity_MembersInjector.injectAccountService(instance, singletonCImpl.accountServiceProvider.get());
      co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryActivity_MembersInjector.injectConnectivityMonitor(instance, singletonCImpl.connectivityMonitorProvider.get());
      return instance;
    }

    /**
     * Packs the ViewModel key map together with a new ViewModel builder bound to this activity's
     * retained parent; the factory uses the keys to decide which requested classes this graph
     * creates and the builder to make one ViewModel component per creation.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Builds a new map on every call, sized for its eleven entries, with class-name strings that
      // LazyClassKeyMap matches against a Class's name when looked up. Its eleven keys are the
      // same eleven that ViewModelCImpl.getHiltViewModelMap() provides for, so adding a ViewModel
      // means adding it to both.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(11).put(LazyClassKeyProvider.co_galvotor_kiosk_activity_about_AboutViewModel, AboutViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.co_galvotor_kiosk_activity_campaign_CampaignViewModel, CampaignViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.co_galvotor_kiosk_activity_donation_DonationListViewModel, DonationListViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.co_galvotor_kiosk_activity_fast_FasterPaymentsViewModel, FasterPaymentsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.co_galvotor_kiosk_activity_fundraising_FundraisingViewModel, FundraisingViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.co_galvotor_kiosk_activity_fundraising_giftaid_GiftAidViewModel, GiftAidViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.co_galvotor_kiosk_activity_loading_LoadingViewModel, LoadingViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.co_galvotor_kiosk_activity_login_LoginViewModel, LoginViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.co_galvotor_kiosk_activity_fundraising_recurring_RecurringEmailAddressViewModel, RecurringEmailAddressViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.co_galvotor_kiosk_activity_unattended_UnattendedModeViewModel, UnattendedModeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.co_galvotor_kiosk_activity_update_UpdateAppViewModel, UpdateAppViewModel_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A fresh builder with the same parents as the one packed into the factory above, so both
      // routes produce equivalent ViewModel components.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragments built from this builder are tied to this activity component and its retained
      // parent.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Views attached straight to the activity get these three parents and no fragment.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @IdentifierNameString
    private static final class LazyClassKeyProvider {
      /**
       * Each string must equal the ViewModel's Class.getName() exactly, since lookups compare by
       * name; a typo would leave that class without a key.
       */
      static String co_galvotor_kiosk_activity_loading_LoadingViewModel = "co.galvotor.kiosk.activity.loading.LoadingViewModel";

      static String co_galvotor_kiosk_activity_campaign_CampaignViewModel = "co.galvotor.kiosk.activity.campaign.CampaignViewModel";

      static String co_galvotor_kiosk_activity_fundraising_giftaid_GiftAidViewModel = "co.galvotor.kiosk.activity.fundraising.giftaid.GiftAidViewModel";

      static String co_galvotor_kiosk_activity_fundraising_recurring_RecurringEmailAddressViewModel = "co.galvotor.kiosk.activity.fundraising.recurring.RecurringEmailAddressViewModel";

      static String co_galvotor_kiosk_activity_fast_FasterPaymentsViewModel = "co.galvotor.kiosk.activity.fast.FasterPaymentsViewModel";

      static String co_galvotor_kiosk_activity_unattended_UnattendedModeViewModel = "co.galvotor.kiosk.activity.unattended.UnattendedModeViewModel";

      static String co_galvotor_kiosk_activity_about_AboutViewModel = "co.galvotor.kiosk.activity.about.AboutViewModel";

      static String co_galvotor_kiosk_activity_donation_DonationListViewModel = "co.galvotor.kiosk.activity.donation.DonationListViewModel";

      static String co_galvotor_kiosk_activity_fundraising_FundraisingViewModel = "co.galvotor.kiosk.activity.fundraising.FundraisingViewModel";

      static String co_galvotor_kiosk_activity_login_LoginViewModel = "co.galvotor.kiosk.activity.login.LoginViewModel";

      static String co_galvotor_kiosk_activity_update_UpdateAppViewModel = "co.galvotor.kiosk.activity.update.UpdateAppViewModel";

      @KeepFieldType
      LoadingViewModel co_galvotor_kiosk_activity_loading_LoadingViewModel2;

      @KeepFieldType
      CampaignViewModel co_galvotor_kiosk_activity_campaign_CampaignViewModel2;

      @KeepFieldType
      GiftAidViewModel co_galvotor_kiosk_activity_fundraising_giftaid_GiftAidViewModel2;

      @KeepFieldType
      RecurringEmailAddressViewModel co_galvotor_kiosk_activity_fundraising_recurring_RecurringEmailAddressViewModel2;

      @KeepFieldType
      FasterPaymentsViewModel co_galvotor_kiosk_activity_fast_FasterPaymentsViewModel2;

      @KeepFieldType
      UnattendedModeViewModel co_galvotor_kiosk_activity_unattended_UnattendedModeViewModel2;

      @KeepFieldType
      AboutViewModel co_galvotor_kiosk_activity_about_AboutViewModel2;

      @KeepFieldType
      DonationListViewModel co_galvotor_kiosk_activity_donation_DonationListViewModel2;

      @KeepFieldType
      FundraisingViewModel co_galvotor_kiosk_activity_fundraising_FundraisingViewModel2;

      @KeepFieldType
      LoginViewModel co_galvotor_kiosk_activity_login_LoginViewModel2;

      @KeepFieldType
      UpdateAppViewModel co_galvotor_kiosk_activity_update_UpdateAppViewModel2;
    }
  }

  // Injects fragments and passes ViewModel factory requests up to its activity; like the activity
  // component, it reads every injected value from the root's cached providers. It also builds view
  // components for views hosted inside the fragment.
  private static final class FragmentCImpl extends KioskApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Fragments use the same forward-to-helper pattern as activities: the public method discards
     * the returned instance.
     */
    @Override
    public void injectAboutDetailFragment(AboutDetailFragment aboutDetailFragment) {
      injectAboutDetailFragment2(aboutDetailFragment);
    }

    @Override
    public void injectAmountInputDialogFragment(
        AmountInputDialogFragment amountInputDialogFragment) {
      injectAmountInputDialogFragment2(amountInputDialogFragment);
    }

    @Override
    public void injectAuthenticateTerminalFragment(
        AuthenticateTerminalFragment authenticateTerminalFragment) {
      injectAuthenticateTerminalFragment2(authenticateTerminalFragment);
    }

    @Override
    public void injectBackgroundFragment(BackgroundFragment backgroundFragment) {
      injectBackgroundFragment2(backgroundFragment);
    }

    @Override
    public void injectBannerFragment(BannerFragment bannerFragment) {
      injectBannerFragment2(bannerFragment);
    }

    /**
     * Used when the fragment is a plain BaseFragment rather than one of the subtypes with their
     * own helper.
     */
    @Override
    public void injectBaseFragment(BaseFragment baseFragment) {
      injectBaseFragment2(baseFragment);
    }

    @Override
    public void injectBasicFragment(BasicFragment basicFragment) {
      injectBasicFragment2(basicFragment);
    }

    @Override
    public void injectCampaignDetailFragment(CampaignDetailFragment campaignDetailFragment) {
      injectCampaignDetailFragment2(campaignDetailFragment);
    }

    @Override
    public void injectCampaignListBackgroundFragment(
        CampaignListBackgroundFragment campaignListBackgroundFragment) {
      injectCampaignListBackgroundFragment2(campaignListBackgroundFragment);
    }

    @Override
    public void injectCampaignListBannerFragment(
        CampaignListBannerFragment campaignListBannerFragment) {
      injectCampaignListBannerFragment2(campaignListBannerFragment);
    }

    @Override
    public void injectCampaignListColourFragment(
        CampaignListColourFragment campaignListColourFragment) {
      injectCampaignListColourFragment2(campaignListColourFragment);
    }

    @Override
    public void injectCheckFeaturesFragment(CheckFeaturesFragment checkFeaturesFragment) {
      injectCheckFeaturesFragment2(checkFeaturesFragment);
    }

    @Override
    public void injectCheckIntegrationFragment(CheckIntegrationFragment checkIntegrationFragment) {
      injectCheckIntegrationFragment2(checkIntegrationFragment);
    }

    @Override
    public void injectCheckLockedFragment(CheckLockedFragment checkLockedFragment) {
      injectCheckLockedFragment2(checkLockedFragment);
    }

    @Override
    public void injectCheckUpdateFragment(CheckUpdateFragment checkUpdateFragment) {
      injectCheckUpdateFragment2(checkUpdateFragment);
    }

    @Override
    public void injectCheckVerifiedFragment(CheckVerifiedFragment checkVerifiedFragment) {
      injectCheckVerifiedFragment2(checkVerifiedFragment);
    }

    @Override
    public void injectColourFragment(ColourFragment colourFragment) {
      injectColourFragment2(colourFragment);
    }

    @Override
    public void injectConnectTerminalFragment(ConnectTerminalFragment connectTerminalFragment) {
      injectConnectTerminalFragment2(connectTerminalFragment);
    }

    @Override
    public void injectDonationFailedFragment(DonationFailedFragment donationFailedFragment) {
      injectDonationFailedFragment2(donationFailedFragment);
    }

    @Override
    public void injectG2GGFragment(G2GGFragment g2GGFragment) {
      injectG2GGFragment2(g2GGFragment);
    }

    @Override
    public void injectG2GGThankYouFragment(G2GGThankYouFragment g2GGThankYouFragment) {
      injectG2GGThankYouFragment2(g2GGThankYouFragment);
    }

    @Override
    public void injectGiftAidAddLaterFragment(GiftAidAddLaterFragment giftAidAddLaterFragment) {
      injectGiftAidAddLaterFragment2(giftAidAddLaterFragment);
    }

    @Override
    public void injectGiftAidAddressFragment(GiftAidAddressFragment giftAidAddressFragment) {
      injectGiftAidAddressFragment2(giftAidAddressFragment);
    }

    @Override
    public void injectGiftAidDeclarationFragment(
        GiftAidDeclarationFragment giftAidDeclarationFragment) {
      injectGiftAidDeclarationFragment2(giftAidDeclarationFragment);
    }

    @Override
    public void injectGiftAidFragment(GiftAidFragment giftAidFragment) {
      injectGiftAidFragment2(giftAidFragment);
    }

    @Override
    public void injectGiftAidPromotionFragment(GiftAidPromotionFragment giftAidPromotionFragment) {
      injectGiftAidPromotionFragment2(giftAidPromotionFragment);
    }

    @Override
    public void injectGiftAidReuseFragment(GiftAidReuseFragment giftAidReuseFragment) {
      injectGiftAidReuseFragment2(giftAidReuseFragment);
    }

    @Override
    public void injectInitialSetupFragment(InitialSetupFragment initialSetupFragment) {
      injectInitialSetupFragment2(initialSetupFragment);
    }

    @Override
    public void injectInitialiseTerminalFragment(
        InitialiseTerminalFragment initialiseTerminalFragment) {
      injectInitialiseTerminalFragment2(initialiseTerminalFragment);
    }

    @Override
    public void injectLanguageSelectorDialogFragment(
        LanguageSelectorDialogFragment languageSelectorDialogFragment) {
      injectLanguageSelectorDialogFragment2(languageSelectorDialogFragment);
    }

    @Override
    public void injectLoadAccountFragment(LoadAccountFragment loadAccountFragment) {
      injectLoadAccountFragment2(loadAccountFragment);
    }

    /**
     * Intentionally empty: LoginWithGalvoTorFragment has no injected fields.
     */
    @Override
    public void injectLoginWithGalvoTorFragment(
        LoginWithGalvoTorFragment loginWithGalvoTorFragment) {
    }

    @Override
    public void injectMagicFragment(MagicFragment magicFragment) {
      injectMagicFragment2(magicFragment);
    }

    @Override
    public void injectMagicThankYouFragment(MagicThankYouFragment magicThankYouFragment) {
      injectMagicThankYouFragment2(magicThankYouFragment);
    }

    @Override
    public void injectMarketingConsentFragment(MarketingConsentFragment marketingConsentFragment) {
      injectMarketingConsentFragment2(marketingConsentFragment);
    }

    /**
     * Nothing is injected into NoPaymentIntegrationFragment, so its fields stay as the fragment
     * set them.
     */
    @Override
    public void injectNoPaymentIntegrationFragment(
        NoPaymentIntegrationFragment noPaymentIntegrationFragment) {
    }

    @Override
    public void injectPostDonationOptionsFragment(
        PostDonationOptionsFragment postDonationOptionsFragment) {
      injectPostDonationOptionsFragment2(postDonationOptionsFragment);
    }

    @Override
    public void injectPostDonationSummaryFragment(
        PostDonationSummaryFragment postDonationSummaryFragment) {
      injectPostDonationSummaryFragment2(postDonationSummaryFragment);
    }

    @Override
    public void injectRecurringEmailAddressFragment(
        RecurringEmailAddressFragment recurringEmailAddressFragment) {
      injectRecurringEmailAddressFragment2(recurringEmailAddressFragment);
    }

    @Override
    public void injectRegisterDeviceFragment(RegisterDeviceFragment registerDeviceFragment) {
      injectRegisterDeviceFragment2(registerDeviceFragment);
    }

    @Override
    public void injectRequestBluetoothPermissionsFragment(
        RequestBluetoothPermissionsFragment requestBluetoothPermissionsFragment) {
      injectRequestBluetoothPermissionsFragment2(requestBluetoothPermissionsFragment);
    }

    @Override
    public void injectRequestLocationPermissionsFragment(
        RequestLocationPermissionsFragment requestLocationPermissionsFragment) {
      injectRequestLocationPermissionsFragment2(requestLocationPermissionsFragment);
    }

    @Override
    public void injectRequestReceiptFragment(RequestReceiptFragment requestReceiptFragment) {
      injectRequestReceiptFragment2(requestReceiptFragment);
    }

    /**
     * Empty: SelectPaymentMethodFragment takes no values from this component.
     */
    @Override
    public void injectSelectPaymentMethodFragment(
        SelectPaymentMethodFragment selectPaymentMethodFragment) {
    }

    @Override
    public void injectSetupNotificationsFragment(
        SetupNotificationsFragment setupNotificationsFragment) {
      injectSetupNotificationsFragment2(setupNotificationsFragment);
    }

    @Override
    public void injectSubmitDataFragment(SubmitDataFragment submitDataFragment) {
      injectSubmitDataFragment2(submitDataFragment);
    }

    /**
     * TapAndGoFragment receives no injected fields, unlike the other template fragments, which get
     * Terminal and ConnectivityMonitor.
     */
    @Override
    public void injectTapAndGoFragment(TapAndGoFragment tapAndGoFragment) {
    }

    /**
     * No fields are set for TapOnPhoneUnsupportedFragment.
     */
    @Override
    public void injectTapOnPhoneUnsupportedFragment(
        TapOnPhoneUnsupportedFragment tapOnPhoneUnsupportedFragment) {
    }

    @Override
    public void injectTemplateFragment(TemplateFragment templateFragment) {
      injectTemplateFragment2(templateFragment);
    }

    @Override
    public void injectThankYouFragment(ThankYouFragment thankYouFragment) {
      injectThankYouFragment2(thankYouFragment);
    }

    @Override
    public void injectUnsupportedTemplateFragment(
        UnsupportedTemplateFragment unsupportedTemplateFragment) {
      injectUnsupportedTemplateFragment2(unsupportedTemplateFragment);
    }

    @Override
    public void injectWaitForMdmFragment(WaitForMdmFragment waitForMdmFragment) {
      injectWaitForMdmFragment2(waitForMdmFragment);
    }

    @Override
    public void injectWaitForNetworkFragment(WaitForNetworkFragment waitForNetworkFragment) {
      injectWaitForNetworkFragment2(waitForNetworkFragment);
    }

    /**
     * Analytics, then the language manager: every BaseFragment subtype handled here receives these
     * two fields first.
     */
    private AboutDetailFragment injectAboutDetailFragment2(AboutDetailFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      return instance;
    }

    /**
     * Uses AmountInputDialogFragment's own injector, so its language manager field is its own, and
     * it receives no analytics.
     */
    private AmountInputDialogFragment injectAmountInputDialogFragment2(
        AmountInputDialogFragment instance) {
      co.galvotor.kiosk.activity.fundraising.AmountInputDialogFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      return instance;
    }

    /**
     * After the two base fields come Terminal, ConnectivityMonitor and AccountService;
     * AccountService itself was built with that same Terminal and ConnectivityMonitor, so the
     * fragment and the service share them.
     */
    private AuthenticateTerminalFragment injectAuthenticateTerminalFragment2(
        AuthenticateTerminalFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      co.galvotor.kiosk.activity.loading.AuthenticateTerminalFragment_MembersInjector.injectTerminal(instance, singletonCImpl.terminalProvider.get());
      co.galvotor.kiosk.activity.loading.AuthenticateTerminalFragment_MembersInjector.injectConnectivityMonitor(instance, singletonCImpl.connectivityMonitorProvider.get());
      co.galvotor.kiosk.activity.loading.AuthenticateTerminalFragment_MembersInjector.injectAccountService(instance, singletonCImpl.accountServiceProvider.get());
      return instance;
    }

    /**
     * Calling TemplateFragment's injector on this instance means BackgroundFragment is a
     * TemplateFragment; the calls go supertype first, so base fields are set before the template's
     * Terminal and ConnectivityMonitor.
     */
    private BackgroundFragment injectBackgroundFragment2(BackgroundFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      co.galvotor.kiosk.activity.fundraising.template.TemplateFragment_MembersInjector.injectTerminal(instance, singletonCImpl.terminalProvider.get());
      co.galvotor.kiosk.activity.fundraising.template.TemplateFragment_MembersInjector.injectConnectivityMonitor(instance, singletonCImpl.connectivityMonitorProvider.get());
      return instance;
    }

    /**
     * Same four fields as BackgroundFragment; BannerFragment is also a TemplateFragment, so its
     * template fields come from TemplateFragment's injector.
     */
    private BannerFragment injectBannerFragment2(BannerFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      co.galvotor.kiosk.activity.fundraising.template.TemplateFragment_MembersInjector.injectTerminal(instance, singletonCImpl.terminalProvider.get());
      co.galvotor.kiosk.activity.fundraising.template.TemplateFragment_MembersInjector.injectConnectivityMonitor(instance, singletonCImpl.connectivityMonitorProvider.get());
      return instance;
    }

    /**
     * The plain BaseFragment path sets only the two fields BaseFragment declares.
     */
    private BaseFragment injectBaseFragment2(BaseFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      return instance;
    }

    /**
     * BasicFragment follows the template pattern: base fields, then Terminal, then
     * ConnectivityMonitor.
     */
    private BasicFragment injectBasicFragment2(BasicFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      co.galvotor.kiosk.activity.fundraising.template.TemplateFragment_MembersInjector.injectTerminal(instance, singletonCImpl.terminalProvider.get());
      co.galvotor.kiosk.activity.fundraising.template.TemplateFragment_MembersInjector.injectConnectivityMonitor(instance, singletonCImpl.connectivityMonitorProvider.get());
      return instance;
    }

    /**
     * Only Prefs is set, through CampaignDetailFragment's own injector, with none of the
     * BaseFragment fields the loading and fundraising fragments receive.
     */
    private CampaignDetailFragment injectCampaignDetailFragment2(CampaignDetailFragment instance) {
      co.galvotor.kiosk.activity.campaign.CampaignDetailFragment_MembersInjector.injectPrefs(instance, singletonCImpl.prefsProvider.get());
      return instance;
    }

    /**
     * The campaign-list template variants reuse TemplateFragment's injector, so they see the same
     * shared Terminal as the fundraising templates.
     */
    private CampaignListBackgroundFragment injectCampaignListBackgroundFragment2(
        CampaignListBackgroundFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      co.galvotor.kiosk.activity.fundraising.template.TemplateFragment_MembersInjector.injectTerminal(instance, singletonCImpl.terminalProvider.get());
      co.galvotor.kiosk.activity.fundraising.template.TemplateFragment_MembersInjector.injectConnectivityMonitor(instance, singletonCImpl.connectivityMonitorProvider.get());
      return instance;
    }

    /**
     * Same template wiring as the other campaign-list variant; only the type differs.
     */
    private CampaignListBannerFragment injectCampaignListBannerFragment2(
        CampaignListBannerFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      co.galvotor.kiosk.activity.fundraising.template.TemplateFragment_MembersInjector.injectTerminal(instance, singletonCImpl.terminalProvider.get());
      co.galvotor.kiosk.activity.fundraising.template.TemplateFragment_MembersInjector.injectConnectivityMonitor(instance, singletonCImpl.connectivityMonitorProvider.get());
      return instance;
    }

    /**
     * Third campaign-list template variant, wired identically to the other two.
     */
    private CampaignListColourFragment injectCampaignListColourFragment2(
        CampaignListColourFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      co.galvotor.kiosk.activity.fundraising.template.TemplateFragment_MembersInjector.injectTerminal(instance, singletonCImpl.terminalProvider.get());
      co.galvotor.kiosk.activity.fundraising.template.TemplateFragment_MembersInjector.injectConnectivityMonitor(instance, singletonCImpl.connectivityMonitorProvider.get());
      return instance;
    }

    /**
     * After the base fields, TerminalSettings and AccountService; both are cached, so the values
     * match those CheckIntegrationFragment receives.
     */
    private CheckFeaturesFragment injectCheckFeaturesFragment2(CheckFeaturesFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      co.galvotor.kiosk.activity.loading.CheckFeaturesFragment_MembersInjector.injectTerminalSettings(instance, singletonCImpl.terminalSettingsProvider.get());
      co.galvotor.kiosk.activity.loading.CheckFeaturesFragment_MembersInjector.injectAccountService(instance, singletonCImpl.accountServiceProvider.get());
      return instance;
    }

    /**
     * Receives the same two extra fields as CheckFeaturesFragment, through its own injector.
     */
    private CheckIntegrationFragment injectCheckIntegrationFragment2(
        CheckIntegrationFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      co.galvotor.kiosk.activity.loading.CheckIntegrationFragment_MembersInjector.injectTerminalSettings(instance, singletonCImpl.terminalSettingsProvider.get());
      co.galvotor.kiosk.activity.loading.CheckIntegrationFragment_MembersInjector.injectAccountService(instance, singletonCImpl.accountServiceProvider.get());
      return instance;
    }

    /**
     * CheckLockedFragment gets only the two base fields.
     */
    private CheckLockedFragment injectCheckLockedFragment2(CheckLockedFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      return instance;
    }

    /**
     * Adds Prefs, MdmManager and ConnectivityMonitor; MdmManager is built with no arguments on
     * first use and then shared with the application and DeviceService.
     */
    private CheckUpdateFragment injectCheckUpdateFragment2(CheckUpdateFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      co.galvotor.kiosk.activity.update.CheckUpdateFragment_MembersInjector.injectPrefs(instance, singletonCImpl.prefsProvider.get());
      co.galvotor.kiosk.activity.update.CheckUpdateFragment_MembersInjector.injectMdmManager(instance, singletonCImpl.mdmManagerProvider.get());
      co.galvotor.kiosk.activity.update.CheckUpdateFragment_MembersInjector.injectConnectivityMonitor(instance, singletonCImpl.connectivityMonitorProvider.get());
      return instance;
    }

    /**
     * Only the base fields; CheckVerifiedFragment takes nothing else from this component.
     */
    private CheckVerifiedFragment injectCheckVerifiedFragment2(CheckVerifiedFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      return instance;
    }

    /**
     * ColourFragment is another template subtype with the usual four fields.
     */
    private ColourFragment injectColourFragment2(ColourFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      co.galvotor.kiosk.activity.fundraising.template.TemplateFragment_MembersInjector.injectTerminal(instance, singletonCImpl.terminalProvider.get());
      co.galvotor.kiosk.activity.fundraising.template.TemplateFragment_MembersInjector.injectConnectivityMonitor(instance, singletonCImpl.connectivityMonitorProvider.get());
      return instance;
    }

    /**
     * TerminalSettings before Terminal here, the reverse of InitialiseTerminalFragment; because
     * Terminal itself is built from the cached TerminalSettings, both fragments end with identical
     * instances either way.
     */
    private ConnectTerminalFragment injectConnectTerminalFragment2(
        ConnectTerminalFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      co.galvotor.kiosk.activity.loading.ConnectTerminalFragment_MembersInjector.injectTerminalSettings(instance, singletonCImpl.terminalSettingsProvider.get());
      co.galvotor.kiosk.activity.loading.ConnectTerminalFragment_MembersInjector.injectTerminal(instance, singletonCImpl.terminalProvider.get());
      return instance;
    }

    /**
     * DonationFailedFragment receives only analytics and the language manager.
     */
    private DonationFailedFragment injectDonationFailedFragment2(DonationFailedFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      return instance;
    }

    /**
     * G2GGFragment is a TemplateFragment and gets the shared Terminal and ConnectivityMonitor
     * after its base fields.
     */
    private G2GGFragment injectG2GGFragment2(G2GGFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      co.galvotor.kiosk.activity.fundraising.template.TemplateFragment_MembersInjector.injectTerminal(instance, singletonCImpl.terminalProvider.get());
      co.galvotor.kiosk.activity.fundraising.template.TemplateFragment_MembersInjector.injectConnectivityMonitor(instance, singletonCImpl.connectivityMonitorProvider.get());
      return instance;
    }

    /**
     * Its thank-you counterpart is not given the template fields, only the two base ones.
     */
    private G2GGThankYouFragment injectG2GGThankYouFragment2(G2GGThankYouFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      return instance;
    }

    /**
     * Each of the gift-aid fragments below takes only the two base fields from this component.
     */
    private GiftAidAddLaterFragment injectGiftAidAddLaterFragment2(GiftAidAddLaterFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      return instance;
    }

    private GiftAidAddressFragment injectGiftAidAddressFragment2(GiftAidAddressFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      return instance;
    }

    private GiftAidDeclarationFragment injectGiftAidDeclarationFragment2(
        GiftAidDeclarationFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      return instance;
    }

    private GiftAidFragment injectGiftAidFragment2(GiftAidFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      return instance;
    }

    private GiftAidPromotionFragment injectGiftAidPromotionFragment2(
        GiftAidPromotionFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      return instance;
    }

    private GiftAidReuseFragment injectGiftAidReuseFragment2(GiftAidReuseFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      return instance;
    }

    /**
     * InitialSetupFragment is injected through its own helper with base fields only, even though
     * it sits with the template fragments.
     */
    private InitialSetupFragment injectInitialSetupFragment2(InitialSetupFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      return instance;
    }

    /**
     * Terminal, then TerminalSettings; on first use Terminal's construction already builds
     * TerminalSettings, so the second call just returns the cached value.
     */
    private InitialiseTerminalFragment injectInitialiseTerminalFragment2(
        InitialiseTerminalFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      co.galvotor.kiosk.activity.loading.InitialiseTerminalFragment_MembersInjector.injectTerminal(instance, singletonCImpl.terminalProvider.get());
      co.galvotor.kiosk.activity.loading.InitialiseTerminalFragment_MembersInjector.injectTerminalSettings(instance, singletonCImpl.terminalSettingsProvider.get());
      return instance;
    }

    /**
     * Like the amount dialog, this fragment has its own language manager field and no analytics.
     */
    private LanguageSelectorDialogFragment injectLanguageSelectorDialogFragment2(
        LanguageSelectorDialogFragment instance) {
      co.galvotor.kiosk.activity.fundraising.LanguageSelectorDialogFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      return instance;
    }

    /**
     * LoadAccountFragment needs only the base fields.
     */
    private LoadAccountFragment injectLoadAccountFragment2(LoadAccountFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      return instance;
    }

    /**
     * MagicFragment takes the template fields; MagicThankYouFragment below does not.
     */
    private MagicFragment injectMagicFragment2(MagicFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      co.galvotor.kiosk.activity.fundraising.template.TemplateFragment_MembersInjector.injectTerminal(instance, singletonCImpl.terminalProvider.get());
      co.galvotor.kiosk.activity.fundraising.template.TemplateFragment_MembersInjector.injectConnectivityMonitor(instance, singletonCImpl.connectivityMonitorProvider.get());
      return instance;
    }

    private MagicThankYouFragment injectMagicThankYouFragment2(MagicThankYouFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      return instance;
    }

    /**
     * Marketing consent gets no services here; the consent task is handled by
     * GiveMarketingConsentTaskHandler in the service component.
     */
    private MarketingConsentFragment injectMarketingConsentFragment2(
        MarketingConsentFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      return instance;
    }

    private PostDonationOptionsFragment injectPostDonationOptionsFragment2(
        PostDonationOptionsFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      return instance;
    }

    private PostDonationSummaryFragment injectPostDonationSummaryFragment2(
        PostDonationSummaryFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      return instance;
    }

    /**
     * Beyond the base fields, only Terminal is set, through RecurringEmailAddressFragment's own
     * injector.
     */
    private RecurringEmailAddressFragment injectRecurringEmailAddressFragment2(
        RecurringEmailAddressFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      co.galvotor.kiosk.activity.fundraising.recurring.RecurringEmailAddressFragment_MembersInjector.injectTerminal(instance, singletonCImpl.terminalProvider.get());
      return instance;
    }

    /**
     * RegisterDeviceFragment takes only base fields; device services reach it through other routes
     * if at all.
     */
    private RegisterDeviceFragment injectRegisterDeviceFragment2(RegisterDeviceFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      return instance;
    }

    /**
     * TerminalSettings is the one extra field, shared with the other loading fragments.
     */
    private RequestBluetoothPermissionsFragment injectRequestBluetoothPermissionsFragment2(
        RequestBluetoothPermissionsFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      co.galvotor.kiosk.activity.loading.RequestBluetoothPermissionsFragment_MembersInjector.injectTerminalSettings(instance, singletonCImpl.terminalSettingsProvider.get());
      return instance;
    }

    /**
     * Only the two base fields, unlike the Bluetooth variant above, which also gets
     * TerminalSettings.
     */
    private RequestLocationPermissionsFragment injectRequestLocationPermissionsFragment2(
        RequestLocationPermissionsFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      return instance;
    }

    private RequestReceiptFragment injectRequestReceiptFragment2(RequestReceiptFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      return instance;
    }

    /**
     * Adds ConnectivityMonitor, the same instance the application and terminals use.
     */
    private SetupNotificationsFragment injectSetupNotificationsFragment2(
        SetupNotificationsFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      co.galvotor.kiosk.activity.loading.SetupNotificationsFragment_MembersInjector.injectConnectivityMonitor(instance, singletonCImpl.connectivityMonitorProvider.get());
      return instance;
    }

    /**
     * SubmitDataFragment takes only base fields; the submission itself runs through
     * SubmitDataRequestsTaskHandler.
     */
    private SubmitDataFragment injectSubmitDataFragment2(SubmitDataFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      return instance;
    }

    /**
     * The TemplateFragment type itself gets the same four fields as each of its subtypes.
     */
    private TemplateFragment injectTemplateFragment2(TemplateFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      co.galvotor.kiosk.activity.fundraising.template.TemplateFragment_MembersInjector.injectTerminal(instance, singletonCImpl.terminalProvider.get());
      co.galvotor.kiosk.activity.fundraising.template.TemplateFragment_MembersInjector.injectConnectivityMonitor(instance, singletonCImpl.connectivityMonitorProvider.get());
      return instance;
    }

    /**
     * ThankYouFragment receives the two base fields only.
     */
    private ThankYouFragment injectThankYouFragment2(ThankYouFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      return instance;
    }

    /**
     * UnsupportedTemplateFragment is injected like a plain BaseFragment, without the template
     * fields.
     */
    private UnsupportedTemplateFragment injectUnsupportedTemplateFragment2(
        UnsupportedTemplateFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      return instance;
    }

    /**
     * MdmManager is the extra field; it is constructed with no arguments and cached at the root.
     */
    private WaitForMdmFragment injectWaitForMdmFragment2(WaitForMdmFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      co.galvotor.kiosk.activity.loading.WaitForMdmFragment_MembersInjector.injectMdmManager(instance, singletonCImpl.mdmManagerProvider.get());
      return instance;
    }

    /**
     * Receives ConnectivityMonitor and OfflineSessionGate; the gate is the same instance
     * PreloadingActivity holds.
     */
    private WaitForNetworkFragment injectWaitForNetworkFragment2(WaitForNetworkFragment instance) {
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      co.galvotor.kiosk.activity.BaseFragment_MembersInjector.injectLanguageManager(instance, singletonCImpl.provideLanguageManagerProvider.get());
      co.galvotor.kiosk.activity.loading.WaitForNetworkFragment_MembersInjector.injectConnectivityMonitor(instance, singletonCImpl.connectivityMonitorProvider.get());
      co.galvotor.kiosk.activity.loading.WaitForNetworkFragment_MembersInjector.injectOfflineSessionGate(instance, singletonCImpl.offlineSessionGateProvider.get());
      return instance;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse the enclosing activity's factory, so a fragment's ViewModel request sees
      // the same eleven keys and the same retained parent.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // The fragment component passes itself as the fourth parent, which is what distinguishes
      // fragment-hosted views from those built by the activity component.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // One instance is built per ViewModel creation; it holds a provider for each of the eleven
  // ViewModels, and each get() constructs a new ViewModel from root singletons. Two helpers build
  // fresh service objects for the ViewModels that need them.
  private static final class ViewModelCImpl extends KioskApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * These providers are not wrapped in DoubleCheck, so every get() constructs a new ViewModel;
     * keeping one instance alive is up to whoever stores the result.
     */
    private Provider<AboutViewModel> aboutViewModelProvider;

    private Provider<CampaignViewModel> campaignViewModelProvider;

    private Provider<DonationListViewModel> donationListViewModelProvider;

    private Provider<FasterPaymentsViewModel> fasterPaymentsViewModelProvider;

    private Provider<FundraisingViewModel> fundraisingViewModelProvider;

    private Provider<GiftAidViewModel> giftAidViewModelProvider;

    private Provider<LoadingViewModel> loadingViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<RecurringEmailAddressViewModel> recurringEmailAddressViewModelProvider;

    private Provider<UnattendedModeViewModel> unattendedModeViewModelProvider;

    private Provider<UpdateAppViewModel> updateAppViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Not cached: each call creates a new AppReleaseService with a new FileService, while Prefs
     * and DeviceService are the root's shared instances.
     */
    private AppReleaseService appReleaseService() {
      return new AppReleaseService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.prefsProvider.get(), singletonCImpl.fileService(), singletonCImpl.deviceServiceProvider.get());
    }

    /**
     * Also not cached; only LoadingViewModel uses it, so each LoadingViewModel gets its own
     * PushyService.
     */
    private PushyService pushyService() {
      return new PushyService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.prefsProvider.get(), singletonCImpl.deviceServiceProvider.get());
    }

    /**
     * Ids 0 to 10 must match the case numbers in SwitchingProvider.get(); a mismatched id would
     * hand back an object of the wrong class, which the unchecked cast lets through until the
     * caller uses it as the expected type.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.aboutViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.campaignViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.donationListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.fasterPaymentsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.fundraisingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.giftAidViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.loadingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.recurringEmailAddressViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.unattendedModeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.updateAppViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
    }

    /**
     * Builds a new map per call; the raw Provider casts let the typed providers sit in a map of
     * Provider<ViewModel>, so the compiler does not check that each key's class matches its
     * provider, and that pairing must be kept by hand.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(11).put(LazyClassKeyProvider.co_galvotor_kiosk_activity_about_AboutViewModel, ((Provider) aboutViewModelProvider)).put(LazyClassKeyProvider.co_galvotor_kiosk_activity_campaign_CampaignViewModel, ((Provider) campaignViewModelProvider)).put(LazyClassKeyProvider.co_galvotor_kiosk_activity_donation_DonationListViewModel, ((Provider) donationListViewModelProvider)).put(LazyClassKeyProvider.co_galvotor_kiosk_activity_fast_FasterPaymentsViewModel, ((Provider) fasterPaymentsViewModelProvider)).put(LazyClassKeyProvider.co_galvotor_kiosk_activity_fundraising_FundraisingViewModel, ((Provider) fundraisingViewModelProvider)).put(LazyClassKeyProvider.co_galvotor_kiosk_activity_fundraising_giftaid_GiftAidViewModel, ((Provider) giftAidViewModelProvider)).put(LazyClassKeyProvider.co_galvotor_kiosk_activity_loading_LoadingViewModel, ((Provider) loadingViewModelProvider)).put(LazyClassKeyProvider.co_galvotor_kiosk_activity_login_LoginViewModel, ((Provider) loginViewModelProvider)).put(LazyClassKeyProvider.co_galvotor_kiosk_activity_fundraising_recurring_RecurringEmailAddressViewModel, ((Provider) recurringEmailAddressViewModelProvider)).put(LazyClassKeyProvider.co_galvotor_kiosk_activity_unattended_UnattendedModeViewModel, ((Provider) unattendedModeViewModelProvider)).put(LazyClassKeyProvider.co_galvotor_kiosk_activity_update_UpdateAppViewModel, ((Provider) updateAppViewModelProvider)).build());
    }

    /**
     * Empty, so no ViewModel here is created through assisted injection; every one is made through
     * the map above.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * Same names as the activity component's copy, but the two nested classes are independent, so
     * each must keep the exact class names.
     */
    @IdentifierNameString
    private static final class LazyClassKeyProvider {
      static String co_galvotor_kiosk_activity_loading_LoadingViewModel = "co.galvotor.kiosk.activity.loading.LoadingViewModel";

      static String co_galvotor_kiosk_activity_campaign_CampaignViewModel = "co.galvotor.kiosk.activity.campaign.CampaignViewModel";

      static String co_galvotor_kiosk_activity_fundraising_giftaid_GiftAidViewModel = "co.galvotor.kiosk.activity.fundraising.giftaid.GiftAidViewModel";

      static String co_galvotor_kiosk_activity_fundraising_recurring_RecurringEmailAddressViewModel = "co.galvotor.kiosk.activity.fundraising.recurring.RecurringEmailAddressViewModel";

      static String co_galvotor_kiosk_activity_fast_FasterPaymentsViewModel = "co.galvotor.kiosk.activity.fast.FasterPaymentsViewModel";

      static String co_galvotor_kiosk_activity_unattended_UnattendedModeViewModel = "co.galvotor.kiosk.activity.unattended.UnattendedModeViewModel";

      static String co_galvotor_kiosk_activity_about_AboutViewModel = "co.galvotor.kiosk.activity.about.AboutViewModel";

      static String co_galvotor_kiosk_activity_donation_DonationListViewModel = "co.galvotor.kiosk.activity.donation.DonationListViewModel";

      static String co_galvotor_kiosk_activity_fundraising_FundraisingViewModel = "co.galvotor.kiosk.activity.fundraising.FundraisingViewModel";

      static String co_galvotor_kiosk_activity_login_LoginViewModel = "co.galvotor.kiosk.activity.login.LoginViewModel";

      static String co_galvotor_kiosk_activity_update_UpdateAppViewModel = "co.galvotor.kiosk.activity.update.UpdateAppViewModel";

      @KeepFieldType
      LoadingViewModel co_galvotor_kiosk_activity_loading_LoadingViewModel2;

      @KeepFieldType
      CampaignViewModel co_galvotor_kiosk_activity_campaign_CampaignViewModel2;

      @KeepFieldType
      GiftAidViewModel co_galvotor_kiosk_activity_fundraising_giftaid_GiftAidViewModel2;

      @KeepFieldType
      RecurringEmailAddressViewModel co_galvotor_kiosk_activity_fundraising_recurring_RecurringEmailAddressViewModel2;

      @KeepFieldType
      FasterPaymentsViewModel co_galvotor_kiosk_activity_fast_FasterPaymentsViewModel2;

      @KeepFieldType
      UnattendedModeViewModel co_galvotor_kiosk_activity_unattended_UnattendedModeViewModel2;

      @KeepFieldType
      AboutViewModel co_galvotor_kiosk_activity_about_AboutViewModel2;

      @KeepFieldType
      DonationListViewModel co_galvotor_kiosk_activity_donation_DonationListViewModel2;

      @KeepFieldType
      FundraisingViewModel co_galvotor_kiosk_activity_fundraising_FundraisingViewModel2;

      @KeepFieldType
      LoginViewModel co_galvotor_kiosk_activity_login_LoginViewModel2;

      @KeepFieldType
      UpdateAppViewModel co_galvotor_kiosk_activity_update_UpdateAppViewModel2;
    }

    /**
     * One class serves all eleven ViewModel providers, choosing what to build by the id fixed at
     * construction; it reads dependencies from the root when get() runs, not when the provider is
     * created.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: id 4 builds FundraisingViewModel from the Context plus nine root singletons, so
        // two FundraisingViewModels built in turn share the same Terminal, PendingDonations and
        // DonationService.
        switch (id) {
          case 0: // co.galvotor.kiosk.activity.about.AboutViewModel 
          // AboutViewModel needs only Prefs.
          return (T) new AboutViewModel(singletonCImpl.prefsProvider.get());

          case 1: // co.galvotor.kiosk.activity.campaign.CampaignViewModel 
          // CampaignService is cached at the root, so this ViewModel and PushReceiver use the same
          // one.
          return (T) new CampaignViewModel(singletonCImpl.campaignServiceProvider.get(), singletonCImpl.deviceServiceProvider.get(), singletonCImpl.prefsProvider.get());

          case 2: // co.galvotor.kiosk.activity.donation.DonationListViewModel 
          // TransactionService and PendingDonations are shared; DonationListViewModel gets the
          // PendingDonations object the terminals write through.
          return (T) new DonationListViewModel(singletonCImpl.transactionServiceProvider.get(), singletonCImpl.pendingDonationsProvider.get());

          case 3: // co.galvotor.kiosk.activity.fast.FasterPaymentsViewModel 
          // Receives DeviceService, Terminal and Prefs from the root.
          return (T) new FasterPaymentsViewModel(singletonCImpl.deviceServiceProvider.get(), singletonCImpl.terminalProvider.get(), singletonCImpl.prefsProvider.get());

          case 4: // co.galvotor.kiosk.activity.fundraising.FundraisingViewModel 
          return (T) new FundraisingViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.accountServiceProvider.get(), singletonCImpl.connectivityMonitorProvider.get(), singletonCImpl.donationServiceProvider.get(), singletonCImpl.recurringInstructionServiceProvider.get(), singletonCImpl.backgroundTasksProvider.get(), singletonCImpl.terminalProvider.get(), singletonCImpl.terminalSettingsProvider.get(), singletonCImpl.prefsProvider.get(), singletonCImpl.pendingDonationsProvider.get());

          case 5: // co.galvotor.kiosk.activity.fundraising.giftaid.GiftAidViewModel 
          return (T) new GiftAidViewModel(singletonCImpl.prefsProvider.get());

          case 6: // co.galvotor.kiosk.activity.loading.LoadingViewModel 
          // The only case that calls pushyService(), so each LoadingViewModel created through id 6
          // gets a new PushyService built on the shared Prefs and DeviceService.
          return (T) new LoadingViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.userServiceProvider.get(), singletonCImpl.deviceServiceProvider.get(), viewModelCImpl.pushyService(), singletonCImpl.accountServiceProvider.get(), singletonCImpl.connectivityMonitorProvider.get(), singletonCImpl.prefsProvider.get());

          case 7: // co.galvotor.kiosk.activity.login.LoginViewModel 
          // Nine arguments; on first use this builds both tap-to-pay support objects, and
          // StripeTapToPaySupport in turn needs StripeTerminal, which is also what Terminal was
          // built with.
          return (T) new LoginViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.accountServiceProvider.get(), singletonCImpl.userServiceProvider.get(), singletonCImpl.sumUpSessionMigrationProvider.get(), singletonCImpl.prefsProvider.get(), singletonCImpl.terminalSettingsProvider.get(), singletonCImpl.terminalProvider.get(), singletonCImpl.stripeTapToPaySupportProvider.get(), singletonCImpl.sumUpTapToPaySupportProvider.get());

          case 8: // co.galvotor.kiosk.activity.fundraising.recurring.RecurringEmailAddressViewModel 
          // RecurringEmailAddressViewModel takes no constructor arguments, so it depends on
          // nothing in the graph.
          return (T) new RecurringEmailAddressViewModel();

          case 9: // co.galvotor.kiosk.activity.unattended.UnattendedModeViewModel 
          // UnattendedModeViewModel gets DeviceService and the cached FirebaseAnalytics.
          return (T) new UnattendedModeViewModel(singletonCImpl.deviceServiceProvider.get(), singletonCImpl.provideAnalyticsServiceProvider.get());

          case 10: // co.galvotor.kiosk.activity.update.UpdateAppViewModel 
          // Each UpdateAppViewModel gets its own AppReleaseService and so its own FileService.
          return (T) new UpdateAppViewModel(viewModelCImpl.appReleaseService());

          // Any id outside 0 to 10 throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Sits between the root and activities; it owns one cached ActivityRetainedLifecycle and hands
  // out activity builders linked to itself, so activities created from it share this lifecycle
  // object.
  private static final class ActivityRetainedCImpl extends KioskApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    /**
     * DoubleCheck keeps one lifecycle per retained component; without it, each
     * getActivityRetainedLifecycle() call would invoke the lifecycle factory again.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Every activity builder from here carries this retained component, which is how activity,
      // fragment and ViewModel components find their retained parent.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the cached lifecycle; the first call creates it.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Uses the same id-switch scheme as the root provider, with only id 0 defined.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Any id other than 0 throws AssertionError, since the lifecycle is the only binding this
        // component provides.
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Obtained from the root's serviceComponentBuilder(); the Service must be set before build(),
  // and its parent is only the root.
  private static final class ServiceCBuilder implements KioskApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public KioskApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // Each build() gives a new service component; the handler map it injects is rebuilt each
      // time from the same cached handlers.
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Injects the three job services; it holds no providers of its own, reads everything from the
  // root and builds the task-handler map when a job service is injected.
  private static final class ServiceCImpl extends KioskApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectBackgroundTaskJobService(BackgroundTaskJobService backgroundTaskJobService) {
      injectBackgroundTaskJobService2(backgroundTaskJobService);
    }

    @Override
    public void injectCheckInJobService(CheckInJobService checkInJobService) {
      injectCheckInJobService2(checkInJobService);
    }

    @Override
    public void injectRemoteLogJobService(RemoteLogJobService remoteLogJobService) {
      injectRemoteLogJobService2(remoteLogJobService);
    }

    /**
     * BackgroundTasks comes first, then the handler map; building the map calls get() on all nine
     * handler providers, so the first injection constructs every handler and the DonationService,
     * RecurringInstructionService and DeviceService they depend on.
     */
    private BackgroundTaskJobService injectBackgroundTaskJobService2(
        BackgroundTaskJobService instance) {
      co.galvotor.kiosk.service.task.BackgroundTaskJobService_MembersInjector.injectBackgroundTasks(instance, singletonCImpl.backgroundTasksProvider.get());
      co.galvotor.kiosk.service.task.BackgroundTaskJobService_MembersInjector.injectTaskHandlers(instance, mapOfStringAndTaskHandler());
      return instance;
    }

    /**
     * CheckInJobService receives only DeviceService, the same instance the application holds.
     */
    private CheckInJobService injectCheckInJobService2(CheckInJobService instance) {
      co.galvotor.kiosk.service.device.CheckInJobService_MembersInjector.injectDeviceService(instance, singletonCImpl.deviceServiceProvider.get());
      return instance;
    }

    /**
     * The RemoteLogDao comes from the cached AppDatabase, so this job reads through the same DAO
     * that RemoteLogger writes with.
     */
    private RemoteLogJobService injectRemoteLogJobService2(RemoteLogJobService instance) {
      co.galvotor.kiosk.service.logging.RemoteLogJobService_MembersInjector.injectDeviceService(instance, singletonCImpl.deviceServiceProvider.get());
      co.galvotor.kiosk.service.logging.RemoteLogJobService_MembersInjector.injectRemoteLogDao(instance, singletonCImpl.provideRemoteLogDaoProvider.get());
      co.galvotor.kiosk.service.logging.RemoteLogJobService_MembersInjector.injectDeviceUnlockMonitor(instance, singletonCImpl.deviceUnlockMonitorProvider.get());
      return instance;
    }

    /**
     * A new immutable map per call, sized for its nine entries and holding the same nine cached
     * handlers; ImmutableMap.Builder.build() throws IllegalArgumentException if two entries share
     * a key, so each task name must be unique, and lookups by name are exact and case-sensitive.
     */
    private Map<String, TaskHandler> mapOfStringAndTaskHandler() {
      return ImmutableMap.<String, TaskHandler>builderWithExpectedSize(9).put("giveMarketingConsent", singletonCImpl.giveMarketingConsentTaskHandlerProvider.get()).put("joinTaxSchemeLater", singletonCImpl.joinTaxSchemeLaterTaskHandlerProvider.get()).put("joinTaxScheme", singletonCImpl.joinTaxSchemeTaskHandlerProvider.get()).put("registerEmailAddress", singletonCImpl.registerEmailAddressTaskHandlerProvider.get()).put("requestReceipt", singletonCImpl.requestReceiptTaskHandlerProvider.get()).put("setActiveCampaign", singletonCImpl.setActiveCampaignTaskHandlerProvider.get()).put("setTapAndGoMode", singletonCImpl.setTapAndGoModeTaskHandlerProvider.get()).put("submitDataRequests", singletonCImpl.submitDataRequestsTaskHandlerProvider.get()).put("recordOfflineDonation", singletonCImpl.recordOfflineDonationTaskHandlerProvider.get()).build();
    }
  }

  // Root of the graph: it holds the ApplicationContextModule and a DoubleCheck-wrapped provider
  // for each shared type, so each is built at most once, on first request, and reused by every
  // child component. DeviceInfoService, FileService and LockTaskModeService are created anew per
  // call instead.
  private static final class SingletonCImpl extends KioskApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Provider fields are assigned only in initialize(); the constructor runs initialize() before
     * the component is returned, so no get() can see a null field.
     */
    private Provider<AccountService> accountServiceProvider;

    private Provider<BackgroundTasks> backgroundTasksProvider;

    private Provider<CampaignService> campaignServiceProvider;

    private Provider<ConnectivityMonitor> connectivityMonitorProvider;

    private Provider<DataUsageService> dataUsageServiceProvider;

    private Provider<DeviceService> deviceServiceProvider;

    private Provider<DeviceUnlockMonitor> deviceUnlockMonitorProvider;

    private Provider<DonationService> donationServiceProvider;

    private Provider<GiveMarketingConsentTaskHandler> giveMarketingConsentTaskHandlerProvider;

    private Provider<JoinTaxSchemeLaterTaskHandler> joinTaxSchemeLaterTaskHandlerProvider;

    private Provider<JoinTaxSchemeTaskHandler> joinTaxSchemeTaskHandlerProvider;

    private Provider<MdmManager> mdmManagerProvider;

    private Provider<MockTerminal> mockTerminalProvider;

    private Provider<OfflineSessionGate> offlineSessionGateProvider;

    private Provider<PendingDonations> pendingDonationsProvider;

    private Provider<Prefs> prefsProvider;

    private Provider<FirebaseAnalytics> provideAnalyticsServiceProvider;

    private Provider<AppDatabase> provideAppDatabaseProvider;

    private Provider<CoroutineScope> provideCoroutineScopeProvider;

    private Provider<LanguageManager> provideLanguageManagerProvider;

    private Provider<RemoteLogDao> provideRemoteLogDaoProvider;

    private Provider<ReaderUpdateWakeLock> readerUpdateWakeLockProvider;

    private Provider<RecordOfflineDonationTaskHandler> recordOfflineDonationTaskHandlerProvider;

    private Provider<RecurringInstructionService> recurringInstructionServiceProvider;

    private Provider<RegisterEmailAddressTaskHandler> registerEmailAddressTaskHandlerProvider;

    private Provider<RemoteLogger> remoteLoggerProvider;

    private Provider<RequestReceiptTaskHandler> requestReceiptTaskHandlerProvider;

    private Provider<SetActiveCampaignTaskHandler> setActiveCampaignTaskHandlerProvider;

    private Provider<SetTapAndGoModeTaskHandler> setTapAndGoModeTaskHandlerProvider;

    private Provider<StripeService> stripeServiceProvider;

    private Provider<StripeTapToPaySupport> stripeTapToPaySupportProvider;

    private Provider<StripeTerminal> stripeTerminalProvider;

    private Provider<SubmitDataRequestsTaskHandler> submitDataRequestsTaskHandlerProvider;

    private Provider<SumUpService> sumUpServiceProvider;

    private Provider<SumUpSessionMigration> sumUpSessionMigrationProvider;

    private Provider<SumUpTapToPaySupport> sumUpTapToPaySupportProvider;

    private Provider<SumUpTapToPayTerminal> sumUpTapToPayTerminalProvider;

    private Provider<SumUpTerminal> sumUpTerminalProvider;

    private Provider<Terminal> terminalProvider;

    private Provider<TerminalSettings> terminalSettingsProvider;

    private Provider<TransactionService> transactionServiceProvider;

    private Provider<UserService> userServiceProvider;

    /**
     * The module is stored before initialize() so that SwitchingProvider, which reads
     * applicationContextModule lazily, always finds it when a value is first built.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Not cached and used only when DeviceService is first built; it also constructs its own
     * LockTaskModeService.
     */
    private DeviceInfoService deviceInfoService() {
      return new DeviceInfoService(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), prefsProvider.get(), connectivityMonitorProvider.get(), lockTaskModeService());
    }

    /**
     * New instance per call: DeviceService and each AppReleaseService get separate FileService
     * objects.
     */
    private FileService fileService() {
      return new FileService(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * New each call; FundraisingActivity, LoadingActivity and DeviceInfoService each receive a
     * different instance.
     */
    private LockTaskModeService lockTaskModeService() {
      return new LockTaskModeService(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Assignment order need not follow dependency order, because each SwitchingProvider looks up
     * its dependencies through singletonCImpl only when get() runs; what matters is that every
     * field is set before the first get() and that each id matches its case label, e.g. Prefs is
     * id 0 and DeviceUnlockMonitor id 1.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // DoubleCheck caches the first built value behind double-checked locking, so concurrent
      // first calls still produce one instance; a constructor argument that led back to the type
      // being built would recurse until the stack overflowed.
      this.deviceUnlockMonitorProvider = DoubleCheck.provider(new SwitchingProvider<DeviceUnlockMonitor>(singletonCImpl, 1));
      this.prefsProvider = DoubleCheck.provider(new SwitchingProvider<Prefs>(singletonCImpl, 0));
      this.terminalSettingsProvider = DoubleCheck.provider(new SwitchingProvider<TerminalSettings>(singletonCImpl, 3));
      this.provideCoroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 6));
      this.connectivityMonitorProvider = DoubleCheck.provider(new SwitchingProvider<ConnectivityMonitor>(singletonCImpl, 5));
      this.pendingDonationsProvider = DoubleCheck.provider(new SwitchingProvider<PendingDonations>(singletonCImpl, 7));
      this.readerUpdateWakeLockProvider = DoubleCheck.provider(new SwitchingProvider<ReaderUpdateWakeLock>(singletonCImpl, 8));
      this.sumUpServiceProvider = DoubleCheck.provider(new SwitchingProvider<SumUpService>(singletonCImpl, 9));
      this.sumUpTerminalProvider = DoubleCheck.provider(new SwitchingProvider<SumUpTerminal>(singletonCImpl, 4));
      this.sumUpTapToPaySupportProvider = DoubleCheck.provider(new SwitchingProvider<SumUpTapToPaySupport>(singletonCImpl, 11));
      this.sumUpTapToPayTerminalProvider = DoubleCheck.provider(new SwitchingProvider<SumUpTapToPayTerminal>(singletonCImpl, 10));
      this.stripeServiceProvider = DoubleCheck.provider(new SwitchingProvider<StripeService>(singletonCImpl, 13));
      this.stripeTerminalProvider = DoubleCheck.provider(new SwitchingProvider<StripeTerminal>(singletonCImpl, 12));
      this.mockTerminalProvider = DoubleCheck.provider(new SwitchingProvider<MockTerminal>(singletonCImpl, 14));
      // Terminal (id 2) is built from the providers for ids 3, 4, 10, 12 and 14, so asking for it
      // first brings up all five of those objects.
      this.terminalProvider = DoubleCheck.provider(new SwitchingProvider<Terminal>(singletonCImpl, 2));
      this.accountServiceProvider = DoubleCheck.provider(new SwitchingProvider<AccountService>(singletonCImpl, 17));
      this.provideAnalyticsServiceProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalytics>(singletonCImpl, 18));
      this.userServiceProvider = DoubleCheck.provider(new SwitchingProvider<UserService>(singletonCImpl, 16));
      this.mdmManagerProvider = DoubleCheck.provider(new SwitchingProvider<MdmManager>(singletonCImpl, 19));
      this.dataUsageServiceProvider = DoubleCheck.provider(new SwitchingProvider<DataUsageService>(singletonCImpl, 20));
      this.backgroundTasksProvider = DoubleCheck.provider(new SwitchingProvider<BackgroundTasks>(singletonCImpl, 21));
      // DeviceService (id 15) is the widest node: its construction pulls in UserService,
      // AccountService, MdmManager, DataUsageService, BackgroundTasks and Terminal, plus a fresh
      // FileService and DeviceInfoService.
      this.deviceServiceProvider = DoubleCheck.provider(new SwitchingProvider<DeviceService>(singletonCImpl, 15));
      this.provideAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 24));
      // The DAO (id 23) is built from the database (id 24), and RemoteLogger (id 22) from the DAO,
      // so the first RemoteLogger request creates all three once.
      this.provideRemoteLogDaoProvider = DoubleCheck.provider(new SwitchingProvider<RemoteLogDao>(singletonCImpl, 23));
      this.remoteLoggerProvider = DoubleCheck.provider(new SwitchingProvider<RemoteLogger>(singletonCImpl, 22));
      this.campaignServiceProvider = DoubleCheck.provider(new SwitchingProvider<CampaignService>(singletonCImpl, 25));
      this.provideLanguageManagerProvider = DoubleCheck.provider(new SwitchingProvider<LanguageManager>(singletonCImpl, 26));
      this.offlineSessionGateProvider = DoubleCheck.provider(new SwitchingProvider<OfflineSessionGate>(singletonCImpl, 27));
      this.transactionServiceProvider = DoubleCheck.provider(new SwitchingProvider<TransactionService>(singletonCImpl, 28));
      this.donationServiceProvider = DoubleCheck.provider(new SwitchingProvider<DonationService>(singletonCImpl, 29));
      this.recurringInstructionServiceProvider = DoubleCheck.provider(new SwitchingProvider<RecurringInstructionService>(singletonCImpl, 30));
      this.sumUpSessionMigrationProvider = DoubleCheck.provider(new SwitchingProvider<SumUpSessionMigration>(singletonCImpl, 31));
      this.stripeTapToPaySupportProvider = DoubleCheck.provider(new SwitchingProvider<StripeTapToPaySupport>(singletonCImpl, 32));
      this.giveMarketingConsentTaskHandlerProvider = DoubleCheck.provider(new SwitchingProvider<GiveMarketingConsentTaskHandler>(singletonCImpl, 33));
      this.joinTaxSchemeLaterTaskHandlerProvider = DoubleCheck.provider(new SwitchingProvider<JoinTaxSchemeLaterTaskHandler>(singletonCImpl, 34));
      this.joinTaxSchemeTaskHandlerProvider = DoubleCheck.provider(new SwitchingProvider<JoinTaxSchemeTaskHandler>(singletonCImpl, 35));
      this.registerEmailAddressTaskHandlerProvider = DoubleCheck.provider(new SwitchingProvider<RegisterEmailAddressTaskHandler>(singletonCImpl, 36));
      this.requestReceiptTaskHandlerProvider = DoubleCheck.provider(new SwitchingProvider<RequestReceiptTaskHandler>(singletonCImpl, 37));
      this.setActiveCampaignTaskHandlerProvider = DoubleCheck.provider(new SwitchingProvider<SetActiveCampaignTaskHandler>(singletonCImpl, 38));
      this.setTapAndGoModeTaskHandlerProvider = DoubleCheck.provider(new SwitchingProvider<SetTapAndGoModeTaskHandler>(singletonCImpl, 39));
      this.submitDataRequestsTaskHandlerProvider = DoubleCheck.provider(new SwitchingProvider<SubmitDataRequestsTaskHandler>(singletonCImpl, 40));
      this.recordOfflineDonationTaskHandlerProvider = DoubleCheck.provider(new SwitchingProvider<RecordOfflineDonationTaskHandler>(singletonCImpl, 41));
    }

    @Override
    public void injectKioskApplication(KioskApplication kioskApplication) {
      // Called once the application object exists; it fills its six fields, building any of those
      // singletons not yet requested.
      injectKioskApplication2(kioskApplication);
    }

    @Override
    public void injectPushReceiver(PushReceiver pushReceiver) {
      // PushReceiver is injected by the root itself rather than a child component, so it gets root
      // singletons with no activity or service parent.
      injectPushReceiver2(pushReceiver);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set, so no binding in this graph supplies a value for this flag.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call gives a new retained builder; a retained component is built only when a caller
      // supplies a SavedStateHandleHolder and calls build().
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Service components are direct children of the root, skipping the retained and activity
      // layers.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Because every value here is cached, reordering these calls changes only when each object is
     * first built, not which instance lands in each field; Prefs first also builds
     * DeviceUnlockMonitor.
     */
    private KioskApplication injectKioskApplication2(KioskApplication instance) {
      co.galvotor.kiosk.KioskApplication_MembersInjector.injectPrefs(instance, prefsProvider.get());
      co.galvotor.kiosk.KioskApplication_MembersInjector.injectTerminal(instance, terminalProvider.get());
      co.galvotor.kiosk.KioskApplication_MembersInjector.injectConnectivityMonitor(instance, connectivityMonitorProvider.get());
      co.galvotor.kiosk.KioskApplication_MembersInjector.injectDeviceService(instance, deviceServiceProvider.get());
      co.galvotor.kiosk.KioskApplication_MembersInjector.injectRemoteLogger(instance, remoteLoggerProvider.get());
      co.galvotor.kiosk.KioskApplication_MembersInjector.injectMdmManager(instance, mdmManagerProvider.get());
      return instance;
    }

    /**
     * Six root singletons; PushReceiver holds the same CampaignService, BackgroundTasks and
     * Terminal that the ViewModels and job services use.
     */
    private PushReceiver injectPushReceiver2(PushReceiver instance) {
      co.galvotor.kiosk.service.notification.PushReceiver_MembersInjector.injectPrefs(instance, prefsProvider.get());
      co.galvotor.kiosk.service.notification.PushReceiver_MembersInjector.injectDeviceService(instance, deviceServiceProvider.get());
      co.galvotor.kiosk.service.notification.PushReceiver_MembersInjector.injectAccountService(instance, accountServiceProvider.get());
      co.galvotor.kiosk.service.notification.PushReceiver_MembersInjector.injectCampaignService(instance, campaignServiceProvider.get());
      co.galvotor.kiosk.service.notification.PushReceiver_MembersInjector.injectBackgroundTasks(instance, backgroundTasksProvider.get());
      co.galvotor.kiosk.service.notification.PushReceiver_MembersInjector.injectTerminal(instance, terminalProvider.get());
      return instance;
    }

    /**
     * Single provider class for the 42 root bindings, ids 0 to 41; it stores only the root and an
     * id and defers all construction until get().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: the first terminalProvider.get() reaches case 2, which asks for
        // TerminalSettings (case 3, needing DeviceUnlockMonitor, case 1), then SumUpTerminal (case
        // 4, needing ConnectivityMonitor, PendingDonations, ReaderUpdateWakeLock and
        // SumUpService), then cases 10, 12 and 14, each built once and cached.
        switch (id) {
          case 0: // co.galvotor.kiosk.Prefs 
          // Prefs, TerminalSettings, PendingDonations and BackgroundTasks are each given the
          // Application and the shared DeviceUnlockMonitor.
          return (T) new Prefs(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.deviceUnlockMonitorProvider.get());

          case 1: // co.galvotor.kiosk.util.DeviceUnlockMonitor 
          // DeviceUnlockMonitor depends only on the Context, so it can be built before anything
          // else that needs it.
          return (T) new DeviceUnlockMonitor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // co.galvotor.kiosk.terminal.Terminal 
          // Each implementation is passed as a built object, not a provider, so constructing
          // Terminal forces construction of SumUpTerminal, SumUpTapToPayTerminal, StripeTerminal
          // and MockTerminal, whichever one is used later.
          return (T) new Terminal(singletonCImpl.terminalSettingsProvider.get(), singletonCImpl.sumUpTerminalProvider.get(), singletonCImpl.sumUpTapToPayTerminalProvider.get(), singletonCImpl.stripeTerminalProvider.get(), singletonCImpl.mockTerminalProvider.get());

          case 3: // co.galvotor.kiosk.terminal.TerminalSettings 
          return (T) new TerminalSettings(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.deviceUnlockMonitorProvider.get());

          case 4: // co.galvotor.kiosk.terminal.sumup.SumUpTerminal 
          // SumUpTerminal and StripeTerminal share the same ConnectivityMonitor, PendingDonations
          // and ReaderUpdateWakeLock instances.
          return (T) new SumUpTerminal(singletonCImpl.connectivityMonitorProvider.get(), singletonCImpl.pendingDonationsProvider.get(), singletonCImpl.readerUpdateWakeLockProvider.get(), singletonCImpl.sumUpServiceProvider.get());

          case 5: // co.galvotor.kiosk.service.network.ConnectivityMonitor 
          // Uses the cached CoroutineScope (id 6), the same scope RemoteLogger receives.
          return (T) new ConnectivityMonitor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideCoroutineScopeProvider.get());

          case 6: // kotlinx.coroutines.CoroutineScope 
          // The scope comes from AppModule's factory method and is cached like every other root
          // binding, so it is created once per root.
          return (T) AppModule_ProvideCoroutineScopeFactory.provideCoroutineScope();

          case 7: // co.galvotor.kiosk.terminal.PendingDonations 
          return (T) new PendingDonations(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.deviceUnlockMonitorProvider.get());

          case 8: // co.galvotor.kiosk.util.ReaderUpdateWakeLock 
          return (T) new ReaderUpdateWakeLock(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 9: // co.galvotor.kiosk.terminal.sumup.service.SumUpService 
          // SumUpService depends only on Prefs; SumUpTerminal and SumUpTapToPayTerminal receive
          // the same instance.
          return (T) new SumUpService(singletonCImpl.prefsProvider.get());

          case 10: // co.galvotor.kiosk.terminal.sumup.ttp.SumUpTapToPayTerminal 
          // Needs SumUpTapToPaySupport (id 11), the same cached object LoginViewModel receives.
          return (T) new SumUpTapToPayTerminal(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.prefsProvider.get(), singletonCImpl.sumUpServiceProvider.get(), singletonCImpl.sumUpTapToPaySupportProvider.get());

          case 11: // co.galvotor.kiosk.terminal.sumup.ttp.SumUpTapToPaySupport 
          return (T) new SumUpTapToPaySupport(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 12: // co.galvotor.kiosk.terminal.stripe.StripeTerminal 
          // Seven arguments; TerminalSettings here is the same instance Terminal was built with.
          return (T) new StripeTerminal(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.prefsProvider.get(), singletonCImpl.stripeServiceProvider.get(), singletonCImpl.pendingDonationsProvider.get(), singletonCImpl.connectivityMonitorProvider.get(), singletonCImpl.terminalSettingsProvider.get(), singletonCImpl.readerUpdateWakeLockProvider.get());

          case 13: // co.galvotor.kiosk.terminal.stripe.service.StripeService 
          return (T) new StripeService(singletonCImpl.prefsProvider.get());

          case 14: // co.galvotor.kiosk.terminal.MockTerminal 
          // MockTerminal has no dependencies, yet it is still built whenever Terminal is.
          return (T) new MockTerminal();

          case 15: // co.galvotor.kiosk.service.device.DeviceService 
          // Twelve arguments; fileService() and deviceInfoService() are called fresh here, and
          // deviceInfoService() in turn builds a new LockTaskModeService.
          return (T) new DeviceService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.prefsProvider.get(), singletonCImpl.terminalSettingsProvider.get(), singletonCImpl.userServiceProvider.get(), singletonCImpl.fileService(), singletonCImpl.provideAnalyticsServiceProvider.get(), singletonCImpl.accountServiceProvider.get(), singletonCImpl.deviceInfoService(), singletonCImpl.terminalProvider.get(), singletonCImpl.mdmManagerProvider.get(), singletonCImpl.dataUsageServiceProvider.get(), singletonCImpl.backgroundTasksProvider.get());

          case 16: // co.galvotor.kiosk.service.UserService 
          // UserService shares AccountService and FirebaseAnalytics with the rest of the graph.
          return (T) new UserService(singletonCImpl.accountServiceProvider.get(), singletonCImpl.provideAnalyticsServiceProvider.get());

          case 17: // co.galvotor.kiosk.service.account.AccountService 
          // AccountService takes Terminal, so building it first forces the whole terminal chain
          // described above.
          return (T) new AccountService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.prefsProvider.get(), singletonCImpl.terminalSettingsProvider.get(), singletonCImpl.terminalProvider.get(), singletonCImpl.connectivityMonitorProvider.get());

          case 18: // com.google.firebase.analytics.FirebaseAnalytics 
          // FirebaseAnalytics comes from AppModule's factory method with the Context and is then
          // cached.
          return (T) AppModule_ProvideAnalyticsServiceFactory.provideAnalyticsService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 19: // co.galvotor.kiosk.service.mdm.MdmManager 
          // MdmManager has no constructor arguments.
          return (T) new MdmManager();

          case 20: // co.galvotor.kiosk.service.network.DataUsageService 
          return (T) new DataUsageService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 21: // co.galvotor.kiosk.service.task.BackgroundTasks 
          // BackgroundTasks receives the Application and DeviceUnlockMonitor; the job service,
          // PushReceiver, DeviceService and FundraisingViewModel all share it.
          return (T) new BackgroundTasks(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.deviceUnlockMonitorProvider.get());

          case 22: // co.galvotor.kiosk.service.logging.RemoteLogger 
          // Needs the DAO (id 23), Prefs, DeviceUnlockMonitor and the shared CoroutineScope.
          return (T) new RemoteLogger(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideRemoteLogDaoProvider.get(), singletonCImpl.prefsProvider.get(), singletonCImpl.deviceUnlockMonitorProvider.get(), singletonCImpl.provideCoroutineScopeProvider.get());

          case 23: // co.galvotor.kiosk.service.logging.RemoteLogDao 
          // The DAO is cached separately from the database, so a second DAO request does not call
          // the module method again.
          return (T) LoggingModule_ProvideRemoteLogDaoFactory.provideRemoteLogDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 24: // co.galvotor.kiosk.service.logging.AppDatabase 
          // Built from LoggingModule's factory with the Context; the only consumer here is the DAO
          // provider.
          return (T) LoggingModule_ProvideAppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 25: // co.galvotor.kiosk.service.campaign.CampaignService 
          // CampaignService needs only AccountService.
          return (T) new CampaignService(singletonCImpl.accountServiceProvider.get());

          case 26: // co.galvotor.kiosk.util.LanguageManager 
          // LanguageManager comes from AppModule's factory; the same instance goes to
          // FundraisingActivity and every fragment that takes one.
          return (T) AppModule_ProvideLanguageManagerFactory.provideLanguageManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 27: // co.galvotor.kiosk.service.OfflineSessionGate 
          // OfflineSessionGate takes Prefs, TerminalSettings, Terminal and ConnectivityMonitor,
          // all shared.
          return (T) new OfflineSessionGate(singletonCImpl.prefsProvider.get(), singletonCImpl.terminalSettingsProvider.get(), singletonCImpl.terminalProvider.get(), singletonCImpl.connectivityMonitorProvider.get());

          case 28: // co.galvotor.kiosk.service.TransactionService 
          // TransactionService takes AccountService and DeviceService.
          return (T) new TransactionService(singletonCImpl.accountServiceProvider.get(), singletonCImpl.deviceServiceProvider.get());

          case 29: // co.galvotor.kiosk.service.donation.DonationService 
          // DonationService is built from Prefs, Terminal and TerminalSettings; seven of the task
          // handlers below share this one instance.
          return (T) new DonationService(singletonCImpl.prefsProvider.get(), singletonCImpl.terminalProvider.get(), singletonCImpl.terminalSettingsProvider.get());

          case 30: // co.galvotor.kiosk.service.recurringinstruction.RecurringInstructionService 
          // RecurringInstructionService takes Prefs and TerminalSettings.
          return (T) new RecurringInstructionService(singletonCImpl.prefsProvider.get(), singletonCImpl.terminalSettingsProvider.get());

          case 31: // co.galvotor.kiosk.service.account.SumUpSessionMigration 
          // Takes sumUpTerminalProvider directly rather than Terminal, though Terminal was built
          // with the same SumUpTerminal.
          return (T) new SumUpSessionMigration(singletonCImpl.prefsProvider.get(), singletonCImpl.accountServiceProvider.get(), singletonCImpl.sumUpTerminalProvider.get());

          case 32: // co.galvotor.kiosk.terminal.stripe.StripeTapToPaySupport 
          // StripeTapToPaySupport takes the Context and the same StripeTerminal that Terminal
          // holds.
          return (T) new StripeTapToPaySupport(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.stripeTerminalProvider.get());

          case 33: // co.galvotor.kiosk.service.donation.GiveMarketingConsentTaskHandler 
          // Ids 33 to 41 are the task handlers: those for ids 33, 34, 35 and 37 take both
          // DonationService and RecurringInstructionService, ids 36, 40 and 41 take
          // DonationService alone, and ids 38 and 39 take DeviceService instead.
          return (T) new GiveMarketingConsentTaskHandler(singletonCImpl.donationServiceProvider.get(), singletonCImpl.recurringInstructionServiceProvider.get());

          case 34: // co.galvotor.kiosk.service.donation.JoinTaxSchemeLaterTaskHandler 
          return (T) new JoinTaxSchemeLaterTaskHandler(singletonCImpl.donationServiceProvider.get(), singletonCImpl.recurringInstructionServiceProvider.get());

          case 35: // co.galvotor.kiosk.service.donation.JoinTaxSchemeTaskHandler 
          return (T) new JoinTaxSchemeTaskHandler(singletonCImpl.donationServiceProvider.get(), singletonCImpl.recurringInstructionServiceProvider.get());

          case 36: // co.galvotor.kiosk.service.donation.RegisterEmailAddressTaskHandler 
          return (T) new RegisterEmailAddressTaskHandler(singletonCImpl.donationServiceProvider.get());

          case 37: // co.galvotor.kiosk.service.donation.RequestReceiptTaskHandler 
          return (T) new RequestReceiptTaskHandler(singletonCImpl.donationServiceProvider.get(), singletonCImpl.recurringInstructionServiceProvider.get());

          case 38: // co.galvotor.kiosk.service.device.SetActiveCampaignTaskHandler 
          // SetActiveCampaignTaskHandler takes the Context and DeviceService.
          return (T) new SetActiveCampaignTaskHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.deviceServiceProvider.get());

          case 39: // co.galvotor.kiosk.service.device.SetTapAndGoModeTaskHandler 
          // SetTapAndGoModeTaskHandler takes Prefs and DeviceService.
          return (T) new SetTapAndGoModeTaskHandler(singletonCImpl.prefsProvider.get(), singletonCImpl.deviceServiceProvider.get());

          case 40: // co.galvotor.kiosk.service.donation.SubmitDataRequestsTaskHandler 
          return (T) new SubmitDataRequestsTaskHandler(singletonCImpl.donationServiceProvider.get());

          case 41: // co.galvotor.kiosk.service.donation.RecordOfflineDonationTaskHandler 
          return (T) new RecordOfflineDonationTaskHandler(singletonCImpl.donationServiceProvider.get());

          // An id outside 0 to 41 throws AssertionError with that id, which would show a provider
          // created with an id no case handles.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}

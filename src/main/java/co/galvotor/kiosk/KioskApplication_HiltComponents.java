/*
 * Declares the Dagger component tree that Hilt uses to supply dependencies to the kiosk app, from
 * one application-wide root down to per-view components. SingletonC is the root, and its builder
 * modules attach ActivityRetainedC and ServiceC as children. ActivityRetainedC attaches ActivityC
 * and ViewModelC, ActivityC attaches FragmentC and ViewC, and FragmentC attaches
 * ViewWithFragmentC. Each child sees every binding of its ancestors but none of its siblings', and
 * each scope annotation ties cached instances to the lifetime of one component instance.
 * Activities, fragments, services and receivers get their fields from whichever component
 * implements their injector interface, and the Hilt manager classes reach child builders through
 * the entry-point interfaces these components implement.
 */
package co.galvotor.kiosk;

import co.galvotor.kiosk.activity.BaseFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.WebActivity_GeneratedInjector;
import co.galvotor.kiosk.activity.about.AboutActivity_GeneratedInjector;
import co.galvotor.kiosk.activity.about.AboutDetailFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.about.AboutViewModel_HiltModules;
import co.galvotor.kiosk.activity.campaign.CampaignDetailActivity_GeneratedInjector;
import co.galvotor.kiosk.activity.campaign.CampaignDetailFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.campaign.CampaignListActivity_GeneratedInjector;
import co.galvotor.kiosk.activity.campaign.CampaignViewModel_HiltModules;
import co.galvotor.kiosk.activity.donation.DonationListActivity_GeneratedInjector;
import co.galvotor.kiosk.activity.donation.DonationListViewModel_HiltModules;
import co.galvotor.kiosk.activity.fast.FasterPaymentsActivity_GeneratedInjector;
import co.galvotor.kiosk.activity.fast.FasterPaymentsViewModel_HiltModules;
import co.galvotor.kiosk.activity.fundraising.AmountInputDialogFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.fundraising.DonationFailedFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.fundraising.FundraisingActivity_GeneratedInjector;
import co.galvotor.kiosk.activity.fundraising.FundraisingViewModel_HiltModules;
import co.galvotor.kiosk.activity.fundraising.LanguageSelectorDialogFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.fundraising.giftaid.GiftAidAddLaterFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.fundraising.giftaid.GiftAidAddressFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.fundraising.giftaid.GiftAidDeclarationFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.fundraising.giftaid.GiftAidFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.fundraising.giftaid.GiftAidPromotionFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.fundraising.giftaid.GiftAidReuseFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.fundraising.giftaid.GiftAidViewModel_HiltModules;
import co.galvotor.kiosk.activity.fundraising.marketing.MarketingConsentFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.fundraising.options.PostDonationOptionsFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.fundraising.receipt.RequestReceiptFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.fundraising.recurring.RecurringEmailAddressFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.fundraising.recurring.RecurringEmailAddressViewModel_HiltModules;
import co.galvotor.kiosk.activity.fundraising.submitdata.SubmitDataFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.fundraising.summary.PostDonationSummaryFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.fundraising.template.BackgroundFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.fundraising.template.BannerFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.fundraising.template.BasicFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.fundraising.template.CampaignListBackgroundFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.fundraising.template.CampaignListBannerFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.fundraising.template.CampaignListColourFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.fundraising.template.ColourFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.fundraising.template.InitialSetupFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.fundraising.template.TemplateFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.fundraising.template.UnsupportedTemplateFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.fundraising.template.g2gg.G2GGFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.fundraising.template.g2gg.G2GGThankYouFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.fundraising.template.itemselector.TapAndGoFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.fundraising.template.magic.MagicFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.fundraising.template.magic.MagicThankYouFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.fundraising.thankyou.ThankYouFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.loading.AuthenticateTerminalFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.loading.CheckFeaturesFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.loading.CheckIntegrationFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.loading.CheckLockedFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.loading.CheckVerifiedFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.loading.ConnectTerminalFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.loading.InitialiseTerminalFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.loading.LoadAccountFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.loading.LoadingActivity_GeneratedInjector;
import co.galvotor.kiosk.activity.loading.LoadingViewModel_HiltModules;
import co.galvotor.kiosk.activity.loading.PreloadingActivity_GeneratedInjector;
import co.galvotor.kiosk.activity.loading.RegisterDeviceFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.loading.RequestBluetoothPermissionsFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.loading.RequestLocationPermissionsFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.loading.SetupNotificationsFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.loading.WaitForMdmFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.loading.WaitForNetworkFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.login.LoginViewModel_HiltModules;
import co.galvotor.kiosk.activity.login.LoginWithGalvoTorFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.login.NoPaymentIntegrationFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.login.S700LoginActivity_GeneratedInjector;
import co.galvotor.kiosk.activity.login.SelectPaymentMethodActivity_GeneratedInjector;
import co.galvotor.kiosk.activity.login.SelectPaymentMethodFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.login.TapOnPhoneUnsupportedFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.unattended.UnattendedModeActivity_GeneratedInjector;
import co.galvotor.kiosk.activity.unattended.UnattendedModeViewModel_HiltModules;
import co.galvotor.kiosk.activity.update.CheckUpdateFragment_GeneratedInjector;
import co.galvotor.kiosk.activity.update.UpdateAppActivity_GeneratedInjector;
import co.galvotor.kiosk.activity.update.UpdateAppViewModel_HiltModules;
import co.galvotor.kiosk.service.device.CheckInJobService_GeneratedInjector;
import co.galvotor.kiosk.service.logging.LoggingModule;
import co.galvotor.kiosk.service.logging.RemoteLogJobService_GeneratedInjector;
import co.galvotor.kiosk.service.notification.PushReceiver_GeneratedInjector;
import co.galvotor.kiosk.service.task.BackgroundTaskJobService_GeneratedInjector;
import co.galvotor.kiosk.service.task.HiltWrapper_TaskHandlerModule;
import co.galvotor.kiosk.terminal.TerminalModule;
import co.galvotor.kiosk.terminal.stripe.activity.discovery.DiscoveryActivity_GeneratedInjector;
import co.galvotor.kiosk.terminal.stripe.activity.payment.PaymentActivity_GeneratedInjector;
import co.galvotor.kiosk.terminal.sumup.ttp.SumUpTapToPayActivity_GeneratedInjector;

import com.fenvevo.android.logging.Log;
import com.fenvevo.loyalty.di.HiltLoyalty;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * Serves only as a namespace for the nested modules and components; the outer class holds no
 * bindings of its own.
 */
public final class KioskApplication_HiltComponents {
  /**
   * Private and empty so no instance of the holder can be created; everything used from it is a
   * nested type.
   */
  private KioskApplication_HiltComponents() {}

  /**
   * Installed in SingletonC, this registers ActivityRetainedC as a child of the root and lets the
   * retained-component manager ask for the generic builder type instead of the concrete nested
   * Builder. DisableInstallInCheck is needed because this module is listed directly in a
   * component's modules rather than carrying an InstallIn annotation; without it Hilt's check for
   * that annotation rejects the module.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    /**
     * Binds aliases the interface to the subcomponent's own Builder, so no new object is made: a
     * request for ActivityRetainedComponentBuilder yields ActivityRetainedC.Builder, and each
     * build call on it creates a fresh child component.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Same pattern for services: installed in SingletonC, it makes ServiceC a child of the root, so
   * every service component sees all singleton bindings.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    /**
     * Lets the service component manager request the generic ServiceComponentBuilder and receive
     * ServiceC.Builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, not the root, so each activity component hangs under its
   * activity's retained component and can read retained-scope bindings, which outlive a single
   * activity instance across configuration changes.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    /**
     * Exposed to the activity component manager through ActivityRetainedC's
     * ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, making ViewModelC a sibling of ActivityC: a ViewModel can
   * use retained and singleton bindings but nothing from ActivityC, so it can never be handed an
   * activity-scoped object.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    /**
     * HiltViewModelFactory uses this builder to create a ViewModelC when it builds a ViewModel.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC; views that use an activity context get a ViewC child of that
   * activity's component, so they reach activity-level bindings but none from fragments.
   */
  @dagger.Module(subcomponents = ViewC.class)
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    /**
     * Reached through ActivityC's ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each fragment component is a child of its host activity's component
   * and sees activity, retained and singleton bindings.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    /**
     * Reached through ActivityC's FragmentComponentBuilderEntryPoint.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC rather than ActivityC, so a ViewWithFragmentC sits under a fragment
   * and, unlike ViewC, can reach fragment-scoped bindings.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    /**
     * Reached through FragmentC's ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Child of FragmentC with no modules of its own; it only re-exposes ancestor bindings. It
   * carries ViewScoped just like ViewC, which Dagger allows because the two never lie on the same
   * path from the root, so a view-scoped binding is cached once per view component instance.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * The empty builder inherits its setter and build methods from the Hilt builder interface;
     * Dagger implements it, and ViewWithFragmentCBuilderModule binds it.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment-level component. Each listed injector interface lets that fragment class receive its
   * fields from here, so a new fragment that relies on Hilt injection must be added to this list,
   * and a fragment-scoped object is shared only among injections within one fragment's component.
   * The FragmentEntryPoint gives fragments the default ViewModel factory, and the ViewWithFragment
   * builder entry point is how views inflated inside a fragment reach their own child component.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements BaseFragment_GeneratedInjector,
      AboutDetailFragment_GeneratedInjector,
      CampaignDetailFragment_GeneratedInjector,
      AmountInputDialogFragment_GeneratedInjector,
      DonationFailedFragment_GeneratedInjector,
      LanguageSelectorDialogFragment_GeneratedInjector,
      GiftAidAddLaterFragment_GeneratedInjector,
      GiftAidAddressFragment_GeneratedInjector,
      GiftAidDeclarationFragment_GeneratedInjector,
      GiftAidFragment_GeneratedInjector,
      GiftAidPromotionFragment_GeneratedInjector,
      GiftAidReuseFragment_GeneratedInjector,
      MarketingConsentFragment_GeneratedInjector,
      PostDonationOptionsFragment_GeneratedInjector,
      RequestReceiptFragment_GeneratedInjector,
      RecurringEmailAddressFragment_GeneratedInjector,
      SubmitDataFragment_GeneratedInjector,
      PostDonationSummaryFragment_GeneratedInjector,
      BackgroundFragment_GeneratedInjector,
      BannerFragment_GeneratedInjector,
      BasicFragment_GeneratedInjector,
      CampaignListBackgroundFragment_GeneratedInjector,
      CampaignListBannerFragment_GeneratedInjector,
      CampaignListColourFragment_GeneratedInjector,
      ColourFragment_GeneratedInjector,
      InitialSetupFragment_GeneratedInjector,
      TemplateFragment_GeneratedInjector,
      UnsupportedTemplateFragment_GeneratedInjector,
      G2GGFragment_GeneratedInjector,
      G2GGThankYouFragment_GeneratedInjector,
      TapAndGoFragment_GeneratedInjector,
      MagicFragment_GeneratedInjector,
      MagicThankYouFragment_GeneratedInjector,
      ThankYouFragment_GeneratedInjector,
      AuthenticateTerminalFragment_GeneratedInjector,
      CheckFeaturesFragment_GeneratedInjector,
      CheckIntegrationFragment_GeneratedInjector,
      CheckLockedFragment_GeneratedInjector,
      CheckVerifiedFragment_GeneratedInjector,
      ConnectTerminalFragment_GeneratedInjector,
      InitialiseTerminalFragment_GeneratedInjector,
      LoadAccountFragment_GeneratedInjector,
      RegisterDeviceFragment_GeneratedInjector,
      RequestBluetoothPermissionsFragment_GeneratedInjector,
      RequestLocationPermissionsFragment_GeneratedInjector,
      SetupNotificationsFragment_GeneratedInjector,
      WaitForMdmFragment_GeneratedInjector,
      WaitForNetworkFragment_GeneratedInjector,
      LoginWithGalvoTorFragment_GeneratedInjector,
      NoPaymentIntegrationFragment_GeneratedInjector,
      SelectPaymentMethodFragment_GeneratedInjector,
      TapOnPhoneUnsupportedFragment_GeneratedInjector,
      CheckUpdateFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound as FragmentComponentBuilder by FragmentCBuilderModule, which ActivityC installs.
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC for views tied to an activity rather than a fragment; it adds no modules
   * and shares the ViewScoped annotation with ViewWithFragmentC.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound as ViewComponentBuilder by ViewCBuilderModule.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Installs the BindsModule half of each ViewModel, while ActivityRetainedC installs the matching
   * KeyModule half; all eleven ViewModels appear in both lists, and a new one needs an entry in
   * each so the two stay in step. ViewModelFactoriesEntryPoint is how HiltViewModelFactory pulls
   * ViewModel providers out of this component, and ViewModelScoped bindings are shared only by
   * objects built for one ViewModel.
   */
  @Subcomponent(
      modules = {
          AboutViewModel_HiltModules.BindsModule.class,
          CampaignViewModel_HiltModules.BindsModule.class,
          DonationListViewModel_HiltModules.BindsModule.class,
          FasterPaymentsViewModel_HiltModules.BindsModule.class,
          FundraisingViewModel_HiltModules.BindsModule.class,
          GiftAidViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LoadingViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          NonSingletonModule.class,
          RecurringEmailAddressViewModel_HiltModules.BindsModule.class,
          UnattendedModeViewModel_HiltModules.BindsModule.class,
          UpdateAppViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound as ViewModelComponentBuilder, so every ViewModel built through HiltViewModelFactory
    // gets its own ViewModelC under the retained component.
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity-level component, one per activity instance. Its modules provide activity bindings,
   * the default ViewModel factory, and the builders for FragmentC and ViewC, which is what lets
   * fragments and views hang under it. NonSingletonModule is installed here and in ViewModelC, so
   * its bindings exist on both sibling branches and each component resolves them separately. Each
   * listed activity injector, including the terminal discovery, payment and tap-to-pay screens,
   * receives its fields from this component.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          NonSingletonModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements WebActivity_GeneratedInjector,
      AboutActivity_GeneratedInjector,
      CampaignDetailActivity_GeneratedInjector,
      CampaignListActivity_GeneratedInjector,
      DonationListActivity_GeneratedInjector,
      FasterPaymentsActivity_GeneratedInjector,
      FundraisingActivity_GeneratedInjector,
      LoadingActivity_GeneratedInjector,
      PreloadingActivity_GeneratedInjector,
      S700LoginActivity_GeneratedInjector,
      SelectPaymentMethodActivity_GeneratedInjector,
      UnattendedModeActivity_GeneratedInjector,
      UpdateAppActivity_GeneratedInjector,
      DiscoveryActivity_GeneratedInjector,
      PaymentActivity_GeneratedInjector,
      SumUpTapToPayActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound as ActivityComponentBuilder; ActivityRetainedC exposes it through
    // ActivityComponentBuilderEntryPoint.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Retained component, parent of ActivityC and ViewModelC. Besides the two builder modules, it
   * holds the KeyModule half of each ViewModel, the retained lifecycle module and the
   * SavedStateHandle module, so ViewModels below it can receive a SavedStateHandle.
   * ActivityRetainedScoped instances live as long as this component, not as long as one activity
   * instance.
   */
  @Subcomponent(
      modules = {
          AboutViewModel_HiltModules.KeyModule.class,
          CampaignViewModel_HiltModules.KeyModule.class,
          DonationListViewModel_HiltModules.KeyModule.class,
          FasterPaymentsViewModel_HiltModules.KeyModule.class,
          FundraisingViewModel_HiltModules.KeyModule.class,
          GiftAidViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          LoadingViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          RecurringEmailAddressViewModel_HiltModules.KeyModule.class,
          UnattendedModeViewModel_HiltModules.KeyModule.class,
          UpdateAppViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Bound as ActivityRetainedComponentBuilder; SingletonC exposes it through the retained
    // builder entry point.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service component. It adds the task-handler module, so those bindings reach only the three job
   * services whose injectors are listed here, and never activities or the push receiver.
   * ServiceScoped instances are shared only within one service's component.
   */
  @Subcomponent(
      modules = HiltWrapper_TaskHandlerModule.class
  )
  @ServiceScoped
  public abstract static class ServiceC implements CheckInJobService_GeneratedInjector, RemoteLogJobService_GeneratedInjector, BackgroundTaskJobService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    /**
     * Bound as ServiceComponentBuilder; SingletonC exposes it through
     * ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Root component, one per application; Singleton bindings from its modules are cached here and
   * are visible to every descendant. The two builder modules attach the retained and service
   * children. It injects the application class and PushReceiver directly, since no child component
   * is created for a receiver, and it exposes entry points for the fragment context fix flag and
   * for the retained and service builders. Any binding that a child needs must come from this
   * module list or from a module of the child or one of its ancestors.
   */
  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          HiltLoyalty.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          Log.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          LoggingModule.class,
          TerminalModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements KioskApplication_GeneratedInjector,
      PushReceiver_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}

/*
 * Builds CampaignViewModel instances for Dagger. The three providers are stored at construction.
 * get pulls a CampaignService, a DeviceService and a Prefs from them and hands them to
 * newInstance, which calls the view model constructor in that argument order. create wraps the
 * providers in a new factory, and newInstance can be used directly when the three services are
 * already in hand.
 */
package co.galvotor.kiosk.activity.campaign;

import co.galvotor.kiosk.Prefs;
import co.galvotor.kiosk.service.campaign.CampaignService;
import co.galvotor.kiosk.service.device.DeviceService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CampaignViewModel_Factory implements Factory<CampaignViewModel> {
  private final Provider<CampaignService> campaignServiceProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<Prefs> prefsProvider;

  public CampaignViewModel_Factory(Provider<CampaignService> campaignServiceProvider,
      Provider<DeviceService> deviceServiceProvider, Provider<Prefs> prefsProvider) {
    this.campaignServiceProvider = campaignServiceProvider;
    this.deviceServiceProvider = deviceServiceProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public CampaignViewModel get() {
    // The providers are read on every get rather than once, so each call builds a new
    // CampaignViewModel from whatever the providers yield at that moment.
    return newInstance(campaignServiceProvider.get(), deviceServiceProvider.get(), prefsProvider.get());
  }

  public static CampaignViewModel_Factory create(Provider<CampaignService> campaignServiceProvider,
      Provider<DeviceService> deviceServiceProvider, Provider<Prefs> prefsProvider) {
    return new CampaignViewModel_Factory(campaignServiceProvider, deviceServiceProvider, prefsProvider);
  }

  public static CampaignViewModel newInstance(CampaignService campaignService,
      DeviceService deviceService, Prefs prefs) {
    return new CampaignViewModel(campaignService, deviceService, prefs);
  }
}

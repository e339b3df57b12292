/*
 * Fills the prefs field of a CampaignDetailFragment. The provider is stored at construction. Every
 * injectMembers call asks it for a Prefs and passes that to the static injectPrefs, which assigns
 * the field directly and can also be called alone with a value already in hand.
 */
package co.galvotor.kiosk.activity.campaign;

import co.galvotor.kiosk.Prefs;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CampaignDetailFragment_MembersInjector implements MembersInjector<CampaignDetailFragment> {
  private final Provider<Prefs> prefsProvider;

  public CampaignDetailFragment_MembersInjector(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<CampaignDetailFragment> create(Provider<Prefs> prefsProvider) {
    return new CampaignDetailFragment_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(CampaignDetailFragment instance) {
    // The provider is asked again on every call, so whether two fragments share one Prefs depends
    // on how that provider is bound.
    injectPrefs(instance, prefsProvider.get());
  }

  @InjectedFieldSignature("co.galvotor.kiosk.activity.campaign.CampaignDetailFragment.prefs")
  public static void injectPrefs(CampaignDetailFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}

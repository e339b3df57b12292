/*
 * Injects a CampaignListColourFragment with the child fragment injector, analytics and Prefs, but
 * writes Prefs through ColourFragment_MembersInjector.injectPrefs instead of a setter of its own.
 * That call compiles only because a CampaignListColourFragment can be passed where a
 * ColourFragment is expected. The prefs field it fills is therefore the one reached through the
 * ColourFragment type.
 */
package co.galvotor.kiosk.activity.fundraising.template;

import androidx.fragment.app.Fragment;

import co.galvotor.kiosk.Prefs;
import co.galvotor.kiosk.activity.BaseFragment_MembersInjector;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.DispatchingAndroidInjector;

import h.a;

public final class CampaignListColourFragment_MembersInjector implements a<CampaignListColourFragment> {
  public final j.a.a<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public final j.a.a<FirebaseAnalytics> analyticsProvider;

  public final j.a.a<Prefs> prefsProvider;

  public CampaignListColourFragment_MembersInjector(
      j.a.a<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      j.a.a<FirebaseAnalytics> analyticsProvider,
      j.a.a<Prefs> prefsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.prefsProvider = prefsProvider;
  }

  public static a<CampaignListColourFragment> create(
      j.a.a<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      j.a.a<FirebaseAnalytics> analyticsProvider,
      j.a.a<Prefs> prefsProvider) {
    return new CampaignListColourFragment_MembersInjector(childFragmentInjectorProvider, analyticsProvider, prefsProvider);
  }

  @Override
  public void injectMembers(CampaignListColourFragment instance) {
    instance.childFragmentInjector = childFragmentInjectorProvider.get();
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // Reuses the static setter of the ColourFragment injector, so a change to how that setter
    // assigns Prefs also changes this fragment.
    ColourFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
  }
}

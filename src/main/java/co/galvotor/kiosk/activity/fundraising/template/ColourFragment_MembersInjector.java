/*
 * Sets a ColourFragment's child fragment injector, analytics and Prefs from three j.a.a fields,
 * calling get() on each once per injectMembers call in that order. Its static injectPrefs is also
 * called by CampaignListColourFragment_MembersInjector, so the prefs assignment here serves both
 * fragment types.
 */
package co.galvotor.kiosk.activity.fundraising.template;

import androidx.fragment.app.Fragment;

import co.galvotor.kiosk.Prefs;
import co.galvotor.kiosk.activity.BaseFragment_MembersInjector;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.DispatchingAndroidInjector;

import h.a;

public final class ColourFragment_MembersInjector implements a<ColourFragment> {
  public final j.a.a<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public final j.a.a<FirebaseAnalytics> analyticsProvider;

  public final j.a.a<Prefs> prefsProvider;

  public ColourFragment_MembersInjector(
      j.a.a<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      j.a.a<FirebaseAnalytics> analyticsProvider,
      j.a.a<Prefs> prefsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.prefsProvider = prefsProvider;
  }

  public static a<ColourFragment> create(
      j.a.a<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      j.a.a<FirebaseAnalytics> analyticsProvider,
      j.a.a<Prefs> prefsProvider) {
    return new ColourFragment_MembersInjector(childFragmentInjectorProvider, analyticsProvider, prefsProvider);
  }

  @Override
  public void injectMembers(ColourFragment instance) {
    instance.childFragmentInjector = childFragmentInjectorProvider.get();
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Public and static so other injectors can set prefs on a ColourFragment or a subtype without
   * building this injector. It assigns the value unchecked, null included.
   */
  public static void injectPrefs(ColourFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}

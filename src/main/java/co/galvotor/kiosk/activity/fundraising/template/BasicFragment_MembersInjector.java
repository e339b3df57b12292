/*
 * Fills a BasicFragment with its child fragment injector, analytics object and Prefs, in that
 * order, each obtained by calling get() on a stored j.a.a when injectMembers runs. Prefs is
 * written by the public static injectPrefs, so the same assignment can be done without an injector
 * instance. The other two values go through a direct field write and through
 * BaseFragment_MembersInjector.injectAnalytics.
 */
package co.galvotor.kiosk.activity.fundraising.template;

import androidx.fragment.app.Fragment;

import co.galvotor.kiosk.Prefs;
import co.galvotor.kiosk.activity.BaseFragment_MembersInjector;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.DispatchingAndroidInjector;

import h.a;

public final class BasicFragment_MembersInjector implements a<BasicFragment> {
  public final j.a.a<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public final j.a.a<FirebaseAnalytics> analyticsProvider;

  public final j.a.a<Prefs> prefsProvider;

  public BasicFragment_MembersInjector(
      j.a.a<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      j.a.a<FirebaseAnalytics> analyticsProvider,
      j.a.a<Prefs> prefsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.prefsProvider = prefsProvider;
  }

  public static a<BasicFragment> create(
      j.a.a<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      j.a.a<FirebaseAnalytics> analyticsProvider,
      j.a.a<Prefs> prefsProvider) {
    return new BasicFragment_MembersInjector(childFragmentInjectorProvider, analyticsProvider, prefsProvider);
  }

  @Override
  public void injectMembers(BasicFragment instance) {
    instance.childFragmentInjector = childFragmentInjectorProvider.get();
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Stores the given Prefs as is, null included; nothing guards against being called twice.
   */
  public static void injectPrefs(BasicFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}

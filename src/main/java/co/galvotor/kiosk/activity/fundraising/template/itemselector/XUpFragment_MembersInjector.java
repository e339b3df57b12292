/*
 * Fills an XUpFragment's child fragment injector and Prefs field from two Dagger providers kept
 * since construction. injectMembers asks each provider once per call, and the static injectPrefs
 * can set Prefs alone on an existing fragment without an injector instance.
 */
package co.galvotor.kiosk.activity.fundraising.template.itemselector;

import androidx.fragment.app.Fragment;

import co.galvotor.kiosk.Prefs;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class XUpFragment_MembersInjector implements MembersInjector<XUpFragment> {
  public final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public final Provider<Prefs> prefsProvider;

  public XUpFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Prefs> prefsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Static factory; it only stores the providers.
   */
  public static MembersInjector<XUpFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Prefs> prefsProvider) {
    return new XUpFragment_MembersInjector(childFragmentInjectorProvider, prefsProvider);
  }

  @Override
  public void injectMembers(XUpFragment instance) {
    instance.childFragmentInjector = childFragmentInjectorProvider.get();
    // Shares injectPrefs with outside callers, so both paths write the prefs field identically.
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(XUpFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}

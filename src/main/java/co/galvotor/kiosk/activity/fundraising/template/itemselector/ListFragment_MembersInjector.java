/*
 * Fills a ListFragment's child fragment injector and its Prefs field from two Dagger providers
 * held since construction. injectMembers sets both, while the public static injectPrefs lets code
 * set only the Prefs field on an existing instance without building this injector.
 */
package co.galvotor.kiosk.activity.fundraising.template.itemselector;

import androidx.fragment.app.Fragment;

import co.galvotor.kiosk.Prefs;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ListFragment_MembersInjector implements MembersInjector<ListFragment> {
  public final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public final Provider<Prefs> prefsProvider;

  public ListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Prefs> prefsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<ListFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Prefs> prefsProvider) {
    return new ListFragment_MembersInjector(childFragmentInjectorProvider, prefsProvider);
  }

  @Override
  public void injectMembers(ListFragment instance) {
    instance.childFragmentInjector = childFragmentInjectorProvider.get();
    // Routes through injectPrefs so the direct setter and full injection assign the field the same
    // way.
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(ListFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}

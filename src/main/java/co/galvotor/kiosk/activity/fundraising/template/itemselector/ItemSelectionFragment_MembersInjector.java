/*
 * Fills an ItemSelectionFragment's single injected field, the child fragment injector, from a
 * Dagger provider held since construction.
 */
package co.galvotor.kiosk.activity.fundraising.template.itemselector;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ItemSelectionFragment_MembersInjector implements MembersInjector<ItemSelectionFragment> {
  public final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public ItemSelectionFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  /**
   * Static factory equivalent to the constructor; the provider is stored, not queried, until
   * injectMembers runs.
   */
  public static MembersInjector<ItemSelectionFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new ItemSelectionFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(ItemSelectionFragment instance) {
    // Each call asks the provider again, so reinjecting the same fragment replaces the stored
    // injector.
    instance.childFragmentInjector = childFragmentInjectorProvider.get();
  }
}

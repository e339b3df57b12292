/*
 * Dagger members injector for PremiumOnlyFragment. It holds four providers and, on each
 * injectMembers call, copies one value from each into the fragment's injected fields. The two
 * BaseFragment fields are filled first, then the view-model factory and the prefs. The static
 * inject methods let a single field be set without an injector instance.
 */
package co.galvotor.kiosk.activity.loading;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import co.galvotor.kiosk.Prefs;
import co.galvotor.kiosk.activity.BaseFragment_MembersInjector;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PremiumOnlyFragment_MembersInjector implements MembersInjector<PremiumOnlyFragment> {
  public final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
  public final Provider<FirebaseAnalytics> analyticsProvider;
  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  public final Provider<Prefs> prefsProvider;

  public PremiumOnlyFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Prefs> prefsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Static factory, equivalent to calling the constructor with the same four providers.
   */
  public static MembersInjector<PremiumOnlyFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Prefs> prefsProvider) {
    return new PremiumOnlyFragment_MembersInjector(childFragmentInjectorProvider, analyticsProvider, viewModelFactoryProvider, prefsProvider);
  }

  @Override
  public void injectMembers(PremiumOnlyFragment instance) {
    // get() is called on every provider once per injection. The fragment receives whatever each
    // binding supplies, shared or new.
    instance.childFragmentInjector = childFragmentInjectorProvider.get();
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Assigns the field directly, skipping setViewModelFactory's null check, so the provider's value
   * is stored exactly as given.
   */
  public static void injectViewModelFactory(PremiumOnlyFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Assigns the field directly, skipping setPrefs' null check, so the provider's value is stored
   * exactly as given.
   */
  public static void injectPrefs(PremiumOnlyFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}

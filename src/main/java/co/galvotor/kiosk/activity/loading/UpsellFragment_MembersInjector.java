/*
 * Fills the injected fields of an UpsellFragment from four providers. injectMembers calls each
 * provider's get at injection time, not at construction, so every injection receives whatever
 * instance its provider hands out then. The child fragment injector is set first, analytics next
 * through the BaseFragment injector, then the view model factory and prefs. The static inject
 * methods set a single field, for callers that already hold the dependency.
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

public final class UpsellFragment_MembersInjector implements MembersInjector<UpsellFragment> {
  public final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
  public final Provider<FirebaseAnalytics> analyticsProvider;
  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  public final Provider<Prefs> prefsProvider;

  public UpsellFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Prefs> prefsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<UpsellFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Prefs> prefsProvider) {
    return new UpsellFragment_MembersInjector(
        childFragmentInjectorProvider, analyticsProvider, viewModelFactoryProvider, prefsProvider);
  }

  @Override
  public void injectMembers(UpsellFragment instance) {
    // Assigned directly because the field is declared on the base fragment type rather than
    // through a helper in this class.
    instance.childFragmentInjector = childFragmentInjectorProvider.get();
    // Delegating to BaseFragment_MembersInjector keeps the base class's own field assignment in
    // one place.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectViewModelFactory(
      UpsellFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPrefs(UpsellFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}

/*
 * Dagger members injector for RegisterDeviceFragment, with the same three providers and the same
 * order as the marketing-consent injector. injectMembers sets childFragmentInjector, passes
 * analytics to BaseFragment_MembersInjector and then sets viewModelFactory.
 */
package co.galvotor.kiosk.activity.loading;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import co.galvotor.kiosk.activity.BaseFragment_MembersInjector;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * One provider per injected field. Each is read only when injectMembers runs, not when the
 * injector is built.
 */
public final class RegisterDeviceFragment_MembersInjector implements MembersInjector<RegisterDeviceFragment> {
  public final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
  public final Provider<FirebaseAnalytics> analyticsProvider;
  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RegisterDeviceFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static factory, equivalent to calling the constructor with the same three providers.
   */
  public static MembersInjector<RegisterDeviceFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RegisterDeviceFragment_MembersInjector(childFragmentInjectorProvider, analyticsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RegisterDeviceFragment instance) {
    // The base-class fields are filled before the subclass's own factory, and each provider's
    // get() is called once per injection.
    instance.childFragmentInjector = childFragmentInjectorProvider.get();
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance. It writes the value straight
   * into the field.
   */
  public static void injectViewModelFactory(RegisterDeviceFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

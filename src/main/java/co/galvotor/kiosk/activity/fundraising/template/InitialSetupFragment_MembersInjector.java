/*
 * Fills an InitialSetupFragment with three values taken from stored j.a.a fields. These are the
 * child fragment injector, the analytics object via BaseFragment_MembersInjector, and the
 * viewModelFactory of type x.b via this class's static injectViewModelFactory. The constructor,
 * reached directly or through create, only keeps the references. Each injectMembers call then runs
 * get() once per field, in that fixed order.
 */
package co.galvotor.kiosk.activity.fundraising.template;

import androidx.fragment.app.Fragment;

import co.galvotor.kiosk.activity.BaseFragment_MembersInjector;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.DispatchingAndroidInjector;

import f.o.x;

import h.a;

public final class InitialSetupFragment_MembersInjector implements a<InitialSetupFragment> {
  public final j.a.a<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public final j.a.a<FirebaseAnalytics> analyticsProvider;

  public final j.a.a<x.b> viewModelFactoryProvider;

  public InitialSetupFragment_MembersInjector(
      j.a.a<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      j.a.a<FirebaseAnalytics> analyticsProvider,
      j.a.a<x.b> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static a<InitialSetupFragment> create(
      j.a.a<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      j.a.a<FirebaseAnalytics> analyticsProvider,
      j.a.a<x.b> viewModelFactoryProvider) {
    return new InitialSetupFragment_MembersInjector(childFragmentInjectorProvider, analyticsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InitialSetupFragment instance) {
    instance.childFragmentInjector = childFragmentInjectorProvider.get();
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // Last of the three writes. If this get() throws, the first two fields are already set and
    // viewModelFactory stays unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(InitialSetupFragment instance,
      x.b viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

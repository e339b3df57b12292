/*
 * Sets the three injected fields of a ThankYouFragment in a fixed order: the child fragment
 * injector, then analytics via BaseFragment_MembersInjector, then the x.b viewModelFactory via
 * injectViewModelFactory. The three j.a.a values are held in final fields from construction. They
 * are queried only inside injectMembers, with one get() each per call.
 */
package co.galvotor.kiosk.activity.fundraising;

import androidx.fragment.app.Fragment;

import co.galvotor.kiosk.activity.BaseFragment_MembersInjector;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.DispatchingAndroidInjector;

import f.o.x;

import h.a;

public final class ThankYouFragment_MembersInjector
    implements a<ThankYouFragment> {

  public final j.a.a<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public final j.a.a<FirebaseAnalytics> analyticsProvider;

  public final j.a.a<x.b> viewModelFactoryProvider;

  public ThankYouFragment_MembersInjector(
      j.a.a<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      j.a.a<FirebaseAnalytics> analyticsProvider,
      j.a.a<x.b> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static a<ThankYouFragment> create(
      j.a.a<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      j.a.a<FirebaseAnalytics> analyticsProvider,
      j.a.a<x.b> viewModelFactoryProvider) {
    return new ThankYouFragment_MembersInjector(
        childFragmentInjectorProvider, analyticsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ThankYouFragment instance) {
    // The right-hand side is evaluated before instance is checked for null. With a null fragment
    // the first get() still runs and then a NullPointerException is thrown, and the later fields
    // are not touched.
    instance.childFragmentInjector = childFragmentInjectorProvider.get();
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ThankYouFragment instance,
      x.b viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

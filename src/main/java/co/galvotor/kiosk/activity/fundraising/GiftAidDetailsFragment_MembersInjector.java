/*
 * Supplies a GiftAidDetailsFragment with its child fragment injector, analytics object and
 * viewModelFactory, each taken from one of three j.a.a fields by calling get() when injectMembers
 * runs. The work is split three ways: a direct field write, the static analytics helper in
 * BaseFragment_MembersInjector, and the static injectViewModelFactory here. injectViewModelFactory
 * is public and static, so the field can be set without building an injector.
 */
package co.galvotor.kiosk.activity.fundraising;

import androidx.fragment.app.Fragment;

import co.galvotor.kiosk.activity.BaseFragment_MembersInjector;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.DispatchingAndroidInjector;

import f.o.x;

import h.a;

public final class GiftAidDetailsFragment_MembersInjector
    implements a<GiftAidDetailsFragment> {
  public final j.a.a<DispatchingAndroidInjector<Fragment>>
      childFragmentInjectorProvider;

  public final j.a.a<FirebaseAnalytics> analyticsProvider;

  public final j.a.a<x.b> viewModelFactoryProvider;

  public GiftAidDetailsFragment_MembersInjector(
      j.a.a<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      j.a.a<FirebaseAnalytics> analyticsProvider,
      j.a.a<x.b> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Same as calling the constructor; the result is returned typed as a<GiftAidDetailsFragment>.
   */
  public static a<GiftAidDetailsFragment> create(
      j.a.a<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      j.a.a<FirebaseAnalytics> analyticsProvider,
      j.a.a<x.b> viewModelFactoryProvider) {
    return new GiftAidDetailsFragment_MembersInjector(
        childFragmentInjectorProvider, analyticsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GiftAidDetailsFragment instance) {
    instance.childFragmentInjector = childFragmentInjectorProvider.get();
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Plain assignment with no null check: passing null stores null, and a later call overwrites the
   * earlier value.
   */
  public static void injectViewModelFactory(GiftAidDetailsFragment instance,
      x.b viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

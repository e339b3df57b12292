/*
 * Injects a BannerFragment with two values. The result of get() on childFragmentInjectorProvider
 * is written straight into the fragment, and the result of get() on analyticsProvider is passed to
 * BaseFragment_MembersInjector.injectAnalytics. The j.a.a fields are final and are set only by the
 * constructor, which create calls.
 */
package co.galvotor.kiosk.activity.fundraising.template;

import androidx.fragment.app.Fragment;

import co.galvotor.kiosk.activity.BaseFragment_MembersInjector;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.DispatchingAndroidInjector;

import h.a;

public final class BannerFragment_MembersInjector implements a<BannerFragment> {
  public final j.a.a<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public final j.a.a<FirebaseAnalytics> analyticsProvider;

  public BannerFragment_MembersInjector(
      j.a.a<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      j.a.a<FirebaseAnalytics> analyticsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static a<BannerFragment> create(
      j.a.a<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      j.a.a<FirebaseAnalytics> analyticsProvider) {
    return new BannerFragment_MembersInjector(childFragmentInjectorProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(BannerFragment instance) {
    instance.childFragmentInjector = childFragmentInjectorProvider.get();
    // Analytics is set through the same static helper the other fragment injectors here call,
    // rather than being assigned in this class.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}

/*
 * Fills an AboutDetailFragment's dependencies from two stored sources. On each injectMembers call
 * it asks each source for its current value.
 */
package co.galvotor.kiosk.activity.about;

import androidx.fragment.app.Fragment;

import co.galvotor.kiosk.activity.BaseFragment_MembersInjector;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.DispatchingAndroidInjector;

import h.a;

public final class AboutDetailFragment_MembersInjector implements a<AboutDetailFragment> {
  public final j.a.a<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public final j.a.a<FirebaseAnalytics> analyticsProvider;

  /**
   * Stores the two sources without calling them; values are fetched per injectMembers call.
   */
  public AboutDetailFragment_MembersInjector(
      j.a.a<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      j.a.a<FirebaseAnalytics> analyticsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static a<AboutDetailFragment> create(
      j.a.a<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      j.a.a<FirebaseAnalytics> analyticsProvider) {
    return new AboutDetailFragment_MembersInjector(childFragmentInjectorProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(AboutDetailFragment instance) {
    instance.childFragmentInjector = childFragmentInjectorProvider.get();
    // The analytics value goes through BaseFragment_MembersInjector.injectAnalytics instead of a
    // direct field write, so that helper decides how it is stored.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}

/*
 * Fills the two injectable fields of a DonationFailedFragment. injectMembers calls get() on each
 * stored j.a.a and writes the child fragment injector directly. It then hands the analytics value
 * to the shared static helper in BaseFragment_MembersInjector. Nothing is fetched at construction
 * time, so every injectMembers call asks both j.a.a objects again.
 */
package co.galvotor.kiosk.activity.fundraising;

import androidx.fragment.app.Fragment;

import co.galvotor.kiosk.activity.BaseFragment_MembersInjector;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.DispatchingAndroidInjector;

import h.a;

public final class DonationFailedFragment_MembersInjector implements a<DonationFailedFragment> {
  /**
   * Set once in the constructor and never reassigned; it is read only inside injectMembers.
   */
  public final j.a.a<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public final j.a.a<FirebaseAnalytics> analyticsProvider;

  public DonationFailedFragment_MembersInjector(
      j.a.a<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      j.a.a<FirebaseAnalytics> analyticsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static a<DonationFailedFragment> create(
      j.a.a<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      j.a.a<FirebaseAnalytics> analyticsProvider) {
    return new DonationFailedFragment_MembersInjector(childFragmentInjectorProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(DonationFailedFragment instance) {
    instance.childFragmentInjector = childFragmentInjectorProvider.get();
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}

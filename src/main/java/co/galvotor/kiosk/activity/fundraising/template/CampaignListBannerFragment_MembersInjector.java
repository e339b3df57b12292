/*
 * Sets two fields on a CampaignListBannerFragment, both taken by get() from the j.a.a fields
 * stored at construction. The child fragment injector is set by direct assignment, and analytics
 * is set through BaseFragment_MembersInjector.injectAnalytics.
 */
package co.galvotor.kiosk.activity.fundraising.template;

import androidx.fragment.app.Fragment;

import co.galvotor.kiosk.activity.BaseFragment_MembersInjector;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.DispatchingAndroidInjector;

import h.a;

public final class CampaignListBannerFragment_MembersInjector
    implements a<CampaignListBannerFragment> {
  /**
   * Final, so one injector always reads the same j.a.a; whatever get() returns on each call is
   * what the fragment receives.
   */
  public final j.a.a<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public final j.a.a<FirebaseAnalytics> analyticsProvider;

  public CampaignListBannerFragment_MembersInjector(
      j.a.a<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      j.a.a<FirebaseAnalytics> analyticsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Equivalent to the constructor, with the result returned as a<CampaignListBannerFragment>.
   */
  public static a<CampaignListBannerFragment> create(
      j.a.a<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      j.a.a<FirebaseAnalytics> analyticsProvider) {
    return new CampaignListBannerFragment_MembersInjector(childFragmentInjectorProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(CampaignListBannerFragment instance) {
    instance.childFragmentInjector = childFragmentInjectorProvider.get();
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}

/*
 * Injects a CampaignListBackgroundFragment with the child fragment injector and analytics only,
 * calling get() once on each j.a.a field per injectMembers call. The constructor and create just
 * keep the two j.a.a references, and nothing is read from them until injection.
 */
package co.galvotor.kiosk.activity.fundraising.template;

import androidx.fragment.app.Fragment;

import co.galvotor.kiosk.activity.BaseFragment_MembersInjector;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.DispatchingAndroidInjector;

import h.a;

public final class CampaignListBackgroundFragment_MembersInjector
    implements a<CampaignListBackgroundFragment> {
  public final j.a.a<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public final j.a.a<FirebaseAnalytics> analyticsProvider;

  public CampaignListBackgroundFragment_MembersInjector(
      j.a.a<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      j.a.a<FirebaseAnalytics> analyticsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static a<CampaignListBackgroundFragment> create(
      j.a.a<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      j.a.a<FirebaseAnalytics> analyticsProvider) {
    return new CampaignListBackgroundFragment_MembersInjector(childFragmentInjectorProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(CampaignListBackgroundFragment instance) {
    // Written before analytics. If instance is null, this line throws a NullPointerException after
    // the get() on its right-hand side has run.
    instance.childFragmentInjector = childFragmentInjectorProvider.get();
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}

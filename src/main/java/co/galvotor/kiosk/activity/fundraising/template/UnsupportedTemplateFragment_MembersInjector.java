/*
 * Fills an UnsupportedTemplateFragment's injected fields from two Dagger providers, one for the
 * child fragment injector and one for the analytics instance. The providers are held from
 * construction, and each injectMembers call asks each of them for a value once.
 */
package co.galvotor.kiosk.activity.fundraising.template;

import androidx.fragment.app.Fragment;

import co.galvotor.kiosk.activity.BaseFragment_MembersInjector;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class UnsupportedTemplateFragment_MembersInjector implements MembersInjector<UnsupportedTemplateFragment> {
  public final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public final Provider<FirebaseAnalytics> analyticsProvider;

  public UnsupportedTemplateFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static factory taking the same providers as the constructor; it stores them without calling
   * get on either.
   */
  public static MembersInjector<UnsupportedTemplateFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    return new UnsupportedTemplateFragment_MembersInjector(
        childFragmentInjectorProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(UnsupportedTemplateFragment instance) {
    instance.childFragmentInjector = childFragmentInjectorProvider.get();
    // The analytics value goes through BaseFragment_MembersInjector's static injectAnalytics
    // helper instead of a direct field assignment here.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}

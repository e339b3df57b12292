/*
 * Declares a Hilt entry point, installed in the fragment component, through which that component
 * injects the dependencies of a MarketingConsentFragment instance.
 */
package co.galvotor.kiosk.activity.fundraising.marketing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MarketingConsentFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MarketingConsentFragment_GeneratedInjector {
  /**
   * The fragment component implements this method to fill the fragment's injected fields.
   */
  void injectMarketingConsentFragment(MarketingConsentFragment marketingConsentFragment);
}

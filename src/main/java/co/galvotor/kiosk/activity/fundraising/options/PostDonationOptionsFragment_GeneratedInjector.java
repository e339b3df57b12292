/*
 * Declares a Hilt entry point, installed in the fragment component, through which that component
 * injects the dependencies of a PostDonationOptionsFragment instance.
 */
package co.galvotor.kiosk.activity.fundraising.options;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PostDonationOptionsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PostDonationOptionsFragment_GeneratedInjector {
  /**
   * The fragment component implements this method to fill the fragment's injected fields.
   */
  void injectPostDonationOptionsFragment(PostDonationOptionsFragment postDonationOptionsFragment);
}

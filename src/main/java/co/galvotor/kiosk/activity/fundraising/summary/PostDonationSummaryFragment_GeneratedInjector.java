/*
 * Declares the Hilt entry point in the fragment component that a PostDonationSummaryFragment
 * passes itself to, so that its injected fields get their values.
 */
package co.galvotor.kiosk.activity.fundraising.summary;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PostDonationSummaryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PostDonationSummaryFragment_GeneratedInjector {
  void injectPostDonationSummaryFragment(PostDonationSummaryFragment postDonationSummaryFragment);
}

/*
 * Hilt entry point in the fragment component; calling its one method on the component injects the
 * fields of a DonationFailedFragment.
 */
package co.galvotor.kiosk.activity.fundraising;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = DonationFailedFragment.class
)
public interface DonationFailedFragment_GeneratedInjector {
  void injectDonationFailedFragment(DonationFailedFragment donationFailedFragment);
}

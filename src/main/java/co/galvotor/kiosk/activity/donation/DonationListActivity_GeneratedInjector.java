/*
 * Declares the activity-scoped entry point through which a DonationListActivity gets its fields
 * injected; Hilt_DonationListActivity casts its activity component to this interface and calls the
 * single method.
 */
package co.galvotor.kiosk.activity.donation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = DonationListActivity.class
)
public interface DonationListActivity_GeneratedInjector {
  void injectDonationListActivity(DonationListActivity donationListActivity);
}

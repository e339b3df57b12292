/*
 * Hilt entry point in the activity component; casting that component to this interface lets a
 * caller have it fill a CampaignListActivity's injected fields.
 */
package co.galvotor.kiosk.activity.campaign;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CampaignListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CampaignListActivity_GeneratedInjector {
  void injectCampaignListActivity(CampaignListActivity campaignListActivity);
}

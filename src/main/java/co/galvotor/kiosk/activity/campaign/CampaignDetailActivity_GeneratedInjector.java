/*
 * Hilt entry point installed in the activity component; that component implements it, so a caller
 * can cast the component and have it fill a CampaignDetailActivity's injected fields.
 */
package co.galvotor.kiosk.activity.campaign;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CampaignDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CampaignDetailActivity_GeneratedInjector {
  void injectCampaignDetailActivity(CampaignDetailActivity campaignDetailActivity);
}

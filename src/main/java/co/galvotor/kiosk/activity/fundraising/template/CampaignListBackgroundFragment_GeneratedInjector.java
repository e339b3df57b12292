/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * CampaignListBackgroundFragment receives its injected fields by passing itself to the one method.
 */
package co.galvotor.kiosk.activity.fundraising.template;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CampaignListBackgroundFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CampaignListBackgroundFragment_GeneratedInjector {
  void injectCampaignListBackgroundFragment(
      CampaignListBackgroundFragment campaignListBackgroundFragment);
}

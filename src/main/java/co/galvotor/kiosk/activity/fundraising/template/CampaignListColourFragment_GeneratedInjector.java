/*
 * Declares the Hilt entry point in the fragment component that a CampaignListColourFragment passes
 * itself to, so that its injected fields are filled from that component.
 */
package co.galvotor.kiosk.activity.fundraising.template;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CampaignListColourFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CampaignListColourFragment_GeneratedInjector {
  void injectCampaignListColourFragment(CampaignListColourFragment campaignListColourFragment);
}

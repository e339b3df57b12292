/*
 * Declares the Hilt entry point, installed in the fragment component, whose single method injects
 * the dependencies of a CampaignClosedFragment instance.
 */
package co.galvotor.kiosk.activity.fundraising.template;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CampaignClosedFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CampaignClosedFragment_GeneratedInjector {
  void injectCampaignClosedFragment(CampaignClosedFragment campaignClosedFragment);
}

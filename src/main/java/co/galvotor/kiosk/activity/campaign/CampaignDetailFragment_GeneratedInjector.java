/*
 * Hilt entry point installed in the fragment component; a caller casts that component to this
 * interface to have it fill a CampaignDetailFragment's injected fields.
 */
package co.galvotor.kiosk.activity.campaign;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CampaignDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CampaignDetailFragment_GeneratedInjector {
  void injectCampaignDetailFragment(CampaignDetailFragment campaignDetailFragment);
}

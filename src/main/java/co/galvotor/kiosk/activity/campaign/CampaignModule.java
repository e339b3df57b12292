/*
 * Names the three campaign screens as abstract methods: the list activity, the detail fragment and
 * the detail activity.
 */
package co.galvotor.kiosk.activity.campaign;

public abstract class CampaignModule {
  public abstract CampaignListActivity campaignListActivity$app_payazRelease();

  public abstract CampaignDetailFragment campaignDetailFragment$app_payazRelease();

  public abstract CampaignDetailActivity campaignDetailActivity$app_payazRelease();
}

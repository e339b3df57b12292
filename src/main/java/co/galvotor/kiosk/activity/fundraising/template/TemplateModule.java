/*
 * Declares one abstract method per fragment type, thirteen in all, each taking no arguments and
 * returning its fragment type, with no bodies and no state. Three of the types are imported from
 * the itemselector subpackage, and the rest resolve to this package.
 */
package co.galvotor.kiosk.activity.fundraising.template;

import co.galvotor.kiosk.activity.fundraising.template.itemselector.ItemSelectionFragment;
import co.galvotor.kiosk.activity.fundraising.template.itemselector.ListFragment;
import co.galvotor.kiosk.activity.fundraising.template.itemselector.XUpFragment;

/**
 * Abstract with only abstract methods, so it cannot be instantiated directly and implements
 * nothing itself.
 */
public abstract class TemplateModule {
  /**
   * Each method name ends in $app_payazRelease, which is part of the Java identifier, so callers
   * must use the full name.
   */
  public abstract TemplateFragment templateFragment$app_payazRelease();

  public abstract CampaignListBackgroundFragment campaignListBackgroundFragment$app_payazRelease();

  public abstract CampaignListBannerFragment campaignListBannerFragment$app_payazRelease();

  public abstract CampaignListColourFragment campaignListColourFragment$app_payazRelease();

  public abstract XUpFragment xUpFragment$app_payazRelease();

  public abstract BackgroundFragment backgroundFragment$app_payazRelease();

  public abstract BannerFragment bannerFragment$app_payazRelease();

  public abstract ColourFragment colourFragment$app_payazRelease();

  public abstract ListFragment listFragment$app_payazRelease();

  public abstract BasicFragment basicFragment$app_payazRelease();

  public abstract UnsupportedTemplateFragment unsupportedTemplateFragment$app_payazRelease();

  public abstract InitialSetupFragment initialSetupFragment$app_payazRelease();

  public abstract ItemSelectionFragment itemSelectionFragment$app_payazRelease();
}

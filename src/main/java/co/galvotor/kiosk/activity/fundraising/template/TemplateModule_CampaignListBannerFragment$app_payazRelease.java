/*
 * Binds a Dagger Android subcomponent builder that creates the injector for
 * CampaignListBannerFragment.
 */
package co.galvotor.kiosk.activity.fundraising.template;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

public abstract class TemplateModule_CampaignListBannerFragment$app_payazRelease {
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      CampaignListBannerFragmentSubcomponent.Builder builder);

  /**
   * The nested Builder is seeded with the fragment instance before it builds the injector.
   */
  public interface CampaignListBannerFragmentSubcomponent extends AndroidInjector<CampaignListBannerFragment> {
    abstract class Builder extends AndroidInjector.Builder<CampaignListBannerFragment> {}
  }
}

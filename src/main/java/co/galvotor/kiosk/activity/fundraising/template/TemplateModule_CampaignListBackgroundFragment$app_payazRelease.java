/*
 * Binds a Dagger Android subcomponent builder that creates the injector for
 * CampaignListBackgroundFragment instances.
 */
package co.galvotor.kiosk.activity.fundraising.template;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

public abstract class TemplateModule_CampaignListBackgroundFragment$app_payazRelease {
  /**
   * The wildcard return lets this builder register as a factory for a Fragment subtype.
   */
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      CampaignListBackgroundFragmentSubcomponent.Builder builder);

  public interface CampaignListBackgroundFragmentSubcomponent extends AndroidInjector<CampaignListBackgroundFragment> {
    abstract class Builder extends AndroidInjector.Builder<CampaignListBackgroundFragment> {}
  }
}

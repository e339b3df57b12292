/*
 * Binds a Dagger Android subcomponent builder that creates the injector for
 * CampaignListColourFragment.
 */
package co.galvotor.kiosk.activity.fundraising.template;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

public abstract class TemplateModule_CampaignListColourFragment$app_payazRelease {
  /**
   * Dagger passes the builder in and uses it as the factory; Builder implements Factory.
   */
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      CampaignListColourFragmentSubcomponent.Builder builder);

  public interface CampaignListColourFragmentSubcomponent extends AndroidInjector<CampaignListColourFragment> {
    abstract class Builder extends AndroidInjector.Builder<CampaignListColourFragment> {}
  }
}

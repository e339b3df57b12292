/*
 * Binds a Dagger Android subcomponent builder that creates the injector for TemplateFragment.
 */
package co.galvotor.kiosk.activity.fundraising.template;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

public abstract class TemplateModule_TemplateFragment$app_payazRelease {
  /**
   * Uses the passed builder as the factory; AndroidInjector.Builder implements
   * AndroidInjector.Factory.
   */
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      TemplateFragmentSubcomponent.Builder builder);

  public interface TemplateFragmentSubcomponent extends AndroidInjector<TemplateFragment> {
    abstract class Builder extends AndroidInjector.Builder<TemplateFragment> {}
  }
}

/*
 * Binds a Dagger Android subcomponent builder that creates the injector for
 * UnsupportedTemplateFragment.
 */
package co.galvotor.kiosk.activity.fundraising.template;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

public abstract class TemplateModule_UnsupportedTemplateFragment$app_payazRelease {
  /**
   * The builder is accepted as the factory because AndroidInjector.Builder implements
   * AndroidInjector.Factory for the fragment.
   */
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      UnsupportedTemplateFragmentSubcomponent.Builder builder);

  public interface UnsupportedTemplateFragmentSubcomponent extends AndroidInjector<UnsupportedTemplateFragment> {
    abstract class Builder extends AndroidInjector.Builder<UnsupportedTemplateFragment> {}
  }
}

/*
 * Binds a Dagger Android subcomponent builder that creates the injector for InitialSetupFragment.
 */
package co.galvotor.kiosk.activity.fundraising.template;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

public abstract class TemplateModule_InitialSetupFragment$app_payazRelease {
  /**
   * Returns the given builder as the factory, since AndroidInjector.Builder implements
   * AndroidInjector.Factory.
   */
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      InitialSetupFragmentSubcomponent.Builder builder);

  public interface InitialSetupFragmentSubcomponent extends AndroidInjector<InitialSetupFragment> {
    abstract class Builder extends AndroidInjector.Builder<InitialSetupFragment> {}
  }
}

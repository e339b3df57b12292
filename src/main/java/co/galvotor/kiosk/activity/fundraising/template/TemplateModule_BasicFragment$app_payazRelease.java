/*
 * Binds a Dagger Android subcomponent builder that creates the injector for BasicFragment.
 */
package co.galvotor.kiosk.activity.fundraising.template;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

public abstract class TemplateModule_BasicFragment$app_payazRelease {
  /**
   * The builder serves as the factory because AndroidInjector.Builder implements
   * AndroidInjector.Factory.
   */
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      BasicFragmentSubcomponent.Builder builder);

  public interface BasicFragmentSubcomponent extends AndroidInjector<BasicFragment> {
    abstract class Builder extends AndroidInjector.Builder<BasicFragment> {}
  }
}

/*
 * Binds a Dagger Android subcomponent builder that creates the injector for XUpFragment from the
 * itemselector package.
 */
package co.galvotor.kiosk.activity.fundraising.template;

import androidx.fragment.app.Fragment;

import co.galvotor.kiosk.activity.fundraising.template.itemselector.XUpFragment;

import dagger.android.AndroidInjector;

public abstract class TemplateModule_XUpFragment$app_payazRelease {
  /**
   * Takes the builder as the factory, since AndroidInjector.Builder implements
   * AndroidInjector.Factory.
   */
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      XUpFragmentSubcomponent.Builder builder);

  public interface XUpFragmentSubcomponent extends AndroidInjector<XUpFragment> {
    abstract class Builder extends AndroidInjector.Builder<XUpFragment> {}
  }
}

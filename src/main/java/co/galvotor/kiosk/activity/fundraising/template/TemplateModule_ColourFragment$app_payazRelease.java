/*
 * Binds a Dagger Android subcomponent builder that creates the injector for ColourFragment.
 */
package co.galvotor.kiosk.activity.fundraising.template;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

public abstract class TemplateModule_ColourFragment$app_payazRelease {
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ColourFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent's only entry point is inject(ColourFragment), inherited from AndroidInjector.
   */
  public interface ColourFragmentSubcomponent extends AndroidInjector<ColourFragment> {
    abstract class Builder extends AndroidInjector.Builder<ColourFragment> {}
  }
}

/*
 * Binds a Dagger Android subcomponent builder that creates the members injector for
 * BannerFragment.
 */
package co.galvotor.kiosk.activity.fundraising.template;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

public abstract class TemplateModule_BannerFragment$app_payazRelease {
  /**
   * Accepts the builder itself as the factory, since AndroidInjector.Builder implements
   * AndroidInjector.Factory.
   */
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      BannerFragmentSubcomponent.Builder builder);

  public interface BannerFragmentSubcomponent extends AndroidInjector<BannerFragment> {
    abstract class Builder extends AndroidInjector.Builder<BannerFragment> {}
  }
}

/*
 * Binds a Dagger Android subcomponent builder that creates the injector for ListFragment from the
 * itemselector package.
 */
package co.galvotor.kiosk.activity.fundraising.template;

import androidx.fragment.app.Fragment;

import co.galvotor.kiosk.activity.fundraising.template.itemselector.ListFragment;

import dagger.android.AndroidInjector;

public abstract class TemplateModule_ListFragment$app_payazRelease {
  /**
   * The builder doubles as the factory, as AndroidInjector.Builder implements
   * AndroidInjector.Factory.
   */
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ListFragmentSubcomponent.Builder builder);

  public interface ListFragmentSubcomponent extends AndroidInjector<ListFragment> {
    abstract class Builder extends AndroidInjector.Builder<ListFragment> {}
  }
}

/*
 * Binds a Dagger Android subcomponent builder that creates the injector for ItemSelectionFragment
 * from the itemselector package.
 */
package co.galvotor.kiosk.activity.fundraising.template;

import androidx.fragment.app.Fragment;

import co.galvotor.kiosk.activity.fundraising.template.itemselector.ItemSelectionFragment;

import dagger.android.AndroidInjector;

public abstract class TemplateModule_ItemSelectionFragment$app_payazRelease {
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ItemSelectionFragmentSubcomponent.Builder builder);

  /**
   * The Builder is seeded with the fragment, then builds the injector that fills its fields.
   */
  public interface ItemSelectionFragmentSubcomponent extends AndroidInjector<ItemSelectionFragment> {
    abstract class Builder extends AndroidInjector.Builder<ItemSelectionFragment> {}
  }
}

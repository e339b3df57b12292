/*
 * Declares one abstract method that maps a BackgroundFragmentSubcomponent.Builder to an a.b<?
 * extends Fragment>. It also declares the nested interface whose Builder is an a.a_2 of
 * BackgroundFragment.
 */
package co.galvotor.kiosk.activity.fundraising.template;

import androidx.fragment.app.Fragment;

import h.b.a;

public abstract class TemplateModule_BackgroundFragment$app_payazRelease {
  public abstract a.b<? extends Fragment> bindAndroidInjectorFactory(BackgroundFragmentSubcomponent.Builder builder);

  public interface BackgroundFragmentSubcomponent extends a {
    @Override
    void inject(Object instance);

    abstract class Builder extends a.a_2<BackgroundFragment> {}
  }
}

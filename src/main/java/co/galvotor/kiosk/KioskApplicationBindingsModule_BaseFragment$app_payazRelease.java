/*
 * Declares the binding for BaseFragment: a nested subcomponent over a<BaseFragment>, its abstract
 * Builder, and one abstract method that maps that Builder to a Fragment-bounded a.b.
 */
package co.galvotor.kiosk;

import androidx.fragment.app.Fragment;

import co.galvotor.kiosk.activity.BaseFragment;

import h.b.a;

public abstract class KioskApplicationBindingsModule_BaseFragment$app_payazRelease {
  public abstract a.b<? extends Fragment> bindAndroidInjectorFactory(BaseFragmentSubcomponent.Builder builder);

  public interface BaseFragmentSubcomponent extends a<BaseFragment> {
    abstract class Builder extends a.a_2<BaseFragment> {
    }
  }
}

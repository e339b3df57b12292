/*
 * Declares the binding for ThankYouFragment: an abstract method mapping that fragment's
 * subcomponent Builder to a Fragment-bounded a.b.
 */
package co.galvotor.kiosk;

import androidx.fragment.app.Fragment;

import co.galvotor.kiosk.activity.fundraising.ThankYouFragment;

import h.b.a;

public abstract class KioskApplicationBindingsModule_ThankYouFragment$app_payazRelease {
  public abstract a.b<? extends Fragment> bindAndroidInjectorFactory(ThankYouFragmentSubcomponent.Builder builder);

  public interface ThankYouFragmentSubcomponent extends a<ThankYouFragment> {
    abstract class Builder extends a.a_2<ThankYouFragment> {
    }
  }
}

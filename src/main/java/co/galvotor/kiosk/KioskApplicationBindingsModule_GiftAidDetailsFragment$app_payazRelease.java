/*
 * Binds GiftAidDetailsFragment through a subcomponent extending a<GiftAidDetailsFragment>, whose
 * empty abstract Builder is the abstract method's only parameter.
 */
package co.galvotor.kiosk;

import androidx.fragment.app.Fragment;

import co.galvotor.kiosk.activity.fundraising.GiftAidDetailsFragment;

import h.b.a;

public abstract class KioskApplicationBindingsModule_GiftAidDetailsFragment$app_payazRelease {
  public abstract a.b<? extends Fragment> bindAndroidInjectorFactory(GiftAidDetailsFragmentSubcomponent.Builder builder);

  public interface GiftAidDetailsFragmentSubcomponent extends a<GiftAidDetailsFragment> {
    abstract class Builder extends a.a_2<GiftAidDetailsFragment> {
    }
  }
}

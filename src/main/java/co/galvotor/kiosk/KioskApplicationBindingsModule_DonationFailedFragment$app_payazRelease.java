/*
 * Binds DonationFailedFragment through a nested subcomponent interface and its empty abstract
 * Builder.
 */
package co.galvotor.kiosk;

import androidx.fragment.app.Fragment;

import co.galvotor.kiosk.activity.fundraising.DonationFailedFragment;

import h.b.a;

public abstract class KioskApplicationBindingsModule_DonationFailedFragment$app_payazRelease {
  /**
   * The wildcard bound lets this one Builder-to-factory mapping fit alongside the other Fragment
   * bindings.
   */
  public abstract a.b<? extends Fragment> bindAndroidInjectorFactory(DonationFailedFragmentSubcomponent.Builder builder);

  public interface DonationFailedFragmentSubcomponent extends a<DonationFailedFragment> {
    abstract class Builder extends a.a_2<DonationFailedFragment> {
    }
  }
}

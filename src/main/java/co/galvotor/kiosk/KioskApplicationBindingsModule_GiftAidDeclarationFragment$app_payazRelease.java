/*
 * Binds GiftAidDeclarationFragment: the abstract method receives that fragment's subcomponent
 * Builder and exposes it as an a.b for some Fragment subtype.
 */
package co.galvotor.kiosk;

import androidx.fragment.app.Fragment;

import co.galvotor.kiosk.activity.fundraising.GiftAidDeclarationFragment;

import h.b.a;

public abstract class KioskApplicationBindingsModule_GiftAidDeclarationFragment$app_payazRelease {
  public abstract a.b<? extends Fragment> bindAndroidInjectorFactory(GiftAidDeclarationFragmentSubcomponent.Builder builder);

  public interface GiftAidDeclarationFragmentSubcomponent extends a<GiftAidDeclarationFragment> {
    abstract class Builder extends a.a_2<GiftAidDeclarationFragment> {
    }
  }
}

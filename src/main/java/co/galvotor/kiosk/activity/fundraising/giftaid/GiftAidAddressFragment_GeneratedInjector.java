/*
 * Declares a Hilt entry point, installed in the fragment component, through which that component
 * injects the dependencies of a GiftAidAddressFragment instance.
 */
package co.galvotor.kiosk.activity.fundraising.giftaid;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GiftAidAddressFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GiftAidAddressFragment_GeneratedInjector {
  /**
   * The fragment component implements this method to fill the fragment's injected fields.
   */
  void injectGiftAidAddressFragment(GiftAidAddressFragment giftAidAddressFragment);
}

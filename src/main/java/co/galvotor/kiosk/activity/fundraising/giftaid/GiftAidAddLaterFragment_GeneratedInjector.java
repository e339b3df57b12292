/*
 * Declares a Hilt entry point, installed in the fragment component, through which that component
 * injects the dependencies of a GiftAidAddLaterFragment instance.
 */
package co.galvotor.kiosk.activity.fundraising.giftaid;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GiftAidAddLaterFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GiftAidAddLaterFragment_GeneratedInjector {
  /**
   * The fragment component implements this method, so the fragment can have its fields filled when
   * it attaches.
   */
  void injectGiftAidAddLaterFragment(GiftAidAddLaterFragment giftAidAddLaterFragment);
}

/*
 * Declares the fragment-component entry point through which the Hilt component fills the fields of
 * a MagicThankYouFragment, using its single inject method.
 */
package co.galvotor.kiosk.activity.fundraising.template.magic;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MagicThankYouFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface MagicThankYouFragment_GeneratedInjector {
  void injectMagicThankYouFragment(MagicThankYouFragment magicThankYouFragment);
}

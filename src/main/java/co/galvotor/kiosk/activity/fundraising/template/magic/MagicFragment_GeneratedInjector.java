/*
 * Declares the fragment-component entry point that Hilt uses to fill the injected fields of a
 * MagicFragment, through its one inject method.
 */
package co.galvotor.kiosk.activity.fundraising.template.magic;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MagicFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface MagicFragment_GeneratedInjector {
  void injectMagicFragment(MagicFragment magicFragment);
}

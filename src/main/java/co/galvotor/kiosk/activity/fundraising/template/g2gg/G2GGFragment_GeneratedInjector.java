/*
 * Declares the Hilt entry point in the fragment component that a G2GGFragment passes itself to, so
 * that its injected fields are filled.
 */
package co.galvotor.kiosk.activity.fundraising.template.g2gg;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = G2GGFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface G2GGFragment_GeneratedInjector {
  void injectG2GGFragment(G2GGFragment g2GGFragment);
}

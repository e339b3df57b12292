/*
 * Declares the Hilt entry point in the fragment component through which a G2GGThankYouFragment
 * receives its injected fields by passing itself to the one method.
 */
package co.galvotor.kiosk.activity.fundraising.template.g2gg;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = G2GGThankYouFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface G2GGThankYouFragment_GeneratedInjector {
  void injectG2GGThankYouFragment(G2GGThankYouFragment g2GGThankYouFragment);
}

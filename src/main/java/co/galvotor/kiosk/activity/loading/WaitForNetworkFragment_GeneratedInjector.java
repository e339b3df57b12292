/*
 * Declares the Hilt entry point in the fragment component whose one method fills the injected
 * fields of a WaitForNetworkFragment instance.
 */
package co.galvotor.kiosk.activity.loading;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = WaitForNetworkFragment.class
)
public interface WaitForNetworkFragment_GeneratedInjector {
  void injectWaitForNetworkFragment(WaitForNetworkFragment waitForNetworkFragment);
}

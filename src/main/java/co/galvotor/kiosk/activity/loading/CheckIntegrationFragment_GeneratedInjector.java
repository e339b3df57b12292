/*
 * Declares the fragment-component entry point through which Hilt fills the injected fields of a
 * CheckIntegrationFragment with a single inject method.
 */
package co.galvotor.kiosk.activity.loading;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CheckIntegrationFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface CheckIntegrationFragment_GeneratedInjector {
  void injectCheckIntegrationFragment(CheckIntegrationFragment checkIntegrationFragment);
}

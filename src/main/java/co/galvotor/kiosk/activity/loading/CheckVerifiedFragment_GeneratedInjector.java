/*
 * Declares the fragment-component entry point that Hilt uses to fill the injected fields of a
 * CheckVerifiedFragment through one method.
 */
package co.galvotor.kiosk.activity.loading;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CheckVerifiedFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface CheckVerifiedFragment_GeneratedInjector {
  void injectCheckVerifiedFragment(CheckVerifiedFragment checkVerifiedFragment);
}

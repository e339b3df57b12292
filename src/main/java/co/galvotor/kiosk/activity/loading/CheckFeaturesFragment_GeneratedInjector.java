/*
 * Declares the fragment-component entry point that Hilt uses to fill the injected fields of a
 * CheckFeaturesFragment through one method.
 */
package co.galvotor.kiosk.activity.loading;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CheckFeaturesFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface CheckFeaturesFragment_GeneratedInjector {
  void injectCheckFeaturesFragment(CheckFeaturesFragment checkFeaturesFragment);
}

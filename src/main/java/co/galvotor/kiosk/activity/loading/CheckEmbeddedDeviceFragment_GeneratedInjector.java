/*
 * Declares the entry point installed in FragmentComponent. Casting the fragment component to this
 * interface and calling its one method fills the injected fields of a CheckEmbeddedDeviceFragment.
 */
package co.galvotor.kiosk.activity.loading;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CheckEmbeddedDeviceFragment.class
)
public interface CheckEmbeddedDeviceFragment_GeneratedInjector {
  void injectCheckEmbeddedDeviceFragment(CheckEmbeddedDeviceFragment checkEmbeddedDeviceFragment);
}

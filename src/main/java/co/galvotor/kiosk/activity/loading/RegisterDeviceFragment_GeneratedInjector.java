/*
 * Hilt entry point in the fragment component, whose single method injects the fields of a
 * RegisterDeviceFragment instance.
 */
package co.galvotor.kiosk.activity.loading;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RegisterDeviceFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface RegisterDeviceFragment_GeneratedInjector {
  void injectRegisterDeviceFragment(RegisterDeviceFragment registerDeviceFragment);
}

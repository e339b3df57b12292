/*
 * Hilt entry point in the fragment component, through which the component fills the injectable
 * fields of a RequestBluetoothPermissionsFragment.
 */
package co.galvotor.kiosk.activity.loading;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RequestBluetoothPermissionsFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface RequestBluetoothPermissionsFragment_GeneratedInjector {
  void injectRequestBluetoothPermissionsFragment(
      RequestBluetoothPermissionsFragment requestBluetoothPermissionsFragment);
}

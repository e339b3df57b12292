/*
 * Hilt entry point in the fragment component, whose only method lets the component inject the
 * fields of a RequestLocationPermissionsFragment.
 */
package co.galvotor.kiosk.activity.loading;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RequestLocationPermissionsFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface RequestLocationPermissionsFragment_GeneratedInjector {
  void injectRequestLocationPermissionsFragment(
      RequestLocationPermissionsFragment requestLocationPermissionsFragment);
}

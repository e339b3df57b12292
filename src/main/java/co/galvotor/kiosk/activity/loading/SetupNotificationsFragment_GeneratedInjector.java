/*
 * Hilt entry point in the fragment component, whose method injects the fields of a
 * SetupNotificationsFragment instance.
 */
package co.galvotor.kiosk.activity.loading;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SetupNotificationsFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface SetupNotificationsFragment_GeneratedInjector {
  void injectSetupNotificationsFragment(SetupNotificationsFragment setupNotificationsFragment);
}

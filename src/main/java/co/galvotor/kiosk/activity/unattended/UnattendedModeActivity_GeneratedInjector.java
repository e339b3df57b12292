/*
 * Declares the entry point that Hilt's activity component implements, so inject() can cast that
 * component to it and call injectUnattendedModeActivity to fill the activity's fields.
 */
package co.galvotor.kiosk.activity.unattended;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UnattendedModeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UnattendedModeActivity_GeneratedInjector {
  void injectUnattendedModeActivity(UnattendedModeActivity unattendedModeActivity);
}

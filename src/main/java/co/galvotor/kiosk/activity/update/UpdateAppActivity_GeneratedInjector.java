/*
 * Declares the entry point that Hilt's activity component implements, so inject() can cast that
 * component to it and call injectUpdateAppActivity to fill the activity's fields.
 */
package co.galvotor.kiosk.activity.update;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UpdateAppActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UpdateAppActivity_GeneratedInjector {
  void injectUpdateAppActivity(UpdateAppActivity updateAppActivity);
}

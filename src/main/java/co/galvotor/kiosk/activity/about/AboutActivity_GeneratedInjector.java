/*
 * Entry point in Hilt's activity component. Hilt_AboutActivity casts its component to this
 * interface and calls injectAboutActivity to fill AboutActivity's fields.
 */
package co.galvotor.kiosk.activity.about;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AboutActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface AboutActivity_GeneratedInjector {
  void injectAboutActivity(AboutActivity aboutActivity);
}

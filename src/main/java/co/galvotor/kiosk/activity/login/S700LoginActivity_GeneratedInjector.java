/*
 * Declares the Hilt entry point in the activity component that Hilt_S700LoginActivity.inject()
 * casts its component to in order to inject S700LoginActivity.
 */
package co.galvotor.kiosk.activity.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = S700LoginActivity.class
)
public interface S700LoginActivity_GeneratedInjector {
  void injectS700LoginActivity(S700LoginActivity s700LoginActivity);
}

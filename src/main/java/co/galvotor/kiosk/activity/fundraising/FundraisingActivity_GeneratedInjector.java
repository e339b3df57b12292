/*
 * Hilt entry point in the activity component; its single method is how Hilt_FundraisingActivity
 * injects a FundraisingActivity's fields.
 */
package co.galvotor.kiosk.activity.fundraising;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = FundraisingActivity.class
)
public interface FundraisingActivity_GeneratedInjector {
  void injectFundraisingActivity(FundraisingActivity fundraisingActivity);
}

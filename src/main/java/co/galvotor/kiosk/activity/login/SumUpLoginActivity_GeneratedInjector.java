/*
 * Declares the entry point installed in ActivityComponent. Hilt_SumUpLoginActivity casts the
 * component to this interface and calls its method to inject the activity.
 */
package co.galvotor.kiosk.activity.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SumUpLoginActivity.class
)
public interface SumUpLoginActivity_GeneratedInjector {
  void injectSumUpLoginActivity(SumUpLoginActivity sumUpLoginActivity);
}

/*
 * Declares the activity-scoped entry point through which a FasterPaymentsActivity gets its fields
 * injected; Hilt_FasterPaymentsActivity casts its activity component to this interface and calls
 * the single method.
 */
package co.galvotor.kiosk.activity.fast;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = FasterPaymentsActivity.class
)
public interface FasterPaymentsActivity_GeneratedInjector {
  void injectFasterPaymentsActivity(FasterPaymentsActivity fasterPaymentsActivity);
}

/*
 * Declares the entry point Hilt installs in the activity component; the activity's base class
 * casts its component to this interface to inject fields.
 */
package co.galvotor.kiosk.terminal.sumup.ttp;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SumUpTapToPayActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SumUpTapToPayActivity_GeneratedInjector {
  void injectSumUpTapToPayActivity(SumUpTapToPayActivity sumUpTapToPayActivity);
}

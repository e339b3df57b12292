/*
 * Declares the entry point installed in ActivityComponent. Hilt_TapToPayLoginActivity casts the
 * component to it and calls its method to fill the activity's fields.
 */
package co.galvotor.kiosk.activity.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = TapToPayLoginActivity.class
)
public interface TapToPayLoginActivity_GeneratedInjector {
  void injectTapToPayLoginActivity(TapToPayLoginActivity tapToPayLoginActivity);
}

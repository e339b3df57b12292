/*
 * Declares the Hilt entry point in the activity component that Hilt_TorlatroLoginActivity casts
 * its component to in order to inject a TorlatroLoginActivity.
 */
package co.galvotor.kiosk.activity.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TorlatroLoginActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TorlatroLoginActivity_GeneratedInjector {
  void injectTorlatroLoginActivity(TorlatroLoginActivity torlatroLoginActivity);
}

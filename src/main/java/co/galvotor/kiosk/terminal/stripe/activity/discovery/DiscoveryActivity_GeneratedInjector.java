/*
 * Declares the Hilt entry point installed in the activity component. Hilt_DiscoveryActivity casts
 * its component to this interface and calls injectDiscoveryActivity to fill the activity's
 * injected fields.
 */
package co.galvotor.kiosk.terminal.stripe.activity.discovery;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DiscoveryActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DiscoveryActivity_GeneratedInjector {
  void injectDiscoveryActivity(DiscoveryActivity discoveryActivity);
}

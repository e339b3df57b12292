/*
 * Hilt entry point installed in SingletonComponent, through which Hilt_PushReceiver.inject sets
 * the fields of a PushReceiver from the application-wide graph.
 */
package co.galvotor.kiosk.service.notification;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PushReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface PushReceiver_GeneratedInjector {
  void injectPushReceiver(PushReceiver pushReceiver);
}

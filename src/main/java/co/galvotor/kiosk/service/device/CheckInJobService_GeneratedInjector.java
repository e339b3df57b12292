/*
 * Declares the entry point that the service-level Hilt component implements, so that a
 * CheckInJobService instance can have its injected fields filled.
 */
package co.galvotor.kiosk.service.device;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CheckInJobService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface CheckInJobService_GeneratedInjector {
  void injectCheckInJobService(CheckInJobService checkInJobService);
}

/*
 * Declares the entry point Hilt installs in its service component, through which that component
 * fills the injected fields of a BackgroundTaskJobService.
 */
package co.galvotor.kiosk.service.task;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BackgroundTaskJobService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface BackgroundTaskJobService_GeneratedInjector {
  void injectBackgroundTaskJobService(BackgroundTaskJobService backgroundTaskJobService);
}

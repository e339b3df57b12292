/*
 * Hilt entry point installed in ServiceComponent. Its single inject method lets that component
 * fill the dependency fields of a RemoteLogJobService instance passed to it.
 */
package co.galvotor.kiosk.service.logging;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RemoteLogJobService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface RemoteLogJobService_GeneratedInjector {
  void injectRemoteLogJobService(RemoteLogJobService remoteLogJobService);
}

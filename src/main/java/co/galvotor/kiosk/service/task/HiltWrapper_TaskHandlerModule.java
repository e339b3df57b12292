/*
 * Wraps TaskHandlerModule as a Dagger module installed in Hilt's service component, so its
 * bindings are available there.
 */
package co.galvotor.kiosk.service.task;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;

@InstallIn(ServiceComponent.class)
@OriginatingElement(topLevelClass = TaskHandlerModule.class)
@dagger.Module(includes = TaskHandlerModule.class)
public final class HiltWrapper_TaskHandlerModule {
}

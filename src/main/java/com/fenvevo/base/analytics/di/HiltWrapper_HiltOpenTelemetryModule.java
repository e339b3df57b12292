/*
 * Installs HiltOpenTelemetryModule in the singleton component by including it, so the module's
 * bindings, such as the telemetry SDK, live as long as that component.
 */
package com.fenvevo.base.analytics.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module(
    includes = {
        HiltOpenTelemetryModule.class
    }
)
@InstallIn({SingletonComponent.class})
@OriginatingElement(
    topLevelClass = HiltOpenTelemetryModule.class
)
public final class HiltWrapper_HiltOpenTelemetryModule {
}

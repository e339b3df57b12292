/*
 * Installs HiltIdentityLibObservabilityModule into Hilt's application-wide SingletonComponent by
 * including it from this empty wrapper module.
 */
package com.fenvevo.merchant.reader.identitylib.observability;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module(
    includes = HiltIdentityLibObservabilityModule.class
)
@InstallIn(
    SingletonComponent.class
)
@OriginatingElement(
    topLevelClass = HiltIdentityLibObservabilityModule.class
)
public final class HiltWrapper_HiltIdentityLibObservabilityModule {
}

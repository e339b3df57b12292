/*
 * Installs HiltIdentityLoginObservabilityModule into Hilt's SingletonComponent by including it in
 * a module marked InstallIn, with OriginatingElement pointing back to that module.
 */
package com.fenvevo.identity.login.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module(includes = HiltIdentityLoginObservabilityModule.class)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = HiltIdentityLoginObservabilityModule.class
)
public final class HiltWrapper_HiltIdentityLoginObservabilityModule {
}

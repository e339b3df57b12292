/*
 * Includes HiltAuthModule so that its bindings are available from the application-wide
 * SingletonComponent.
 */
package com.fenvevo.identity.auth.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module(
    includes = HiltAuthModule.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = HiltAuthModule.class
)
public final class HiltWrapper_HiltAuthModule {
}

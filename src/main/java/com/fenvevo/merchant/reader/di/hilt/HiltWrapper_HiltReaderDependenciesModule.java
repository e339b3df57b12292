/*
 * Declares no members and only installs HiltReaderDependenciesModule into the Hilt
 * SingletonComponent by including it, so its bindings belong to the application-wide component.
 */
package com.fenvevo.merchant.reader.di.hilt;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module(
    includes = HiltReaderDependenciesModule.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = HiltReaderDependenciesModule.class
)
public final class HiltWrapper_HiltReaderDependenciesModule {
}

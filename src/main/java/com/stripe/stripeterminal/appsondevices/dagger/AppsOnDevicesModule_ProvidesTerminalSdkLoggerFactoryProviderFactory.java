/*
 * Supplies the SdkLoggerFactoryProvider binding by calling
 * AppsOnDevicesModule.providesTerminalSdkLoggerFactoryProvider. get() routes through the static
 * helper, so both entry points apply the same null check.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.stripeterminal.internal.common.dagger.SdkLoggerFactoryProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton appears only as scope metadata. This factory holds no cached value, so every get()
 * call reaches the module.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppsOnDevicesModule_ProvidesTerminalSdkLoggerFactoryProviderFactory implements Factory<SdkLoggerFactoryProvider> {
  // Module instance fixed at construction. Every call reaches its provider method through this
  // field.
  private final AppsOnDevicesModule module;

  public AppsOnDevicesModule_ProvidesTerminalSdkLoggerFactoryProviderFactory(
      AppsOnDevicesModule module) {
    this.module = module;
  }

  @Override
  public SdkLoggerFactoryProvider get() {
    return providesTerminalSdkLoggerFactoryProvider(module);
  }

  public static AppsOnDevicesModule_ProvidesTerminalSdkLoggerFactoryProviderFactory create(
      AppsOnDevicesModule module) {
    return new AppsOnDevicesModule_ProvidesTerminalSdkLoggerFactoryProviderFactory(module);
  }

  public static SdkLoggerFactoryProvider providesTerminalSdkLoggerFactoryProvider(
      AppsOnDevicesModule module) {
    // A null result throws a NullPointerException here rather than entering the graph.
    return Preconditions.checkNotNullFromProvides(module.providesTerminalSdkLoggerFactoryProvider());
  }
}

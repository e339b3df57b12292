/*
 * Supplies a LoggingCrpcRequestContextProviderFactory to the dependency graph by delegating to
 * AppsOnDevicesModule. get() forwards to the static provide method, which calls the module and
 * rejects a null result. The scope metadata names no scope, and the factory itself caches nothing,
 * so every get() call reaches the module again.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.stripeterminal.internal.common.crpc.LoggingCrpcRequestContextProviderFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppsOnDevicesModule_ProvideLoggingCrpcRequestContextProviderFactoryFactory implements Factory<LoggingCrpcRequestContextProviderFactory> {
  // Module whose provide method is called. It is set once in the constructor and shared by every
  // get() call.
  private final AppsOnDevicesModule module;

  public AppsOnDevicesModule_ProvideLoggingCrpcRequestContextProviderFactoryFactory(
      AppsOnDevicesModule module) {
    this.module = module;
  }

  @Override
  public LoggingCrpcRequestContextProviderFactory get() {
    return provideLoggingCrpcRequestContextProviderFactory(module);
  }

  public static AppsOnDevicesModule_ProvideLoggingCrpcRequestContextProviderFactoryFactory create(
      AppsOnDevicesModule module) {
    return new AppsOnDevicesModule_ProvideLoggingCrpcRequestContextProviderFactoryFactory(module);
  }

  public static LoggingCrpcRequestContextProviderFactory provideLoggingCrpcRequestContextProviderFactory(
      AppsOnDevicesModule module) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so this
    // binding never hands out null.
    return Preconditions.checkNotNullFromProvides(module.provideLoggingCrpcRequestContextProviderFactory());
  }
}

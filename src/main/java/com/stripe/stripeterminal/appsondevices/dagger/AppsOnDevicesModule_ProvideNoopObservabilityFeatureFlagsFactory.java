/*
 * Supplies the ObservabilityFeatureFlags binding by calling
 * AppsOnDevicesModule.provideNoopObservabilityFeatureFlags. get() and the static helper share one
 * path, and that path includes a null check.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.jvmcore.logging.ObservabilityFeatureFlags;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is marked Singleton, but this factory keeps no cached value. Every get() call
 * reaches the module.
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
public final class AppsOnDevicesModule_ProvideNoopObservabilityFeatureFlagsFactory implements Factory<ObservabilityFeatureFlags> {
  private final AppsOnDevicesModule module;

  public AppsOnDevicesModule_ProvideNoopObservabilityFeatureFlagsFactory(AppsOnDevicesModule module) {
    this.module = module;
  }

  @Override
  public ObservabilityFeatureFlags get() {
    return provideNoopObservabilityFeatureFlags(module);
  }

  public static AppsOnDevicesModule_ProvideNoopObservabilityFeatureFlagsFactory create(
      AppsOnDevicesModule module) {
    return new AppsOnDevicesModule_ProvideNoopObservabilityFeatureFlagsFactory(module);
  }

  public static ObservabilityFeatureFlags provideNoopObservabilityFeatureFlags(
      AppsOnDevicesModule module) {
    // A null result from the module throws a NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(module.provideNoopObservabilityFeatureFlags());
  }
}

/*
 * Supplies the ReaderFeatureFlags binding from AppsOnDevicesModule.provideNoopReaderFeatureFlags.
 * get() delegates to the static helper, which calls the module and rejects null.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.proto.model.config.ReaderFeatureFlags;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is recorded as metadata only. The factory stores no instance, so every get()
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
public final class AppsOnDevicesModule_ProvideNoopReaderFeatureFlagsFactory implements Factory<ReaderFeatureFlags> {
  private final AppsOnDevicesModule module;

  public AppsOnDevicesModule_ProvideNoopReaderFeatureFlagsFactory(AppsOnDevicesModule module) {
    this.module = module;
  }

  @Override
  public ReaderFeatureFlags get() {
    return provideNoopReaderFeatureFlags(module);
  }

  public static AppsOnDevicesModule_ProvideNoopReaderFeatureFlagsFactory create(
      AppsOnDevicesModule module) {
    return new AppsOnDevicesModule_ProvideNoopReaderFeatureFlagsFactory(module);
  }

  public static ReaderFeatureFlags provideNoopReaderFeatureFlags(AppsOnDevicesModule module) {
    // The checked call throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(module.provideNoopReaderFeatureFlags());
  }
}

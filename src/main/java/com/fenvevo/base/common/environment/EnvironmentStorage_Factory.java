package com.fenvevo.base.common.environment;

import com.fenvevo.base.common.storage.PreferenceStorageBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnvironmentStorage_Factory implements Factory<EnvironmentStorage> {
  private final Provider<PreferenceStorageBuilder> preferenceBuilderProvider;

  public EnvironmentStorage_Factory(
      Provider<PreferenceStorageBuilder> preferenceBuilderProvider) {
    this.preferenceBuilderProvider = preferenceBuilderProvider;
  }

  @Override
  public EnvironmentStorage get() {
    // The builder is resolved only when get() runs, not when the factory is created, so
    // construction order of bindings does not matter.
    return newInstance(preferenceBuilderProvider.get());
  }

  public static EnvironmentStorage_Factory create(
      Provider<PreferenceStorageBuilder> preferenceBuilderProvider) {
    return new EnvironmentStorage_Factory(preferenceBuilderProvider);
  }

  public static EnvironmentStorage newInstance(
      PreferenceStorageBuilder preferenceBuilder) {
    return new EnvironmentStorage(preferenceBuilder);
  }
}

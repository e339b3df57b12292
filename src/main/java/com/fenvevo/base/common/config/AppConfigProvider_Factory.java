package com.fenvevo.base.common.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds an AppConfigProvider from a BuildConfiguration provider; unscoped, so each get creates a
 * fresh instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppConfigProvider_Factory implements Factory<AppConfigProvider> {
  private final Provider<BuildConfiguration> buildConfigurationProvider;

  public AppConfigProvider_Factory(Provider<BuildConfiguration> buildConfigurationProvider) {
    this.buildConfigurationProvider = buildConfigurationProvider;
  }

  @Override
  public AppConfigProvider get() {
    // The dependency is resolved at call time, not when the factory is built.
    return newInstance(buildConfigurationProvider.get());
  }

  public static AppConfigProvider_Factory create(
      Provider<BuildConfiguration> buildConfigurationProvider) {
    return new AppConfigProvider_Factory(buildConfigurationProvider);
  }

  public static AppConfigProvider newInstance(BuildConfiguration buildConfiguration) {
    return new AppConfigProvider(buildConfiguration);
  }
}

package com.fenvevo.base.common.config;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds an AppConfigProvider from a BuildConfiguration and a Context provider; unscoped, so each
 * get creates a fresh instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppConfigProvider_Factory implements Factory<AppConfigProvider> {
  private final Provider<BuildConfiguration> buildConfigurationProvider;

  private final Provider<Context> contextProvider;

  public AppConfigProvider_Factory(Provider<BuildConfiguration> buildConfigurationProvider,
      Provider<Context> contextProvider) {
    this.buildConfigurationProvider = buildConfigurationProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppConfigProvider get() {
    // The dependencies are resolved at call time, not when the factory is built.
    return newInstance(buildConfigurationProvider.get(), contextProvider.get());
  }

  public static AppConfigProvider_Factory create(
      Provider<BuildConfiguration> buildConfigurationProvider, Provider<Context> contextProvider) {
    return new AppConfigProvider_Factory(buildConfigurationProvider, contextProvider);
  }

  public static AppConfigProvider newInstance(BuildConfiguration buildConfiguration,
      Context context) {
    return new AppConfigProvider(buildConfiguration, context);
  }
}

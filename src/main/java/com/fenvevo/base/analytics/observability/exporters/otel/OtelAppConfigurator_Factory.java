/*
 * Creates an OtelAppConfigurator from an EnvironmentHandler and a RemoteConfig, and resolves both
 * through providers when get() runs. No scope is recorded, so each get() returns a new
 * configurator. The static create() and newInstance() methods let callers build either the factory
 * or the configurator directly.
 */
package com.fenvevo.base.analytics.observability.exporters.otel;

import com.fenvevo.analyticskit.RemoteConfig;
import com.fenvevo.base.common.environment.EnvironmentHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OtelAppConfigurator_Factory implements Factory<OtelAppConfigurator> {
  private final Provider<EnvironmentHandler> environmentHandlerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public OtelAppConfigurator_Factory(Provider<EnvironmentHandler> environmentHandlerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.environmentHandlerProvider = environmentHandlerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public OtelAppConfigurator get() {
    // Both dependencies are fetched again on every call, so each new configurator gets whatever
    // those providers return at that time.
    return newInstance(environmentHandlerProvider.get(), remoteConfigProvider.get());
  }

  public static OtelAppConfigurator_Factory create(
      Provider<EnvironmentHandler> environmentHandlerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new OtelAppConfigurator_Factory(environmentHandlerProvider, remoteConfigProvider);
  }

  public static OtelAppConfigurator newInstance(EnvironmentHandler environmentHandler,
      RemoteConfig remoteConfig) {
    return new OtelAppConfigurator(environmentHandler, remoteConfig);
  }
}

/*
 * Builds GetSuccessScreenTimeoutMillisUseCase for Dagger from a ConfigProvider and a RemoteConfig.
 * The factory keeps both providers and resolves them on every get(), then passes the values to
 * newInstance, which calls the constructor. Callers can also use create or newInstance directly to
 * skip one of those steps.
 */
package com.fenvevo.txresult.usecase;

import com.fenvevo.analyticskit.RemoteConfig;
import com.fenvevo.core.system.config.ConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSuccessScreenTimeoutMillisUseCase_Factory implements Factory<GetSuccessScreenTimeoutMillisUseCase> {
  private final Provider<ConfigProvider> configProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public GetSuccessScreenTimeoutMillisUseCase_Factory(Provider<ConfigProvider> configProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.configProvider = configProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public GetSuccessScreenTimeoutMillisUseCase get() {
    // Both providers are resolved on every call, config before remote config, matching the
    // constructor's argument order.
    return newInstance(configProvider.get(), remoteConfigProvider.get());
  }

  public static GetSuccessScreenTimeoutMillisUseCase_Factory create(
      Provider<ConfigProvider> configProvider, Provider<RemoteConfig> remoteConfigProvider) {
    return new GetSuccessScreenTimeoutMillisUseCase_Factory(configProvider, remoteConfigProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies, bypassing the
   * providers.
   */
  public static GetSuccessScreenTimeoutMillisUseCase newInstance(ConfigProvider configProvider,
      RemoteConfig remoteConfig) {
    return new GetSuccessScreenTimeoutMillisUseCase(configProvider, remoteConfig);
  }
}

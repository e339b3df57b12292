/*
 * A Dagger factory that builds NetworkStatusAndApiUseCase from an application Context and a
 * ConfigProvider.
 */
package com.fenvevo.identity.login.network;

import android.content.Context;

import com.fenvevo.core.system.config.ConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkStatusAndApiUseCase_Factory implements Factory<NetworkStatusAndApiUseCase> {
  // Supplies the Context bound under the ApplicationContext qualifier named in the metadata.
  private final Provider<Context> contextProvider;

  private final Provider<ConfigProvider> configProvider;

  public NetworkStatusAndApiUseCase_Factory(Provider<Context> contextProvider,
      Provider<ConfigProvider> configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public NetworkStatusAndApiUseCase get() {
    // Resolves both providers on each call, so every get() returns a new use case.
    return newInstance(contextProvider.get(), configProvider.get());
  }

  // Static entry point that only wraps the given providers.
  public static NetworkStatusAndApiUseCase_Factory create(Provider<Context> contextProvider,
      Provider<ConfigProvider> configProvider) {
    return new NetworkStatusAndApiUseCase_Factory(contextProvider, configProvider);
  }

  // Constructs directly from resolved values, with no provider lookup.
  public static NetworkStatusAndApiUseCase newInstance(Context context,
      ConfigProvider configProvider) {
    return new NetworkStatusAndApiUseCase(context, configProvider);
  }
}

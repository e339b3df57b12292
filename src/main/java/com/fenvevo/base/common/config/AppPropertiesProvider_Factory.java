/*
 * Supplies AppPropertiesProvider instances to Dagger from a Context provider and a ConfigProvider
 * provider. The create method only stores both providers. Each get call resolves them, Context
 * first, and passes the results to newInstance, which calls the constructor, so every get yields a
 * new object unless a caller caches it.
 */
package com.fenvevo.base.common.config;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppPropertiesProvider_Factory implements Factory<AppPropertiesProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<ConfigProvider> configProvider;

  public AppPropertiesProvider_Factory(Provider<Context> contextProvider,
      Provider<ConfigProvider> configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AppPropertiesProvider get() {
    return newInstance(contextProvider.get(), configProvider.get());
  }

  public static AppPropertiesProvider_Factory create(Provider<Context> contextProvider,
      Provider<ConfigProvider> configProvider) {
    return new AppPropertiesProvider_Factory(contextProvider, configProvider);
  }

  /**
   * Usable without any providers when the caller already holds both dependencies.
   */
  public static AppPropertiesProvider newInstance(Context context, ConfigProvider configProvider) {
    return new AppPropertiesProvider(context, configProvider);
  }
}

/*
 * Creates RegisterRemoteConfig objects for Dagger from four dependencies: an Android Context, a
 * ConfigProvider, a RemoteConfig and a Gson instance. Each is held as a Provider and resolved only
 * when get() is called, then passed to newInstance, which calls the constructor. No scope or
 * qualifier is recorded, and no instance is cached.
 */
package com.fenvevo.identity.login.register;

import android.content.Context;

import com.google.gson.Gson;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RegisterRemoteConfig_Factory implements Factory<RegisterRemoteConfig> {
  private final Provider<Context> contextProvider;

  private final Provider<ConfigProvider> configProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<Gson> gsonProvider;

  public RegisterRemoteConfig_Factory(Provider<Context> contextProvider,
      Provider<ConfigProvider> configProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RegisterRemoteConfig get() {
    // Each get() resolves all four providers anew, in the order context, config provider, remote
    // config, Gson, and builds a separate RegisterRemoteConfig; if any provider throws, no object
    // is built.
    return newInstance(contextProvider.get(), configProvider.get(), remoteConfigProvider.get(), gsonProvider.get());
  }

  public static RegisterRemoteConfig_Factory create(Provider<Context> contextProvider,
      Provider<ConfigProvider> configProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<Gson> gsonProvider) {
    return new RegisterRemoteConfig_Factory(contextProvider, configProvider, remoteConfigProvider, gsonProvider);
  }

  public static RegisterRemoteConfig newInstance(Context context, ConfigProvider configProvider,
      RemoteConfig remoteConfig, Gson gson) {
    return new RegisterRemoteConfig(context, configProvider, remoteConfig, gson);
  }
}

/*
 * Supplies RegisterRemoteConfig instances for Dagger by combining an Android Context, a
 * ConfigProvider, a RemoteConfig and a Gson instance. create() wraps the four providers. get()
 * resolves them and hands the values to newInstance(), which runs the RegisterRemoteConfig
 * constructor.
 */
package com.fenvevo.merchant.reader.identitylib.models;

import android.content.Context;

import com.google.gson.Gson;
import com.fenvevo.analyticskit.RemoteConfig;
import com.fenvevo.base.common.config.ConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope name is recorded, and get() constructs anew each time, so each get() call returns a
 * separate RegisterRemoteConfig.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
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
    // The Context, ConfigProvider, RemoteConfig and Gson values are fetched fresh from their
    // providers on each call rather than held by the factory.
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

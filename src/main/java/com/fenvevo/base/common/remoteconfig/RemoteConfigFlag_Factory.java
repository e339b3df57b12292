/*
 * Creates RemoteConfigFlag objects for the Dagger graph from a RemoteConfig and a
 * UserDetailsProvider. Both providers are resolved anew on every get() and passed to
 * newInstance(), the only place in this factory where the constructor runs. The factory keeps no
 * instance, so flag objects are not shared between callers unless the component adds scoping
 * around it.
 */
package com.fenvevo.base.common.remoteconfig;

import com.fenvevo.analyticskit.RemoteConfig;
import com.fenvevo.base.common.config.UserDetailsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigFlag_Factory implements Factory<RemoteConfigFlag> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<UserDetailsProvider> userDetailsProvider;

  @Override
  public RemoteConfigFlag get() {
    return newInstance(remoteConfigProvider.get(), userDetailsProvider.get());
  }

  public RemoteConfigFlag_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<UserDetailsProvider> userDetailsProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.userDetailsProvider = userDetailsProvider;
  }

  public static RemoteConfigFlag_Factory create(Provider<RemoteConfig> remoteConfigProvider,
      Provider<UserDetailsProvider> userDetailsProvider) {
    return new RemoteConfigFlag_Factory(remoteConfigProvider, userDetailsProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static RemoteConfigFlag newInstance(RemoteConfig remoteConfig,
      UserDetailsProvider userDetailsProvider) {
    return new RemoteConfigFlag(remoteConfig, userDetailsProvider);
  }
}

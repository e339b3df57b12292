/*
 * Gives the injection graph a fresh flag object on each request: get() fetches a RemoteConfig and
 * newInstance passes it to the constructor unchanged. create() is the static way to build this
 * factory from a provider, and newInstance can be called directly when a RemoteConfig is already
 * at hand.
 */
package com.fenvevo.merchant.reader.helpers;

import com.fenvevo.analyticskit.RemoteConfig;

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
    "rawtypes"
})
public final class SumupGoIntegrationsFeatureFlag_Factory implements Factory<SumupGoIntegrationsFeatureFlag> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  public SumupGoIntegrationsFeatureFlag_Factory(Provider<RemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public SumupGoIntegrationsFeatureFlag get() {
    // No caching happens here, since the binding carries no scope.
    return newInstance(remoteConfigProvider.get());
  }

  public static SumupGoIntegrationsFeatureFlag_Factory create(
      Provider<RemoteConfig> remoteConfigProvider) {
    return new SumupGoIntegrationsFeatureFlag_Factory(remoteConfigProvider);
  }

  public static SumupGoIntegrationsFeatureFlag newInstance(RemoteConfig remoteConfig) {
    return new SumupGoIntegrationsFeatureFlag(remoteConfig);
  }
}

/*
 * Builds the flag class from a RemoteConfigFlag, a different type from the RemoteConfig taken by
 * the neighbouring flag factories. get() resolves the provider on every call and passes the result
 * through newInstance to the one-argument constructor; the empty scope means no instance is kept.
 */
package com.fenvevo.merchant.reader.helpers;

import com.fenvevo.core.featureflag.remote.RemoteConfigFlag;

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
public final class SumupGoGeoLocationFeatureFlag_Factory implements Factory<SumupGoGeoLocationFeatureFlag> {
  // Although named remoteConfigProvider, this field holds a RemoteConfigFlag provider, not a
  // RemoteConfig one.
  private final Provider<RemoteConfigFlag> remoteConfigProvider;

  public SumupGoGeoLocationFeatureFlag_Factory(Provider<RemoteConfigFlag> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public SumupGoGeoLocationFeatureFlag get() {
    return newInstance(remoteConfigProvider.get());
  }

  public static SumupGoGeoLocationFeatureFlag_Factory create(
      Provider<RemoteConfigFlag> remoteConfigProvider) {
    return new SumupGoGeoLocationFeatureFlag_Factory(remoteConfigProvider);
  }

  public static SumupGoGeoLocationFeatureFlag newInstance(RemoteConfigFlag remoteConfig) {
    return new SumupGoGeoLocationFeatureFlag(remoteConfig);
  }
}

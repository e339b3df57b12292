/*
 * Builds ReaderUnsupportedCountriesFeatureFlag objects around a RemoteConfigFlag from one
 * provider, in the same shape as PayoutsOptionsFeatureFlag_Factory. get() resolves the provider
 * and passes the value to newInstance, and create() only wraps the provider. No scope is recorded,
 * so each get() returns a new flag object.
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
public final class ReaderUnsupportedCountriesFeatureFlag_Factory implements Factory<ReaderUnsupportedCountriesFeatureFlag> {
  private final Provider<RemoteConfigFlag> remoteConfigProvider;

  public ReaderUnsupportedCountriesFeatureFlag_Factory(
      Provider<RemoteConfigFlag> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public ReaderUnsupportedCountriesFeatureFlag get() {
    // The provider is read lazily, at get() time, rather than when the factory is constructed.
    return newInstance(remoteConfigProvider.get());
  }

  public static ReaderUnsupportedCountriesFeatureFlag_Factory create(
      Provider<RemoteConfigFlag> remoteConfigProvider) {
    return new ReaderUnsupportedCountriesFeatureFlag_Factory(remoteConfigProvider);
  }

  public static ReaderUnsupportedCountriesFeatureFlag newInstance(
      RemoteConfigFlag remoteConfigFlag) {
    return new ReaderUnsupportedCountriesFeatureFlag(remoteConfigFlag);
  }
}

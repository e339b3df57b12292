/*
 * Builds PayoutsOptionsFeatureFlag objects around a RemoteConfigFlag taken from a single provider.
 * get() resolves the provider and passes the flag source to newInstance. No scope is recorded, so
 * each get() makes a new flag object.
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
public final class PayoutsOptionsFeatureFlag_Factory implements Factory<PayoutsOptionsFeatureFlag> {
  private final Provider<RemoteConfigFlag> remoteConfigProvider;

  public PayoutsOptionsFeatureFlag_Factory(Provider<RemoteConfigFlag> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public PayoutsOptionsFeatureFlag get() {
    // The RemoteConfigFlag is resolved when get() runs, not when the factory is created.
    return newInstance(remoteConfigProvider.get());
  }

  public static PayoutsOptionsFeatureFlag_Factory create(
      Provider<RemoteConfigFlag> remoteConfigProvider) {
    return new PayoutsOptionsFeatureFlag_Factory(remoteConfigProvider);
  }

  public static PayoutsOptionsFeatureFlag newInstance(RemoteConfigFlag remoteConfigFlag) {
    return new PayoutsOptionsFeatureFlag(remoteConfigFlag);
  }
}

/*
 * Supplies instances of the flag class to dependency injection: get() pulls a RemoteConfig from
 * the held provider and hands it to newInstance, which calls the one-argument constructor. The
 * empty @ScopeMetadata marks the binding unscoped, so each get() yields a fresh object.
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
public final class ShowHardwareVersionForSoloLiteFeatureFlag_Factory implements Factory<ShowHardwareVersionForSoloLiteFeatureFlag> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  public ShowHardwareVersionForSoloLiteFeatureFlag_Factory(Provider<RemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public ShowHardwareVersionForSoloLiteFeatureFlag get() {
    // The RemoteConfig is resolved at call time, not when this factory is created, so the provider
    // decides whether callers share one RemoteConfig.
    return newInstance(remoteConfigProvider.get());
  }

  public static ShowHardwareVersionForSoloLiteFeatureFlag_Factory create(
      Provider<RemoteConfig> remoteConfigProvider) {
    return new ShowHardwareVersionForSoloLiteFeatureFlag_Factory(remoteConfigProvider);
  }

  public static ShowHardwareVersionForSoloLiteFeatureFlag newInstance(RemoteConfig remoteConfig) {
    return new ShowHardwareVersionForSoloLiteFeatureFlag(remoteConfig);
  }
}

/*
 * Supplies MixpanelAnalyticsFlag instances to Dagger. The create method wraps a RemoteConfig
 * provider, and each get call pulls a RemoteConfig from it and hands it to newInstance, which
 * calls the constructor directly.
 */
package com.fenvevo.base.analytics.tracking;

import com.fenvevo.analyticskit.RemoteConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MixpanelAnalyticsFlag_Factory implements Factory<MixpanelAnalyticsFlag> {
  /**
   * Queried on every get rather than at construction, so the factory can be built before any
   * RemoteConfig exists.
   */
  private final Provider<RemoteConfig> remoteConfigurationProvider;

  public MixpanelAnalyticsFlag_Factory(Provider<RemoteConfig> remoteConfigurationProvider) {
    this.remoteConfigurationProvider = remoteConfigurationProvider;
  }

  @Override
  public MixpanelAnalyticsFlag get() {
    return newInstance(remoteConfigurationProvider.get());
  }

  public static MixpanelAnalyticsFlag_Factory create(
      Provider<RemoteConfig> remoteConfigurationProvider) {
    return new MixpanelAnalyticsFlag_Factory(remoteConfigurationProvider);
  }

  public static MixpanelAnalyticsFlag newInstance(RemoteConfig remoteConfiguration) {
    return new MixpanelAnalyticsFlag(remoteConfiguration);
  }
}

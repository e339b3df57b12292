/*
 * Builds RemoteConfigModifier instances for Dagger and hands each one the RemoteConfig returned by
 * its provider at construction time.
 */
package com.fenvevo.base.analytics.observability.modifiers;

import com.fenvevo.analyticskit.RemoteConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigModifier_Factory implements Factory<RemoteConfigModifier> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  public RemoteConfigModifier_Factory(Provider<RemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public RemoteConfigModifier get() {
    // Resolved directly rather than through DoubleCheck.lazy, so RemoteConfig must be obtainable
    // whenever this factory's get() runs.
    return newInstance(remoteConfigProvider.get());
  }

  public static RemoteConfigModifier_Factory create(Provider<RemoteConfig> remoteConfigProvider) {
    return new RemoteConfigModifier_Factory(remoteConfigProvider);
  }

  /**
   * Static path for callers that already hold a RemoteConfig and want the modifier without going
   * through the provider.
   */
  public static RemoteConfigModifier newInstance(RemoteConfig remoteConfig) {
    return new RemoteConfigModifier(remoteConfig);
  }
}

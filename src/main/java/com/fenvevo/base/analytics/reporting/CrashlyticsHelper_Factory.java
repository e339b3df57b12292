/*
 * Supplies CrashlyticsHelper objects to Dagger from a RemoteConfig provider and an
 * ObservabilityProvider provider. get resolves both and passes them to newInstance, which calls
 * the injected constructor directly.
 */
package com.fenvevo.base.analytics.reporting;

import com.fenvevo.analyticskit.RemoteConfig;
import com.fenvevo.observabilitylib.ObservabilityProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CrashlyticsHelper_Factory implements Factory<CrashlyticsHelper> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  // The @CrashReportBridgeObservability qualifier from the helper's constructor is not repeated
  // here. Whoever calls create must pass the provider bound to that qualifier.
  private final Provider<ObservabilityProvider> observabilityProvider;

  public CrashlyticsHelper_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<ObservabilityProvider> observabilityProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.observabilityProvider = observabilityProvider;
  }

  // Asks both providers on every call, so each result is a new helper.
  @Override
  public CrashlyticsHelper get() {
    return newInstance(remoteConfigProvider.get(), observabilityProvider.get());
  }

  public static CrashlyticsHelper_Factory create(Provider<RemoteConfig> remoteConfigProvider,
      Provider<ObservabilityProvider> observabilityProvider) {
    return new CrashlyticsHelper_Factory(remoteConfigProvider, observabilityProvider);
  }

  public static CrashlyticsHelper newInstance(RemoteConfig remoteConfig,
      ObservabilityProvider observabilityProvider) {
    return new CrashlyticsHelper(remoteConfig, observabilityProvider);
  }
}

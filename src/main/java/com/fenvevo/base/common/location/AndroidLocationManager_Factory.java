/*
 * Builds AndroidLocationManager instances for the Dagger graph, taking a platform LocationManager
 * and a ConfigProvider from their providers each time get() runs. create() wraps the two
 * providers, and newInstance() is the direct constructor path for callers that already hold both
 * dependencies. No instance is cached here, so every get() yields a new manager.
 */
package com.fenvevo.base.common.location;

import com.fenvevo.base.common.config.ConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AndroidLocationManager_Factory implements Factory<AndroidLocationManager> {
  /**
   * Queried once per get() call, so whether the same system service object is reused depends on
   * the provider.
   */
  private final Provider<android.location.LocationManager> locationManagerProvider;

  private final Provider<ConfigProvider> configProvider;

  @Override
  public AndroidLocationManager get() {
    return newInstance(locationManagerProvider.get(), configProvider.get());
  }

  public AndroidLocationManager_Factory(Provider<android.location.LocationManager> locationManagerProvider,
      Provider<ConfigProvider> configProvider) {
    this.locationManagerProvider = locationManagerProvider;
    this.configProvider = configProvider;
  }

  public static AndroidLocationManager_Factory create(
      Provider<android.location.LocationManager> locationManagerProvider, Provider<ConfigProvider> configProvider) {
    return new AndroidLocationManager_Factory(locationManagerProvider, configProvider);
  }

  public static AndroidLocationManager newInstance(android.location.LocationManager locationManager,
      ConfigProvider configProvider) {
    return new AndroidLocationManager(locationManager, configProvider);
  }
}

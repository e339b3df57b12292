/*
 * Assembles a LocationManager from three inputs: an Android Context, a
 * LocationServicesHealthTracker and a ConfigProvider. Each arrives as a Provider at construction
 * and is resolved only inside get(), which forwards the three values to the companion method of
 * HiltReaderDependenciesSingletonModule and null-checks the result. The static
 * provideLocationManager can also be called directly with ready values, bypassing the providers.
 */
package com.fenvevo.merchant.reader.di.hilt;

import android.content.Context;

import com.fenvevo.base.common.config.ConfigProvider;
import com.fenvevo.base.common.location.LocationManager;
import com.fenvevo.base.common.location.LocationServicesHealthTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HiltReaderDependenciesSingletonModule_Companion_ProvideLocationManagerFactory implements Factory<LocationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<LocationServicesHealthTracker> locationServicesHealthTrackerProvider;

  /**
   * Holds a Provider that wraps the ConfigProvider, not the ConfigProvider itself; get() unwraps
   * it on each call.
   */
  private final Provider<ConfigProvider> configProvider;

  public HiltReaderDependenciesSingletonModule_Companion_ProvideLocationManagerFactory(
      Provider<Context> contextProvider,
      Provider<LocationServicesHealthTracker> locationServicesHealthTrackerProvider,
      Provider<ConfigProvider> configProvider) {
    this.contextProvider = contextProvider;
    this.locationServicesHealthTrackerProvider = locationServicesHealthTrackerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public LocationManager get() {
    // The providers are resolved left to right, context first, each time get() runs, so a new
    // LocationManager is requested from the module on every call.
    return provideLocationManager(contextProvider.get(), locationServicesHealthTrackerProvider.get(), configProvider.get());
  }

  public static HiltReaderDependenciesSingletonModule_Companion_ProvideLocationManagerFactory create(
      Provider<Context> contextProvider,
      Provider<LocationServicesHealthTracker> locationServicesHealthTrackerProvider,
      Provider<ConfigProvider> configProvider) {
    return new HiltReaderDependenciesSingletonModule_Companion_ProvideLocationManagerFactory(contextProvider, locationServicesHealthTrackerProvider, configProvider);
  }

  public static LocationManager provideLocationManager(Context context,
      LocationServicesHealthTracker locationServicesHealthTracker, ConfigProvider configProvider) {
    // Throws instead of returning null if the module method yields no manager.
    return Preconditions.checkNotNullFromProvides(HiltReaderDependenciesSingletonModule.Companion.provideLocationManager(context, locationServicesHealthTracker, configProvider));
  }
}

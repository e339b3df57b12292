/*
 * Assembles GoogleLocationServicesManager objects within the Dagger graph from four dependencies:
 * the Play services SettingsClient and FusedLocationProviderClient, the platform LocationManager,
 * and a LocationServicesHealthTracker. get() resolves each provider in constructor-argument order
 * and hands the results to newInstance(), the one place in this factory where the constructor is
 * called. The factory holds no instance itself, so each get() builds a fresh manager. Scoping of
 * the dependencies is left to their own providers.
 */
package com.fenvevo.base.common.location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.SettingsClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GoogleLocationServicesManager_Factory implements Factory<GoogleLocationServicesManager> {
  private final Provider<SettingsClient> settingsClientProvider;

  private final Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;

  private final Provider<android.location.LocationManager> locationManagerProvider;

  /**
   * The tracker's factory carries the singleton scope, so the component is expected to hand the
   * same tracker to every manager built here.
   */
  private final Provider<LocationServicesHealthTracker> locationServicesHealthTrackerProvider;

  @Override
  public GoogleLocationServicesManager get() {
    return newInstance(settingsClientProvider.get(), fusedLocationProviderClientProvider.get(), locationManagerProvider.get(), locationServicesHealthTrackerProvider.get());
  }

  public GoogleLocationServicesManager_Factory(Provider<SettingsClient> settingsClientProvider,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider,
      Provider<android.location.LocationManager> locationManagerProvider,
      Provider<LocationServicesHealthTracker> locationServicesHealthTrackerProvider) {
    this.settingsClientProvider = settingsClientProvider;
    this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.locationServicesHealthTrackerProvider = locationServicesHealthTrackerProvider;
  }

  public static GoogleLocationServicesManager_Factory create(
      Provider<SettingsClient> settingsClientProvider,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider,
      Provider<android.location.LocationManager> locationManagerProvider,
      Provider<LocationServicesHealthTracker> locationServicesHealthTrackerProvider) {
    return new GoogleLocationServicesManager_Factory(settingsClientProvider, fusedLocationProviderClientProvider, locationManagerProvider, locationServicesHealthTrackerProvider);
  }

  /**
   * Static entry point that builds the manager from already-resolved dependencies, bypassing the
   * providers entirely.
   */
  public static GoogleLocationServicesManager newInstance(SettingsClient settingsClient,
      FusedLocationProviderClient fusedLocationProviderClient, android.location.LocationManager locationManager,
      LocationServicesHealthTracker locationServicesHealthTracker) {
    return new GoogleLocationServicesManager(settingsClient, fusedLocationProviderClient, locationManager, locationServicesHealthTracker);
  }
}

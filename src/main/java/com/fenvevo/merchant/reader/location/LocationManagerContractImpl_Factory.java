/*
 * Builds LocationManagerContractImpl objects for Dagger from a Provider of LocationManager that is
 * stored at construction. get() asks that provider for a LocationManager and passes it to
 * newInstance, which calls the constructor. create() wraps a provider in a new factory.
 */
package com.fenvevo.merchant.reader.location;

import com.fenvevo.core.system.location.LocationManager;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class LocationManagerContractImpl_Factory implements Factory<LocationManagerContractImpl> {
  private final Provider<LocationManager> locationManagerProvider;

  public LocationManagerContractImpl_Factory(Provider<LocationManager> locationManagerProvider) {
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public LocationManagerContractImpl get() {
    // Each call resolves the provider again and returns a new object, because this factory keeps
    // no instance between calls.
    return newInstance(locationManagerProvider.get());
  }

  public static LocationManagerContractImpl_Factory create(
      Provider<LocationManager> locationManagerProvider) {
    return new LocationManagerContractImpl_Factory(locationManagerProvider);
  }

  public static LocationManagerContractImpl newInstance(LocationManager locationManager) {
    return new LocationManagerContractImpl(locationManager);
  }
}

/*
 * Supplies LocationServicesHealthTracker instances, which need only an Analytics dependency, to
 * the Dagger graph. The class is tagged with the singleton scope, so the component is expected to
 * wrap this factory and keep one tracker. get() itself still constructs a new tracker on every
 * call.
 */
package com.fenvevo.base.common.location;

import com.fenvevo.analyticskit.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LocationServicesHealthTracker_Factory implements Factory<LocationServicesHealthTracker> {
  private final Provider<Analytics> analyticsProvider;

  @Override
  public LocationServicesHealthTracker get() {
    return newInstance(analyticsProvider.get());
  }

  public LocationServicesHealthTracker_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static LocationServicesHealthTracker_Factory create(
      Provider<Analytics> analyticsProvider) {
    return new LocationServicesHealthTracker_Factory(analyticsProvider);
  }

  public static LocationServicesHealthTracker newInstance(Analytics analytics) {
    return new LocationServicesHealthTracker(analytics);
  }
}

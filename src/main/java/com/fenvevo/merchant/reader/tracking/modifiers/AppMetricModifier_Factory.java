/*
 * Builds AppMetricModifier objects for Dagger's object graph from a stored DeviceInformation
 * provider. get() wraps that provider and hands off to newInstance(), which callers can also use
 * directly with their own Lazy.
 */
package com.fenvevo.merchant.reader.tracking.modifiers;

import com.fenvevo.base.common.config.model.DeviceInformation;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppMetricModifier_Factory implements Factory<AppMetricModifier> {
  private final Provider<DeviceInformation> deviceInformationProvider;

  public AppMetricModifier_Factory(Provider<DeviceInformation> deviceInformationProvider) {
    this.deviceInformationProvider = deviceInformationProvider;
  }

  @Override
  public AppMetricModifier get() {
    // DoubleCheck.lazy makes a fresh Lazy on each call that queries the provider at most once, so
    // each new modifier defers, then caches, its own DeviceInformation.
    return newInstance(DoubleCheck.lazy(deviceInformationProvider));
  }

  public static AppMetricModifier_Factory create(
      Provider<DeviceInformation> deviceInformationProvider) {
    return new AppMetricModifier_Factory(deviceInformationProvider);
  }

  public static AppMetricModifier newInstance(Lazy<DeviceInformation> deviceInformation) {
    return new AppMetricModifier(deviceInformation);
  }
}

/*
 * Builds AppModifier instances for Dagger; the modifier receives DeviceInformation wrapped in a
 * Lazy, so the provider is not called while the modifier is being constructed.
 */
package com.fenvevo.base.analytics.observability.modifiers;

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
public final class AppModifier_Factory implements Factory<AppModifier> {
  private final Provider<DeviceInformation> deviceInformationProvider;

  public AppModifier_Factory(Provider<DeviceInformation> deviceInformationProvider) {
    this.deviceInformationProvider = deviceInformationProvider;
  }

  @Override
  public AppModifier get() {
    // Each get() wraps the same provider in a fresh DoubleCheck Lazy, which resolves
    // DeviceInformation on first use and returns that cached value afterwards.
    return newInstance(DoubleCheck.lazy(deviceInformationProvider));
  }

  public static AppModifier_Factory create(Provider<DeviceInformation> deviceInformationProvider) {
    return new AppModifier_Factory(deviceInformationProvider);
  }

  public static AppModifier newInstance(Lazy<DeviceInformation> deviceInformation) {
    return new AppModifier(deviceInformation);
  }
}

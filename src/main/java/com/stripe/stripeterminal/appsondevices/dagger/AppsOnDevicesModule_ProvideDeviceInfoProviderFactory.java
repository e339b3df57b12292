/*
 * Hands out the module's DeviceInfoProvider with no dependencies. get() and the static
 * provideDeviceInfoProvider share one path that calls the module and rejects a null result.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.hardware.DeviceInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, so each injection request calls the module's provideDeviceInfoProvider
 * again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppsOnDevicesModule_ProvideDeviceInfoProviderFactory implements Factory<DeviceInfoProvider> {
  private final AppsOnDevicesModule module;

  public AppsOnDevicesModule_ProvideDeviceInfoProviderFactory(AppsOnDevicesModule module) {
    this.module = module;
  }

  @Override
  public DeviceInfoProvider get() {
    return provideDeviceInfoProvider(module);
  }

  public static AppsOnDevicesModule_ProvideDeviceInfoProviderFactory create(
      AppsOnDevicesModule module) {
    return new AppsOnDevicesModule_ProvideDeviceInfoProviderFactory(module);
  }

  public static DeviceInfoProvider provideDeviceInfoProvider(AppsOnDevicesModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDeviceInfoProvider());
  }
}

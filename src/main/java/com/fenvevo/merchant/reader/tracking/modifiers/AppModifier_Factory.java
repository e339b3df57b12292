/*
 * Supplies AppModifier objects to Dagger's graph: get() turns the stored DeviceInformation
 * provider into a Lazy and passes it to newInstance(), which builds the modifier and can also be
 * called without a factory.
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
public final class AppModifier_Factory implements Factory<AppModifier> {
  private final Provider<DeviceInformation> deviceInformationProvider;

  public AppModifier_Factory(Provider<DeviceInformation> deviceInformationProvider) {
    this.deviceInformationProvider = deviceInformationProvider;
  }

  @Override
  public AppModifier get() {
    // Each call yields a new AppModifier with its own Lazy, so the provider is not touched until
    // that modifier first reads device information, after which the result is kept.
    return newInstance(DoubleCheck.lazy(deviceInformationProvider));
  }

  public static AppModifier_Factory create(Provider<DeviceInformation> deviceInformationProvider) {
    return new AppModifier_Factory(deviceInformationProvider);
  }

  public static AppModifier newInstance(Lazy<DeviceInformation> deviceInformation) {
    return new AppModifier(deviceInformation);
  }
}

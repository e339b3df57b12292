/*
 * Supplies DeviceModifier objects to Dagger's graph from two providers: DeviceInformation, which
 * is passed on as a Lazy, and a Context, which the qualifier metadata marks as the application
 * context.
 */
package com.fenvevo.merchant.reader.tracking.modifiers;

import android.content.Context;

import com.fenvevo.base.common.config.model.DeviceInformation;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DeviceModifier_Factory implements Factory<DeviceModifier> {
  private final Provider<DeviceInformation> deviceInformationProvider;

  private final Provider<Context> contextProvider;

  public DeviceModifier_Factory(Provider<DeviceInformation> deviceInformationProvider,
      Provider<Context> contextProvider) {
    this.deviceInformationProvider = deviceInformationProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceModifier get() {
    // The Context is fetched from its provider right away on every get(). DeviceInformation is
    // only resolved when the new modifier first calls its Lazy, which then caches it.
    return newInstance(DoubleCheck.lazy(deviceInformationProvider), contextProvider.get());
  }

  public static DeviceModifier_Factory create(
      Provider<DeviceInformation> deviceInformationProvider, Provider<Context> contextProvider) {
    return new DeviceModifier_Factory(deviceInformationProvider, contextProvider);
  }

  public static DeviceModifier newInstance(Lazy<DeviceInformation> deviceInformation,
      Context context) {
    return new DeviceModifier(deviceInformation, context);
  }
}

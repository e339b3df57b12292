/*
 * Produces the DeviceInformation for the singleton graph from the application Context and a
 * DeviceUuidFactory, both taken from providers held since construction. get resolves the two
 * providers and calls the static provideDeviceInformation. That method forwards to
 * HiltReaderMobileDeviceModule's companion and fails with a NullPointerException when the module
 * returns null.
 */
package com.fenvevo.merchant.reader.di.hilt;

import android.content.Context;

import com.fenvevo.base.common.config.model.DeviceInformation;
import com.fenvevo.core.system.uuid.DeviceUuidFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HiltReaderMobileDeviceModule_Companion_ProvideDeviceInformationFactory implements Factory<DeviceInformation> {
  private final Provider<Context> contextProvider;

  // Kept as a Provider so the UUID factory is obtained only when get runs, not when the graph
  // wires this factory.
  private final Provider<DeviceUuidFactory> deviceUuidFactoryProvider;

  public HiltReaderMobileDeviceModule_Companion_ProvideDeviceInformationFactory(
      Provider<Context> contextProvider, Provider<DeviceUuidFactory> deviceUuidFactoryProvider) {
    this.contextProvider = contextProvider;
    this.deviceUuidFactoryProvider = deviceUuidFactoryProvider;
  }

  @Override
  public DeviceInformation get() {
    return provideDeviceInformation(contextProvider.get(), deviceUuidFactoryProvider.get());
  }

  // Static constructor that the graph uses to wire the two providers once. It resolves neither of
  // them.
  public static HiltReaderMobileDeviceModule_Companion_ProvideDeviceInformationFactory create(
      Provider<Context> contextProvider, Provider<DeviceUuidFactory> deviceUuidFactoryProvider) {
    return new HiltReaderMobileDeviceModule_Companion_ProvideDeviceInformationFactory(contextProvider, deviceUuidFactoryProvider);
  }

  public static DeviceInformation provideDeviceInformation(Context context,
      DeviceUuidFactory deviceUuidFactory) {
    return Preconditions.checkNotNullFromProvides(HiltReaderMobileDeviceModule.Companion.provideDeviceInformation(context, deviceUuidFactory));
  }
}

/*
 * Creates ObservabilityInitialization objects for Dagger from four modifier dependencies and an
 * EnvironmentHandler. The constructor only stores the providers. get() resolves each one and
 * forwards the results through newInstance to the ObservabilityInitialization constructor in the
 * same order. The static create and newInstance methods let a component either obtain this factory
 * or build the object directly from values it already holds.
 */
package com.fenvevo.merchant.reader;

import com.fenvevo.core.system.environment.EnvironmentHandler;
import com.fenvevo.merchant.reader.tracking.modifiers.AppModifier;
import com.fenvevo.merchant.reader.tracking.modifiers.DeviceModifier;
import com.fenvevo.merchant.reader.tracking.modifiers.LocaleModifier;
import com.fenvevo.merchant.reader.tracking.modifiers.MerchantEnvironmentModifier;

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
    "cast"
})
public final class ObservabilityInitialization_Factory implements Factory<ObservabilityInitialization> {
  // Providers are kept unresolved here, and nothing is fetched until get() is called.
  private final Provider<DeviceModifier> deviceModifierProvider;

  private final Provider<AppModifier> appModifierProvider;

  private final Provider<LocaleModifier> localeModifierProvider;

  private final Provider<MerchantEnvironmentModifier> merchantEnvironmentModifierProvider;

  private final Provider<EnvironmentHandler> environmentHandlerProvider;

  public ObservabilityInitialization_Factory(Provider<DeviceModifier> deviceModifierProvider,
      Provider<AppModifier> appModifierProvider,
      Provider<LocaleModifier> localeModifierProvider,
      Provider<MerchantEnvironmentModifier> merchantEnvironmentModifierProvider,
      Provider<EnvironmentHandler> environmentHandlerProvider) {
    this.deviceModifierProvider = deviceModifierProvider;
    this.appModifierProvider = appModifierProvider;
    this.localeModifierProvider = localeModifierProvider;
    this.merchantEnvironmentModifierProvider = merchantEnvironmentModifierProvider;
    this.environmentHandlerProvider = environmentHandlerProvider;
  }

  @Override
  public ObservabilityInitialization get() {
    // All five providers are queried on every call, left to right, and no instance is cached, so
    // repeated calls yield distinct objects. If any provider throws, no instance is created.
    return newInstance(deviceModifierProvider.get(), appModifierProvider.get(), localeModifierProvider.get(), merchantEnvironmentModifierProvider.get(), environmentHandlerProvider.get());
  }

  public static ObservabilityInitialization_Factory create(
      Provider<DeviceModifier> deviceModifierProvider, Provider<AppModifier> appModifierProvider,
      Provider<LocaleModifier> localeModifierProvider,
      Provider<MerchantEnvironmentModifier> merchantEnvironmentModifierProvider,
      Provider<EnvironmentHandler> environmentHandlerProvider) {
    return new ObservabilityInitialization_Factory(deviceModifierProvider, appModifierProvider, localeModifierProvider, merchantEnvironmentModifierProvider, environmentHandlerProvider);
  }

  // Performs no checks or caching. It is the one place the constructor is called, shared by get()
  // and by components that already hold the dependencies.
  public static ObservabilityInitialization newInstance(DeviceModifier deviceModifier,
      AppModifier appModifier, LocaleModifier localeModifier,
      MerchantEnvironmentModifier merchantEnvironmentModifier,
      EnvironmentHandler environmentHandler) {
    return new ObservabilityInitialization(deviceModifier, appModifier, localeModifier, merchantEnvironmentModifier, environmentHandler);
  }
}

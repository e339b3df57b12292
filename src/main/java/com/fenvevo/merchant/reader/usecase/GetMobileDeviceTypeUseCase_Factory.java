/*
 * Supplies GetMobileDeviceTypeUseCase to Dagger by resolving a ConfigProvider and passing it to
 * the use case's constructor.
 */
package com.fenvevo.merchant.reader.usecase;

import com.fenvevo.core.system.config.ConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetMobileDeviceTypeUseCase_Factory implements Factory<GetMobileDeviceTypeUseCase> {
  /**
   * Resolved once per get() call, not when the factory is built.
   */
  private final Provider<ConfigProvider> configProvider;

  public GetMobileDeviceTypeUseCase_Factory(Provider<ConfigProvider> configProvider) {
    this.configProvider = configProvider;
  }

  /**
   * Returns a new use case on every call, since newInstance always invokes the constructor.
   */
  @Override
  public GetMobileDeviceTypeUseCase get() {
    return newInstance(configProvider.get());
  }

  public static GetMobileDeviceTypeUseCase_Factory create(Provider<ConfigProvider> configProvider) {
    return new GetMobileDeviceTypeUseCase_Factory(configProvider);
  }

  public static GetMobileDeviceTypeUseCase newInstance(ConfigProvider configProvider) {
    return new GetMobileDeviceTypeUseCase(configProvider);
  }
}

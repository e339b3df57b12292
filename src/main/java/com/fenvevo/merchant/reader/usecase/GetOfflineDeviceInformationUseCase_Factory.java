/*
 * Supplies GetOfflineDeviceInformationUseCase to Dagger from a DeviceInformation provider and an
 * OfflineAppInfoProvider provider. The factory only stores the two providers. get() resolves them
 * in that order and hands both values to newInstance, which constructs the use case.
 */
package com.fenvevo.merchant.reader.usecase;

import com.fenvevo.base.common.config.model.DeviceInformation;
import com.fenvevo.contract.offline.reader.OfflineAppInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetOfflineDeviceInformationUseCase_Factory implements Factory<GetOfflineDeviceInformationUseCase> {
  private final Provider<DeviceInformation> deviceInformationProvider;

  private final Provider<OfflineAppInfoProvider> offlineAppInfoProvider;

  /**
   * No null checks are made here, so a missing provider shows up as a NullPointerException on the
   * first get(), not at construction.
   */
  public GetOfflineDeviceInformationUseCase_Factory(
      Provider<DeviceInformation> deviceInformationProvider,
      Provider<OfflineAppInfoProvider> offlineAppInfoProvider) {
    this.deviceInformationProvider = deviceInformationProvider;
    this.offlineAppInfoProvider = offlineAppInfoProvider;
  }

  /**
   * Both providers are queried on every call, so each new use case receives whatever values they
   * yield at that moment.
   */
  @Override
  public GetOfflineDeviceInformationUseCase get() {
    return newInstance(deviceInformationProvider.get(), offlineAppInfoProvider.get());
  }

  public static GetOfflineDeviceInformationUseCase_Factory create(
      Provider<DeviceInformation> deviceInformationProvider,
      Provider<OfflineAppInfoProvider> offlineAppInfoProvider) {
    return new GetOfflineDeviceInformationUseCase_Factory(deviceInformationProvider, offlineAppInfoProvider);
  }

  public static GetOfflineDeviceInformationUseCase newInstance(
      DeviceInformation deviceInformation, OfflineAppInfoProvider offlineAppInfoProvider) {
    return new GetOfflineDeviceInformationUseCase(deviceInformation, offlineAppInfoProvider);
  }
}

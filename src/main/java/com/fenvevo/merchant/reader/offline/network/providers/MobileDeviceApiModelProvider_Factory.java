/*
 * Supplies MobileDeviceApiModelProvider to Dagger from the offline device-information use case
 * contract. On each get(), the stored Provider is resolved and newInstance calls the constructor
 * with the result, so this factory keeps no instance between calls.
 */
package com.fenvevo.merchant.reader.offline.network.providers;

import com.fenvevo.contract.offline.reader.GetOfflineDeviceInformationUseCaseContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileDeviceApiModelProvider_Factory implements Factory<MobileDeviceApiModelProvider> {
  /**
   * Has the same type as the handle MobileAppApiModelProvider_Factory takes, so one Provider can
   * feed both factories.
   */
  private final Provider<GetOfflineDeviceInformationUseCaseContract> getOfflineDeviceInformationUseCaseContractProvider;

  public MobileDeviceApiModelProvider_Factory(
      Provider<GetOfflineDeviceInformationUseCaseContract> getOfflineDeviceInformationUseCaseContractProvider) {
    this.getOfflineDeviceInformationUseCaseContractProvider = getOfflineDeviceInformationUseCaseContractProvider;
  }

  @Override
  public MobileDeviceApiModelProvider get() {
    return newInstance(getOfflineDeviceInformationUseCaseContractProvider.get());
  }

  public static MobileDeviceApiModelProvider_Factory create(
      Provider<GetOfflineDeviceInformationUseCaseContract> getOfflineDeviceInformationUseCaseContractProvider) {
    return new MobileDeviceApiModelProvider_Factory(getOfflineDeviceInformationUseCaseContractProvider);
  }

  /**
   * Called by get() after the Provider is resolved. Callers holding a contract can also use it
   * directly.
   */
  public static MobileDeviceApiModelProvider newInstance(
      GetOfflineDeviceInformationUseCaseContract getOfflineDeviceInformationUseCaseContract) {
    return new MobileDeviceApiModelProvider(getOfflineDeviceInformationUseCaseContract);
  }
}

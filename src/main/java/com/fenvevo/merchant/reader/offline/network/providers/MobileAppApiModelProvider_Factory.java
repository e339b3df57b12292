/*
 * Supplies MobileAppApiModelProvider to Dagger, built from the offline device-information use case
 * contract. get() pulls the contract from the stored Provider on each call and hands it to
 * newInstance, which runs the constructor, so each call yields a separate instance.
 */
package com.fenvevo.merchant.reader.offline.network.providers;

import com.fenvevo.contract.offline.reader.GetOfflineDeviceInformationUseCaseContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileAppApiModelProvider_Factory implements Factory<MobileAppApiModelProvider> {
  private final Provider<GetOfflineDeviceInformationUseCaseContract> getOfflineDeviceInformationUseCaseContractProvider;

  public MobileAppApiModelProvider_Factory(
      Provider<GetOfflineDeviceInformationUseCaseContract> getOfflineDeviceInformationUseCaseContractProvider) {
    this.getOfflineDeviceInformationUseCaseContractProvider = getOfflineDeviceInformationUseCaseContractProvider;
  }

  @Override
  public MobileAppApiModelProvider get() {
    return newInstance(getOfflineDeviceInformationUseCaseContractProvider.get());
  }

  /**
   * Only wraps the Provider. Nothing is resolved until get() is called on the returned factory.
   */
  public static MobileAppApiModelProvider_Factory create(
      Provider<GetOfflineDeviceInformationUseCaseContract> getOfflineDeviceInformationUseCaseContractProvider) {
    return new MobileAppApiModelProvider_Factory(getOfflineDeviceInformationUseCaseContractProvider);
  }

  /**
   * Direct construction path used by get(); the caller supplies the contract itself rather than a
   * Provider.
   */
  public static MobileAppApiModelProvider newInstance(
      GetOfflineDeviceInformationUseCaseContract getOfflineDeviceInformationUseCaseContract) {
    return new MobileAppApiModelProvider(getOfflineDeviceInformationUseCaseContract);
  }
}

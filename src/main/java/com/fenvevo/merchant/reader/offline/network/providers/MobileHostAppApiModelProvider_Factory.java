/*
 * Builds MobileHostAppApiModelProvider for Dagger from the offline device-information use case
 * contract and the offline application properties provider. The two Provider handles are kept as
 * fields and resolved only inside get(). get() then forwards both objects to newInstance, which
 * calls the constructor, so each call produces a new instance.
 */
package com.fenvevo.merchant.reader.offline.network.providers;

import com.fenvevo.contract.offline.reader.GetOfflineDeviceInformationUseCaseContract;
import com.fenvevo.merchant.reader.offline.utils.OfflineApplicationPropertiesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileHostAppApiModelProvider_Factory implements Factory<MobileHostAppApiModelProvider> {
  /**
   * The same contract type feeds MobileAppApiModelProvider_Factory and
   * MobileDeviceApiModelProvider_Factory.
   */
  private final Provider<GetOfflineDeviceInformationUseCaseContract> getOfflineDeviceInformationUseCaseContractProvider;

  /**
   * Same dependency type as in AffiliateApiModelProvider_Factory.
   */
  private final Provider<OfflineApplicationPropertiesProvider> appPropertiesProvider;

  public MobileHostAppApiModelProvider_Factory(
      Provider<GetOfflineDeviceInformationUseCaseContract> getOfflineDeviceInformationUseCaseContractProvider,
      Provider<OfflineApplicationPropertiesProvider> appPropertiesProvider) {
    this.getOfflineDeviceInformationUseCaseContractProvider = getOfflineDeviceInformationUseCaseContractProvider;
    this.appPropertiesProvider = appPropertiesProvider;
  }

  @Override
  public MobileHostAppApiModelProvider get() {
    // Java evaluates arguments left to right, so the use case is fetched before the properties
    // provider. If the first get() throws, the second is never called.
    return newInstance(getOfflineDeviceInformationUseCaseContractProvider.get(), appPropertiesProvider.get());
  }

  public static MobileHostAppApiModelProvider_Factory create(
      Provider<GetOfflineDeviceInformationUseCaseContract> getOfflineDeviceInformationUseCaseContractProvider,
      Provider<OfflineApplicationPropertiesProvider> appPropertiesProvider) {
    return new MobileHostAppApiModelProvider_Factory(getOfflineDeviceInformationUseCaseContractProvider, appPropertiesProvider);
  }

  /**
   * Argument order matches the constructor. Both parameters have distinct types, so swapping them
   * fails to compile.
   */
  public static MobileHostAppApiModelProvider newInstance(
      GetOfflineDeviceInformationUseCaseContract getOfflineDeviceInformationUseCaseContract,
      OfflineApplicationPropertiesProvider appPropertiesProvider) {
    return new MobileHostAppApiModelProvider(getOfflineDeviceInformationUseCaseContract, appPropertiesProvider);
  }
}

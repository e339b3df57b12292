/*
 * Builds AffiliateApiModelProvider objects for Dagger from two dependencies: the offline
 * affiliate-info use case contract and the offline application properties provider. The factory
 * stores only the two Provider handles. Each get() resolves both handles and passes the results to
 * newInstance, which calls the constructor, so every get() returns a new object and nothing is
 * cached here.
 */
package com.fenvevo.merchant.reader.offline.network.providers;

import com.fenvevo.contract.offline.GetOfflineAffiliateInfoUseCaseContract;
import com.fenvevo.merchant.reader.offline.utils.OfflineApplicationPropertiesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AffiliateApiModelProvider_Factory implements Factory<AffiliateApiModelProvider> {
  /**
   * The constructor only stores this handle and does not resolve it, so the use case is first
   * looked up when get() runs.
   */
  private final Provider<GetOfflineAffiliateInfoUseCaseContract> getAffiliateInfoUseCaseProvider;

  private final Provider<OfflineApplicationPropertiesProvider> appPropertiesProvider;

  public AffiliateApiModelProvider_Factory(
      Provider<GetOfflineAffiliateInfoUseCaseContract> getAffiliateInfoUseCaseProvider,
      Provider<OfflineApplicationPropertiesProvider> appPropertiesProvider) {
    this.getAffiliateInfoUseCaseProvider = getAffiliateInfoUseCaseProvider;
    this.appPropertiesProvider = appPropertiesProvider;
  }

  @Override
  public AffiliateApiModelProvider get() {
    return newInstance(getAffiliateInfoUseCaseProvider.get(), appPropertiesProvider.get());
  }

  public static AffiliateApiModelProvider_Factory create(
      Provider<GetOfflineAffiliateInfoUseCaseContract> getAffiliateInfoUseCaseProvider,
      Provider<OfflineApplicationPropertiesProvider> appPropertiesProvider) {
    return new AffiliateApiModelProvider_Factory(getAffiliateInfoUseCaseProvider, appPropertiesProvider);
  }

  /**
   * Lets a caller that already holds both objects build one without Provider handles; get() goes
   * through this same path.
   */
  public static AffiliateApiModelProvider newInstance(GetOfflineAffiliateInfoUseCaseContract getAffiliateInfoUseCase,
      OfflineApplicationPropertiesProvider appPropertiesProvider) {
    return new AffiliateApiModelProvider(getAffiliateInfoUseCase, appPropertiesProvider);
  }
}

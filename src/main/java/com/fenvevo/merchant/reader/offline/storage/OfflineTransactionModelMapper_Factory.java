/*
 * Supplies OfflineTransactionModelMapper instances for dependency injection. The mapper needs
 * three collaborators: an affiliate-info use case, an offline order transaction-info use case and
 * a location manager. create only stores the three providers. get resolves them on each call and
 * passes the results to newInstance, which is the single place the mapper constructor is invoked.
 */
package com.fenvevo.merchant.reader.offline.storage;

import com.fenvevo.contract.offline.GetOfflineAffiliateInfoUseCaseContract;
import com.fenvevo.contract.offline.location.LocationManagerContract;
import com.fenvevo.contract.offline.order.GetOfflineOrderModelTransactionInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineTransactionModelMapper_Factory implements Factory<OfflineTransactionModelMapper> {
  /**
   * Providers are kept unresolved until get(), so each call receives whatever instance the
   * provider is scoped to return.
   */
  private final Provider<GetOfflineAffiliateInfoUseCaseContract> getAffiliateInfoUseCaseProvider;

  private final Provider<GetOfflineOrderModelTransactionInfoUseCase> getOfflineOrderModelTransactionInfoUseCaseProvider;

  private final Provider<LocationManagerContract> locationManagerContractProvider;

  public OfflineTransactionModelMapper_Factory(
      Provider<GetOfflineAffiliateInfoUseCaseContract> getAffiliateInfoUseCaseProvider,
      Provider<GetOfflineOrderModelTransactionInfoUseCase> getOfflineOrderModelTransactionInfoUseCaseProvider,
      Provider<LocationManagerContract> locationManagerContractProvider) {
    this.getAffiliateInfoUseCaseProvider = getAffiliateInfoUseCaseProvider;
    this.getOfflineOrderModelTransactionInfoUseCaseProvider = getOfflineOrderModelTransactionInfoUseCaseProvider;
    this.locationManagerContractProvider = locationManagerContractProvider;
  }

  @Override
  public OfflineTransactionModelMapper get() {
    // Java evaluates arguments left to right, so the providers are called in constructor order:
    // affiliate info, order transaction info, then location.
    return newInstance(getAffiliateInfoUseCaseProvider.get(), getOfflineOrderModelTransactionInfoUseCaseProvider.get(), locationManagerContractProvider.get());
  }

  /**
   * This stores the providers without calling any of them, so no dependency is built until get()
   * runs.
   */
  public static OfflineTransactionModelMapper_Factory create(
      Provider<GetOfflineAffiliateInfoUseCaseContract> getAffiliateInfoUseCaseProvider,
      Provider<GetOfflineOrderModelTransactionInfoUseCase> getOfflineOrderModelTransactionInfoUseCaseProvider,
      Provider<LocationManagerContract> locationManagerContractProvider) {
    return new OfflineTransactionModelMapper_Factory(getAffiliateInfoUseCaseProvider, getOfflineOrderModelTransactionInfoUseCaseProvider, locationManagerContractProvider);
  }

  /**
   * This builds the mapper from resolved dependencies directly. No null check is done here; each
   * argument reaches the mapper constructor as given.
   */
  public static OfflineTransactionModelMapper newInstance(
      GetOfflineAffiliateInfoUseCaseContract getAffiliateInfoUseCase,
      GetOfflineOrderModelTransactionInfoUseCase getOfflineOrderModelTransactionInfoUseCase,
      LocationManagerContract locationManagerContract) {
    return new OfflineTransactionModelMapper(getAffiliateInfoUseCase, getOfflineOrderModelTransactionInfoUseCase, locationManagerContract);
  }
}

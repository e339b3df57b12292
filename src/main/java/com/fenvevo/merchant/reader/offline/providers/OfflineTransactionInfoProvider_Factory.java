/*
 * Assembles OfflineTransactionInfoProvider objects from three dependencies: identity, offline
 * preferences and the use case that sets transaction info on an offline order model. The factory
 * holds one provider per dependency. get() resolves all three and passes them to newInstance,
 * which calls the constructor, so every get() builds a new instance. create and the public
 * constructor are interchangeable ways to build the factory, and neither resolves any dependency.
 */
package com.fenvevo.merchant.reader.offline.providers;

import com.fenvevo.contract.offline.auth.IdentityContract;
import com.fenvevo.contract.offline.order.SetOfflineOrderModelTxInfoUseCase;
import com.fenvevo.merchant.reader.offline.OfflinePreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineTransactionInfoProvider_Factory implements Factory<OfflineTransactionInfoProvider> {
  private final Provider<IdentityContract> identityContractProvider;

  private final Provider<OfflinePreferencesManager> offlinePreferencesManagerProvider;

  private final Provider<SetOfflineOrderModelTxInfoUseCase> setOfflineOrderModelTxInfoUseCaseProvider;

  public OfflineTransactionInfoProvider_Factory(
      Provider<IdentityContract> identityContractProvider,
      Provider<OfflinePreferencesManager> offlinePreferencesManagerProvider,
      Provider<SetOfflineOrderModelTxInfoUseCase> setOfflineOrderModelTxInfoUseCaseProvider) {
    this.identityContractProvider = identityContractProvider;
    this.offlinePreferencesManagerProvider = offlinePreferencesManagerProvider;
    this.setOfflineOrderModelTxInfoUseCaseProvider = setOfflineOrderModelTxInfoUseCaseProvider;
  }

  @Override
  public OfflineTransactionInfoProvider get() {
    // The providers are asked in argument order, identity first, then preferences, then the use
    // case, each exactly once per call; if one throws, the later ones are not asked.
    return newInstance(identityContractProvider.get(), offlinePreferencesManagerProvider.get(), setOfflineOrderModelTxInfoUseCaseProvider.get());
  }

  public static OfflineTransactionInfoProvider_Factory create(
      Provider<IdentityContract> identityContractProvider,
      Provider<OfflinePreferencesManager> offlinePreferencesManagerProvider,
      Provider<SetOfflineOrderModelTxInfoUseCase> setOfflineOrderModelTxInfoUseCaseProvider) {
    return new OfflineTransactionInfoProvider_Factory(identityContractProvider, offlinePreferencesManagerProvider, setOfflineOrderModelTxInfoUseCaseProvider);
  }

  /**
   * Parameter order must match the OfflineTransactionInfoProvider constructor, because get()
   * relies on this method for the actual construction.
   */
  public static OfflineTransactionInfoProvider newInstance(IdentityContract identityContract,
      OfflinePreferencesManager offlinePreferencesManager,
      SetOfflineOrderModelTxInfoUseCase setOfflineOrderModelTxInfoUseCase) {
    return new OfflineTransactionInfoProvider(identityContract, offlinePreferencesManager, setOfflineOrderModelTxInfoUseCase);
  }
}

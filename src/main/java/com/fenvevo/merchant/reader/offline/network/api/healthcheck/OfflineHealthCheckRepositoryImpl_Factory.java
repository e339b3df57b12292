/*
 * Creates OfflineHealthCheckRepositoryImpl objects from three providers: the OfflineApiProvider,
 * the identity contract and the CardReaderInfoProvider. Calling get() resolves all three in that
 * order and passes them to newInstance. newInstance calls the repository constructor with the same
 * order, so each get() yields a new repository.
 */
package com.fenvevo.merchant.reader.offline.network.api.healthcheck;

import com.fenvevo.contract.offline.auth.IdentityContract;
import com.fenvevo.merchant.reader.offline.network.providers.OfflineApiProvider;
import com.fenvevo.merchant.reader.offline.providers.CardReaderInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineHealthCheckRepositoryImpl_Factory implements Factory<OfflineHealthCheckRepositoryImpl> {
  private final Provider<OfflineApiProvider> apiProvider;

  private final Provider<IdentityContract> identityContractProvider;

  private final Provider<CardReaderInfoProvider> cardReaderInfoProvider;

  /**
   * Stores the providers without resolving them, so creating the factory does not touch the API,
   * identity or reader objects.
   */
  public OfflineHealthCheckRepositoryImpl_Factory(Provider<OfflineApiProvider> apiProvider,
      Provider<IdentityContract> identityContractProvider,
      Provider<CardReaderInfoProvider> cardReaderInfoProvider) {
    this.apiProvider = apiProvider;
    this.identityContractProvider = identityContractProvider;
    this.cardReaderInfoProvider = cardReaderInfoProvider;
  }

  @Override
  public OfflineHealthCheckRepositoryImpl get() {
    return newInstance(apiProvider.get(), identityContractProvider.get(), cardReaderInfoProvider.get());
  }

  public static OfflineHealthCheckRepositoryImpl_Factory create(
      Provider<OfflineApiProvider> apiProvider,
      Provider<IdentityContract> identityContractProvider,
      Provider<CardReaderInfoProvider> cardReaderInfoProvider) {
    return new OfflineHealthCheckRepositoryImpl_Factory(apiProvider, identityContractProvider, cardReaderInfoProvider);
  }

  /**
   * The third parameter is named cardReaderInfo but receives the CardReaderInfoProvider instance
   * itself, not a value obtained from it.
   */
  public static OfflineHealthCheckRepositoryImpl newInstance(OfflineApiProvider apiProvider,
      IdentityContract identityContract, CardReaderInfoProvider cardReaderInfo) {
    return new OfflineHealthCheckRepositoryImpl(apiProvider, identityContract, cardReaderInfo);
  }
}

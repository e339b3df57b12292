/*
 * Produces ValidateOfflineSessionStopConditionsUseCase objects from an IdentityContract and an
 * OfflineSessionRepository. get() resolves identity first and the repository second, then
 * newInstance constructs a new validator from them. create and the constructor only store the two
 * providers.
 */
package com.fenvevo.merchant.reader.offline.session.domain.usecase;

import com.fenvevo.contract.offline.auth.IdentityContract;
import com.fenvevo.merchant.reader.offline.session.domain.contracts.OfflineSessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidateOfflineSessionStopConditionsUseCase_Factory implements Factory<ValidateOfflineSessionStopConditionsUseCase> {
  private final Provider<IdentityContract> identityContractProvider;

  /**
   * StopOfflineSessionUseCase is also given an OfflineSessionRepository, so both work with a
   * session repository. Whether they share one object depends on the provider supplied.
   */
  private final Provider<OfflineSessionRepository> offlineSessionRepositoryProvider;

  public ValidateOfflineSessionStopConditionsUseCase_Factory(
      Provider<IdentityContract> identityContractProvider,
      Provider<OfflineSessionRepository> offlineSessionRepositoryProvider) {
    this.identityContractProvider = identityContractProvider;
    this.offlineSessionRepositoryProvider = offlineSessionRepositoryProvider;
  }

  @Override
  public ValidateOfflineSessionStopConditionsUseCase get() {
    return newInstance(identityContractProvider.get(), offlineSessionRepositoryProvider.get());
  }

  public static ValidateOfflineSessionStopConditionsUseCase_Factory create(
      Provider<IdentityContract> identityContractProvider,
      Provider<OfflineSessionRepository> offlineSessionRepositoryProvider) {
    return new ValidateOfflineSessionStopConditionsUseCase_Factory(identityContractProvider, offlineSessionRepositoryProvider);
  }

  /**
   * Static and free of providers, so it can be called directly with existing objects.
   */
  public static ValidateOfflineSessionStopConditionsUseCase newInstance(
      IdentityContract identityContract, OfflineSessionRepository offlineSessionRepository) {
    return new ValidateOfflineSessionStopConditionsUseCase(identityContract, offlineSessionRepository);
  }
}

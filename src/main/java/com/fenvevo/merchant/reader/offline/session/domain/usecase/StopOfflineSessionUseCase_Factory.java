/*
 * Assembles StopOfflineSessionUseCase objects from three collaborators: the session repository,
 * the stop-conditions validator and the use case that uploads offline transactions. The factory
 * keeps one provider for each. On get() it resolves them in that order and hands the values to
 * newInstance, which constructs a new StopOfflineSessionUseCase on every call. The static create
 * method and the constructor only store the providers, so no dependency is resolved until get()
 * runs.
 */
package com.fenvevo.merchant.reader.offline.session.domain.usecase;

import com.fenvevo.merchant.reader.offline.session.domain.contracts.OfflineSessionRepository;
import com.fenvevo.merchant.reader.offline.usecase.UploadOfflineTransactionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StopOfflineSessionUseCase_Factory implements Factory<StopOfflineSessionUseCase> {
  private final Provider<OfflineSessionRepository> offlineSessionRepositoryProvider;

  private final Provider<ValidateOfflineSessionStopConditionsUseCase> validateOfflineSessionStopConditionsUseCaseProvider;

  /**
   * Supplies the transaction upload use case, the only dependency here imported from outside the
   * session package.
   */
  private final Provider<UploadOfflineTransactionsUseCase> uploadOfflineTransactionsUseCaseProvider;

  public StopOfflineSessionUseCase_Factory(
      Provider<OfflineSessionRepository> offlineSessionRepositoryProvider,
      Provider<ValidateOfflineSessionStopConditionsUseCase> validateOfflineSessionStopConditionsUseCaseProvider,
      Provider<UploadOfflineTransactionsUseCase> uploadOfflineTransactionsUseCaseProvider) {
    this.offlineSessionRepositoryProvider = offlineSessionRepositoryProvider;
    this.validateOfflineSessionStopConditionsUseCaseProvider = validateOfflineSessionStopConditionsUseCaseProvider;
    this.uploadOfflineTransactionsUseCaseProvider = uploadOfflineTransactionsUseCaseProvider;
  }

  @Override
  public StopOfflineSessionUseCase get() {
    // An exception from any provider's get() propagates out of this method, and no use case is
    // built.
    return newInstance(offlineSessionRepositoryProvider.get(), validateOfflineSessionStopConditionsUseCaseProvider.get(), uploadOfflineTransactionsUseCaseProvider.get());
  }

  public static StopOfflineSessionUseCase_Factory create(
      Provider<OfflineSessionRepository> offlineSessionRepositoryProvider,
      Provider<ValidateOfflineSessionStopConditionsUseCase> validateOfflineSessionStopConditionsUseCaseProvider,
      Provider<UploadOfflineTransactionsUseCase> uploadOfflineTransactionsUseCaseProvider) {
    return new StopOfflineSessionUseCase_Factory(offlineSessionRepositoryProvider, validateOfflineSessionStopConditionsUseCaseProvider, uploadOfflineTransactionsUseCaseProvider);
  }

  /**
   * Mirrors the constructor's parameter list, so changing the use case's dependencies means
   * updating this method, get() and create together.
   */
  public static StopOfflineSessionUseCase newInstance(
      OfflineSessionRepository offlineSessionRepository,
      ValidateOfflineSessionStopConditionsUseCase validateOfflineSessionStopConditionsUseCase,
      UploadOfflineTransactionsUseCase uploadOfflineTransactionsUseCase) {
    return new StopOfflineSessionUseCase(offlineSessionRepository, validateOfflineSessionStopConditionsUseCase, uploadOfflineTransactionsUseCase);
  }
}

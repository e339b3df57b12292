/*
 * Builds StartOfflineSessionUseCase objects from an OfflineSessionRepository and a
 * ValidateOfflineSessionStartConditionsUseCase. Each get() resolves the repository first and the
 * start-conditions validator second. It then passes both to newInstance, which returns a newly
 * constructed use case.
 */
package com.fenvevo.merchant.reader.offline.session.domain.usecase;

import com.fenvevo.merchant.reader.offline.session.domain.contracts.OfflineSessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartOfflineSessionUseCase_Factory implements Factory<StartOfflineSessionUseCase> {
  private final Provider<OfflineSessionRepository> offlineSessionRepositoryProvider;

  /**
   * Provides the start-conditions validator. get() asks it once per call, so whether a new
   * validator is built each time depends on this provider.
   */
  private final Provider<ValidateOfflineSessionStartConditionsUseCase> validateOfflineSessionStartConditionsUseCaseProvider;

  public StartOfflineSessionUseCase_Factory(
      Provider<OfflineSessionRepository> offlineSessionRepositoryProvider,
      Provider<ValidateOfflineSessionStartConditionsUseCase> validateOfflineSessionStartConditionsUseCaseProvider) {
    this.offlineSessionRepositoryProvider = offlineSessionRepositoryProvider;
    this.validateOfflineSessionStartConditionsUseCaseProvider = validateOfflineSessionStartConditionsUseCaseProvider;
  }

  @Override
  public StartOfflineSessionUseCase get() {
    return newInstance(offlineSessionRepositoryProvider.get(), validateOfflineSessionStartConditionsUseCaseProvider.get());
  }

  public static StartOfflineSessionUseCase_Factory create(
      Provider<OfflineSessionRepository> offlineSessionRepositoryProvider,
      Provider<ValidateOfflineSessionStartConditionsUseCase> validateOfflineSessionStartConditionsUseCaseProvider) {
    return new StartOfflineSessionUseCase_Factory(offlineSessionRepositoryProvider, validateOfflineSessionStartConditionsUseCaseProvider);
  }

  /**
   * Arguments go straight to the constructor in the same order; no validation or caching happens
   * here.
   */
  public static StartOfflineSessionUseCase newInstance(
      OfflineSessionRepository offlineSessionRepository,
      ValidateOfflineSessionStartConditionsUseCase validateOfflineSessionStartConditionsUseCase) {
    return new StartOfflineSessionUseCase(offlineSessionRepository, validateOfflineSessionStartConditionsUseCase);
  }
}

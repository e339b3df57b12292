/*
 * Creates IsOfflineSessionActiveUseCase objects that depend only on an OfflineSessionRepository.
 * Each get() fetches one repository from the stored provider and constructs a new use case around
 * it through newInstance. create is a static shortcut for the constructor.
 */
package com.fenvevo.merchant.reader.offline.session.domain.usecase;

import com.fenvevo.merchant.reader.offline.session.domain.contracts.OfflineSessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsOfflineSessionActiveUseCase_Factory implements Factory<IsOfflineSessionActiveUseCase> {
  private final Provider<OfflineSessionRepository> offlineSessionRepositoryProvider;

  public IsOfflineSessionActiveUseCase_Factory(
      Provider<OfflineSessionRepository> offlineSessionRepositoryProvider) {
    // Stored without a null check, so a missing provider surfaces as a NullPointerException at the
    // first get(), not here.
    this.offlineSessionRepositoryProvider = offlineSessionRepositoryProvider;
  }

  @Override
  public IsOfflineSessionActiveUseCase get() {
    return newInstance(offlineSessionRepositoryProvider.get());
  }

  public static IsOfflineSessionActiveUseCase_Factory create(
      Provider<OfflineSessionRepository> offlineSessionRepositoryProvider) {
    return new IsOfflineSessionActiveUseCase_Factory(offlineSessionRepositoryProvider);
  }

  public static IsOfflineSessionActiveUseCase newInstance(
      OfflineSessionRepository offlineSessionRepository) {
    return new IsOfflineSessionActiveUseCase(offlineSessionRepository);
  }
}

/*
 * Supplies TransactionTimeWindowLimitStrategy instances; unlike the other limit strategy factories
 * here, it depends on the offline session active use case rather than the offline limits use case.
 */
package com.fenvevo.merchant.reader.offline.limits.domain.strategies;

import com.fenvevo.merchant.reader.offline.session.domain.usecase.IsOfflineSessionActiveUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionTimeWindowLimitStrategy_Factory implements Factory<TransactionTimeWindowLimitStrategy> {
  private final Provider<IsOfflineSessionActiveUseCase> isOfflineSessionActiveUseCaseProvider;

  public TransactionTimeWindowLimitStrategy_Factory(
      Provider<IsOfflineSessionActiveUseCase> isOfflineSessionActiveUseCaseProvider) {
    this.isOfflineSessionActiveUseCaseProvider = isOfflineSessionActiveUseCaseProvider;
  }

  @Override
  public TransactionTimeWindowLimitStrategy get() {
    // The session use case is taken from its provider on each call, and a new strategy is built
    // each time.
    return newInstance(isOfflineSessionActiveUseCaseProvider.get());
  }

  public static TransactionTimeWindowLimitStrategy_Factory create(
      Provider<IsOfflineSessionActiveUseCase> isOfflineSessionActiveUseCaseProvider) {
    return new TransactionTimeWindowLimitStrategy_Factory(isOfflineSessionActiveUseCaseProvider);
  }

  /**
   * Constructs the strategy from a use case the caller already holds.
   */
  public static TransactionTimeWindowLimitStrategy newInstance(
      IsOfflineSessionActiveUseCase isOfflineSessionActiveUseCase) {
    return new TransactionTimeWindowLimitStrategy(isOfflineSessionActiveUseCase);
  }
}

/*
 * Supplies the transaction time-window limit strategy. Unlike the amount and count strategies, it
 * depends on the offline-session-active use case rather than the limits use case. get() resolves
 * that use case on each call and passes it to TransactionLimitModule.INSTANCE.
 */
package com.fenvevo.merchant.reader.offline.di;

import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineTransactionLimitStrategy;
import com.fenvevo.merchant.reader.offline.session.domain.usecase.IsOfflineSessionActiveUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionLimitModule_ProvideTransactionTimeWindowLimitStrategyFactory implements Factory<OfflineTransactionLimitStrategy> {
  private final Provider<IsOfflineSessionActiveUseCase> useCaseProvider;

  public TransactionLimitModule_ProvideTransactionTimeWindowLimitStrategyFactory(
      Provider<IsOfflineSessionActiveUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public OfflineTransactionLimitStrategy get() {
    // The use case is resolved per request, so nothing is looked up until a strategy is needed.
    return provideTransactionTimeWindowLimitStrategy(useCaseProvider.get());
  }

  public static TransactionLimitModule_ProvideTransactionTimeWindowLimitStrategyFactory create(
      Provider<IsOfflineSessionActiveUseCase> useCaseProvider) {
    return new TransactionLimitModule_ProvideTransactionTimeWindowLimitStrategyFactory(useCaseProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null, so get() never yields null.
   */
  public static OfflineTransactionLimitStrategy provideTransactionTimeWindowLimitStrategy(
      IsOfflineSessionActiveUseCase useCase) {
    return Preconditions.checkNotNullFromProvides(TransactionLimitModule.INSTANCE.provideTransactionTimeWindowLimitStrategy(useCase));
  }
}

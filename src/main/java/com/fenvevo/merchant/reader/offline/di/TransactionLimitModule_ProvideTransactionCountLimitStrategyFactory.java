/*
 * Supplies the transaction count limit strategy. get() resolves the limits use case on each call
 * and passes it to TransactionLimitModule.INSTANCE, and create() wraps the provider in a new
 * factory. Apart from the module method it calls, it is built the same way as the total-amount
 * factory.
 */
package com.fenvevo.merchant.reader.offline.di;

import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineTransactionLimitStrategy;
import com.fenvevo.merchant.reader.offline.limits.domain.usecase.GetOfflineLimitsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionLimitModule_ProvideTransactionCountLimitStrategyFactory implements Factory<OfflineTransactionLimitStrategy> {
  private final Provider<GetOfflineLimitsUseCase> getOfflineLimitsUseCaseProvider;

  public TransactionLimitModule_ProvideTransactionCountLimitStrategyFactory(
      Provider<GetOfflineLimitsUseCase> getOfflineLimitsUseCaseProvider) {
    this.getOfflineLimitsUseCaseProvider = getOfflineLimitsUseCaseProvider;
  }

  @Override
  public OfflineTransactionLimitStrategy get() {
    // The use case is looked up on each call, not when the factory is made.
    return provideTransactionCountLimitStrategy(getOfflineLimitsUseCaseProvider.get());
  }

  public static TransactionLimitModule_ProvideTransactionCountLimitStrategyFactory create(
      Provider<GetOfflineLimitsUseCase> getOfflineLimitsUseCaseProvider) {
    return new TransactionLimitModule_ProvideTransactionCountLimitStrategyFactory(getOfflineLimitsUseCaseProvider);
  }

  /**
   * A null result from the module throws a NullPointerException here, so callers never receive
   * null.
   */
  public static OfflineTransactionLimitStrategy provideTransactionCountLimitStrategy(
      GetOfflineLimitsUseCase getOfflineLimitsUseCase) {
    return Preconditions.checkNotNullFromProvides(TransactionLimitModule.INSTANCE.provideTransactionCountLimitStrategy(getOfflineLimitsUseCase));
  }
}

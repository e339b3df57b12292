/*
 * Supplies the total transaction amount limit strategy from a single dependency, the limits use
 * case. get() resolves that use case on every call and then asks TransactionLimitModule.INSTANCE
 * for the strategy. create() returns a new factory around the provider.
 */
package com.fenvevo.merchant.reader.offline.di;

import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineTransactionLimitStrategy;
import com.fenvevo.merchant.reader.offline.limits.domain.usecase.GetOfflineLimitsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionLimitModule_ProvideTotalTransactionAmountLimitStrategyFactory implements Factory<OfflineTransactionLimitStrategy> {
  private final Provider<GetOfflineLimitsUseCase> getOfflineLimitsUseCaseProvider;

  public TransactionLimitModule_ProvideTotalTransactionAmountLimitStrategyFactory(
      Provider<GetOfflineLimitsUseCase> getOfflineLimitsUseCaseProvider) {
    this.getOfflineLimitsUseCaseProvider = getOfflineLimitsUseCaseProvider;
  }

  @Override
  public OfflineTransactionLimitStrategy get() {
    // The provider is resolved here rather than at construction, so each strategy request looks
    // the use case up again.
    return provideTotalTransactionAmountLimitStrategy(getOfflineLimitsUseCaseProvider.get());
  }

  public static TransactionLimitModule_ProvideTotalTransactionAmountLimitStrategyFactory create(
      Provider<GetOfflineLimitsUseCase> getOfflineLimitsUseCaseProvider) {
    return new TransactionLimitModule_ProvideTotalTransactionAmountLimitStrategyFactory(getOfflineLimitsUseCaseProvider);
  }

  /**
   * Rejects a null strategy from the module with a NullPointerException, so callers of get() never
   * receive null.
   */
  public static OfflineTransactionLimitStrategy provideTotalTransactionAmountLimitStrategy(
      GetOfflineLimitsUseCase getOfflineLimitsUseCase) {
    return Preconditions.checkNotNullFromProvides(TransactionLimitModule.INSTANCE.provideTotalTransactionAmountLimitStrategy(getOfflineLimitsUseCase));
  }
}

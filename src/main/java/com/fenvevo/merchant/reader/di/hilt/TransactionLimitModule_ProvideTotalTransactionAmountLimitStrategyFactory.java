/*
 * Provides the total-amount limit strategy as an OfflineTransactionLimitStrategy, built by the
 * shared TransactionLimitModule instance from the offline-limits use case alone. get resolves that
 * use case on each call and forwards it. Nothing is cached here.
 */
package com.fenvevo.merchant.reader.di.hilt;

import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineTransactionLimitStrategy;
import com.fenvevo.merchant.reader.offline.limits.domain.usecase.GetOfflineLimitsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransactionLimitModule_ProvideTotalTransactionAmountLimitStrategyFactory implements Factory<OfflineTransactionLimitStrategy> {
  private final Provider<GetOfflineLimitsUseCase> getOfflineLimitsUseCaseProvider;

  public TransactionLimitModule_ProvideTotalTransactionAmountLimitStrategyFactory(
      Provider<GetOfflineLimitsUseCase> getOfflineLimitsUseCaseProvider) {
    this.getOfflineLimitsUseCaseProvider = getOfflineLimitsUseCaseProvider;
  }

  @Override
  public OfflineTransactionLimitStrategy get() {
    // Each call asks the module again. The scope metadata is empty, so this binding is unscoped,
    // and whether a result is reused depends only on the module method.
    return provideTotalTransactionAmountLimitStrategy(getOfflineLimitsUseCaseProvider.get());
  }

  public static TransactionLimitModule_ProvideTotalTransactionAmountLimitStrategyFactory create(
      Provider<GetOfflineLimitsUseCase> getOfflineLimitsUseCaseProvider) {
    return new TransactionLimitModule_ProvideTotalTransactionAmountLimitStrategyFactory(getOfflineLimitsUseCaseProvider);
  }

  public static OfflineTransactionLimitStrategy provideTotalTransactionAmountLimitStrategy(
      GetOfflineLimitsUseCase getOfflineLimitsUseCase) {
    // A null from the module method becomes a NullPointerException here instead of a null strategy
    // reaching callers.
    return Preconditions.checkNotNullFromProvides(TransactionLimitModule.INSTANCE.provideTotalTransactionAmountLimitStrategy(getOfflineLimitsUseCase));
  }
}

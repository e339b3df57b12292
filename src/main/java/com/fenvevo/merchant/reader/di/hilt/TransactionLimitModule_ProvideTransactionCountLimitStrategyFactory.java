/*
 * Provides the transaction-count limit strategy, another OfflineTransactionLimitStrategy binding,
 * made by the shared TransactionLimitModule instance from the offline-limits use case. It has the
 * same single-dependency shape as the total-amount factory and differs only in the module method
 * it calls.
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
public final class TransactionLimitModule_ProvideTransactionCountLimitStrategyFactory implements Factory<OfflineTransactionLimitStrategy> {
  /**
   * Kept as a provider so the use case is looked up on each get() call rather than when create()
   * builds the factory.
   */
  private final Provider<GetOfflineLimitsUseCase> getOfflineLimitsUseCaseProvider;

  public TransactionLimitModule_ProvideTransactionCountLimitStrategyFactory(
      Provider<GetOfflineLimitsUseCase> getOfflineLimitsUseCaseProvider) {
    this.getOfflineLimitsUseCaseProvider = getOfflineLimitsUseCaseProvider;
  }

  @Override
  public OfflineTransactionLimitStrategy get() {
    // The use case is fetched first and then handed straight to the static method. A throw from
    // the provider means no strategy is built.
    return provideTransactionCountLimitStrategy(getOfflineLimitsUseCaseProvider.get());
  }

  public static TransactionLimitModule_ProvideTransactionCountLimitStrategyFactory create(
      Provider<GetOfflineLimitsUseCase> getOfflineLimitsUseCaseProvider) {
    return new TransactionLimitModule_ProvideTransactionCountLimitStrategyFactory(getOfflineLimitsUseCaseProvider);
  }

  public static OfflineTransactionLimitStrategy provideTransactionCountLimitStrategy(
      GetOfflineLimitsUseCase getOfflineLimitsUseCase) {
    // Throws NullPointerException if the module returns null, so the strategy handed out is never
    // null.
    return Preconditions.checkNotNullFromProvides(TransactionLimitModule.INSTANCE.provideTransactionCountLimitStrategy(getOfflineLimitsUseCase));
  }
}

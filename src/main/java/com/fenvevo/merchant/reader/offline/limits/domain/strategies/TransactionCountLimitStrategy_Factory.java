/*
 * Supplies TransactionCountLimitStrategy instances; like the total-amount strategy factory, its
 * only dependency is the offline limits use case, resolved lazily.
 */
package com.fenvevo.merchant.reader.offline.limits.domain.strategies;

import com.fenvevo.merchant.reader.offline.limits.domain.usecase.GetOfflineLimitsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionCountLimitStrategy_Factory implements Factory<TransactionCountLimitStrategy> {
  private final Provider<GetOfflineLimitsUseCase> getOfflineLimitsUseCaseProvider;

  public TransactionCountLimitStrategy_Factory(
      Provider<GetOfflineLimitsUseCase> getOfflineLimitsUseCaseProvider) {
    this.getOfflineLimitsUseCaseProvider = getOfflineLimitsUseCaseProvider;
  }

  @Override
  public TransactionCountLimitStrategy get() {
    // Resolves the use case when get() runs rather than at construction, and builds a new strategy
    // on every call.
    return newInstance(getOfflineLimitsUseCaseProvider.get());
  }

  public static TransactionCountLimitStrategy_Factory create(
      Provider<GetOfflineLimitsUseCase> getOfflineLimitsUseCaseProvider) {
    return new TransactionCountLimitStrategy_Factory(getOfflineLimitsUseCaseProvider);
  }

  /**
   * Bypasses the provider when the caller already has a use case instance.
   */
  public static TransactionCountLimitStrategy newInstance(
      GetOfflineLimitsUseCase getOfflineLimitsUseCase) {
    return new TransactionCountLimitStrategy(getOfflineLimitsUseCase);
  }
}

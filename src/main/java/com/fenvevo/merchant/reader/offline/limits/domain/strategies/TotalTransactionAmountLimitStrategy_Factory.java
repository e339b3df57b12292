/*
 * Supplies TotalTransactionAmountLimitStrategy instances that depend only on the offline limits
 * use case, which is taken from a provider at each get() call.
 */
package com.fenvevo.merchant.reader.offline.limits.domain.strategies;

import com.fenvevo.merchant.reader.offline.limits.domain.usecase.GetOfflineLimitsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TotalTransactionAmountLimitStrategy_Factory implements Factory<TotalTransactionAmountLimitStrategy> {
  private final Provider<GetOfflineLimitsUseCase> getOfflineLimitsUseCaseProvider;

  public TotalTransactionAmountLimitStrategy_Factory(
      Provider<GetOfflineLimitsUseCase> getOfflineLimitsUseCaseProvider) {
    this.getOfflineLimitsUseCaseProvider = getOfflineLimitsUseCaseProvider;
  }

  @Override
  public TotalTransactionAmountLimitStrategy get() {
    // The provider is queried on every call, so each get() produces a new strategy with whatever
    // use case the provider returns then.
    return newInstance(getOfflineLimitsUseCaseProvider.get());
  }

  public static TotalTransactionAmountLimitStrategy_Factory create(
      Provider<GetOfflineLimitsUseCase> getOfflineLimitsUseCaseProvider) {
    return new TotalTransactionAmountLimitStrategy_Factory(getOfflineLimitsUseCaseProvider);
  }

  /**
   * Direct construction path for callers that already hold the use case.
   */
  public static TotalTransactionAmountLimitStrategy newInstance(
      GetOfflineLimitsUseCase getOfflineLimitsUseCase) {
    return new TotalTransactionAmountLimitStrategy(getOfflineLimitsUseCase);
  }
}

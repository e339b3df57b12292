/*
 * Supplies PerTransactionAmountLimitStrategy instances to Dagger from two providers: one for
 * GetOfflineLimitsUseCase and one for a currency String. Each get call resolves both providers and
 * hands the results to newInstance, which invokes the strategy's constructor. No instance is kept
 * between calls.
 */
package com.fenvevo.merchant.reader.offline.limits.domain.strategies;

import com.fenvevo.merchant.reader.offline.limits.domain.usecase.GetOfflineLimitsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PerTransactionAmountLimitStrategy_Factory implements Factory<PerTransactionAmountLimitStrategy> {
  private final Provider<GetOfflineLimitsUseCase> getOfflineLimitsUseCaseProvider;

  /**
   * The currency comes from whatever String binding the component supplies. This factory does not
   * check the value's content or format.
   */
  private final Provider<String> currencyProvider;

  public PerTransactionAmountLimitStrategy_Factory(
      Provider<GetOfflineLimitsUseCase> getOfflineLimitsUseCaseProvider,
      Provider<String> currencyProvider) {
    this.getOfflineLimitsUseCaseProvider = getOfflineLimitsUseCaseProvider;
    this.currencyProvider = currencyProvider;
  }

  @Override
  public PerTransactionAmountLimitStrategy get() {
    // Fetches the use case before the currency on each call, which matches the constructor's
    // parameter order.
    return newInstance(getOfflineLimitsUseCaseProvider.get(), currencyProvider.get());
  }

  public static PerTransactionAmountLimitStrategy_Factory create(
      Provider<GetOfflineLimitsUseCase> getOfflineLimitsUseCaseProvider,
      Provider<String> currencyProvider) {
    return new PerTransactionAmountLimitStrategy_Factory(getOfflineLimitsUseCaseProvider, currencyProvider);
  }

  public static PerTransactionAmountLimitStrategy newInstance(
      GetOfflineLimitsUseCase getOfflineLimitsUseCase, String currency) {
    // Passes both values through unchanged, so a null from either provider reaches the strategy's
    // constructor.
    return new PerTransactionAmountLimitStrategy(getOfflineLimitsUseCase, currency);
  }
}

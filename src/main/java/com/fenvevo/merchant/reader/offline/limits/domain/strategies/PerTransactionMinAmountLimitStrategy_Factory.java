/*
 * Supplies PerTransactionMinAmountLimitStrategy instances that depend on the offline limits use
 * case, the offline order model transaction-info use case and a currency formatter. The same three
 * types, in the same order, feed PerTransactionMaxAmountLimitStrategy_Factory. The providers are
 * held unresolved, and only get() turns them into values for newInstance. Each get() therefore
 * creates a separate strategy object.
 */
package com.fenvevo.merchant.reader.offline.limits.domain.strategies;

import com.fenvevo.contract.offline.CurrencyFormatterContract;
import com.fenvevo.contract.offline.order.GetOfflineOrderModelTransactionInfoUseCase;
import com.fenvevo.merchant.reader.offline.limits.domain.usecase.GetOfflineLimitsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PerTransactionMinAmountLimitStrategy_Factory implements Factory<PerTransactionMinAmountLimitStrategy> {
  private final Provider<GetOfflineLimitsUseCase> getOfflineLimitsUseCaseProvider;

  private final Provider<GetOfflineOrderModelTransactionInfoUseCase> getOfflineOrderModelTransactionInfoUseCaseProvider;

  private final Provider<CurrencyFormatterContract> currencyFormatterContractProvider;

  public PerTransactionMinAmountLimitStrategy_Factory(
      Provider<GetOfflineLimitsUseCase> getOfflineLimitsUseCaseProvider,
      Provider<GetOfflineOrderModelTransactionInfoUseCase> getOfflineOrderModelTransactionInfoUseCaseProvider,
      Provider<CurrencyFormatterContract> currencyFormatterContractProvider) {
    this.getOfflineLimitsUseCaseProvider = getOfflineLimitsUseCaseProvider;
    this.getOfflineOrderModelTransactionInfoUseCaseProvider = getOfflineOrderModelTransactionInfoUseCaseProvider;
    this.currencyFormatterContractProvider = currencyFormatterContractProvider;
  }

  @Override
  public PerTransactionMinAmountLimitStrategy get() {
    // The providers are asked in argument order: limits use case, transaction-info use case, then
    // currency formatter. If any provider throws, no strategy is built and the remaining providers
    // are not reached.
    return newInstance(getOfflineLimitsUseCaseProvider.get(), getOfflineOrderModelTransactionInfoUseCaseProvider.get(), currencyFormatterContractProvider.get());
  }

  public static PerTransactionMinAmountLimitStrategy_Factory create(
      Provider<GetOfflineLimitsUseCase> getOfflineLimitsUseCaseProvider,
      Provider<GetOfflineOrderModelTransactionInfoUseCase> getOfflineOrderModelTransactionInfoUseCaseProvider,
      Provider<CurrencyFormatterContract> currencyFormatterContractProvider) {
    return new PerTransactionMinAmountLimitStrategy_Factory(getOfflineLimitsUseCaseProvider, getOfflineOrderModelTransactionInfoUseCaseProvider, currencyFormatterContractProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a strategy without providers. The
   * values are forwarded positionally, so swapping two of the use cases would break the
   * constructor call.
   */
  public static PerTransactionMinAmountLimitStrategy newInstance(
      GetOfflineLimitsUseCase getOfflineLimitsUseCase,
      GetOfflineOrderModelTransactionInfoUseCase getOfflineOrderModelTransactionInfoUseCase,
      CurrencyFormatterContract currencyFormatterContract) {
    return new PerTransactionMinAmountLimitStrategy(getOfflineLimitsUseCase, getOfflineOrderModelTransactionInfoUseCase, currencyFormatterContract);
  }
}

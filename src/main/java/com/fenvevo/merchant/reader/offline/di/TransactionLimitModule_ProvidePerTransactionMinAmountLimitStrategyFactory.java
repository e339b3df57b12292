/*
 * Supplies the per-transaction minimum amount limit strategy. get() resolves the limits use case,
 * the order transaction-info use case and the currency formatter, then passes them to the
 * singleton TransactionLimitModule.INSTANCE. The module's result must be non-null, or a
 * NullPointerException is thrown. create() builds a new factory around the providers, and every
 * get() resolves them afresh. The dependencies match the maximum-amount factory; only the module
 * method called differs.
 */
package com.fenvevo.merchant.reader.offline.di;

import com.fenvevo.contract.offline.CurrencyFormatterContract;
import com.fenvevo.contract.offline.order.GetOfflineOrderModelTransactionInfoUseCase;
import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineTransactionLimitStrategy;
import com.fenvevo.merchant.reader.offline.limits.domain.usecase.GetOfflineLimitsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionLimitModule_ProvidePerTransactionMinAmountLimitStrategyFactory implements Factory<OfflineTransactionLimitStrategy> {
  private final Provider<GetOfflineLimitsUseCase> getOfflineLimitsUseCaseProvider;

  private final Provider<GetOfflineOrderModelTransactionInfoUseCase> getOfflineOrderModelTransactionInfoUseCaseProvider;

  private final Provider<CurrencyFormatterContract> currencyFormatterContractProvider;

  /**
   * Keeps the providers unresolved; the first lookup happens in get().
   */
  public TransactionLimitModule_ProvidePerTransactionMinAmountLimitStrategyFactory(
      Provider<GetOfflineLimitsUseCase> getOfflineLimitsUseCaseProvider,
      Provider<GetOfflineOrderModelTransactionInfoUseCase> getOfflineOrderModelTransactionInfoUseCaseProvider,
      Provider<CurrencyFormatterContract> currencyFormatterContractProvider) {
    this.getOfflineLimitsUseCaseProvider = getOfflineLimitsUseCaseProvider;
    this.getOfflineOrderModelTransactionInfoUseCaseProvider = getOfflineOrderModelTransactionInfoUseCaseProvider;
    this.currencyFormatterContractProvider = currencyFormatterContractProvider;
  }

  @Override
  public OfflineTransactionLimitStrategy get() {
    // The providers resolve in argument order, limits, then transaction info, then the formatter,
    // and an exception from one skips the rest.
    return providePerTransactionMinAmountLimitStrategy(getOfflineLimitsUseCaseProvider.get(), getOfflineOrderModelTransactionInfoUseCaseProvider.get(), currencyFormatterContractProvider.get());
  }

  public static TransactionLimitModule_ProvidePerTransactionMinAmountLimitStrategyFactory create(
      Provider<GetOfflineLimitsUseCase> getOfflineLimitsUseCaseProvider,
      Provider<GetOfflineOrderModelTransactionInfoUseCase> getOfflineOrderModelTransactionInfoUseCaseProvider,
      Provider<CurrencyFormatterContract> currencyFormatterContractProvider) {
    return new TransactionLimitModule_ProvidePerTransactionMinAmountLimitStrategyFactory(getOfflineLimitsUseCaseProvider, getOfflineOrderModelTransactionInfoUseCaseProvider, currencyFormatterContractProvider);
  }

  /**
   * Usable directly with built dependencies; a null strategy from the module is rejected here, so
   * callers never receive null.
   */
  public static OfflineTransactionLimitStrategy providePerTransactionMinAmountLimitStrategy(
      GetOfflineLimitsUseCase getOfflineLimitsUseCase,
      GetOfflineOrderModelTransactionInfoUseCase getOfflineOrderModelTransactionInfoUseCase,
      CurrencyFormatterContract currencyFormatterContract) {
    return Preconditions.checkNotNullFromProvides(TransactionLimitModule.INSTANCE.providePerTransactionMinAmountLimitStrategy(getOfflineLimitsUseCase, getOfflineOrderModelTransactionInfoUseCase, currencyFormatterContract));
  }
}

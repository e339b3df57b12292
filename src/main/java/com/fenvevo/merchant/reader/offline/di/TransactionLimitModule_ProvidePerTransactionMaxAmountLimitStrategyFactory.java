/*
 * Supplies the per-transaction maximum amount limit strategy. get() resolves the limits use case,
 * the order transaction-info use case and the currency formatter, then hands them to the singleton
 * TransactionLimitModule.INSTANCE. The module's result must be non-null, or a NullPointerException
 * is thrown. create() wraps the three providers in a new factory, and get() repeats the resolution
 * on every call. The minimum-amount factory takes the same three dependencies and differs only in
 * the module method it calls.
 */
package com.fenvevo.merchant.reader.offline.di;

import com.fenvevo.contract.offline.CurrencyFormatterContract;
import com.fenvevo.contract.offline.order.GetOfflineOrderModelTransactionInfoUseCase;
import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineTransactionLimitStrategy;
import com.fenvevo.merchant.reader.offline.limits.domain.usecase.GetOfflineLimitsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionLimitModule_ProvidePerTransactionMaxAmountLimitStrategyFactory implements Factory<OfflineTransactionLimitStrategy> {
  private final Provider<GetOfflineLimitsUseCase> getOfflineLimitsUseCaseProvider;

  private final Provider<GetOfflineOrderModelTransactionInfoUseCase> getOfflineOrderModelTransactionInfoUseCaseProvider;

  private final Provider<CurrencyFormatterContract> currencyFormatterContractProvider;

  /**
   * Stores the providers unresolved, so nothing is looked up until a strategy is requested.
   */
  public TransactionLimitModule_ProvidePerTransactionMaxAmountLimitStrategyFactory(
      Provider<GetOfflineLimitsUseCase> getOfflineLimitsUseCaseProvider,
      Provider<GetOfflineOrderModelTransactionInfoUseCase> getOfflineOrderModelTransactionInfoUseCaseProvider,
      Provider<CurrencyFormatterContract> currencyFormatterContractProvider) {
    this.getOfflineLimitsUseCaseProvider = getOfflineLimitsUseCaseProvider;
    this.getOfflineOrderModelTransactionInfoUseCaseProvider = getOfflineOrderModelTransactionInfoUseCaseProvider;
    this.currencyFormatterContractProvider = currencyFormatterContractProvider;
  }

  @Override
  public OfflineTransactionLimitStrategy get() {
    // The arguments resolve left to right: limits first, then transaction info, then the
    // formatter. If one throws, the later ones are not called.
    return providePerTransactionMaxAmountLimitStrategy(getOfflineLimitsUseCaseProvider.get(), getOfflineOrderModelTransactionInfoUseCaseProvider.get(), currencyFormatterContractProvider.get());
  }

  public static TransactionLimitModule_ProvidePerTransactionMaxAmountLimitStrategyFactory create(
      Provider<GetOfflineLimitsUseCase> getOfflineLimitsUseCaseProvider,
      Provider<GetOfflineOrderModelTransactionInfoUseCase> getOfflineOrderModelTransactionInfoUseCaseProvider,
      Provider<CurrencyFormatterContract> currencyFormatterContractProvider) {
    return new TransactionLimitModule_ProvidePerTransactionMaxAmountLimitStrategyFactory(getOfflineLimitsUseCaseProvider, getOfflineOrderModelTransactionInfoUseCaseProvider, currencyFormatterContractProvider);
  }

  /**
   * Can be called with ready objects to skip the providers; a null return from the module method
   * becomes an exception here instead of being handed to callers.
   */
  public static OfflineTransactionLimitStrategy providePerTransactionMaxAmountLimitStrategy(
      GetOfflineLimitsUseCase getOfflineLimitsUseCase,
      GetOfflineOrderModelTransactionInfoUseCase getOfflineOrderModelTransactionInfoUseCase,
      CurrencyFormatterContract currencyFormatterContract) {
    return Preconditions.checkNotNullFromProvides(TransactionLimitModule.INSTANCE.providePerTransactionMaxAmountLimitStrategy(getOfflineLimitsUseCase, getOfflineOrderModelTransactionInfoUseCase, currencyFormatterContract));
  }
}

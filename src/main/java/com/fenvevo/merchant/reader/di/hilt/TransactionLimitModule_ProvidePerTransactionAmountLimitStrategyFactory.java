/*
 * Provides the per-transaction amount strategy as an OfflineTransactionLimitStrategy, built by the
 * shared TransactionLimitModule instance from the offline-limits use case and the order model. It
 * is the only limit strategy factory in this group that also takes the order model. get resolves
 * both providers, forwards them to the module and rejects a null result.
 */
package com.fenvevo.merchant.reader.di.hilt;

import com.fenvevo.checkout.core.OrderModel;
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
public final class TransactionLimitModule_ProvidePerTransactionAmountLimitStrategyFactory implements Factory<OfflineTransactionLimitStrategy> {
  private final Provider<GetOfflineLimitsUseCase> getOfflineLimitsUseCaseProvider;

  /**
   * Read again on each get(), so every new strategy receives whatever order model the graph
   * supplies at that moment.
   */
  private final Provider<OrderModel> orderModelProvider;

  public TransactionLimitModule_ProvidePerTransactionAmountLimitStrategyFactory(
      Provider<GetOfflineLimitsUseCase> getOfflineLimitsUseCaseProvider,
      Provider<OrderModel> orderModelProvider) {
    this.getOfflineLimitsUseCaseProvider = getOfflineLimitsUseCaseProvider;
    this.orderModelProvider = orderModelProvider;
  }

  @Override
  public OfflineTransactionLimitStrategy get() {
    return providePerTransactionAmountLimitStrategy(getOfflineLimitsUseCaseProvider.get(), orderModelProvider.get());
  }

  public static TransactionLimitModule_ProvidePerTransactionAmountLimitStrategyFactory create(
      Provider<GetOfflineLimitsUseCase> getOfflineLimitsUseCaseProvider,
      Provider<OrderModel> orderModelProvider) {
    return new TransactionLimitModule_ProvidePerTransactionAmountLimitStrategyFactory(getOfflineLimitsUseCaseProvider, orderModelProvider);
  }

  public static OfflineTransactionLimitStrategy providePerTransactionAmountLimitStrategy(
      GetOfflineLimitsUseCase getOfflineLimitsUseCase, OrderModel orderModel) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null strategy.
    return Preconditions.checkNotNullFromProvides(TransactionLimitModule.INSTANCE.providePerTransactionAmountLimitStrategy(getOfflineLimitsUseCase, orderModel));
  }
}

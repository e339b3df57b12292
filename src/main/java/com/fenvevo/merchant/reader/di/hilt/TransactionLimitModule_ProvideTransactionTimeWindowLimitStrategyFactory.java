/*
 * Provides the time-window limit strategy, the one OfflineTransactionLimitStrategy binding in this
 * group that depends on the offline-session check instead of the offline-limits use case. get
 * resolves that check and passes it to the shared TransactionLimitModule instance, which builds
 * the strategy.
 */
package com.fenvevo.merchant.reader.di.hilt;

import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineTransactionLimitStrategy;
import com.fenvevo.merchant.reader.offline.session.domain.usecase.IsOfflineSessionActiveUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransactionLimitModule_ProvideTransactionTimeWindowLimitStrategyFactory implements Factory<OfflineTransactionLimitStrategy> {
  /**
   * Supplies the offline-session check when get() is called. create() only stores this provider.
   */
  private final Provider<IsOfflineSessionActiveUseCase> useCaseProvider;

  public TransactionLimitModule_ProvideTransactionTimeWindowLimitStrategyFactory(
      Provider<IsOfflineSessionActiveUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public OfflineTransactionLimitStrategy get() {
    return provideTransactionTimeWindowLimitStrategy(useCaseProvider.get());
  }

  public static TransactionLimitModule_ProvideTransactionTimeWindowLimitStrategyFactory create(
      Provider<IsOfflineSessionActiveUseCase> useCaseProvider) {
    return new TransactionLimitModule_ProvideTransactionTimeWindowLimitStrategyFactory(useCaseProvider);
  }

  public static OfflineTransactionLimitStrategy provideTransactionTimeWindowLimitStrategy(
      IsOfflineSessionActiveUseCase useCase) {
    // A null from the module method becomes a NullPointerException, so no null strategy is handed
    // out.
    return Preconditions.checkNotNullFromProvides(TransactionLimitModule.INSTANCE.provideTransactionTimeWindowLimitStrategy(useCase));
  }
}

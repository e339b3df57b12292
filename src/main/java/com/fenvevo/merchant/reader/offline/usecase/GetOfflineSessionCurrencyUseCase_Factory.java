/*
 * Supplies GetOfflineSessionCurrencyUseCase objects to Dagger, each built around one
 * GetOfflineOrderModelTransactionInfoUseCase taken from the stored provider. The result is itself
 * a dependency of the session info use cases whose factories appear in this package.
 */
package com.fenvevo.merchant.reader.offline.usecase;

import com.fenvevo.contract.offline.order.GetOfflineOrderModelTransactionInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOfflineSessionCurrencyUseCase_Factory implements Factory<GetOfflineSessionCurrencyUseCase> {
  private final Provider<GetOfflineOrderModelTransactionInfoUseCase> getOfflineOrderModelTransactionInfoUseCaseProvider;

  public GetOfflineSessionCurrencyUseCase_Factory(
      Provider<GetOfflineOrderModelTransactionInfoUseCase> getOfflineOrderModelTransactionInfoUseCaseProvider) {
    this.getOfflineOrderModelTransactionInfoUseCaseProvider = getOfflineOrderModelTransactionInfoUseCaseProvider;
  }

  @Override
  public GetOfflineSessionCurrencyUseCase get() {
    // Each call builds a new currency use case around whatever instance the order-model provider
    // yields at that moment.
    return newInstance(getOfflineOrderModelTransactionInfoUseCaseProvider.get());
  }

  public static GetOfflineSessionCurrencyUseCase_Factory create(
      Provider<GetOfflineOrderModelTransactionInfoUseCase> getOfflineOrderModelTransactionInfoUseCaseProvider) {
    return new GetOfflineSessionCurrencyUseCase_Factory(getOfflineOrderModelTransactionInfoUseCaseProvider);
  }

  public static GetOfflineSessionCurrencyUseCase newInstance(
      GetOfflineOrderModelTransactionInfoUseCase getOfflineOrderModelTransactionInfoUseCase) {
    return new GetOfflineSessionCurrencyUseCase(getOfflineOrderModelTransactionInfoUseCase);
  }
}

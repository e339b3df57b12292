/*
 * Builds CanHandleOfflinePaymentEventsUseCase objects for Dagger from a PaymentEventsContract that
 * arrives through a javax.inject Provider. create() wraps the provider in a new factory, and get()
 * asks the provider for a contract at call time before passing it to newInstance(). newInstance()
 * calls the constructor directly and needs no provider.
 */
package com.fenvevo.merchant.reader.offline;

import com.fenvevo.contract.contracts.PaymentEventsContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CanHandleOfflinePaymentEventsUseCase_Factory implements Factory<CanHandleOfflinePaymentEventsUseCase> {
  // The provider is queried on every get(), so whether callers share one contract object depends
  // on how that provider is bound, not on this factory.
  private final Provider<PaymentEventsContract> paymentEventsContractProvider;

  public CanHandleOfflinePaymentEventsUseCase_Factory(
      Provider<PaymentEventsContract> paymentEventsContractProvider) {
    this.paymentEventsContractProvider = paymentEventsContractProvider;
  }

  @Override
  public CanHandleOfflinePaymentEventsUseCase get() {
    return newInstance(paymentEventsContractProvider.get());
  }

  public static CanHandleOfflinePaymentEventsUseCase_Factory create(
      Provider<PaymentEventsContract> paymentEventsContractProvider) {
    return new CanHandleOfflinePaymentEventsUseCase_Factory(paymentEventsContractProvider);
  }

  // Skips the provider entirely: the caller supplies the contract, and a new use case is built
  // each call.
  public static CanHandleOfflinePaymentEventsUseCase newInstance(
      PaymentEventsContract paymentEventsContract) {
    return new CanHandleOfflinePaymentEventsUseCase(paymentEventsContract);
  }
}

/*
 * Builds a PaymentEventsListenerFactory from three providers. Two supply PaymentEventsListener,
 * one bound under the OnlinePayment qualifier and one under OfflinePayment, and the third supplies
 * an IsOfflineSessionActiveUseCase. get() resolves all three and passes them to the constructor
 * through newInstance.
 */
package com.fenvevo.merchant.reader.controllers;

import com.fenvevo.merchant.reader.offline.session.domain.usecase.IsOfflineSessionActiveUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata({
    "com.fenvevo.merchant.reader.di.hilt.HiltReaderPaymentEventAnnotations.OnlinePayment",
    "com.fenvevo.merchant.reader.di.hilt.HiltReaderPaymentEventAnnotations.OfflinePayment"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentEventsListenerFactory_Factory implements Factory<PaymentEventsListenerFactory> {
  // Both listener providers have the same type, so only their position tells them apart. Online
  // comes first and offline second in the constructor, create, get() and newInstance. Swapping the
  // two would still compile, but each listener would reach the other's parameter.
  private final Provider<PaymentEventsListener> paymentEventsOnlineProvider;

  private final Provider<PaymentEventsListener> paymentEventsOfflineProvider;

  private final Provider<IsOfflineSessionActiveUseCase> isOfflineSessionActiveProvider;

  public PaymentEventsListenerFactory_Factory(
      Provider<PaymentEventsListener> paymentEventsOnlineProvider,
      Provider<PaymentEventsListener> paymentEventsOfflineProvider,
      Provider<IsOfflineSessionActiveUseCase> isOfflineSessionActiveProvider) {
    this.paymentEventsOnlineProvider = paymentEventsOnlineProvider;
    this.paymentEventsOfflineProvider = paymentEventsOfflineProvider;
    this.isOfflineSessionActiveProvider = isOfflineSessionActiveProvider;
  }

  @Override
  public PaymentEventsListenerFactory get() {
    // Both listeners are resolved on every get() call, whichever one the built object later uses.
    return newInstance(paymentEventsOnlineProvider.get(), paymentEventsOfflineProvider.get(), isOfflineSessionActiveProvider.get());
  }

  public static PaymentEventsListenerFactory_Factory create(
      Provider<PaymentEventsListener> paymentEventsOnlineProvider,
      Provider<PaymentEventsListener> paymentEventsOfflineProvider,
      Provider<IsOfflineSessionActiveUseCase> isOfflineSessionActiveProvider) {
    return new PaymentEventsListenerFactory_Factory(paymentEventsOnlineProvider, paymentEventsOfflineProvider, isOfflineSessionActiveProvider);
  }

  public static PaymentEventsListenerFactory newInstance(PaymentEventsListener paymentEventsOnline,
      PaymentEventsListener paymentEventsOffline,
      IsOfflineSessionActiveUseCase isOfflineSessionActiveUseCase) {
    return new PaymentEventsListenerFactory(paymentEventsOnline, paymentEventsOffline, isOfflineSessionActiveUseCase);
  }
}

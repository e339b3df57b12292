/*
 * Supplies a PaymentCollectionContext.Factory from PaymentCollectionModule.INSTANCE, passing it
 * the state machine provider itself rather than a state machine. The module method therefore
 * receives no state machine when get() runs and can call the provider later, as often as it needs.
 * get() calls the module again on each call and caches nothing, and a null result throws in
 * checkNotNullFromProvides.
 */
package com.stripe.paymentcollection.dagger;

import com.stripe.paymentcollection.PaymentCollectionCoordinator;
import com.stripe.paymentcollection.PaymentCollectionStateMachine;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentCollectionModule_ProvidePaymentCollectionContextFactory$kmpcore_paymentcollection_wiringFactory implements Factory<PaymentCollectionCoordinator.PaymentCollectionContext.Factory> {
  private final Provider<PaymentCollectionStateMachine> paymentCollectionStateMachineProvider;

  public PaymentCollectionModule_ProvidePaymentCollectionContextFactory$kmpcore_paymentcollection_wiringFactory(
      Provider<PaymentCollectionStateMachine> paymentCollectionStateMachineProvider) {
    this.paymentCollectionStateMachineProvider = paymentCollectionStateMachineProvider;
  }

  @Override
  public PaymentCollectionCoordinator.PaymentCollectionContext.Factory get() {
    // Unlike the other factories, the provider is handed over without calling get() on it, so this
    // call itself requests no state machine.
    return providePaymentCollectionContextFactory$kmpcore_paymentcollection_wiring(paymentCollectionStateMachineProvider);
  }

  public static PaymentCollectionModule_ProvidePaymentCollectionContextFactory$kmpcore_paymentcollection_wiringFactory create(
      Provider<PaymentCollectionStateMachine> paymentCollectionStateMachineProvider) {
    return new PaymentCollectionModule_ProvidePaymentCollectionContextFactory$kmpcore_paymentcollection_wiringFactory(paymentCollectionStateMachineProvider);
  }

  // Takes a javax.inject.Provider, so the dagger.internal.Provider field of this class is passed
  // where that type is expected.
  public static PaymentCollectionCoordinator.PaymentCollectionContext.Factory providePaymentCollectionContextFactory$kmpcore_paymentcollection_wiring(
      javax.inject.Provider<PaymentCollectionStateMachine> paymentCollectionStateMachineProvider) {
    return Preconditions.checkNotNullFromProvides(PaymentCollectionModule.INSTANCE.providePaymentCollectionContextFactory$kmpcore_paymentcollection_wiring(paymentCollectionStateMachineProvider));
  }
}

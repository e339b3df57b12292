/*
 * Adapts the generated PaymentCollectionContext factory to the PaymentCollectionContext.Factory
 * interface. Callers supply a listener, amount and transaction type at run time, and the rest of
 * the context's dependencies come from the wrapped delegate.
 */
package com.stripe.core.paymentcollection;

import com.stripe.core.hardware.paymentcollection.TransactionType;
import com.stripe.jvmcore.currency.Amount;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class PaymentCollectionCoordinator_PaymentCollectionContext_Factory_Impl implements PaymentCollectionCoordinator.PaymentCollectionContext.Factory {
  /**
   * Owns the injected dependencies and builds each context once given the run-time arguments.
   */
  private final PaymentCollectionCoordinator_PaymentCollectionContext_Factory delegateFactory;

  public PaymentCollectionCoordinator_PaymentCollectionContext_Factory_Impl(
      PaymentCollectionCoordinator_PaymentCollectionContext_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PaymentCollectionCoordinator.PaymentCollectionContext create(
      PaymentCollectionListener paymentCollectionListener, Amount amount,
      TransactionType transactionType) {
    // The three arguments are forwarded unchanged and in the same order, and each call yields
    // whatever new context the delegate builds.
    return delegateFactory.get(paymentCollectionListener, amount, transactionType);
  }

  public static Provider<PaymentCollectionCoordinator.PaymentCollectionContext.Factory> create(
      PaymentCollectionCoordinator_PaymentCollectionContext_Factory delegateFactory) {
    // InstanceFactory wraps this one adapter so every get() on the returned provider hands back
    // the same object.
    return InstanceFactory.create(new PaymentCollectionCoordinator_PaymentCollectionContext_Factory_Impl(delegateFactory));
  }
}

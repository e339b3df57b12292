/*
 * Supplies the CoroutineDispatcher used for payment collection by asking
 * PaymentCollectionModule.INSTANCE for it. The binding needs no dependencies, so one shared
 * factory serves every caller.
 */
package com.stripe.core.paymentcollection.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The PaymentCollection qualifier keeps this dispatcher apart from other dispatcher bindings; the
 * singleton scope is metadata, not caching done here.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.stripe.jvmcore.dagger.PaymentCollection")
@DaggerGenerated
public final class PaymentCollectionModule_ProvidePaymentCollectionDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    // Calls the module again each time, so whether the same dispatcher comes back depends on the
    // module.
    return providePaymentCollectionDispatcher();
  }

  public static PaymentCollectionModule_ProvidePaymentCollectionDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providePaymentCollectionDispatcher() {
    // A null from the module raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(PaymentCollectionModule.INSTANCE.providePaymentCollectionDispatcher());
  }

  /**
   * The holder builds the shared factory the first time create() reads it.
   */
  public static final class InstanceHolder {
    private static final PaymentCollectionModule_ProvidePaymentCollectionDispatcherFactory INSTANCE = new PaymentCollectionModule_ProvidePaymentCollectionDispatcherFactory();

    private InstanceHolder() {}
  }
}

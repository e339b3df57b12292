/*
 * Supplies a PaymentCollectionHealthLogger by asking healthLoggerBuilderProvider for a builder and
 * handing it to the module's providePaymentCollectionHealthLogger. get() repeats both steps on
 * every call and keeps no instance, so each call may yield a different logger.
 * checkNotNullFromProvides throws if the module method returns null, so consumers of this factory
 * never receive a null logger.
 */
package com.stripe.paymentcollection.dagger;

import com.stripe.jvmcore.logging.HealthLoggerBuilder;
import com.stripe.paymentcollection.PaymentCollectionHealthLogger;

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
public final class BbposPaymentCollectionHealthLoggerModule_ProvidePaymentCollectionHealthLoggerFactory implements Factory<PaymentCollectionHealthLogger> {
  private final BbposPaymentCollectionHealthLoggerModule module;

  private final Provider<HealthLoggerBuilder> healthLoggerBuilderProvider;

  public BbposPaymentCollectionHealthLoggerModule_ProvidePaymentCollectionHealthLoggerFactory(
      BbposPaymentCollectionHealthLoggerModule module,
      Provider<HealthLoggerBuilder> healthLoggerBuilderProvider) {
    this.module = module;
    this.healthLoggerBuilderProvider = healthLoggerBuilderProvider;
  }

  @Override
  public PaymentCollectionHealthLogger get() {
    // The builder is requested here, when a logger is asked for, not when the factory is
    // constructed.
    return providePaymentCollectionHealthLogger(module, healthLoggerBuilderProvider.get());
  }

  public static BbposPaymentCollectionHealthLoggerModule_ProvidePaymentCollectionHealthLoggerFactory create(
      BbposPaymentCollectionHealthLoggerModule module,
      Provider<HealthLoggerBuilder> healthLoggerBuilderProvider) {
    return new BbposPaymentCollectionHealthLoggerModule_ProvidePaymentCollectionHealthLoggerFactory(module, healthLoggerBuilderProvider);
  }

  // Static so callers that already hold a module and a builder can get a logger without a factory
  // instance, with the same null check applied.
  public static PaymentCollectionHealthLogger providePaymentCollectionHealthLogger(
      BbposPaymentCollectionHealthLoggerModule module,
      HealthLoggerBuilder healthLoggerBuilder) {
    return Preconditions.checkNotNullFromProvides(module.providePaymentCollectionHealthLogger(healthLoggerBuilder));
  }
}

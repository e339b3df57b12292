/*
 * Dagger factory for PaymentProcessingHandler with no dependencies: get() and newInstance() build
 * a new handler on every call, and create() returns one shared factory from InstanceHolder. The
 * Singleton scope metadata lets the component wrap this factory in a caching provider, so
 * single-instance behaviour comes from there, not from this class.
 */
package com.stripe.stripeterminal.internal.common.transaction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * This class should only be used with Dagger.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentProcessingHandler_Factory implements Factory<PaymentProcessingHandler> {
  @Override
  public PaymentProcessingHandler get() {
    return newInstance();
  }

  public static PaymentProcessingHandler_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static PaymentProcessingHandler newInstance() {
    return new PaymentProcessingHandler();
  }

  public static final class InstanceHolder {
    /**
     * Built once when InstanceHolder is first loaded by a create() call; JVM class initialisation
     * makes that thread-safe.
     */
    private static final PaymentProcessingHandler_Factory INSTANCE = new PaymentProcessingHandler_Factory();

    private InstanceHolder() {}

    public static PaymentProcessingHandler_Factory getInstance() {
      return INSTANCE;
    }
  }
}

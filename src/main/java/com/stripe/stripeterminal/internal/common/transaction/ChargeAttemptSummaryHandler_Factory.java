/*
 * Supplies ChargeAttemptSummaryHandler to Dagger without dependencies. get() and newInstance()
 * construct a fresh handler each time, while create() hands out one factory shared through
 * InstanceHolder. Because of the Singleton scope metadata the component caches the handler, which
 * is why this class itself holds no instance of it.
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
public final class ChargeAttemptSummaryHandler_Factory implements Factory<ChargeAttemptSummaryHandler> {
  @Override
  public ChargeAttemptSummaryHandler get() {
    return newInstance();
  }

  public static ChargeAttemptSummaryHandler_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ChargeAttemptSummaryHandler newInstance() {
    return new ChargeAttemptSummaryHandler();
  }

  public static final class InstanceHolder {
    /**
     * Initialised on first access to InstanceHolder, which the JVM performs exactly once even
     * under concurrent create() calls.
     */
    private static final ChargeAttemptSummaryHandler_Factory INSTANCE = new ChargeAttemptSummaryHandler_Factory();

    private InstanceHolder() {}

    public static ChargeAttemptSummaryHandler_Factory getInstance() {
      return INSTANCE;
    }
  }
}

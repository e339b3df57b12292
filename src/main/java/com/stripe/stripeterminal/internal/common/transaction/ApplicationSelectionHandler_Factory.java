/*
 * Supplies ApplicationSelectionHandler to Dagger without dependencies. get() and newInstance()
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
public final class ApplicationSelectionHandler_Factory implements Factory<ApplicationSelectionHandler> {
  @Override
  public ApplicationSelectionHandler get() {
    return newInstance();
  }

  public static ApplicationSelectionHandler_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ApplicationSelectionHandler newInstance() {
    return new ApplicationSelectionHandler();
  }

  public static final class InstanceHolder {
    /**
     * Initialised on first access to InstanceHolder, which the JVM performs exactly once even
     * under concurrent create() calls.
     */
    private static final ApplicationSelectionHandler_Factory INSTANCE = new ApplicationSelectionHandler_Factory();

    private InstanceHolder() {}

    public static ApplicationSelectionHandler_Factory getInstance() {
      return INSTANCE;
    }
  }
}

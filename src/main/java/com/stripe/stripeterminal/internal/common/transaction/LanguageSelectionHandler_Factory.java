/*
 * Dagger factory for LanguageSelectionHandler with no dependencies: get() and newInstance() build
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
public final class LanguageSelectionHandler_Factory implements Factory<LanguageSelectionHandler> {
  @Override
  public LanguageSelectionHandler get() {
    return newInstance();
  }

  public static LanguageSelectionHandler_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static LanguageSelectionHandler newInstance() {
    return new LanguageSelectionHandler();
  }

  public static final class InstanceHolder {
    /**
     * Built once when InstanceHolder is first loaded by a create() call; JVM class initialisation
     * makes that thread-safe.
     */
    private static final LanguageSelectionHandler_Factory INSTANCE = new LanguageSelectionHandler_Factory();

    private InstanceHolder() {}

    public static LanguageSelectionHandler_Factory getInstance() {
      return INSTANCE;
    }
  }
}

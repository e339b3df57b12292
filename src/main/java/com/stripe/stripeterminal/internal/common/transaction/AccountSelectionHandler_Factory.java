/*
 * Dagger factory for AccountSelectionHandler with no dependencies: get() and newInstance() build a
 * new handler on every call, and create() returns one shared factory from InstanceHolder. The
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
public final class AccountSelectionHandler_Factory implements Factory<AccountSelectionHandler> {
  @Override
  public AccountSelectionHandler get() {
    return newInstance();
  }

  public static AccountSelectionHandler_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static AccountSelectionHandler newInstance() {
    return new AccountSelectionHandler();
  }

  public static final class InstanceHolder {
    /**
     * Built once when InstanceHolder is first loaded by a create() call; JVM class initialisation
     * makes that thread-safe.
     */
    private static final AccountSelectionHandler_Factory INSTANCE = new AccountSelectionHandler_Factory();

    private InstanceHolder() {}

    public static AccountSelectionHandler_Factory getInstance() {
      return INSTANCE;
    }
  }
}

/*
 * Supplies CancelTransactionAllowedStateHelper objects, which need no dependencies, through a
 * single shared factory object that create() returns.
 */
package com.fenvevo.merchant.reader.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records Singleton scope for the bound type. This factory does not cache, so get() still returns
 * a new helper on each call, and any reuse comes from whatever wraps the factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CancelTransactionAllowedStateHelper_Factory implements Factory<CancelTransactionAllowedStateHelper> {
  @Override
  public CancelTransactionAllowedStateHelper get() {
    return newInstance();
  }

  public static CancelTransactionAllowedStateHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CancelTransactionAllowedStateHelper newInstance() {
    return new CancelTransactionAllowedStateHelper();
  }

  /**
   * Lazy holder: the JVM initialises INSTANCE once, in a thread-safe way, when create() first
   * touches this class.
   */
  public static final class InstanceHolder {
    private static final CancelTransactionAllowedStateHelper_Factory INSTANCE = new CancelTransactionAllowedStateHelper_Factory();

    private InstanceHolder() {}
  }
}

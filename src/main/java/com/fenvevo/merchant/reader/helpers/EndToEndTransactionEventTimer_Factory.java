/*
 * Supplies EndToEndTransactionEventTimer objects, which take no constructor arguments, through one
 * lazily created shared factory.
 */
package com.fenvevo.merchant.reader.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is metadata for the component; this factory still builds a fresh timer on every
 * get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EndToEndTransactionEventTimer_Factory implements Factory<EndToEndTransactionEventTimer> {
  @Override
  public EndToEndTransactionEventTimer get() {
    return newInstance();
  }

  public static EndToEndTransactionEventTimer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EndToEndTransactionEventTimer newInstance() {
    return new EndToEndTransactionEventTimer();
  }

  /**
   * Initialised once, on the first call to create(), and guarded by class-loading rules.
   */
  public static final class InstanceHolder {
    private static final EndToEndTransactionEventTimer_Factory INSTANCE = new EndToEndTransactionEventTimer_Factory();

    private InstanceHolder() {}
  }
}

/*
 * Supplies CurrencyFormatterContractImpl objects to Dagger through a factory with no dependencies;
 * create() always hands out the one holder-owned factory, yet each get() still builds a fresh
 * instance through newInstance().
 */
package com.fenvevo.merchant.reader.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CurrencyFormatterContractImpl_Factory implements Factory<CurrencyFormatterContractImpl> {
  @Override
  public CurrencyFormatterContractImpl get() {
    return newInstance();
  }

  public static CurrencyFormatterContractImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrencyFormatterContractImpl newInstance() {
    return new CurrencyFormatterContractImpl();
  }

  /**
   * The nested holder class is loaded only when create() first reads INSTANCE, which defers
   * building the shared factory until then.
   */
  public static final class InstanceHolder {
    private static final CurrencyFormatterContractImpl_Factory INSTANCE = new CurrencyFormatterContractImpl_Factory();

    private InstanceHolder() {}
  }
}

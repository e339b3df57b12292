/*
 * Dagger factory for TxResultApi, which needs no dependencies. create always returns the one
 * shared factory held by InstanceHolder, while get and newInstance build a new TxResultApi on
 * every call. The Singleton scope appears only in the metadata annotation.
 */
package com.fenvevo.txresult.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TxResultApi_Factory implements Factory<TxResultApi> {
  @Override
  public TxResultApi get() {
    return newInstance();
  }

  public static TxResultApi_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TxResultApi newInstance() {
    return new TxResultApi();
  }

  public static final class InstanceHolder {
    private static final TxResultApi_Factory INSTANCE = new TxResultApi_Factory();

    private InstanceHolder() {
    }
  }
}

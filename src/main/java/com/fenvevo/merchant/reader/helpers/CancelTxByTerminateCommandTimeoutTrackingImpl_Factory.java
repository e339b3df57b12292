/*
 * Supplies CancelTxByTerminateCommandTimeoutTrackingImpl objects, which have no dependencies.
 * create() hands out one shared factory, while get() and newInstance() build a new object every
 * time.
 */
package com.fenvevo.merchant.reader.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded here, unlike the allowed-state helper factory, so the type is treated as
 * unscoped and each request gets its own instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CancelTxByTerminateCommandTimeoutTrackingImpl_Factory implements Factory<CancelTxByTerminateCommandTimeoutTrackingImpl> {
  @Override
  public CancelTxByTerminateCommandTimeoutTrackingImpl get() {
    return newInstance();
  }

  public static CancelTxByTerminateCommandTimeoutTrackingImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CancelTxByTerminateCommandTimeoutTrackingImpl newInstance() {
    return new CancelTxByTerminateCommandTimeoutTrackingImpl();
  }

  /**
   * Defers creating the shared factory until first use and relies on class initialisation for
   * thread safety.
   */
  public static final class InstanceHolder {
    private static final CancelTxByTerminateCommandTimeoutTrackingImpl_Factory INSTANCE = new CancelTxByTerminateCommandTimeoutTrackingImpl_Factory();

    private InstanceHolder() {}
  }
}

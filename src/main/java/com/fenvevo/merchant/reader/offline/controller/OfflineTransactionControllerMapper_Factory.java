/*
 * Supplies the controller's mapper for injection: get() and newInstance() build a new mapper on
 * every call, while create() always returns the one shared factory that InstanceHolder builds on
 * first use.
 */
package com.fenvevo.merchant.reader.offline.controller;

import dagger.internal.Factory;

public final class OfflineTransactionControllerMapper_Factory implements Factory<OfflineTransactionControllerMapper> {
  @Override
  public OfflineTransactionControllerMapper get() {
    return newInstance();
  }

  public static OfflineTransactionControllerMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OfflineTransactionControllerMapper newInstance() {
    return new OfflineTransactionControllerMapper();
  }

  public static final class InstanceHolder {
    private static final OfflineTransactionControllerMapper_Factory INSTANCE = new OfflineTransactionControllerMapper_Factory();

    private InstanceHolder() {
    }
  }
}

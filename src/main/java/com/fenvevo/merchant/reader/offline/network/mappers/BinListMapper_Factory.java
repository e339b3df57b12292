/*
 * Supplies BinListMapper objects, which need no dependencies. create() hands out one shared
 * factory instance, while get() still builds a new mapper on every call.
 */
package com.fenvevo.merchant.reader.offline.network.mappers;

import dagger.internal.Factory;

public final class BinListMapper_Factory implements Factory<BinListMapper> {
  @Override
  public BinListMapper get() {
    return newInstance();
  }

  public static BinListMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BinListMapper newInstance() {
    return new BinListMapper();
  }

  public static final class InstanceHolder {
    private static final BinListMapper_Factory INSTANCE = new BinListMapper_Factory();

    private InstanceHolder() {}
  }
}

/*
 * Supplies OfflineTimestampProvider objects. They need no dependencies, so one factory instance is
 * shared by all callers of create().
 */
package com.fenvevo.merchant.reader.offline.utils;

import dagger.internal.Factory;

public final class OfflineTimestampProvider_Factory implements Factory<OfflineTimestampProvider> {
  @Override
  public OfflineTimestampProvider get() {
    return newInstance();
  }

  public static OfflineTimestampProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OfflineTimestampProvider newInstance() {
    return new OfflineTimestampProvider();
  }

  /**
   * The holder class puts off creating the shared factory until create() first reads INSTANCE, and
   * it relies on class initialization to do that setup exactly once.
   */
  public static final class InstanceHolder {
    private static final OfflineTimestampProvider_Factory INSTANCE = new OfflineTimestampProvider_Factory();

    private InstanceHolder() {
    }
  }
}

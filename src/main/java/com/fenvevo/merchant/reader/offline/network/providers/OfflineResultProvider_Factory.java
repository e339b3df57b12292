/*
 * Supplies OfflineResultProvider, which takes no constructor arguments, so one shared factory
 * object serves all callers.
 */
package com.fenvevo.merchant.reader.offline.network.providers;

import dagger.internal.Factory;

public final class OfflineResultProvider_Factory implements Factory<OfflineResultProvider> {
  @Override
  public OfflineResultProvider get() {
    // Builds a new OfflineResultProvider on each call, even though the factory itself is shared.
    return newInstance();
  }

  public static OfflineResultProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OfflineResultProvider newInstance() {
    return new OfflineResultProvider();
  }

  /**
   * Only create() reads INSTANCE, so the JVM initializes this holder, and the single factory with
   * it, on the first create() call.
   */
  public static final class InstanceHolder {
    private static final OfflineResultProvider_Factory INSTANCE = new OfflineResultProvider_Factory();

    private InstanceHolder() {}
  }
}

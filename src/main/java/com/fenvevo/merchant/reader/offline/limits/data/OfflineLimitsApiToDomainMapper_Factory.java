/*
 * Supplies new OfflineLimitsApiToDomainMapper objects, which take no constructor arguments;
 * create() always returns the one factory kept in InstanceHolder.
 */
package com.fenvevo.merchant.reader.offline.limits.data;

import dagger.internal.Factory;

public final class OfflineLimitsApiToDomainMapper_Factory implements Factory<OfflineLimitsApiToDomainMapper> {
  @Override
  public OfflineLimitsApiToDomainMapper get() {
    // A fresh mapper is built on each call; only the factory is shared.
    return newInstance();
  }

  public static OfflineLimitsApiToDomainMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OfflineLimitsApiToDomainMapper newInstance() {
    return new OfflineLimitsApiToDomainMapper();
  }

  public static final class InstanceHolder {
    private static final OfflineLimitsApiToDomainMapper_Factory INSTANCE = new OfflineLimitsApiToDomainMapper_Factory();

    private InstanceHolder() {}
  }
}

/*
 * Produces StubMonitoringHelper objects with the no-argument constructor. Because the factory
 * carries no state, create hands back the same shared factory held by InstanceHolder.
 */
package com.fenvevo.merchant.reader.identitylib.stub;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class StubMonitoringHelper_Factory implements Factory<StubMonitoringHelper> {
  @Override
  public StubMonitoringHelper get() {
    // A new helper is constructed on every get call; nothing is cached.
    return newInstance();
  }

  public static StubMonitoringHelper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static StubMonitoringHelper newInstance() {
    return new StubMonitoringHelper();
  }

  public static final class InstanceHolder {
    /**
     * Built lazily when getInstance first touches the holder class, and thread-safe through JVM
     * class initialization.
     */
    private static final StubMonitoringHelper_Factory INSTANCE = new StubMonitoringHelper_Factory();

    private InstanceHolder() {}

    public static StubMonitoringHelper_Factory getInstance() {
      return INSTANCE;
    }
  }
}

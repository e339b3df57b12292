/*
 * Produces StubAuthManager objects through its no-argument constructor. The factory has no fields,
 * so create always returns the single instance kept in InstanceHolder.
 */
package com.fenvevo.merchant.reader.identitylib.stub;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class StubAuthManager_Factory implements Factory<StubAuthManager> {
  @Override
  public StubAuthManager get() {
    // Each get builds a new StubAuthManager instead of reusing one.
    return newInstance();
  }

  public static StubAuthManager_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static StubAuthManager newInstance() {
    return new StubAuthManager();
  }

  public static final class InstanceHolder {
    /**
     * Initialized on first use of the holder class, under the JVM's class initialization
     * guarantee.
     */
    private static final StubAuthManager_Factory INSTANCE = new StubAuthManager_Factory();

    private InstanceHolder() {}

    public static StubAuthManager_Factory getInstance() {
      return INSTANCE;
    }
  }
}

/*
 * Provides StubLoginFlowTracker instances for Dagger; with no constructor arguments, get() just
 * delegates to newInstance and builds a new tracker every time.
 */
package com.fenvevo.identity.login.stub;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StubLoginFlowTracker_Factory implements Factory<StubLoginFlowTracker> {
  @Override
  public StubLoginFlowTracker get() {
    return newInstance();
  }

  // All callers share the factory held in InstanceHolder, which is initialized on first access.
  public static StubLoginFlowTracker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StubLoginFlowTracker newInstance() {
    return new StubLoginFlowTracker();
  }

  public static final class InstanceHolder {
    /**
     * Holds only the factory, not a tracker; trackers are still created per get() call.
     */
    private static final StubLoginFlowTracker_Factory INSTANCE = new StubLoginFlowTracker_Factory();

    private InstanceHolder() {}
  }
}

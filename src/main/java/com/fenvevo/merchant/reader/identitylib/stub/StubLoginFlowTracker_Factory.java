/*
 * Builds StubLoginFlowTracker objects for Dagger; the factory keeps no state, which lets create()
 * share a single lazily made instance of it across all callers.
 */
package com.fenvevo.merchant.reader.identitylib.stub;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StubLoginFlowTracker_Factory implements Factory<StubLoginFlowTracker> {
  @Override
  public StubLoginFlowTracker get() {
    return newInstance();
  }

  public static StubLoginFlowTracker_Factory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Static, so the tracker can be constructed directly without going through a factory object.
   */
  public static StubLoginFlowTracker newInstance() {
    return new StubLoginFlowTracker();
  }

  public static final class InstanceHolder {
    private static final StubLoginFlowTracker_Factory INSTANCE = new StubLoginFlowTracker_Factory();

    private InstanceHolder() {
    }

    public static StubLoginFlowTracker_Factory getInstance() {
      return INSTANCE;
    }
  }
}

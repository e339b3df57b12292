/*
 * Dagger factory for StubLoginTracer: create() returns a stateless factory that is built once, and
 * its get() constructs a new tracer on every call.
 */
package com.fenvevo.merchant.reader.identitylib.stub;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StubLoginTracer_Factory implements Factory<StubLoginTracer> {
  @Override
  public StubLoginTracer get() {
    return newInstance();
  }

  public static StubLoginTracer_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static StubLoginTracer newInstance() {
    return new StubLoginTracer();
  }

  /**
   * Keeping INSTANCE in a nested class puts off its creation until the first create() call, and
   * class initialization runs that creation only once, even when several threads make the first
   * call at the same time.
   */
  public static final class InstanceHolder {
    private static final StubLoginTracer_Factory INSTANCE = new StubLoginTracer_Factory();

    private InstanceHolder() {
    }

    public static StubLoginTracer_Factory getInstance() {
      return INSTANCE;
    }
  }
}

/*
 * Implements Dagger's Factory for CrashTrackerStub, which has no dependencies. One shared factory
 * object is kept in a holder class. Each get still builds a new stub.
 */
package com.fenvevo.merchant.reader.tracking.stub;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CrashTrackerStub_Factory implements Factory<CrashTrackerStub> {
  @Override
  public CrashTrackerStub get() {
    return newInstance();
  }

  public static CrashTrackerStub_Factory create() {
    // The holder's static field is initialised on first access, giving a lazily created, shared
    // factory with no locking.
    return CrashTrackerStub_Factory.InstanceHolder.INSTANCE;
  }

  public static CrashTrackerStub newInstance() {
    // No caching: every call, including every get, returns a separate stub.
    return new CrashTrackerStub();
  }

  public static final class InstanceHolder {
    private static final CrashTrackerStub_Factory INSTANCE = new CrashTrackerStub_Factory();

    private InstanceHolder() {}
  }
}

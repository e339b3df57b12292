/*
 * Builds StubLoginTracer objects for Dagger with no inputs: get() calls newInstance, which calls
 * the no-argument constructor.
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
public final class StubLoginTracer_Factory implements Factory<StubLoginTracer> {
  @Override
  public StubLoginTracer get() {
    return newInstance();
  }

  // Returns the shared stateless factory from InstanceHolder rather than a new one.
  public static StubLoginTracer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StubLoginTracer newInstance() {
    return new StubLoginTracer();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first initialized.
     */
    private static final StubLoginTracer_Factory INSTANCE = new StubLoginTracer_Factory();

    private InstanceHolder() {}
  }
}

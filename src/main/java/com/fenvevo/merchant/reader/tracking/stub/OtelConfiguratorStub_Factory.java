/*
 * Supplies OtelConfiguratorStub objects to Dagger's graph: create() returns a shared, stateless
 * factory, and get() or newInstance() construct a new stub on each call.
 */
package com.fenvevo.merchant.reader.tracking.stub;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OtelConfiguratorStub_Factory implements Factory<OtelConfiguratorStub> {
  @Override
  public OtelConfiguratorStub get() {
    return newInstance();
  }

  public static OtelConfiguratorStub_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OtelConfiguratorStub newInstance() {
    return new OtelConfiguratorStub();
  }

  public static final class InstanceHolder {
    /**
     * Initialised when InstanceHolder is first loaded, which happens on the first create() call
     * rather than when the outer factory class loads.
     */
    private static final OtelConfiguratorStub_Factory INSTANCE = new OtelConfiguratorStub_Factory();

    private InstanceHolder() {}
  }
}

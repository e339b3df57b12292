/*
 * Supplies ObservabilityWrapperStub objects to Dagger's graph without any inputs: create() hands
 * out one shared factory, and get() delegates to newInstance(), producing a separate stub each
 * time.
 */
package com.fenvevo.merchant.reader.tracking.stub;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ObservabilityWrapperStub_Factory implements Factory<ObservabilityWrapperStub> {
  @Override
  public ObservabilityWrapperStub get() {
    // This factory does not cache, so repeated get() calls return distinct stubs.
    return newInstance();
  }

  public static ObservabilityWrapperStub_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ObservabilityWrapperStub newInstance() {
    return new ObservabilityWrapperStub();
  }

  public static final class InstanceHolder {
    private static final ObservabilityWrapperStub_Factory INSTANCE = new ObservabilityWrapperStub_Factory();

    private InstanceHolder() {}
  }
}

/*
 * Supplies OptimizelyStub objects to Dagger's graph. Because the stub takes no constructor
 * arguments, the factory keeps no fields, and create() returns a single lazily created factory.
 */
package com.fenvevo.merchant.reader.tracking.stub;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OptimizelyStub_Factory implements Factory<OptimizelyStub> {
  @Override
  public OptimizelyStub get() {
    return newInstance();
  }

  public static OptimizelyStub_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OptimizelyStub newInstance() {
    // Builds a new stub per call; any sharing has to come from whoever holds the result.
    return new OptimizelyStub();
  }

  public static final class InstanceHolder {
    private static final OptimizelyStub_Factory INSTANCE = new OptimizelyStub_Factory();

    private InstanceHolder() {}
  }
}

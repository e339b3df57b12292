/*
 * Supplies ReaderCoreObservabilityAdapterStub objects through Dagger's Factory interface. The stub
 * needs no constructor arguments, so the factory holds no state, and a single shared factory kept
 * in a nested holder serves all callers.
 */
package com.fenvevo.merchant.reader.monitoring.reader.stub;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReaderCoreObservabilityAdapterStub_Factory implements Factory<ReaderCoreObservabilityAdapterStub> {
  @Override
  public ReaderCoreObservabilityAdapterStub get() {
    // Each call builds a new stub, since nothing is cached here; a caller that wants one shared
    // stub must keep the result.
    return newInstance();
  }

  public static ReaderCoreObservabilityAdapterStub_Factory create() {
    // Returns the same holder instance every time instead of allocating a new factory per request.
    return InstanceHolder.INSTANCE;
  }

  public static ReaderCoreObservabilityAdapterStub newInstance() {
    return new ReaderCoreObservabilityAdapterStub();
  }

  public static final class InstanceHolder {
    /**
     * Initialized when InstanceHolder is first initialized, not when the outer factory class
     * loads, so the shared factory is created lazily by Java class-initialization rules.
     */
    private static final ReaderCoreObservabilityAdapterStub_Factory INSTANCE = new ReaderCoreObservabilityAdapterStub_Factory();

    private InstanceHolder() {
    }
  }
}

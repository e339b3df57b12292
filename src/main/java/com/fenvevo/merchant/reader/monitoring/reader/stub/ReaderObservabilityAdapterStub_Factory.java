/*
 * Hands out ReaderObservabilityAdapterStub objects for Dagger from a stateless factory. No
 * dependencies are needed, so create() returns one shared factory held in a nested class, and
 * get() delegates to newInstance().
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
public final class ReaderObservabilityAdapterStub_Factory implements Factory<ReaderObservabilityAdapterStub> {
  @Override
  public ReaderObservabilityAdapterStub get() {
    // Builds a new stub on every call; this factory never reuses an earlier result.
    return newInstance();
  }

  public static ReaderObservabilityAdapterStub_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReaderObservabilityAdapterStub newInstance() {
    return new ReaderObservabilityAdapterStub();
  }

  public static final class InstanceHolder {
    private static final ReaderObservabilityAdapterStub_Factory INSTANCE = new ReaderObservabilityAdapterStub_Factory();

    private InstanceHolder() {
    }
  }
}

/*
 * Supplies OtelOkhttpFactoryStub objects to Dagger's graph. The stub needs no dependencies, so the
 * factory holds no providers and get() just calls newInstance().
 */
package com.fenvevo.merchant.reader.tracking.stub;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OtelOkhttpFactoryStub_Factory implements Factory<OtelOkhttpFactoryStub> {
  @Override
  public OtelOkhttpFactoryStub get() {
    return newInstance();
  }

  public static OtelOkhttpFactoryStub_Factory create() {
    // Returns the same factory object on each call, since a factory without fields has no
    // per-binding state to keep apart.
    return InstanceHolder.INSTANCE;
  }

  public static OtelOkhttpFactoryStub newInstance() {
    return new OtelOkhttpFactoryStub();
  }

  public static final class InstanceHolder {
    private static final OtelOkhttpFactoryStub_Factory INSTANCE = new OtelOkhttpFactoryStub_Factory();

    private InstanceHolder() {}
  }
}

/*
 * Dagger factory for StubIdentityObservabilityLogger with no dependencies and no scope, so each
 * get() yields a new logger while create() always yields the same factory object.
 */
package com.fenvevo.merchant.reader.identitylib.stub;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StubIdentityObservabilityLogger_Factory implements Factory<StubIdentityObservabilityLogger> {
  @Override
  public StubIdentityObservabilityLogger get() {
    return newInstance();
  }

  public static StubIdentityObservabilityLogger_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static StubIdentityObservabilityLogger newInstance() {
    return new StubIdentityObservabilityLogger();
  }

  public static final class InstanceHolder {
    private static final StubIdentityObservabilityLogger_Factory INSTANCE = new StubIdentityObservabilityLogger_Factory();

    private InstanceHolder() {
    }

    public static StubIdentityObservabilityLogger_Factory getInstance() {
      return INSTANCE;
    }
  }
}

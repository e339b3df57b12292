/*
 * Creates StubIdentityObservabilityLogger objects for Dagger without any inputs; no scope is
 * recorded, and get() builds a fresh logger on each call via newInstance.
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
public final class StubIdentityObservabilityLogger_Factory implements Factory<StubIdentityObservabilityLogger> {
  @Override
  public StubIdentityObservabilityLogger get() {
    return newInstance();
  }

  // The factory is stateless, so create() returns a shared instance from InstanceHolder; the
  // holder's static field is set up once, when the holder class initializes.
  public static StubIdentityObservabilityLogger_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StubIdentityObservabilityLogger newInstance() {
    return new StubIdentityObservabilityLogger();
  }

  public static final class InstanceHolder {
    private static final StubIdentityObservabilityLogger_Factory INSTANCE = new StubIdentityObservabilityLogger_Factory();

    private InstanceHolder() {}
  }
}

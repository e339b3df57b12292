/*
 * Supplies StubOnLoginSuccessUseCase objects with no dependencies; no scope is recorded, so each
 * get() call returns a newly constructed use case through newInstance.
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
public final class StubOnLoginSuccessUseCase_Factory implements Factory<StubOnLoginSuccessUseCase> {
  @Override
  public StubOnLoginSuccessUseCase get() {
    return newInstance();
  }

  // One factory instance from InstanceHolder is shared by every create() call; it carries no state
  // to keep apart.
  public static StubOnLoginSuccessUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StubOnLoginSuccessUseCase newInstance() {
    return new StubOnLoginSuccessUseCase();
  }

  public static final class InstanceHolder {
    private static final StubOnLoginSuccessUseCase_Factory INSTANCE = new StubOnLoginSuccessUseCase_Factory();

    private InstanceHolder() {}
  }
}

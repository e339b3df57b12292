/*
 * Hands out StubAuthFeatureFlags objects for Dagger; the type takes no constructor arguments, so
 * get() simply delegates to newInstance.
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
public final class StubAuthFeatureFlags_Factory implements Factory<StubAuthFeatureFlags> {
  @Override
  public StubAuthFeatureFlags get() {
    return newInstance();
  }

  // Returns the single stateless factory kept in InstanceHolder instead of allocating one per
  // call.
  public static StubAuthFeatureFlags_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StubAuthFeatureFlags newInstance() {
    return new StubAuthFeatureFlags();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialized, that is, on the first create() call.
     */
    private static final StubAuthFeatureFlags_Factory INSTANCE = new StubAuthFeatureFlags_Factory();

    private InstanceHolder() {}
  }
}

/*
 * Supplies StubAuthRequestProvider instances with no dependencies: get() and newInstance both end
 * in the no-argument constructor, and every call yields a new object.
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
public final class StubAuthRequestProvider_Factory implements Factory<StubAuthRequestProvider> {
  @Override
  public StubAuthRequestProvider get() {
    return newInstance();
  }

  // Since the factory holds no fields, one shared copy from InstanceHolder serves all callers.
  public static StubAuthRequestProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StubAuthRequestProvider newInstance() {
    return new StubAuthRequestProvider();
  }

  public static final class InstanceHolder {
    /**
     * Created lazily on first access to InstanceHolder.
     */
    private static final StubAuthRequestProvider_Factory INSTANCE = new StubAuthRequestProvider_Factory();

    private InstanceHolder() {}
  }
}

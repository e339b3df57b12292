/*
 * Supplies StubImpersonationTokenProvider objects with no dependencies; get() forwards to
 * newInstance, which calls the no-argument constructor, so each request gets a distinct object.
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
public final class StubImpersonationTokenProvider_Factory implements Factory<StubImpersonationTokenProvider> {
  @Override
  public StubImpersonationTokenProvider get() {
    return newInstance();
  }

  // Reuses the one factory stored in InstanceHolder, since a factory with no fields needs no
  // per-call copy.
  public static StubImpersonationTokenProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StubImpersonationTokenProvider newInstance() {
    return new StubImpersonationTokenProvider();
  }

  public static final class InstanceHolder {
    private static final StubImpersonationTokenProvider_Factory INSTANCE = new StubImpersonationTokenProvider_Factory();

    /**
     * The private constructor leaves the holder as a carrier for the static field only.
     */
    private InstanceHolder() {}
  }
}

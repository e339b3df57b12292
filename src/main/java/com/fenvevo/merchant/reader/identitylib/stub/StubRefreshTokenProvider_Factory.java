/*
 * Creates StubRefreshTokenProvider for Dagger through the no-argument constructor; the empty
 * ScopeMetadata marks it unscoped, and get() returns a distinct object on each call.
 */
package com.fenvevo.merchant.reader.identitylib.stub;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StubRefreshTokenProvider_Factory implements Factory<StubRefreshTokenProvider> {
  @Override
  public StubRefreshTokenProvider get() {
    return newInstance();
  }

  public static StubRefreshTokenProvider_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static StubRefreshTokenProvider newInstance() {
    return new StubRefreshTokenProvider();
  }

  /**
   * Lazy holder for the single factory: the class is not initialized, and INSTANCE is not built,
   * until getInstance() first runs.
   */
  public static final class InstanceHolder {
    private static final StubRefreshTokenProvider_Factory INSTANCE = new StubRefreshTokenProvider_Factory();

    private InstanceHolder() {
    }

    public static StubRefreshTokenProvider_Factory getInstance() {
      return INSTANCE;
    }
  }
}

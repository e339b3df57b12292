/*
 * Dagger factory for StubTokenProvider with no dependencies; a shared factory comes from create(),
 * and each get() on it constructs a new token provider.
 */
package com.fenvevo.merchant.reader.identitylib.stub;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StubTokenProvider_Factory implements Factory<StubTokenProvider> {
  @Override
  public StubTokenProvider get() {
    return newInstance();
  }

  public static StubTokenProvider_Factory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Exposed as static so callers that hold no factory can still build the provider exactly as
   * get() does.
   */
  public static StubTokenProvider newInstance() {
    return new StubTokenProvider();
  }

  public static final class InstanceHolder {
    private static final StubTokenProvider_Factory INSTANCE = new StubTokenProvider_Factory();

    private InstanceHolder() {
    }

    public static StubTokenProvider_Factory getInstance() {
      return INSTANCE;
    }
  }
}

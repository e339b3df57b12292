/*
 * Supplies FetchSoloHybridDelegatedTokenUseCaseStub objects, which need no dependencies. The
 * factory therefore holds no state, and a single shared factory serves all callers.
 */
package com.fenvevo.merchant.reader.hybridFwUpdate.stub;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FetchSoloHybridDelegatedTokenUseCaseStub_Factory implements Factory<FetchSoloHybridDelegatedTokenUseCaseStub> {
  @Override
  public FetchSoloHybridDelegatedTokenUseCaseStub get() {
    // Each call builds a new stub; only the factory is shared.
    return newInstance();
  }

  public static FetchSoloHybridDelegatedTokenUseCaseStub_Factory create() {
    // Returns the holder's instance. The JVM initializes InstanceHolder on first access, so the
    // one factory is created lazily and exactly once.
    return InstanceHolder.INSTANCE;
  }

  public static FetchSoloHybridDelegatedTokenUseCaseStub newInstance() {
    return new FetchSoloHybridDelegatedTokenUseCaseStub();
  }

  public static final class InstanceHolder {
    private static final FetchSoloHybridDelegatedTokenUseCaseStub_Factory INSTANCE = new FetchSoloHybridDelegatedTokenUseCaseStub_Factory();

    private InstanceHolder() {}
  }
}

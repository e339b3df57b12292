/*
 * Produces GetBtResetOptionUiModelUseCase for Dagger. The use case needs no injected arguments, so
 * the factory keeps no fields and create returns one static instance.
 */
package com.fenvevo.merchant.reader.troubleshooting.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetBtResetOptionUiModelUseCase_Factory implements Factory<GetBtResetOptionUiModelUseCase> {
  @Override
  public GetBtResetOptionUiModelUseCase get() {
    // Returns a distinct use case on every call, since newInstance always calls the constructor.
    return newInstance();
  }

  public static GetBtResetOptionUiModelUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetBtResetOptionUiModelUseCase newInstance() {
    return new GetBtResetOptionUiModelUseCase();
  }

  public static final class InstanceHolder {
    private static final GetBtResetOptionUiModelUseCase_Factory INSTANCE = new GetBtResetOptionUiModelUseCase_Factory();

    private InstanceHolder() {}
  }
}

/*
 * Dagger factory for GetBtConnectionFailureUiModelUseCase, which is built with its no-argument
 * constructor. create hands out a single static factory, and get delegates to newInstance so both
 * paths construct the use case the same way.
 */
package com.fenvevo.merchant.reader.troubleshooting.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetBtConnectionFailureUiModelUseCase_Factory implements Factory<GetBtConnectionFailureUiModelUseCase> {
  @Override
  public GetBtConnectionFailureUiModelUseCase get() {
    return newInstance();
  }

  public static GetBtConnectionFailureUiModelUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetBtConnectionFailureUiModelUseCase newInstance() {
    return new GetBtConnectionFailureUiModelUseCase();
  }

  public static final class InstanceHolder {
    /**
     * This is initialised once, when InstanceHolder is first loaded by the create call.
     */
    private static final GetBtConnectionFailureUiModelUseCase_Factory INSTANCE = new GetBtConnectionFailureUiModelUseCase_Factory();

    private InstanceHolder() {}
  }
}

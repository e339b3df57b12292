/*
 * Supplies GetReaderNotFoundUiModelUseCase to Dagger. The use case takes no constructor arguments,
 * so the factory has no fields and create reuses one static copy held in InstanceHolder.
 */
package com.fenvevo.merchant.reader.troubleshooting.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetReaderNotFoundUiModelUseCase_Factory implements Factory<GetReaderNotFoundUiModelUseCase> {
  @Override
  public GetReaderNotFoundUiModelUseCase get() {
    return newInstance();
  }

  public static GetReaderNotFoundUiModelUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * This is public so other code can build the use case directly without going through a provider.
   */
  public static GetReaderNotFoundUiModelUseCase newInstance() {
    return new GetReaderNotFoundUiModelUseCase();
  }

  public static final class InstanceHolder {
    private static final GetReaderNotFoundUiModelUseCase_Factory INSTANCE = new GetReaderNotFoundUiModelUseCase_Factory();

    private InstanceHolder() {}
  }
}

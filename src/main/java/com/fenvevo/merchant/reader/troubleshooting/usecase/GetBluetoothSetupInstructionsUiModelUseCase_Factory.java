/*
 * Provides GetBluetoothSetupInstructionsUiModelUseCase to Dagger, with no dependencies to resolve.
 * Every create call returns the same factory object held in InstanceHolder, and each get
 * constructs a fresh use case through newInstance.
 */
package com.fenvevo.merchant.reader.troubleshooting.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetBluetoothSetupInstructionsUiModelUseCase_Factory implements Factory<GetBluetoothSetupInstructionsUiModelUseCase> {
  @Override
  public GetBluetoothSetupInstructionsUiModelUseCase get() {
    return newInstance();
  }

  public static GetBluetoothSetupInstructionsUiModelUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetBluetoothSetupInstructionsUiModelUseCase newInstance() {
    // This makes a new object per call; the single shared instance is the factory, not the use
    // case.
    return new GetBluetoothSetupInstructionsUiModelUseCase();
  }

  public static final class InstanceHolder {
    private static final GetBluetoothSetupInstructionsUiModelUseCase_Factory INSTANCE = new GetBluetoothSetupInstructionsUiModelUseCase_Factory();

    private InstanceHolder() {}
  }
}

/*
 * Lets Dagger obtain GetNextTroubleshootingStepUseCase, which has no constructor parameters. A
 * stateless factory is shared through the lazily loaded InstanceHolder, and get builds a new use
 * case each time through newInstance.
 */
package com.fenvevo.merchant.reader.troubleshooting.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetNextTroubleshootingStepUseCase_Factory implements Factory<GetNextTroubleshootingStepUseCase> {
  @Override
  public GetNextTroubleshootingStepUseCase get() {
    return newInstance();
  }

  public static GetNextTroubleshootingStepUseCase_Factory create() {
    // All callers of create receive the same factory object.
    return InstanceHolder.INSTANCE;
  }

  public static GetNextTroubleshootingStepUseCase newInstance() {
    return new GetNextTroubleshootingStepUseCase();
  }

  public static final class InstanceHolder {
    private static final GetNextTroubleshootingStepUseCase_Factory INSTANCE = new GetNextTroubleshootingStepUseCase_Factory();

    private InstanceHolder() {}
  }
}

/*
 * Supplies GetSoloFwUpdateStateUseCase for Dagger from a single GetDeviceInfoUseCase provider. The
 * update-state use case gets whatever device-info use case that provider returns at the moment
 * get() runs.
 */
package com.fenvevo.merchant.reader.controllers.usecase.soloSwUpdate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSoloFwUpdateStateUseCase_Factory implements Factory<GetSoloFwUpdateStateUseCase> {
  private final Provider<GetDeviceInfoUseCase> getDeviceInfoUseCaseProvider;

  public GetSoloFwUpdateStateUseCase_Factory(
      Provider<GetDeviceInfoUseCase> getDeviceInfoUseCaseProvider) {
    this.getDeviceInfoUseCaseProvider = getDeviceInfoUseCaseProvider;
  }

  @Override
  public GetSoloFwUpdateStateUseCase get() {
    // Each call builds a new GetSoloFwUpdateStateUseCase and resolves the device-info provider
    // again, rather than reusing a value captured at construction.
    return newInstance(getDeviceInfoUseCaseProvider.get());
  }

  public static GetSoloFwUpdateStateUseCase_Factory create(
      Provider<GetDeviceInfoUseCase> getDeviceInfoUseCaseProvider) {
    return new GetSoloFwUpdateStateUseCase_Factory(getDeviceInfoUseCaseProvider);
  }

  public static GetSoloFwUpdateStateUseCase newInstance(
      GetDeviceInfoUseCase getDeviceInfoUseCase) {
    return new GetSoloFwUpdateStateUseCase(getDeviceInfoUseCase);
  }
}

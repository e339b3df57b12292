/*
 * Supplies GetBaseUrlUseCase objects to Dagger, each wrapping one environment handler. get()
 * resolves the stored provider and passes the handler to newInstance(), which calls the
 * constructor.
 */
package com.fenvevo.merchant.reader.offline.usecase;

import com.fenvevo.contract.offline.environment.EnvironmentHandlerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBaseUrlUseCase_Factory implements Factory<GetBaseUrlUseCase> {
  private final Provider<EnvironmentHandlerContract> environmentHandlerProvider;

  public GetBaseUrlUseCase_Factory(Provider<EnvironmentHandlerContract> environmentHandlerProvider) {
    this.environmentHandlerProvider = environmentHandlerProvider;
  }

  @Override
  public GetBaseUrlUseCase get() {
    // Reads the provider anew on each call instead of caching the handler.
    return newInstance(environmentHandlerProvider.get());
  }

  public static GetBaseUrlUseCase_Factory create(
      Provider<EnvironmentHandlerContract> environmentHandlerProvider) {
    return new GetBaseUrlUseCase_Factory(environmentHandlerProvider);
  }

  public static GetBaseUrlUseCase newInstance(EnvironmentHandlerContract environmentHandler) {
    return new GetBaseUrlUseCase(environmentHandler);
  }
}

/*
 * Builds GetOfflineLimitsUseCase objects through Dagger's Factory interface. It holds one provider
 * for the offline limits data source and resolves it only when get() is called.
 */
package com.fenvevo.merchant.reader.offline.limits.domain.usecase;

import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineLimitsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOfflineLimitsUseCase_Factory implements Factory<GetOfflineLimitsUseCase> {
  /**
   * The provider is kept unresolved, so the data source is fetched on each get() call rather than
   * when the factory is built. A null provider is stored as is and fails only in get().
   */
  private final Provider<OfflineLimitsDataSource> offlineLimitsDataSourceProvider;

  public GetOfflineLimitsUseCase_Factory(
      Provider<OfflineLimitsDataSource> offlineLimitsDataSourceProvider) {
    this.offlineLimitsDataSourceProvider = offlineLimitsDataSourceProvider;
  }

  @Override
  public GetOfflineLimitsUseCase get() {
    return newInstance(offlineLimitsDataSourceProvider.get());
  }

  public static GetOfflineLimitsUseCase_Factory create(
      Provider<OfflineLimitsDataSource> offlineLimitsDataSourceProvider) {
    return new GetOfflineLimitsUseCase_Factory(offlineLimitsDataSourceProvider);
  }

  public static GetOfflineLimitsUseCase newInstance(
      OfflineLimitsDataSource offlineLimitsDataSource) {
    return new GetOfflineLimitsUseCase(offlineLimitsDataSource);
  }
}

/*
 * Assembles OfflineSecurityPatchRepositoryImpl from six dependencies: an offline remote data
 * source, the app database, a BinListMapper, a coroutine dispatcher provider, an offline limits
 * data source and a mapper from limits API models to domain models. The factory keeps one provider
 * per dependency. get() resolves all six and forwards them to newInstance, which calls the
 * repository constructor. Nothing is resolved at construction time and nothing is cached, so every
 * get() call produces a separate repository built from whatever the providers return at that
 * moment.
 */
package com.fenvevo.merchant.reader.offline.network.api.limits;

import com.fenvevo.contract.offline.network.OfflineRemoteDataSource;
import com.fenvevo.merchant.reader.offline.limits.data.OfflineLimitsApiToDomainMapper;
import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineLimitsDataSource;
import com.fenvevo.merchant.reader.offline.network.mappers.BinListMapper;
import com.fenvevo.merchant.reader.offline.storage.SumUpAppDatabase;
import com.fenvevo.merchant.reader.offline.utils.CoroutinesDispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineSecurityPatchRepositoryImpl_Factory implements Factory<OfflineSecurityPatchRepositoryImpl> {
  private final Provider<OfflineRemoteDataSource> offlineRemoteDataSourceProvider;

  /**
   * The database is obtained through its provider on each get(). Whether repositories share one
   * database instance therefore depends on how that binding is scoped, not on this factory.
   */
  private final Provider<SumUpAppDatabase> sumUpAppDatabaseProvider;

  private final Provider<BinListMapper> binListMapperProvider;

  private final Provider<CoroutinesDispatcherProvider> dispatcherProvider;

  private final Provider<OfflineLimitsDataSource> offlineLimitsDataSourceProvider;

  private final Provider<OfflineLimitsApiToDomainMapper> offlineLimitsApiToDomainMapperProvider;

  public OfflineSecurityPatchRepositoryImpl_Factory(
      Provider<OfflineRemoteDataSource> offlineRemoteDataSourceProvider,
      Provider<SumUpAppDatabase> sumUpAppDatabaseProvider,
      Provider<BinListMapper> binListMapperProvider,
      Provider<CoroutinesDispatcherProvider> dispatcherProvider,
      Provider<OfflineLimitsDataSource> offlineLimitsDataSourceProvider,
      Provider<OfflineLimitsApiToDomainMapper> offlineLimitsApiToDomainMapperProvider) {
    this.offlineRemoteDataSourceProvider = offlineRemoteDataSourceProvider;
    this.sumUpAppDatabaseProvider = sumUpAppDatabaseProvider;
    this.binListMapperProvider = binListMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.offlineLimitsDataSourceProvider = offlineLimitsDataSourceProvider;
    this.offlineLimitsApiToDomainMapperProvider = offlineLimitsApiToDomainMapperProvider;
  }

  @Override
  public OfflineSecurityPatchRepositoryImpl get() {
    // Argument order here must match newInstance: remote source, database, BinListMapper,
    // dispatcher provider, limits data source, limits mapper. Because all six types differ, a
    // misordered edit fails to compile rather than wiring the wrong object.
    return newInstance(offlineRemoteDataSourceProvider.get(), sumUpAppDatabaseProvider.get(), binListMapperProvider.get(), dispatcherProvider.get(), offlineLimitsDataSourceProvider.get(), offlineLimitsApiToDomainMapperProvider.get());
  }

  public static OfflineSecurityPatchRepositoryImpl_Factory create(
      Provider<OfflineRemoteDataSource> offlineRemoteDataSourceProvider,
      Provider<SumUpAppDatabase> sumUpAppDatabaseProvider,
      Provider<BinListMapper> binListMapperProvider,
      Provider<CoroutinesDispatcherProvider> dispatcherProvider,
      Provider<OfflineLimitsDataSource> offlineLimitsDataSourceProvider,
      Provider<OfflineLimitsApiToDomainMapper> offlineLimitsApiToDomainMapperProvider) {
    return new OfflineSecurityPatchRepositoryImpl_Factory(offlineRemoteDataSourceProvider, sumUpAppDatabaseProvider, binListMapperProvider, dispatcherProvider, offlineLimitsDataSourceProvider, offlineLimitsApiToDomainMapperProvider);
  }

  /**
   * Builds the repository directly from already-resolved dependencies, with no providers involved;
   * it performs no null checks of its own.
   */
  public static OfflineSecurityPatchRepositoryImpl newInstance(
      OfflineRemoteDataSource offlineRemoteDataSource, SumUpAppDatabase sumUpAppDatabase,
      BinListMapper binListMapper, CoroutinesDispatcherProvider dispatcherProvider,
      OfflineLimitsDataSource offlineLimitsDataSource,
      OfflineLimitsApiToDomainMapper offlineLimitsApiToDomainMapper) {
    return new OfflineSecurityPatchRepositoryImpl(offlineRemoteDataSource, sumUpAppDatabase, binListMapper, dispatcherProvider, offlineLimitsDataSource, offlineLimitsApiToDomainMapper);
  }
}

/*
 * Produces OfflineTransactionsUploadRepository instances by combining an offline remote data
 * source with an upload request mapper. The constructor only stores the two providers. get()
 * resolves both, remote source first, and passes them to newInstance, which calls the repository
 * constructor, so each call returns a new repository.
 */
package com.fenvevo.merchant.reader.offline.network.api.upload;

import com.fenvevo.contract.offline.network.OfflineRemoteDataSource;
import com.fenvevo.contract.offline.network.OfflineTransactionUploadRequestMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineTransactionsUploadRepository_Factory implements Factory<OfflineTransactionsUploadRepository> {
  private final Provider<OfflineRemoteDataSource> offlineRemoteDataSourceProvider;

  /**
   * Resolved alongside the remote data source on each get(). A null provider here surfaces as a
   * NullPointerException from get(), not from the constructor.
   */
  private final Provider<OfflineTransactionUploadRequestMapper> offlineTransactionUploadRequestMapperProvider;

  public OfflineTransactionsUploadRepository_Factory(
      Provider<OfflineRemoteDataSource> offlineRemoteDataSourceProvider,
      Provider<OfflineTransactionUploadRequestMapper> offlineTransactionUploadRequestMapperProvider) {
    this.offlineRemoteDataSourceProvider = offlineRemoteDataSourceProvider;
    this.offlineTransactionUploadRequestMapperProvider = offlineTransactionUploadRequestMapperProvider;
  }

  @Override
  public OfflineTransactionsUploadRepository get() {
    return newInstance(offlineRemoteDataSourceProvider.get(), offlineTransactionUploadRequestMapperProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same two providers in the same order.
   */
  public static OfflineTransactionsUploadRepository_Factory create(
      Provider<OfflineRemoteDataSource> offlineRemoteDataSourceProvider,
      Provider<OfflineTransactionUploadRequestMapper> offlineTransactionUploadRequestMapperProvider) {
    return new OfflineTransactionsUploadRepository_Factory(offlineRemoteDataSourceProvider, offlineTransactionUploadRequestMapperProvider);
  }

  public static OfflineTransactionsUploadRepository newInstance(
      OfflineRemoteDataSource offlineRemoteDataSource,
      OfflineTransactionUploadRequestMapper offlineTransactionUploadRequestMapper) {
    return new OfflineTransactionsUploadRepository(offlineRemoteDataSource, offlineTransactionUploadRequestMapper);
  }
}

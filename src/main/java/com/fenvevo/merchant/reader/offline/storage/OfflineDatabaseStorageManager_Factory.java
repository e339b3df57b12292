/*
 * Builds OfflineDatabaseStorageManager instances for dependency injection. The factory holds two
 * providers, one for the app database and one for the coroutine dispatchers. Each get() call
 * resolves both providers and hands the results to newInstance, which calls the constructor.
 */
package com.fenvevo.merchant.reader.offline.storage;

import com.fenvevo.merchant.reader.offline.utils.CoroutinesDispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineDatabaseStorageManager_Factory implements Factory<OfflineDatabaseStorageManager> {
  private final Provider<SumUpAppDatabase> sumUpAppDatabaseProvider;

  private final Provider<CoroutinesDispatcherProvider> dispatcherProvider;

  public OfflineDatabaseStorageManager_Factory(
      Provider<SumUpAppDatabase> sumUpAppDatabaseProvider,
      Provider<CoroutinesDispatcherProvider> dispatcherProvider) {
    this.sumUpAppDatabaseProvider = sumUpAppDatabaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Both providers are resolved on every call, so whether callers share one manager depends on how
   * the supplied providers are scoped.
   */
  @Override
  public OfflineDatabaseStorageManager get() {
    return newInstance(sumUpAppDatabaseProvider.get(), dispatcherProvider.get());
  }

  public static OfflineDatabaseStorageManager_Factory create(
      Provider<SumUpAppDatabase> sumUpAppDatabaseProvider,
      Provider<CoroutinesDispatcherProvider> dispatcherProvider) {
    return new OfflineDatabaseStorageManager_Factory(sumUpAppDatabaseProvider, dispatcherProvider);
  }

  /**
   * This takes already-resolved dependencies and skips the providers. get() delegates here, so
   * both paths build the manager the same way.
   */
  public static OfflineDatabaseStorageManager newInstance(SumUpAppDatabase sumUpAppDatabase,
      CoroutinesDispatcherProvider dispatcherProvider) {
    return new OfflineDatabaseStorageManager(sumUpAppDatabase, dispatcherProvider);
  }
}

/*
 * Builds OfflinePreferencesManager objects from an OfflineLocalDataStoreContract supplied by a
 * Provider. create() wraps the provider in a new factory, get() resolves the data store at call
 * time, and newInstance() calls the constructor.
 */
package com.fenvevo.merchant.reader.offline;

import com.fenvevo.contract.offline.data.OfflineLocalDataStoreContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflinePreferencesManager_Factory implements Factory<OfflinePreferencesManager> {
  private final Provider<OfflineLocalDataStoreContract> localDataStoreProvider;

  public OfflinePreferencesManager_Factory(
      Provider<OfflineLocalDataStoreContract> localDataStoreProvider) {
    this.localDataStoreProvider = localDataStoreProvider;
  }

  @Override
  public OfflinePreferencesManager get() {
    // Each call asks the provider again and returns a new manager; no result is cached by this
    // factory.
    return newInstance(localDataStoreProvider.get());
  }

  public static OfflinePreferencesManager_Factory create(
      Provider<OfflineLocalDataStoreContract> localDataStoreProvider) {
    return new OfflinePreferencesManager_Factory(localDataStoreProvider);
  }

  public static OfflinePreferencesManager newInstance(
      OfflineLocalDataStoreContract localDataStore) {
    return new OfflinePreferencesManager(localDataStore);
  }
}

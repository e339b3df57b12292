/*
 * Builds EnvironmentStorage for Dagger around a PreferencesDataStore. create() wraps the data
 * store provider. Each get() fetches a store and passes it to newInstance, which calls the
 * EnvironmentStorage constructor. A new storage object results on every call.
 */
package com.fenvevo.base.common.environment;

import com.fenvevo.core.local.storage.PreferencesDataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnvironmentStorage_Factory implements Factory<EnvironmentStorage> {
  private final Provider<PreferencesDataStore> preferencesDataStoreProvider;

  public EnvironmentStorage_Factory(
      Provider<PreferencesDataStore> preferencesDataStoreProvider) {
    this.preferencesDataStoreProvider = preferencesDataStoreProvider;
  }

  @Override
  public EnvironmentStorage get() {
    // The data store is resolved only when get() runs, not when the factory is created, so
    // construction order of bindings does not matter.
    return newInstance(preferencesDataStoreProvider.get());
  }

  public static EnvironmentStorage_Factory create(
      Provider<PreferencesDataStore> preferencesDataStoreProvider) {
    return new EnvironmentStorage_Factory(preferencesDataStoreProvider);
  }

  /**
   * Callers holding a PreferencesDataStore can build the storage here directly. get() takes this
   * same path after fetching the store.
   */
  public static EnvironmentStorage newInstance(
      PreferencesDataStore preferencesDataStore) {
    return new EnvironmentStorage(preferencesDataStore);
  }
}

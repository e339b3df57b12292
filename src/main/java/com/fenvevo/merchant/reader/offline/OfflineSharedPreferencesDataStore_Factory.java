/*
 * Builds OfflineSharedPreferencesDataStore objects for Dagger around an Android SharedPreferences
 * instance obtained from a Provider. create() returns a new factory per call, and get() fetches
 * the preferences and passes them to newInstance(), which invokes the constructor.
 */
package com.fenvevo.merchant.reader.offline;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineSharedPreferencesDataStore_Factory implements Factory<OfflineSharedPreferencesDataStore> {
  // Which preferences file the data store reads and writes is decided by the provider's binding,
  // not by this factory.
  private final Provider<SharedPreferences> preferencesProvider;

  public OfflineSharedPreferencesDataStore_Factory(
      Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OfflineSharedPreferencesDataStore get() {
    // A new data store is built on each call, but every one of them operates on whatever
    // SharedPreferences object the provider returns.
    return newInstance(preferencesProvider.get());
  }

  public static OfflineSharedPreferencesDataStore_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new OfflineSharedPreferencesDataStore_Factory(preferencesProvider);
  }

  public static OfflineSharedPreferencesDataStore newInstance(
      SharedPreferences preferences) {
    return new OfflineSharedPreferencesDataStore(preferences);
  }
}

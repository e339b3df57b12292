/*
 * Supplies IdentityPreferencesManager instances to Dagger by pulling a PreferencesDataStore from
 * its provider and passing it to the constructor. get() delegates to the static newInstance, so
 * both paths build objects the same way, while create() only wraps the provider and does not
 * resolve it.
 */
package com.fenvevo.identity.login.preferences;

import com.fenvevo.core.localstorage.PreferencesDataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope and the IdentityDataStore qualifier are recorded as metadata only; nothing
 * in this class caches, so each get() call yields a fresh manager.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.fenvevo.identity.login.di.IdentityDataStore")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IdentityPreferencesManager_Factory implements Factory<IdentityPreferencesManager> {
  private final Provider<PreferencesDataStore> preferencesDataStoreProvider;

  public IdentityPreferencesManager_Factory(
      Provider<PreferencesDataStore> preferencesDataStoreProvider) {
    this.preferencesDataStoreProvider = preferencesDataStoreProvider;
  }

  @Override
  public IdentityPreferencesManager get() {
    return newInstance(preferencesDataStoreProvider.get());
  }

  public static IdentityPreferencesManager_Factory create(
      Provider<PreferencesDataStore> preferencesDataStoreProvider) {
    return new IdentityPreferencesManager_Factory(preferencesDataStoreProvider);
  }

  public static IdentityPreferencesManager newInstance(PreferencesDataStore preferencesDataStore) {
    return new IdentityPreferencesManager(preferencesDataStore);
  }
}

package com.fenvevo.base.common.featureflag;

import com.fenvevo.core.local.storage.PreferencesDataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeatureFlagPreferenceManager_Factory implements Factory<FeatureFlagPreferenceManager> {
  private final Provider<PreferencesDataStore> preferencesDataStoreProvider;

  public FeatureFlagPreferenceManager_Factory(
      Provider<PreferencesDataStore> preferencesDataStoreProvider) {
    this.preferencesDataStoreProvider = preferencesDataStoreProvider;
  }

  @Override
  public FeatureFlagPreferenceManager get() {
    // The data store is resolved on each call, so each manager gets what its binding yields.
    return newInstance(preferencesDataStoreProvider.get());
  }

  public static FeatureFlagPreferenceManager_Factory create(
      Provider<PreferencesDataStore> preferencesDataStoreProvider) {
    return new FeatureFlagPreferenceManager_Factory(preferencesDataStoreProvider);
  }

  /**
   * Takes the one data store parameter of the FeatureFlagPreferenceManager constructor.
   */
  public static FeatureFlagPreferenceManager newInstance(PreferencesDataStore preferencesDataStore) {
    return new FeatureFlagPreferenceManager(preferencesDataStore);
  }
}

package com.fenvevo.base.common.featureflag;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeatureFlagPreferenceManager_Factory implements Factory<FeatureFlagPreferenceManager> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<FeatureFlagProvider> featureFlagProvider;

  public FeatureFlagPreferenceManager_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FeatureFlagProvider> featureFlagProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.featureFlagProvider = featureFlagProvider;
  }

  @Override
  public FeatureFlagPreferenceManager get() {
    // Preferences are resolved before the flag provider, matching constructor parameter order.
    return newInstance(sharedPreferencesProvider.get(), featureFlagProvider.get());
  }

  public static FeatureFlagPreferenceManager_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FeatureFlagProvider> featureFlagProvider) {
    return new FeatureFlagPreferenceManager_Factory(sharedPreferencesProvider, featureFlagProvider);
  }

  /**
   * Argument order must stay aligned with the FeatureFlagPreferenceManager constructor, since both
   * parameters come from separate bindings.
   */
  public static FeatureFlagPreferenceManager newInstance(SharedPreferences sharedPreferences,
      FeatureFlagProvider featureFlagProvider) {
    return new FeatureFlagPreferenceManager(sharedPreferences, featureFlagProvider);
  }
}

/*
 * Assembles FeatureUtils for Dagger from a FeatureFlagPreferenceManager and a FeatureFlagProvider.
 * The factory stores a provider for each. get() resolves both and hands them to newInstance, which
 * calls the FeatureUtils constructor with the manager first and the flag provider second. No
 * instance is cached, so each get() builds a new FeatureUtils.
 */
package com.fenvevo.base.common.featureflag;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeatureUtils_Factory implements Factory<FeatureUtils> {
  private final Provider<FeatureFlagPreferenceManager> featureFlagPreferenceManagerProvider;

  private final Provider<FeatureFlagProvider> featureFlagProvider;

  public FeatureUtils_Factory(
      Provider<FeatureFlagPreferenceManager> featureFlagPreferenceManagerProvider,
      Provider<FeatureFlagProvider> featureFlagProvider) {
    this.featureFlagPreferenceManagerProvider = featureFlagPreferenceManagerProvider;
    this.featureFlagProvider = featureFlagProvider;
  }

  @Override
  public FeatureUtils get() {
    // Both dependencies are fetched anew on each call, preference manager first, then flag
    // provider, matching the constructor's parameter order.
    return newInstance(featureFlagPreferenceManagerProvider.get(), featureFlagProvider.get());
  }

  public static FeatureUtils_Factory create(
      Provider<FeatureFlagPreferenceManager> featureFlagPreferenceManagerProvider,
      Provider<FeatureFlagProvider> featureFlagProvider) {
    return new FeatureUtils_Factory(featureFlagPreferenceManagerProvider, featureFlagProvider);
  }

  /**
   * Both parameters are needed. Callers that already hold the two objects can use this directly
   * and skip the providers.
   */
  public static FeatureUtils newInstance(
      FeatureFlagPreferenceManager featureFlagPreferenceManager,
      FeatureFlagProvider featureFlagProvider) {
    return new FeatureUtils(featureFlagPreferenceManager, featureFlagProvider);
  }
}

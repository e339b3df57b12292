/*
 * Builds ReaderAccessibilityFeatureFlag objects from four providers: RemoteConfig, FeatureUtils, a
 * Gson instance and a UserDetailsProvider. get() resolves them in that order and forwards them to
 * newInstance, which calls the constructor in the same order, while create() only wraps the
 * providers. No scope is recorded, so each get() yields a new flag object. ReaderTtsHelper_Factory
 * in this package takes this flag as one of its dependencies.
 */
package com.fenvevo.merchant.reader.helpers;

import com.google.gson.Gson;
import com.fenvevo.analyticskit.RemoteConfig;
import com.fenvevo.core.featureflag.local.FeatureUtils;
import com.fenvevo.core.tmp.bridge.user.UserDetailsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReaderAccessibilityFeatureFlag_Factory implements Factory<ReaderAccessibilityFeatureFlag> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<FeatureUtils> featureUtilsProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Holds a Provider of UserDetailsProvider; resolving it gives the UserDetailsProvider object the
   * flag receives, not another provider wrapper.
   */
  private final Provider<UserDetailsProvider> userDetailsProvider;

  public ReaderAccessibilityFeatureFlag_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<FeatureUtils> featureUtilsProvider, Provider<Gson> gsonProvider,
      Provider<UserDetailsProvider> userDetailsProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.featureUtilsProvider = featureUtilsProvider;
    this.gsonProvider = gsonProvider;
    this.userDetailsProvider = userDetailsProvider;
  }

  @Override
  public ReaderAccessibilityFeatureFlag get() {
    // Each of the four providers is called once per get(), and this factory keeps none of their
    // results.
    return newInstance(remoteConfigProvider.get(), featureUtilsProvider.get(), gsonProvider.get(), userDetailsProvider.get());
  }

  public static ReaderAccessibilityFeatureFlag_Factory create(
      Provider<RemoteConfig> remoteConfigProvider, Provider<FeatureUtils> featureUtilsProvider,
      Provider<Gson> gsonProvider, Provider<UserDetailsProvider> userDetailsProvider) {
    return new ReaderAccessibilityFeatureFlag_Factory(remoteConfigProvider, featureUtilsProvider, gsonProvider, userDetailsProvider);
  }

  /**
   * Builds a flag directly from dependencies the caller already holds, bypassing the providers.
   */
  public static ReaderAccessibilityFeatureFlag newInstance(RemoteConfig remoteConfig,
      FeatureUtils featureUtils, Gson gson, UserDetailsProvider userDetailsProvider) {
    return new ReaderAccessibilityFeatureFlag(remoteConfig, featureUtils, gson, userDetailsProvider);
  }
}

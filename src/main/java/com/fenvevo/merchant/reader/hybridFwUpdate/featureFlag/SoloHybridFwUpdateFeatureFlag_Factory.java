/*
 * Creates SoloHybridFwUpdateFeatureFlag objects for Dagger from a local feature utility, the app
 * configuration and a remote config flag. get resolves all three and passes them to newInstance,
 * producing a new flag object on each call.
 */
package com.fenvevo.merchant.reader.hybridFwUpdate.featureFlag;

import com.fenvevo.core.featureflag.local.FeatureUtils;
import com.fenvevo.core.featureflag.remote.RemoteConfigFlag;
import com.fenvevo.core.system.config.AppConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No qualifiers are listed, so each dependency is matched by its type alone.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SoloHybridFwUpdateFeatureFlag_Factory implements Factory<SoloHybridFwUpdateFeatureFlag> {
  private final Provider<FeatureUtils> featureUtilsProvider;

  /**
   * Despite its name, this field is a Provider wrapping an AppConfigProvider. Calling get on it
   * yields the AppConfigProvider that the flag receives.
   */
  private final Provider<AppConfigProvider> appConfigProvider;

  private final Provider<RemoteConfigFlag> remoteConfigProvider;

  public SoloHybridFwUpdateFeatureFlag_Factory(Provider<FeatureUtils> featureUtilsProvider,
      Provider<AppConfigProvider> appConfigProvider,
      Provider<RemoteConfigFlag> remoteConfigProvider) {
    this.featureUtilsProvider = featureUtilsProvider;
    this.appConfigProvider = appConfigProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public SoloHybridFwUpdateFeatureFlag get() {
    // Arguments follow the constructor order featureUtils, appConfigProvider, remoteConfig. The
    // three types differ, so a swap would not compile.
    return newInstance(featureUtilsProvider.get(), appConfigProvider.get(), remoteConfigProvider.get());
  }

  public static SoloHybridFwUpdateFeatureFlag_Factory create(
      Provider<FeatureUtils> featureUtilsProvider, Provider<AppConfigProvider> appConfigProvider,
      Provider<RemoteConfigFlag> remoteConfigProvider) {
    return new SoloHybridFwUpdateFeatureFlag_Factory(featureUtilsProvider, appConfigProvider, remoteConfigProvider);
  }

  public static SoloHybridFwUpdateFeatureFlag newInstance(FeatureUtils featureUtils,
      AppConfigProvider appConfigProvider, RemoteConfigFlag remoteConfig) {
    return new SoloHybridFwUpdateFeatureFlag(featureUtils, appConfigProvider, remoteConfig);
  }
}

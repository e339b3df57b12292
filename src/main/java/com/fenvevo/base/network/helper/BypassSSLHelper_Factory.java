package com.fenvevo.base.network.helper;

import com.fenvevo.base.common.config.ConfigProvider;
import com.fenvevo.base.common.featureflag.FeatureUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so every get() builds a fresh BypassSSLHelper rather than reusing one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BypassSSLHelper_Factory implements Factory<BypassSSLHelper> {
  private final Provider<ConfigProvider> configProvider;

  private final Provider<FeatureUtils> featureUtilsProvider;

  public BypassSSLHelper_Factory(Provider<ConfigProvider> configProvider,
      Provider<FeatureUtils> featureUtilsProvider) {
    this.configProvider = configProvider;
    this.featureUtilsProvider = featureUtilsProvider;
  }

  @Override
  public BypassSSLHelper get() {
    // Both providers are asked again on each call, so the helper gets whatever instances they hand
    // out at that moment.
    return newInstance(configProvider.get(), featureUtilsProvider.get());
  }

  public static BypassSSLHelper_Factory create(Provider<ConfigProvider> configProvider,
      Provider<FeatureUtils> featureUtilsProvider) {
    return new BypassSSLHelper_Factory(configProvider, featureUtilsProvider);
  }

  /**
   * Builds the helper directly from ready instances, for callers that already hold the
   * dependencies.
   */
  public static BypassSSLHelper newInstance(ConfigProvider configProvider,
      FeatureUtils featureUtils) {
    return new BypassSSLHelper(configProvider, featureUtils);
  }
}

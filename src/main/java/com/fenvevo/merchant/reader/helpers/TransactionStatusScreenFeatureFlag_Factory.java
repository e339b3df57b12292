/*
 * Builds TransactionStatusScreenFeatureFlag objects for Dagger from six providers: remote config,
 * feature utilities, Gson, user details, config and affiliate model. The constructor or create
 * stores the providers. Each get call then pulls one value from every provider in turn and passes
 * them to newInstance, which calls the flag's constructor. Nothing is cached here, so whether the
 * dependencies are shared or rebuilt depends on how each provider is bound in the component.
 */
package com.fenvevo.merchant.reader.helpers;

import com.google.gson.Gson;
import com.fenvevo.analyticskit.RemoteConfig;
import com.fenvevo.base.common.config.ConfigProvider;
import com.fenvevo.base.common.config.UserDetailsProvider;
import com.fenvevo.base.common.featureflag.FeatureUtils;
import com.fenvevo.merchant.reader.models.AffiliateModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransactionStatusScreenFeatureFlag_Factory implements Factory<TransactionStatusScreenFeatureFlag> {
  /**
   * Providers are held instead of resolved values, so no dependency is looked up until get runs.
   */
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<FeatureUtils> featureUtilsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserDetailsProvider> userDetailsProvider;

  private final Provider<ConfigProvider> configProvider;

  private final Provider<AffiliateModel> affiliateModelProvider;

  /**
   * Stores the providers without calling them or checking them for null.
   */
  public TransactionStatusScreenFeatureFlag_Factory(
      Provider<RemoteConfig> remoteConfigProvider, Provider<FeatureUtils> featureUtilsProvider,
      Provider<Gson> gsonProvider, Provider<UserDetailsProvider> userDetailsProvider,
      Provider<ConfigProvider> configProvider, Provider<AffiliateModel> affiliateModelProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.featureUtilsProvider = featureUtilsProvider;
    this.gsonProvider = gsonProvider;
    this.userDetailsProvider = userDetailsProvider;
    this.configProvider = configProvider;
    this.affiliateModelProvider = affiliateModelProvider;
  }

  @Override
  public TransactionStatusScreenFeatureFlag get() {
    // Resolves all six providers on every call in parameter order, remote config first and
    // affiliate model last. Any exception a provider throws passes straight through, and no flag
    // is built.
    return newInstance(remoteConfigProvider.get(), featureUtilsProvider.get(), gsonProvider.get(), userDetailsProvider.get(), configProvider.get(), affiliateModelProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike a stateless factory that could share one instance.
   */
  public static TransactionStatusScreenFeatureFlag_Factory create(
      Provider<RemoteConfig> remoteConfigProvider, Provider<FeatureUtils> featureUtilsProvider,
      Provider<Gson> gsonProvider, Provider<UserDetailsProvider> userDetailsProvider,
      Provider<ConfigProvider> configProvider, Provider<AffiliateModel> affiliateModelProvider) {
    return new TransactionStatusScreenFeatureFlag_Factory(remoteConfigProvider, featureUtilsProvider, gsonProvider, userDetailsProvider, configProvider, affiliateModelProvider);
  }

  /**
   * Callers that already hold resolved dependencies can use this to skip the providers; it passes
   * them unchanged to the constructor, with no null checks.
   */
  public static TransactionStatusScreenFeatureFlag newInstance(RemoteConfig remoteConfig,
      FeatureUtils featureUtils, Gson gson, UserDetailsProvider userDetailsProvider,
      ConfigProvider configProvider, AffiliateModel affiliateModel) {
    return new TransactionStatusScreenFeatureFlag(remoteConfig, featureUtils, gson, userDetailsProvider, configProvider, affiliateModel);
  }
}

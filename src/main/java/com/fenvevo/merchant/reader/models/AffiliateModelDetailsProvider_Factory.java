/*
 * Creates AffiliateModelDetailsProvider objects for Dagger around one AffiliateModel taken from
 * the provider stored at construction. get() fetches the model and passes it through newInstance
 * to the constructor, and create() is the static way to build the factory from a provider.
 */
package com.fenvevo.merchant.reader.models;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class AffiliateModelDetailsProvider_Factory implements Factory<AffiliateModelDetailsProvider> {
  private final Provider<AffiliateModel> affiliateModelProvider;

  public AffiliateModelDetailsProvider_Factory(
      Provider<AffiliateModel> affiliateModelProvider) {
    this.affiliateModelProvider = affiliateModelProvider;
  }

  @Override
  public AffiliateModelDetailsProvider get() {
    // The AffiliateModel is fetched again on each call rather than once at construction, so
    // whether two results share a model depends on how that provider is scoped.
    return newInstance(affiliateModelProvider.get());
  }

  public static AffiliateModelDetailsProvider_Factory create(
      Provider<AffiliateModel> affiliateModelProvider) {
    return new AffiliateModelDetailsProvider_Factory(affiliateModelProvider);
  }

  public static AffiliateModelDetailsProvider newInstance(AffiliateModel affiliateModel) {
    return new AffiliateModelDetailsProvider(affiliateModel);
  }
}

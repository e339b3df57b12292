/*
 * Supplies an AffiliateDetailsProvider for Dagger by passing an AffiliateModel to
 * provideAffiliateDetailsProvider() on the Companion of DaggerSDKSingletonModule. The Singleton
 * scope in the annotation is applied by the component. This factory does not cache, so each get()
 * runs the module method again with a freshly resolved model.
 */
package com.fenvevo.reader.sdk.di.dagger.modules;

import com.fenvevo.affiliate.AffiliateDetailsProvider;
import com.fenvevo.merchant.reader.models.AffiliateModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DaggerSDKSingletonModule_Companion_ProvideAffiliateDetailsProviderFactory implements Factory<AffiliateDetailsProvider> {
  private final Provider<AffiliateModel> affiliateModelProvider;

  public DaggerSDKSingletonModule_Companion_ProvideAffiliateDetailsProviderFactory(
      Provider<AffiliateModel> affiliateModelProvider) {
    this.affiliateModelProvider = affiliateModelProvider;
  }

  @Override
  public AffiliateDetailsProvider get() {
    // The AffiliateModel is taken from its provider on each call rather than stored.
    return provideAffiliateDetailsProvider(affiliateModelProvider.get());
  }

  public static DaggerSDKSingletonModule_Companion_ProvideAffiliateDetailsProviderFactory create(
      Provider<AffiliateModel> affiliateModelProvider) {
    return new DaggerSDKSingletonModule_Companion_ProvideAffiliateDetailsProviderFactory(affiliateModelProvider);
  }

  public static AffiliateDetailsProvider provideAffiliateDetailsProvider(
      AffiliateModel affiliateModel) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(DaggerSDKSingletonModule.Companion.provideAffiliateDetailsProvider(affiliateModel));
  }
}

/*
 * Builds SdkIdentityAuthLoginToggleContract objects for Dagger from two dependencies, an
 * AffiliateDetailsProvider and an IdentityPreferencesManager. create() wraps the two providers in
 * a new factory. get() resolves both and hands them to newInstance(), which calls the constructor.
 * The binding is unscoped, so every get() produces a separate contract.
 */
package com.fenvevo.reader.sdk.contracts.identity.login;

import com.fenvevo.affiliate.AffiliateDetailsProvider;
import com.fenvevo.identity.login.preferences.IdentityPreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkIdentityAuthLoginToggleContract_Factory implements Factory<SdkIdentityAuthLoginToggleContract> {
  /**
   * Both dependencies are held as providers, so nothing is resolved while the factory is being
   * built; resolution happens only inside get().
   */
  private final Provider<AffiliateDetailsProvider> affiliateDetailsProvider;

  private final Provider<IdentityPreferencesManager> identityPreferencesManagerProvider;

  public SdkIdentityAuthLoginToggleContract_Factory(
      Provider<AffiliateDetailsProvider> affiliateDetailsProvider,
      Provider<IdentityPreferencesManager> identityPreferencesManagerProvider) {
    this.affiliateDetailsProvider = affiliateDetailsProvider;
    this.identityPreferencesManagerProvider = identityPreferencesManagerProvider;
  }

  @Override
  public SdkIdentityAuthLoginToggleContract get() {
    // Both providers are resolved anew on each call, affiliate details first and preferences
    // second, matching the parameter order of newInstance() and the constructor.
    return newInstance(affiliateDetailsProvider.get(), identityPreferencesManagerProvider.get());
  }

  public static SdkIdentityAuthLoginToggleContract_Factory create(
      Provider<AffiliateDetailsProvider> affiliateDetailsProvider,
      Provider<IdentityPreferencesManager> identityPreferencesManagerProvider) {
    return new SdkIdentityAuthLoginToggleContract_Factory(affiliateDetailsProvider, identityPreferencesManagerProvider);
  }

  /**
   * Can be called directly with already resolved dependencies, bypassing both providers.
   */
  public static SdkIdentityAuthLoginToggleContract newInstance(
      AffiliateDetailsProvider affiliateDetailsProvider,
      IdentityPreferencesManager identityPreferencesManager) {
    return new SdkIdentityAuthLoginToggleContract(affiliateDetailsProvider, identityPreferencesManager);
  }
}

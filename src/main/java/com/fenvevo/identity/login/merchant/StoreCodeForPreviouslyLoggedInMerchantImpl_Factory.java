/*
 * Builds StoreCodeForPreviouslyLoggedInMerchantImpl for Dagger from a provider of
 * IdentityPreferencesManager. create() only stores the provider. get() resolves the manager and
 * passes it to newInstance, which calls the constructor directly, so the store object writes
 * through whichever manager the provider returns.
 */
package com.fenvevo.identity.login.merchant;

import com.fenvevo.identity.login.preferences.IdentityPreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreCodeForPreviouslyLoggedInMerchantImpl_Factory implements Factory<StoreCodeForPreviouslyLoggedInMerchantImpl> {
  private final Provider<IdentityPreferencesManager> identityPreferencesManagerProvider;

  public StoreCodeForPreviouslyLoggedInMerchantImpl_Factory(
      Provider<IdentityPreferencesManager> identityPreferencesManagerProvider) {
    this.identityPreferencesManagerProvider = identityPreferencesManagerProvider;
  }

  @Override
  public StoreCodeForPreviouslyLoggedInMerchantImpl get() {
    // Each call builds a fresh instance. When this factory and the matching get factory receive
    // the same manager, stored and read codes go through one preferences object.
    return newInstance(identityPreferencesManagerProvider.get());
  }

  public static StoreCodeForPreviouslyLoggedInMerchantImpl_Factory create(
      Provider<IdentityPreferencesManager> identityPreferencesManagerProvider) {
    return new StoreCodeForPreviouslyLoggedInMerchantImpl_Factory(identityPreferencesManagerProvider);
  }

  public static StoreCodeForPreviouslyLoggedInMerchantImpl newInstance(
      IdentityPreferencesManager identityPreferencesManager) {
    return new StoreCodeForPreviouslyLoggedInMerchantImpl(identityPreferencesManager);
  }
}

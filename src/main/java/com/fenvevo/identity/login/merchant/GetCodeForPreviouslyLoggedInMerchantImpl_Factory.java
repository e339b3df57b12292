/*
 * Builds GetCodeForPreviouslyLoggedInMerchantImpl for Dagger from a provider of
 * IdentityPreferencesManager. create() only stores the provider. get() resolves the manager and
 * passes it to newInstance, which calls the constructor directly and can also be used by code that
 * already holds a manager.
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
public final class GetCodeForPreviouslyLoggedInMerchantImpl_Factory implements Factory<GetCodeForPreviouslyLoggedInMerchantImpl> {
  private final Provider<IdentityPreferencesManager> identityPreferencesManagerProvider;

  public GetCodeForPreviouslyLoggedInMerchantImpl_Factory(
      Provider<IdentityPreferencesManager> identityPreferencesManagerProvider) {
    this.identityPreferencesManagerProvider = identityPreferencesManagerProvider;
  }

  @Override
  public GetCodeForPreviouslyLoggedInMerchantImpl get() {
    // Nothing is cached here: each call resolves the manager again and builds a fresh reader
    // object around it.
    return newInstance(identityPreferencesManagerProvider.get());
  }

  public static GetCodeForPreviouslyLoggedInMerchantImpl_Factory create(
      Provider<IdentityPreferencesManager> identityPreferencesManagerProvider) {
    return new GetCodeForPreviouslyLoggedInMerchantImpl_Factory(identityPreferencesManagerProvider);
  }

  public static GetCodeForPreviouslyLoggedInMerchantImpl newInstance(
      IdentityPreferencesManager identityPreferencesManager) {
    return new GetCodeForPreviouslyLoggedInMerchantImpl(identityPreferencesManager);
  }
}

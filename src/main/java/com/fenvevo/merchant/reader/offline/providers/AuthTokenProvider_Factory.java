/*
 * Supplies AuthTokenProvider objects from an IdentityContract source. create wraps that source in
 * a factory, and each get() pulls one IdentityContract from it and hands it to newInstance, which
 * builds a new AuthTokenProvider.
 */
package com.fenvevo.merchant.reader.offline.providers;

import com.fenvevo.contract.offline.auth.IdentityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthTokenProvider_Factory implements Factory<AuthTokenProvider> {
  /**
   * Stored without a null check, so a null source fails only when get() runs, not at construction.
   */
  private final Provider<IdentityContract> identityContractProvider;

  public AuthTokenProvider_Factory(Provider<IdentityContract> identityContractProvider) {
    this.identityContractProvider = identityContractProvider;
  }

  @Override
  public AuthTokenProvider get() {
    return newInstance(identityContractProvider.get());
  }

  public static AuthTokenProvider_Factory create(
      Provider<IdentityContract> identityContractProvider) {
    return new AuthTokenProvider_Factory(identityContractProvider);
  }

  public static AuthTokenProvider newInstance(IdentityContract identityContract) {
    return new AuthTokenProvider(identityContract);
  }
}

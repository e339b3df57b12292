/*
 * Builds IdentityAuthLoginToggle instances for Dagger from a provider of
 * IdentityAuthLoginToggleContract. create() only wraps the provider, so no contract is resolved
 * until get() runs. get() then resolves the contract and hands it to newInstance, which calls the
 * constructor directly.
 */
package com.fenvevo.identity.login.helpers;

import com.fenvevo.identity.login.IdentityAuthLoginToggleContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IdentityAuthLoginToggle_Factory implements Factory<IdentityAuthLoginToggle> {
  private final Provider<IdentityAuthLoginToggleContract> authLoginToggleContractProvider;

  public IdentityAuthLoginToggle_Factory(
      Provider<IdentityAuthLoginToggleContract> authLoginToggleContractProvider) {
    this.authLoginToggleContractProvider = authLoginToggleContractProvider;
  }

  @Override
  public IdentityAuthLoginToggle get() {
    // No instance is cached here, so every get() builds a new toggle around whatever contract the
    // provider returns.
    return newInstance(authLoginToggleContractProvider.get());
  }

  public static IdentityAuthLoginToggle_Factory create(
      Provider<IdentityAuthLoginToggleContract> authLoginToggleContractProvider) {
    return new IdentityAuthLoginToggle_Factory(authLoginToggleContractProvider);
  }

  public static IdentityAuthLoginToggle newInstance(
      IdentityAuthLoginToggleContract authLoginToggleContract) {
    return new IdentityAuthLoginToggle(authLoginToggleContract);
  }
}

/*
 * Builds UserLoginStateProvider instances for Dagger from a provider of IdentityModel. get()
 * resolves the model and passes it to newInstance, which calls the constructor directly. create()
 * only stores the provider.
 */
package com.fenvevo.identity.login.helpers;

import com.fenvevo.identity.login.models.IdentityModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserLoginStateProvider_Factory implements Factory<UserLoginStateProvider> {
  private final Provider<IdentityModel> identityModelProvider;

  public UserLoginStateProvider_Factory(Provider<IdentityModel> identityModelProvider) {
    this.identityModelProvider = identityModelProvider;
  }

  @Override
  public UserLoginStateProvider get() {
    // A new UserLoginStateProvider is built on every call. Whether each one sees the same
    // IdentityModel depends on the scope the provider applies.
    return newInstance(identityModelProvider.get());
  }

  public static UserLoginStateProvider_Factory create(
      Provider<IdentityModel> identityModelProvider) {
    return new UserLoginStateProvider_Factory(identityModelProvider);
  }

  public static UserLoginStateProvider newInstance(IdentityModel identityModel) {
    return new UserLoginStateProvider(identityModel);
  }
}

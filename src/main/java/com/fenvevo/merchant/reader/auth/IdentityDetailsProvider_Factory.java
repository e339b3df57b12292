/*
 * Builds IdentityDetailsProvider objects for Dagger from an injected IdentityModel provider. get()
 * resolves the model on each call and passes it to newInstance, which calls the constructor.
 * create and newInstance are static entry points: create is for wiring code that holds a Provider,
 * and newInstance is for code that already has an IdentityModel.
 */
package com.fenvevo.merchant.reader.auth;

import com.fenvevo.identity.login.models.IdentityModel;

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
    "KotlinInternalInJava"
})
public final class IdentityDetailsProvider_Factory implements Factory<IdentityDetailsProvider> {
  private final Provider<IdentityModel> identityModelProvider;

  public IdentityDetailsProvider_Factory(Provider<IdentityModel> identityModelProvider) {
    this.identityModelProvider = identityModelProvider;
  }

  @Override
  public IdentityDetailsProvider get() {
    // A fresh IdentityDetailsProvider is built on every call, because nothing is cached in this
    // class.
    return newInstance(identityModelProvider.get());
  }

  public static IdentityDetailsProvider_Factory create(
      Provider<IdentityModel> identityModelProvider) {
    return new IdentityDetailsProvider_Factory(identityModelProvider);
  }

  public static IdentityDetailsProvider newInstance(IdentityModel identityModel) {
    return new IdentityDetailsProvider(identityModel);
  }
}

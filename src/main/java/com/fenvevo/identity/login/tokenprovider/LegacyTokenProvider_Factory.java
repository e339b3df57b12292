/*
 * Builds LegacyTokenProvider instances for Dagger from a single IdentityModel dependency. get()
 * pulls an IdentityModel from the stored provider and passes it to newInstance, which only calls
 * the constructor, while create and newInstance are static entry points for components.
 */
package com.fenvevo.identity.login.tokenprovider;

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
    "KotlinInternalInJava",
    "cast"
})
public final class LegacyTokenProvider_Factory implements Factory<LegacyTokenProvider> {
  private final Provider<IdentityModel> identityModelProvider;

  public LegacyTokenProvider_Factory(Provider<IdentityModel> identityModelProvider) {
    this.identityModelProvider = identityModelProvider;
  }

  @Override
  public LegacyTokenProvider get() {
    // The provider is queried on every call and nothing is cached, so each get() yields a new
    // LegacyTokenProvider.
    return newInstance(identityModelProvider.get());
  }

  public static LegacyTokenProvider_Factory create(
      Provider<IdentityModel> identityModelProvider) {
    return new LegacyTokenProvider_Factory(identityModelProvider);
  }

  public static LegacyTokenProvider newInstance(IdentityModel identityModel) {
    return new LegacyTokenProvider(identityModel);
  }
}

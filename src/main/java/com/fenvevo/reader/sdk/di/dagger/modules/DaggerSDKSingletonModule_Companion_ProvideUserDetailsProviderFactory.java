/*
 * Supplies a UserDetailsProvider for Dagger by passing an IdentityModel to
 * provideUserDetailsProvider() on the Companion of DaggerSDKSingletonModule. The Singleton scope
 * in the annotation is enforced by the component, not here; each get() resolves the model and
 * calls the module method again.
 */
package com.fenvevo.reader.sdk.di.dagger.modules;

import com.fenvevo.core.tmp.bridge.user.UserDetailsProvider;
import com.fenvevo.identity.login.models.IdentityModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DaggerSDKSingletonModule_Companion_ProvideUserDetailsProviderFactory implements Factory<UserDetailsProvider> {
  private final Provider<IdentityModel> identityModelProvider;

  public DaggerSDKSingletonModule_Companion_ProvideUserDetailsProviderFactory(
      Provider<IdentityModel> identityModelProvider) {
    this.identityModelProvider = identityModelProvider;
  }

  @Override
  public UserDetailsProvider get() {
    // The IdentityModel is obtained from its provider at call time, so building the factory does
    // not require the model to exist yet.
    return provideUserDetailsProvider(identityModelProvider.get());
  }

  public static DaggerSDKSingletonModule_Companion_ProvideUserDetailsProviderFactory create(
      Provider<IdentityModel> identityModelProvider) {
    return new DaggerSDKSingletonModule_Companion_ProvideUserDetailsProviderFactory(identityModelProvider);
  }

  public static UserDetailsProvider provideUserDetailsProvider(IdentityModel identityModel) {
    // Throws a NullPointerException if the module method returns null, failing at provision
    // instead of at a later use.
    return Preconditions.checkNotNullFromProvides(DaggerSDKSingletonModule.Companion.provideUserDetailsProvider(identityModel));
  }
}

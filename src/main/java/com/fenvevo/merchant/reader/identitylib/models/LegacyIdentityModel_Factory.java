/*
 * Dagger factory for LegacyIdentityModel that holds providers for the IdentityModel and the
 * IdentityPreferencesManager. Each get call pulls one value from each and hands them to
 * newInstance, which calls the @Inject constructor. create is the static entry point that wires
 * the providers in. No instance is cached here, so the singleton scope in the metadata depends on
 * the component wrapping this factory.
 */
package com.fenvevo.merchant.reader.identitylib.models;

import com.fenvevo.identity.login.models.IdentityModel;
import com.fenvevo.identity.login.preferences.IdentityPreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LegacyIdentityModel_Factory implements Factory<LegacyIdentityModel> {
  private final Provider<IdentityModel> identityModelProvider;

  private final Provider<IdentityPreferencesManager> identityPreferencesManagerProvider;

  public LegacyIdentityModel_Factory(Provider<IdentityModel> identityModelProvider,
      Provider<IdentityPreferencesManager> identityPreferencesManagerProvider) {
    this.identityModelProvider = identityModelProvider;
    this.identityPreferencesManagerProvider = identityPreferencesManagerProvider;
  }

  @Override
  public LegacyIdentityModel get() {
    return newInstance(identityModelProvider.get(), identityPreferencesManagerProvider.get());
  }

  public static LegacyIdentityModel_Factory create(
      Provider<IdentityModel> identityModelProvider,
      Provider<IdentityPreferencesManager> identityPreferencesManagerProvider) {
    return new LegacyIdentityModel_Factory(identityModelProvider, identityPreferencesManagerProvider);
  }

  // Argument order mirrors the LegacyIdentityModel constructor; reordering either side breaks the
  // wiring.
  public static LegacyIdentityModel newInstance(IdentityModel identityModel,
      IdentityPreferencesManager identityPreferencesManager) {
    return new LegacyIdentityModel(identityModel, identityPreferencesManager);
  }
}

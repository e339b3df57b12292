/*
 * Supplies the PreferencesDataStore bound under the IdentityDataStore qualifier with singleton
 * scope metadata. get() takes a PreferencesDataStoreProvider from the injected Provider and passes
 * it to the module companion's provideIdentityDataStore. The static provideIdentityDataStore wraps
 * that call in checkNotNullFromProvides, so a null from the module fails at once instead of being
 * injected.
 */
package com.fenvevo.identity.login.di;

import com.fenvevo.core.localstorage.PreferencesDataStore;
import com.fenvevo.core.localstorage.PreferencesDataStoreProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.fenvevo.identity.login.di.IdentityDataStore")
@DaggerGenerated
public final class HiltIdentityLoginModule_Companion_ProvideIdentityDataStoreFactory implements Factory<PreferencesDataStore> {
  private final Provider<PreferencesDataStoreProvider> preferencesDataStoreProvider;

  public HiltIdentityLoginModule_Companion_ProvideIdentityDataStoreFactory(
      Provider<PreferencesDataStoreProvider> preferencesDataStoreProvider) {
    this.preferencesDataStoreProvider = preferencesDataStoreProvider;
  }

  @Override
  public PreferencesDataStore get() {
    // This factory caches nothing: each get() resolves the provider again and calls the module
    // method again, so any sharing of one data store must come from outside this class.
    return provideIdentityDataStore(preferencesDataStoreProvider.get());
  }

  public static HiltIdentityLoginModule_Companion_ProvideIdentityDataStoreFactory create(
      Provider<PreferencesDataStoreProvider> preferencesDataStoreProvider) {
    return new HiltIdentityLoginModule_Companion_ProvideIdentityDataStoreFactory(preferencesDataStoreProvider);
  }

  public static PreferencesDataStore provideIdentityDataStore(
      PreferencesDataStoreProvider preferencesDataStoreProvider) {
    return Preconditions.checkNotNullFromProvides(HiltIdentityLoginModule.Companion.provideIdentityDataStore(preferencesDataStoreProvider));
  }
}

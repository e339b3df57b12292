/*
 * Creates PaxStoneMigrationPreferencesManager instances. Each get call resolves SharedPreferences
 * and an identity model from providers and passes them, in that order, through newInstance to the
 * constructor.
 */
package com.fenvevo.merchant.reader.identitylib.managers;

import android.content.SharedPreferences;

import com.fenvevo.merchant.reader.identitylib.models.IdentityModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PaxStoneMigrationPreferencesManager_Factory implements Factory<PaxStoneMigrationPreferencesManager> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<IdentityModel> identityModelProvider;

  public PaxStoneMigrationPreferencesManager_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IdentityModel> identityModelProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.identityModelProvider = identityModelProvider;
  }

  @Override
  public PaxStoneMigrationPreferencesManager get() {
    // Both providers are resolved again on every call. The resulting manager uses whichever
    // preferences and identity model the providers return at that time. If the identity model is
    // null, the manager falls back to unscoped keys.
    return newInstance(sharedPreferencesProvider.get(), identityModelProvider.get());
  }

  public static PaxStoneMigrationPreferencesManager_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IdentityModel> identityModelProvider) {
    return new PaxStoneMigrationPreferencesManager_Factory(sharedPreferencesProvider, identityModelProvider);
  }

  /**
   * Lets callers build the manager directly from existing values without providers.
   */
  public static PaxStoneMigrationPreferencesManager newInstance(
      SharedPreferences sharedPreferences, IdentityModel identityModel) {
    return new PaxStoneMigrationPreferencesManager(sharedPreferences, identityModel);
  }
}

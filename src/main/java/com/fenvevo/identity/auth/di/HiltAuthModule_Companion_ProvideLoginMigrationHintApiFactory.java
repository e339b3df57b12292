/*
 * Exposes LoginMigrationHintApi to the graph by taking a Retrofit from its provider and passing it
 * to HiltAuthModule.Companion.provideLoginMigrationHintApi. The Retrofit is resolved only inside
 * get, not at construction. A null API from the module raises a NullPointerException instead of
 * being injected.
 */
package com.fenvevo.identity.auth.di;

import com.fenvevo.identity.auth.data.migration.LoginMigrationHintApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class HiltAuthModule_Companion_ProvideLoginMigrationHintApiFactory implements Factory<LoginMigrationHintApi> {
  private final Provider<Retrofit> retrofitProvider;

  public HiltAuthModule_Companion_ProvideLoginMigrationHintApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginMigrationHintApi get() {
    return provideLoginMigrationHintApi(retrofitProvider.get());
  }

  public static HiltAuthModule_Companion_ProvideLoginMigrationHintApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new HiltAuthModule_Companion_ProvideLoginMigrationHintApiFactory(retrofitProvider);
  }

  /**
   * Callable directly with an existing Retrofit when no provider is at hand.
   */
  public static LoginMigrationHintApi provideLoginMigrationHintApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(HiltAuthModule.Companion.provideLoginMigrationHintApi(retrofit));
  }
}

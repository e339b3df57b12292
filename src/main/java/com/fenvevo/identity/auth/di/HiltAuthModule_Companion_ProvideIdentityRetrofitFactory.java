/*
 * Builds the identity Retrofit instance from an OkHttpClient and an EnvironmentHandler. get
 * resolves both providers on each call, the client first, and passes them to
 * provideIdentityRetrofit. That method defers to HiltAuthModule.Companion and throws
 * NullPointerException if the module returns null, so a missing Retrofit fails at injection time.
 */
package com.fenvevo.identity.auth.di;

import com.fenvevo.base.common.environment.EnvironmentHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@DaggerGenerated
public final class HiltAuthModule_Companion_ProvideIdentityRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<EnvironmentHandler> environmentHandlerProvider;

  public HiltAuthModule_Companion_ProvideIdentityRetrofitFactory(Provider<OkHttpClient> clientProvider,
      Provider<EnvironmentHandler> environmentHandlerProvider) {
    this.clientProvider = clientProvider;
    this.environmentHandlerProvider = environmentHandlerProvider;
  }

  @Override
  public Retrofit get() {
    return provideIdentityRetrofit(clientProvider.get(), environmentHandlerProvider.get());
  }

  public static HiltAuthModule_Companion_ProvideIdentityRetrofitFactory create(Provider<OkHttpClient> clientProvider,
      Provider<EnvironmentHandler> environmentHandlerProvider) {
    return new HiltAuthModule_Companion_ProvideIdentityRetrofitFactory(clientProvider, environmentHandlerProvider);
  }

  /**
   * This static entry point works without a factory instance. Its argument order, client then
   * environment handler, matches the order in which get resolves the providers.
   */
  public static Retrofit provideIdentityRetrofit(OkHttpClient client,
      EnvironmentHandler environmentHandler) {
    return Preconditions.checkNotNullFromProvides(HiltAuthModule.Companion.provideIdentityRetrofit(client, environmentHandler));
  }
}

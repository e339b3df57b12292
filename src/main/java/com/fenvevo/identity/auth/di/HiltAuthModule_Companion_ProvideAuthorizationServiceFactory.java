/*
 * Supplies an AppAuth AuthorizationService to the dependency graph. get pulls a Context from the
 * stored provider and hands it to the static provideAuthorizationService, which delegates to
 * HiltAuthModule.Companion. The constructor and create only capture the provider, so no Context is
 * resolved until get runs.
 */
package com.fenvevo.identity.auth.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;

@DaggerGenerated
public final class HiltAuthModule_Companion_ProvideAuthorizationServiceFactory implements Factory<AuthorizationService> {
  private final Provider<Context> contextProvider;

  public HiltAuthModule_Companion_ProvideAuthorizationServiceFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthorizationService get() {
    return provideAuthorizationService(contextProvider.get());
  }

  public static HiltAuthModule_Companion_ProvideAuthorizationServiceFactory create(
      Provider<Context> contextProvider) {
    return new HiltAuthModule_Companion_ProvideAuthorizationServiceFactory(contextProvider);
  }

  /**
   * A null return from the module method throws NullPointerException, so callers never receive
   * null.
   */
  public static AuthorizationService provideAuthorizationService(Context context) {
    return Preconditions.checkNotNullFromProvides(HiltAuthModule.Companion.provideAuthorizationService(context));
  }
}

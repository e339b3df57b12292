/*
 * Supplies AuthConfig objects to Dagger: get() resolves the Context Provider and passes the result
 * to newInstance, which constructs a new AuthConfig on each call; which Context arrives depends on
 * the bound Provider.
 */
package com.fenvevo.identity.auth.manager;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AuthConfig_Factory implements Factory<AuthConfig> {
  private final Provider<Context> contextProvider;

  public AuthConfig_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthConfig get() {
    return newInstance(contextProvider.get());
  }

  public static AuthConfig_Factory create(Provider<Context> contextProvider) {
    return new AuthConfig_Factory(contextProvider);
  }

  public static AuthConfig newInstance(Context context) {
    return new AuthConfig(context);
  }
}

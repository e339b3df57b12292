/*
 * Creates AuthErrorHelper objects through their no-argument constructor. get returns a new helper
 * on each call, while create reuses one factory held by InstanceHolder, since the factory itself
 * carries no state.
 */
package com.fenvevo.identity.auth.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AuthErrorHelper_Factory implements Factory<AuthErrorHelper> {
  @Override
  public AuthErrorHelper get() {
    return newInstance();
  }

  public static AuthErrorHelper_Factory create() {
    return InstanceHolder.instance();
  }

  public static AuthErrorHelper newInstance() {
    return new AuthErrorHelper();
  }

  public static final class InstanceHolder {
    private static final AuthErrorHelper_Factory INSTANCE = new AuthErrorHelper_Factory();

    private InstanceHolder() {
    }

    public static AuthErrorHelper_Factory instance() {
      return INSTANCE;
    }
  }
}

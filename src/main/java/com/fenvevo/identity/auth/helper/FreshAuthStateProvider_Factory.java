/*
 * Produces FreshAuthStateProvider instances with no dependencies. Every get calls newInstance, so
 * each call yields a distinct object. create always returns the same stateless factory, which
 * InstanceHolder builds lazily on first use.
 */
package com.fenvevo.identity.auth.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FreshAuthStateProvider_Factory implements Factory<FreshAuthStateProvider> {
  @Override
  public FreshAuthStateProvider get() {
    return newInstance();
  }

  public static FreshAuthStateProvider_Factory create() {
    return InstanceHolder.instance();
  }

  public static FreshAuthStateProvider newInstance() {
    return new FreshAuthStateProvider();
  }

  public static final class InstanceHolder {
    private static final FreshAuthStateProvider_Factory INSTANCE = new FreshAuthStateProvider_Factory();

    private InstanceHolder() {
    }

    public static FreshAuthStateProvider_Factory instance() {
      return INSTANCE;
    }
  }
}

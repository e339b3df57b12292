/*
 * Supplies the identity ObservabilityProvider from HiltIdentityObservabilityModule.Companion and
 * needs no dependencies. get and the static provideIdentityObservabilityProvider both reach the
 * module method. A null return throws NullPointerException instead of entering the graph. create
 * hands out a single stateless factory held by InstanceHolder.
 */
package com.fenvevo.identity.auth.di;

import com.fenvevo.observabilitylib.ObservabilityProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class HiltIdentityObservabilityModule_Companion_ProvideIdentityObservabilityProviderFactory implements Factory<ObservabilityProvider> {
  @Override
  public ObservabilityProvider get() {
    return provideIdentityObservabilityProvider();
  }

  public static HiltIdentityObservabilityModule_Companion_ProvideIdentityObservabilityProviderFactory create(
      ) {
    return InstanceHolder.instance();
  }

  /**
   * Each call goes back to the module method, so whether the same provider object comes back
   * depends on that method.
   */
  public static ObservabilityProvider provideIdentityObservabilityProvider() {
    return Preconditions.checkNotNullFromProvides(HiltIdentityObservabilityModule.Companion.provideIdentityObservabilityProvider());
  }

  public static final class InstanceHolder {
    private static final HiltIdentityObservabilityModule_Companion_ProvideIdentityObservabilityProviderFactory INSTANCE = new HiltIdentityObservabilityModule_Companion_ProvideIdentityObservabilityProviderFactory();

    private InstanceHolder() {
    }

    public static HiltIdentityObservabilityModule_Companion_ProvideIdentityObservabilityProviderFactory instance() {
      return INSTANCE;
    }
  }
}

/*
 * Supplies the ObservabilityProvider qualified as IdentityObservability, with no dependencies.
 * get() and the static provideIdentityObservabilityProvider both call the module companion's
 * method and reject a null result through checkNotNullFromProvides. The factory holds no state, so
 * create() hands out one shared instance kept in InstanceHolder.
 */
package com.fenvevo.identity.login.di;

import com.fenvevo.observabilitylib.ObservabilityProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.fenvevo.identity.auth.implementation.di.IdentityObservability")
@DaggerGenerated
public final class HiltIdentityLoginObservabilityModule_Companion_ProvideIdentityObservabilityProviderFactory implements Factory<ObservabilityProvider> {
  @Override
  public ObservabilityProvider get() {
    return provideIdentityObservabilityProvider();
  }

  public static HiltIdentityLoginObservabilityModule_Companion_ProvideIdentityObservabilityProviderFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static ObservabilityProvider provideIdentityObservabilityProvider() {
    return Preconditions.checkNotNullFromProvides(HiltIdentityLoginObservabilityModule.Companion.provideIdentityObservabilityProvider());
  }

  /**
   * The holder class is initialised by the JVM on first access to INSTANCE, so the factory object
   * is created lazily and only once.
   */
  public static final class InstanceHolder {
    private static final HiltIdentityLoginObservabilityModule_Companion_ProvideIdentityObservabilityProviderFactory INSTANCE = new HiltIdentityLoginObservabilityModule_Companion_ProvideIdentityObservabilityProviderFactory();

    private InstanceHolder() {
    }
  }
}

/*
 * Exposes the identity ObservabilityProvider to Dagger by delegating to
 * HiltIdentityLibObservabilityModule.Companion. The factory has no dependencies, so create()
 * returns one shared instance held in InstanceHolder. get() forwards to the static
 * provideIdentityObservabilityProvider(), which calls the module method and rejects a null result.
 */
package com.fenvevo.merchant.reader.identitylib.observability;

import com.fenvevo.observabilitylib.ObservabilityProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.fenvevo.identity.auth.implementation.di.IdentityObservability")
@DaggerGenerated
public final class HiltIdentityLibObservabilityModule_Companion_ProvideIdentityObservabilityProviderFactory implements Factory<ObservabilityProvider> {
  @Override
  public ObservabilityProvider get() {
    return provideIdentityObservabilityProvider();
  }

  public static HiltIdentityLibObservabilityModule_Companion_ProvideIdentityObservabilityProviderFactory create(
      ) {
    return InstanceHolder.instance();
  }

  public static ObservabilityProvider provideIdentityObservabilityProvider() {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so get() never returns null.
    return Preconditions.checkNotNullFromProvides(HiltIdentityLibObservabilityModule.Companion.provideIdentityObservabilityProvider());
  }

  public static final class InstanceHolder {
    /**
     * Created once, when the JVM initializes InstanceHolder on the first instance() call, so every
     * create() hands back this same object.
     */
    private static final HiltIdentityLibObservabilityModule_Companion_ProvideIdentityObservabilityProviderFactory INSTANCE = new HiltIdentityLibObservabilityModule_Companion_ProvideIdentityObservabilityProviderFactory();

    private InstanceHolder() {
    }

    public static HiltIdentityLibObservabilityModule_Companion_ProvideIdentityObservabilityProviderFactory instance() {
      return INSTANCE;
    }
  }
}

/*
 * Creates AppAuthObservabilityLoggingContract objects for Dagger from a single
 * ObservabilityProvider. create() stores the provider, and each get() resolves it and passes it to
 * newInstance(), which calls the constructor.
 */
package com.fenvevo.merchant.reader.identitylib.observability;

import com.fenvevo.observabilitylib.ObservabilityProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records the IdentityObservability qualifier used by the injected ObservabilityProvider. No scope
 * is recorded, so each get() yields a new contract.
 */
@ScopeMetadata
@QualifierMetadata("com.fenvevo.identity.auth.implementation.di.IdentityObservability")
@DaggerGenerated
public final class AppAuthObservabilityLoggingContract_Factory implements Factory<AppAuthObservabilityLoggingContract> {
  private final Provider<ObservabilityProvider> observabilityProvider;

  public AppAuthObservabilityLoggingContract_Factory(
      Provider<ObservabilityProvider> observabilityProvider) {
    this.observabilityProvider = observabilityProvider;
  }

  @Override
  public AppAuthObservabilityLoggingContract get() {
    // The provider is resolved at call time, so the contract receives whatever
    // ObservabilityProvider that binding supplies when get() runs.
    return newInstance(observabilityProvider.get());
  }

  public static AppAuthObservabilityLoggingContract_Factory create(
      Provider<ObservabilityProvider> observabilityProvider) {
    return new AppAuthObservabilityLoggingContract_Factory(observabilityProvider);
  }

  public static AppAuthObservabilityLoggingContract newInstance(
      ObservabilityProvider observabilityProvider) {
    return new AppAuthObservabilityLoggingContract(observabilityProvider);
  }
}

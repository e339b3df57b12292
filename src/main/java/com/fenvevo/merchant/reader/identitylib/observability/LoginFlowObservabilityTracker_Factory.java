/*
 * Builds LoginFlowObservabilityTracker objects for Dagger from an ObservabilityProvider and a
 * LoginTracer. create() wraps both providers. get() resolves each one and passes them to
 * newInstance(), which calls the tracker constructor.
 */
package com.fenvevo.merchant.reader.identitylib.observability;

import com.fenvevo.observabilitylib.ObservabilityProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope appears only as metadata: this class stores no tracker, and each get()
 * creates a new one.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.fenvevo.identity.auth.implementation.di.IdentityObservability")
@DaggerGenerated
public final class LoginFlowObservabilityTracker_Factory implements Factory<LoginFlowObservabilityTracker> {
  private final Provider<ObservabilityProvider> observabilityProvider;

  private final Provider<LoginTracer> loginTracerProvider;

  public LoginFlowObservabilityTracker_Factory(
      Provider<ObservabilityProvider> observabilityProvider,
      Provider<LoginTracer> loginTracerProvider) {
    this.observabilityProvider = observabilityProvider;
    this.loginTracerProvider = loginTracerProvider;
  }

  @Override
  public LoginFlowObservabilityTracker get() {
    // The LoginTracer comes from its own provider at call time, so the tracker receives whatever
    // LoginTracer binding is active then.
    return newInstance(observabilityProvider.get(), loginTracerProvider.get());
  }

  public static LoginFlowObservabilityTracker_Factory create(
      Provider<ObservabilityProvider> observabilityProvider,
      Provider<LoginTracer> loginTracerProvider) {
    return new LoginFlowObservabilityTracker_Factory(observabilityProvider, loginTracerProvider);
  }

  public static LoginFlowObservabilityTracker newInstance(
      ObservabilityProvider observabilityProvider, LoginTracer loginTracer) {
    return new LoginFlowObservabilityTracker(observabilityProvider, loginTracer);
  }
}

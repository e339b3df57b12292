/*
 * A Dagger factory for LoginFlowObservabilityTracker. It feeds the tracker an
 * ObservabilityProvider and a LoginTracer. The metadata marks the binding as Singleton, but
 * nothing in this class caches: get() constructs a new tracker every time.
 */
package com.fenvevo.identity.login.observability;

import com.fenvevo.observabilitylib.ObservabilityProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.fenvevo.identity.auth.implementation.di.IdentityObservability")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginFlowObservabilityTracker_Factory implements Factory<LoginFlowObservabilityTracker> {
  private final Provider<ObservabilityProvider> observabilityProvider;

  // Supplies the LoginTracer, whose factory also carries Singleton scope metadata.
  private final Provider<LoginTracer> loginTracerProvider;

  public LoginFlowObservabilityTracker_Factory(
      Provider<ObservabilityProvider> observabilityProvider,
      Provider<LoginTracer> loginTracerProvider) {
    this.observabilityProvider = observabilityProvider;
    this.loginTracerProvider = loginTracerProvider;
  }

  @Override
  public LoginFlowObservabilityTracker get() {
    // Resolves both providers first, then calls newInstance, so a failure in either provider
    // surfaces here before construction.
    return newInstance(observabilityProvider.get(), loginTracerProvider.get());
  }

  public static LoginFlowObservabilityTracker_Factory create(
      Provider<ObservabilityProvider> observabilityProvider,
      Provider<LoginTracer> loginTracerProvider) {
    return new LoginFlowObservabilityTracker_Factory(observabilityProvider, loginTracerProvider);
  }

  // Static constructor that bypasses the providers entirely.
  public static LoginFlowObservabilityTracker newInstance(
      ObservabilityProvider observabilityProvider, LoginTracer loginTracer) {
    return new LoginFlowObservabilityTracker(observabilityProvider, loginTracer);
  }
}

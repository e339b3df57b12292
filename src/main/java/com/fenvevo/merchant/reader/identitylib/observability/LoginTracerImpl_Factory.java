/*
 * Creates LoginTracerImpl objects for Dagger, pairing an ObservabilityProvider with a
 * NetworkTracingSpanController. create() stores both providers. get() resolves them at call time
 * and forwards the values to newInstance(), which runs the LoginTracerImpl constructor.
 */
package com.fenvevo.merchant.reader.identitylib.observability;

import com.fenvevo.base.analytics.observability.exporters.otel.span.NetworkTracingSpanController;
import com.fenvevo.observabilitylib.ObservabilityProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope and the IdentityObservability qualifier are recorded as metadata only; get()
 * still constructs a fresh LoginTracerImpl on each call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.fenvevo.identity.auth.implementation.di.IdentityObservability")
@DaggerGenerated
public final class LoginTracerImpl_Factory implements Factory<LoginTracerImpl> {
  private final Provider<ObservabilityProvider> observabilityProvider;

  private final Provider<NetworkTracingSpanController> networkTracingSpanControllerProvider;

  public LoginTracerImpl_Factory(Provider<ObservabilityProvider> observabilityProvider,
      Provider<NetworkTracingSpanController> networkTracingSpanControllerProvider) {
    this.observabilityProvider = observabilityProvider;
    this.networkTracingSpanControllerProvider = networkTracingSpanControllerProvider;
  }

  @Override
  public LoginTracerImpl get() {
    // Two get() calls resolve each provider twice and return two separate LoginTracerImpl objects.
    return newInstance(observabilityProvider.get(), networkTracingSpanControllerProvider.get());
  }

  public static LoginTracerImpl_Factory create(
      Provider<ObservabilityProvider> observabilityProvider,
      Provider<NetworkTracingSpanController> networkTracingSpanControllerProvider) {
    return new LoginTracerImpl_Factory(observabilityProvider, networkTracingSpanControllerProvider);
  }

  /**
   * Takes already-resolved values in constructor order, so code outside Dagger can build a tracer
   * directly.
   */
  public static LoginTracerImpl newInstance(ObservabilityProvider observabilityProvider,
      NetworkTracingSpanController networkTracingSpanController) {
    return new LoginTracerImpl(observabilityProvider, networkTracingSpanController);
  }
}

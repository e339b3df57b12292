/*
 * Builds a NetworkTracingSpanInterceptor from a span controller, the OpenTelemetry SDK and an
 * ObservabilityProvider, and takes each one from its own Provider when get() is called. The
 * qualifier metadata names AppObservabilityHealthObservability, which means one of these inputs is
 * requested under that qualifier rather than by its plain type, so the graph must offer a matching
 * qualified binding. No scope is recorded. Every get() therefore returns a separate interceptor,
 * built from whatever the three providers return at that moment.
 */
package com.fenvevo.base.analytics.observability.exporters.otel;

import com.fenvevo.base.analytics.observability.exporters.otel.span.NetworkTracingSpanController;
import com.fenvevo.observabilitylib.ObservabilityProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.opentelemetry.sdk.OpenTelemetrySdk;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.fenvevo.base.analytics.observability.domain.AppObservabilityHealthObservability")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkTracingSpanInterceptor_Factory implements Factory<NetworkTracingSpanInterceptor> {
  private final Provider<NetworkTracingSpanController> networkTracingSpanControllerProvider;

  private final Provider<OpenTelemetrySdk> openTelemetrySdkProvider;

  // Unlike the other fields, this name has no Provider suffix, because the dependency type already
  // ends in Provider. It is still a javax.inject.Provider that wraps an ObservabilityProvider.
  private final Provider<ObservabilityProvider> observabilityProvider;

  public NetworkTracingSpanInterceptor_Factory(
      Provider<NetworkTracingSpanController> networkTracingSpanControllerProvider,
      Provider<OpenTelemetrySdk> openTelemetrySdkProvider,
      Provider<ObservabilityProvider> observabilityProvider) {
    this.networkTracingSpanControllerProvider = networkTracingSpanControllerProvider;
    this.openTelemetrySdkProvider = openTelemetrySdkProvider;
    this.observabilityProvider = observabilityProvider;
  }

  @Override
  public NetworkTracingSpanInterceptor get() {
    return newInstance(networkTracingSpanControllerProvider.get(), openTelemetrySdkProvider.get(), observabilityProvider.get());
  }

  public static NetworkTracingSpanInterceptor_Factory create(
      Provider<NetworkTracingSpanController> networkTracingSpanControllerProvider,
      Provider<OpenTelemetrySdk> openTelemetrySdkProvider,
      Provider<ObservabilityProvider> observabilityProvider) {
    return new NetworkTracingSpanInterceptor_Factory(networkTracingSpanControllerProvider, openTelemetrySdkProvider, observabilityProvider);
  }

  public static NetworkTracingSpanInterceptor newInstance(
      NetworkTracingSpanController networkTracingSpanController, OpenTelemetrySdk openTelemetrySdk,
      ObservabilityProvider observabilityProvider) {
    return new NetworkTracingSpanInterceptor(networkTracingSpanController, openTelemetrySdk, observabilityProvider);
  }
}

/*
 * Builds OtelExporter objects for Dagger from an OpenTelemetrySdk. Callers either keep a factory
 * made by create and call get, or call newInstance when they already hold the SDK.
 */
package com.fenvevo.base.analytics.observability.exporters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.opentelemetry.sdk.OpenTelemetrySdk;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OtelExporter_Factory implements Factory<OtelExporter> {
  private final Provider<OpenTelemetrySdk> openTelemetrySdkProvider;

  public OtelExporter_Factory(Provider<OpenTelemetrySdk> openTelemetrySdkProvider) {
    this.openTelemetrySdkProvider = openTelemetrySdkProvider;
  }

  // Asks the provider for the SDK on every call, so each call returns a new exporter; whether the
  // SDK is shared depends on the provider's binding.
  @Override
  public OtelExporter get() {
    return newInstance(openTelemetrySdkProvider.get());
  }

  public static OtelExporter_Factory create(Provider<OpenTelemetrySdk> openTelemetrySdkProvider) {
    return new OtelExporter_Factory(openTelemetrySdkProvider);
  }

  public static OtelExporter newInstance(OpenTelemetrySdk openTelemetrySdk) {
    return new OtelExporter(openTelemetrySdk);
  }
}

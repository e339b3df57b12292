/*
 * Supplies the OpenTelemetrySdk by taking an OtelAppConfigurator from its provider and passing it
 * to the companion of HiltOpenTelemetryModule. The scope metadata marks the binding as singleton,
 * but get() stores nothing and calls through again each time. The result is marked nullable, so
 * anything that receives the SDK from this binding has to handle null.
 */
package com.fenvevo.base.analytics.di;

import com.fenvevo.base.analytics.observability.exporters.otel.OtelAppConfigurator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.opentelemetry.sdk.OpenTelemetrySdk;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HiltOpenTelemetryModule_Companion_ProvideTelemetrySDKFactory implements Factory<OpenTelemetrySdk> {
  private final Provider<OtelAppConfigurator> otelAppConfiguratorProvider;

  @Override
  @Nullable
  public OpenTelemetrySdk get() {
    // The configurator is resolved here, on each get(), and not when the factory is built.
    return provideTelemetrySDK(otelAppConfiguratorProvider.get());
  }

  public HiltOpenTelemetryModule_Companion_ProvideTelemetrySDKFactory(
      Provider<OtelAppConfigurator> otelAppConfiguratorProvider) {
    this.otelAppConfiguratorProvider = otelAppConfiguratorProvider;
  }

  public static HiltOpenTelemetryModule_Companion_ProvideTelemetrySDKFactory create(
      Provider<OtelAppConfigurator> otelAppConfiguratorProvider) {
    return new HiltOpenTelemetryModule_Companion_ProvideTelemetrySDKFactory(otelAppConfiguratorProvider);
  }

  @Nullable
  public static OpenTelemetrySdk provideTelemetrySDK(OtelAppConfigurator otelAppConfigurator) {
    return HiltOpenTelemetryModule.Companion.provideTelemetrySDK(otelAppConfigurator);
  }
}

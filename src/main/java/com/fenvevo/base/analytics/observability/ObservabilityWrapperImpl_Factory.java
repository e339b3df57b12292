/*
 * Builds an ObservabilityWrapperImpl from five dependencies: remote config, app configuration, the
 * OpenTelemetry SDK, an Android Context and a set of Modifier objects. Each dependency is held as
 * a Provider and resolved only when get() runs, so creating the factory starts no work in any of
 * them. The singleton scope metadata describes the binding, but get() itself still builds a new
 * wrapper on each call. newInstance() lets callers that already hold the five values skip the
 * providers.
 */
package com.fenvevo.base.analytics.observability;

import android.content.Context;

import com.fenvevo.analyticskit.RemoteConfig;
import com.fenvevo.base.analytics.model.AppConfiguration;
import com.fenvevo.observabilitylib.core.modifier.Modifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.opentelemetry.sdk.OpenTelemetrySdk;

import java.util.Set;

import javax.inject.Provider;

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
public final class ObservabilityWrapperImpl_Factory implements Factory<ObservabilityWrapperImpl> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<OpenTelemetrySdk> openTelemetrySdkProvider;

  private final Provider<Context> contextProvider;

  // The whole Set<Modifier> is one dependency with a single provider, not one provider per
  // modifier.
  private final Provider<Set<Modifier>> modifiersProvider;

  public ObservabilityWrapperImpl_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<OpenTelemetrySdk> openTelemetrySdkProvider, Provider<Context> contextProvider,
      Provider<Set<Modifier>> modifiersProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.openTelemetrySdkProvider = openTelemetrySdkProvider;
    this.contextProvider = contextProvider;
    this.modifiersProvider = modifiersProvider;
  }

  @Override
  public ObservabilityWrapperImpl get() {
    // Java evaluates the arguments left to right, so the providers are asked in order, remote
    // config first and modifiers last. If one throws, the providers after it are not called and no
    // wrapper is built.
    return newInstance(remoteConfigProvider.get(), appConfigurationProvider.get(), openTelemetrySdkProvider.get(), contextProvider.get(), modifiersProvider.get());
  }

  public static ObservabilityWrapperImpl_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<OpenTelemetrySdk> openTelemetrySdkProvider, Provider<Context> contextProvider,
      Provider<Set<Modifier>> modifiersProvider) {
    return new ObservabilityWrapperImpl_Factory(remoteConfigProvider, appConfigurationProvider, openTelemetrySdkProvider, contextProvider, modifiersProvider);
  }

  public static ObservabilityWrapperImpl newInstance(RemoteConfig remoteConfig,
      AppConfiguration appConfiguration, OpenTelemetrySdk openTelemetrySdk, Context context,
      Set<Modifier> modifiers) {
    return new ObservabilityWrapperImpl(remoteConfig, appConfiguration, openTelemetrySdk, context, modifiers);
  }
}

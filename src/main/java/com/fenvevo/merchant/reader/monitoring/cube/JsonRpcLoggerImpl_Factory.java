/*
 * Builds JsonRpcLoggerImpl objects for Dagger from four dependencies: an ObservabilityProvider, an
 * IdentityAuthLoginToggle, a Gson and an EnvironmentHandler. Each is held as a Provider from
 * construction. get() resolves all four and passes them to newInstance, which calls the
 * constructor in the same order. create() just stores the providers without resolving any of them.
 */
package com.fenvevo.merchant.reader.monitoring.cube;

import com.google.gson.Gson;
import com.fenvevo.core.system.environment.EnvironmentHandler;
import com.fenvevo.identity.login.helpers.IdentityAuthLoginToggle;
import com.fenvevo.observabilitylib.ObservabilityProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * These qualifiers match the CubeObservability ObservabilityProvider and LegacyJavaCompatGson Gson
 * bindings that HiltCubeMonitoringModule provides. The injected ObservabilityProvider and Gson
 * therefore come from those qualified bindings and not from unqualified ones.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.fenvevo.merchant.reader.monitoring.cube.CubeObservability",
    "com.fenvevo.merchant.reader.di.dagger.qualifiers.LegacyJavaCompatGson"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class JsonRpcLoggerImpl_Factory implements Factory<JsonRpcLoggerImpl> {
  private final Provider<ObservabilityProvider> observabilityProvider;

  private final Provider<IdentityAuthLoginToggle> identityAuthLoginToggleProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<EnvironmentHandler> environmentHandlerProvider;

  public JsonRpcLoggerImpl_Factory(Provider<ObservabilityProvider> observabilityProvider,
      Provider<IdentityAuthLoginToggle> identityAuthLoginToggleProvider, Provider<Gson> gsonProvider,
      Provider<EnvironmentHandler> environmentHandlerProvider) {
    this.observabilityProvider = observabilityProvider;
    this.identityAuthLoginToggleProvider = identityAuthLoginToggleProvider;
    this.gsonProvider = gsonProvider;
    this.environmentHandlerProvider = environmentHandlerProvider;
  }

  @Override
  public JsonRpcLoggerImpl get() {
    // All four dependencies are fetched again on each call, in the order observability, toggle,
    // Gson, environment handler, and a new logger is returned each time. Since the four types
    // differ, passing them out of order would not compile.
    return newInstance(observabilityProvider.get(), identityAuthLoginToggleProvider.get(), gsonProvider.get(), environmentHandlerProvider.get());
  }

  public static JsonRpcLoggerImpl_Factory create(
      Provider<ObservabilityProvider> observabilityProvider,
      Provider<IdentityAuthLoginToggle> identityAuthLoginToggleProvider, Provider<Gson> gsonProvider,
      Provider<EnvironmentHandler> environmentHandlerProvider) {
    return new JsonRpcLoggerImpl_Factory(observabilityProvider, identityAuthLoginToggleProvider, gsonProvider, environmentHandlerProvider);
  }

  public static JsonRpcLoggerImpl newInstance(ObservabilityProvider observabilityProvider,
      IdentityAuthLoginToggle identityAuthLoginToggle, Gson gson,
      EnvironmentHandler environmentHandler) {
    return new JsonRpcLoggerImpl(observabilityProvider, identityAuthLoginToggle, gson, environmentHandler);
  }
}

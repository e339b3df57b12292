/*
 * Implements Dagger's Factory for JsonRpcCallResultLogger. It holds one Provider for each
 * constructor dependency and resolves both whenever an instance is requested. The static create
 * wraps the providers in a factory, and newInstance calls the constructor directly with already
 * resolved dependencies.
 */
package com.fenvevo.merchant.reader.monitoring;

import com.fenvevo.base.analytics.monitoring.PythiaMonitoringLogger;
import com.fenvevo.merchant.reader.identitylib.authlogin.IdentityAuthLoginToggle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class JsonRpcCallResultLogger_Factory implements Factory<JsonRpcCallResultLogger> {
  // The providers are stored unresolved, so no dependency is fetched until get is called.
  private final Provider<PythiaMonitoringLogger> pythiaMonitoringLoggerProvider;

  private final Provider<IdentityAuthLoginToggle> identityAuthLoginToggleProvider;

  public JsonRpcCallResultLogger_Factory(
      Provider<PythiaMonitoringLogger> pythiaMonitoringLoggerProvider,
      Provider<IdentityAuthLoginToggle> identityAuthLoginToggleProvider) {
    this.pythiaMonitoringLoggerProvider = pythiaMonitoringLoggerProvider;
    this.identityAuthLoginToggleProvider = identityAuthLoginToggleProvider;
  }

  @Override
  public JsonRpcCallResultLogger get() {
    // Asks both providers again on every call and builds a new logger each time, so any sharing of
    // instances depends on the providers and scopes supplied.
    return newInstance(pythiaMonitoringLoggerProvider.get(), identityAuthLoginToggleProvider.get());
  }

  // Only stores the providers; it resolves nothing.
  public static JsonRpcCallResultLogger_Factory create(
      Provider<PythiaMonitoringLogger> pythiaMonitoringLoggerProvider,
      Provider<IdentityAuthLoginToggle> identityAuthLoginToggleProvider) {
    return new JsonRpcCallResultLogger_Factory(pythiaMonitoringLoggerProvider, identityAuthLoginToggleProvider);
  }

  // Bypasses the providers entirely, for callers that already hold both dependencies.
  public static JsonRpcCallResultLogger newInstance(PythiaMonitoringLogger pythiaMonitoringLogger,
      IdentityAuthLoginToggle identityAuthLoginToggle) {
    return new JsonRpcCallResultLogger(pythiaMonitoringLogger, identityAuthLoginToggle);
  }
}

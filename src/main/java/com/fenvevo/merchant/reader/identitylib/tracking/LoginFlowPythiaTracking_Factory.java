/*
 * Creates LoginFlowPythiaTracking with its no-argument constructor, then sets the monitoring
 * logger field through the members injector's static method. The logger is therefore still unset
 * while the constructor runs and is filled in only after newInstance returns.
 */
package com.fenvevo.merchant.reader.identitylib.tracking;

import com.fenvevo.base.analytics.monitoring.PythiaMonitoringLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class LoginFlowPythiaTracking_Factory implements Factory<LoginFlowPythiaTracking> {
  private final Provider<PythiaMonitoringLogger> pythiaMonitoringLoggerProvider;

  public LoginFlowPythiaTracking_Factory(
      Provider<PythiaMonitoringLogger> pythiaMonitoringLoggerProvider) {
    this.pythiaMonitoringLoggerProvider = pythiaMonitoringLoggerProvider;
  }

  @Override
  public LoginFlowPythiaTracking get() {
    LoginFlowPythiaTracking instance = newInstance();
    // Injection has to follow construction. The logger is resolved from the provider again on each
    // get call.
    LoginFlowPythiaTracking_MembersInjector.injectPythiaMonitoringLogger(instance, pythiaMonitoringLoggerProvider.get());
    return instance;
  }

  public static LoginFlowPythiaTracking_Factory create(
      Provider<PythiaMonitoringLogger> pythiaMonitoringLoggerProvider) {
    return new LoginFlowPythiaTracking_Factory(pythiaMonitoringLoggerProvider);
  }

  /**
   * Returns an object whose logger field is still unset. Callers using this directly must inject
   * the logger themselves.
   */
  public static LoginFlowPythiaTracking newInstance() {
    return new LoginFlowPythiaTracking();
  }
}

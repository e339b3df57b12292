/*
 * Fills the monitoring logger field of an existing LoginFlowPythiaTracking object. An injector
 * instance holds a provider and resolves it on each injectMembers call. The static
 * injectPythiaMonitoringLogger lets factories set the field with a value they already have.
 */
package com.fenvevo.merchant.reader.identitylib.tracking;

import com.fenvevo.base.analytics.monitoring.PythiaMonitoringLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link LoginFlowPythiaTracking}.
 */
@DaggerGenerated
public final class LoginFlowPythiaTracking_MembersInjector implements MembersInjector<LoginFlowPythiaTracking> {
  private final Provider<PythiaMonitoringLogger> pythiaMonitoringLoggerProvider;

  public LoginFlowPythiaTracking_MembersInjector(
      Provider<PythiaMonitoringLogger> pythiaMonitoringLoggerProvider) {
    this.pythiaMonitoringLoggerProvider = pythiaMonitoringLoggerProvider;
  }

  /**
   * Create a {@link MembersInjector} for {@link LoginFlowPythiaTracking}.
   */
  public static MembersInjector<LoginFlowPythiaTracking> create(
      Provider<PythiaMonitoringLogger> pythiaMonitoringLoggerProvider) {
    return new LoginFlowPythiaTracking_MembersInjector(pythiaMonitoringLoggerProvider);
  }

  @Override
  public void injectMembers(LoginFlowPythiaTracking instance) {
    // Resolves the provider once per injected object. Calling this again on the same object
    // overwrites the field with the provider's current value.
    injectPythiaMonitoringLogger(instance, pythiaMonitoringLoggerProvider.get());
  }

  /**
   * Injects the pythiaMonitoringLogger to an instance of {@link LoginFlowPythiaTracking}.
   */
  @InjectedFieldSignature("com.fenvevo.merchant.reader.identitylib.tracking.LoginFlowPythiaTracking.pythiaMonitoringLogger")
  public static void injectPythiaMonitoringLogger(LoginFlowPythiaTracking instance,
      PythiaMonitoringLogger pythiaMonitoringLogger) {
    // This is a plain field assignment, so the field must be accessible from this package, and no
    // setter logic runs. Passing null stores null.
    instance.pythiaMonitoringLogger = pythiaMonitoringLogger;
  }
}

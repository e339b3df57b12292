/*
 * Builds PythiaReaderHelper instances from three providers: a monitoring logger, an identity
 * observability logger and locale utilities. create only stores the providers. get resolves each
 * provider at call time and hands the values to newInstance, which calls the constructor in that
 * same argument order.
 */
package com.fenvevo.merchant.reader.helpers;

import com.fenvevo.base.analytics.monitoring.PythiaMonitoringLogger;
import com.fenvevo.base.common.util.LocaleUtils;
import com.fenvevo.identity.auth.tracking.IdentityObservabilityLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PythiaReaderHelper_Factory implements Factory<PythiaReaderHelper> {
  /**
   * Providers are kept instead of resolved values, so each get call sees whatever the providers
   * return at that moment.
   */
  private final Provider<PythiaMonitoringLogger> pythiaMonitoringLoggerProvider;

  private final Provider<IdentityObservabilityLogger> identityObservabilityLoggerProvider;

  private final Provider<LocaleUtils> localeUtilsProvider;

  public PythiaReaderHelper_Factory(
      Provider<PythiaMonitoringLogger> pythiaMonitoringLoggerProvider,
      Provider<IdentityObservabilityLogger> identityObservabilityLoggerProvider,
      Provider<LocaleUtils> localeUtilsProvider) {
    this.pythiaMonitoringLoggerProvider = pythiaMonitoringLoggerProvider;
    this.identityObservabilityLoggerProvider = identityObservabilityLoggerProvider;
    this.localeUtilsProvider = localeUtilsProvider;
  }

  @Override
  public PythiaReaderHelper get() {
    // All three providers are queried on every call. Two get calls can therefore yield helpers
    // built from different dependency objects if a provider hands out fresh ones.
    return newInstance(pythiaMonitoringLoggerProvider.get(), identityObservabilityLoggerProvider.get(), localeUtilsProvider.get());
  }

  public static PythiaReaderHelper_Factory create(
      Provider<PythiaMonitoringLogger> pythiaMonitoringLoggerProvider,
      Provider<IdentityObservabilityLogger> identityObservabilityLoggerProvider,
      Provider<LocaleUtils> localeUtilsProvider) {
    return new PythiaReaderHelper_Factory(pythiaMonitoringLoggerProvider, identityObservabilityLoggerProvider, localeUtilsProvider);
  }

  /**
   * Static entry point for building a helper from values already in hand, without going through
   * any provider.
   */
  public static PythiaReaderHelper newInstance(PythiaMonitoringLogger pythiaMonitoringLogger,
      IdentityObservabilityLogger identityObservabilityLogger, LocaleUtils localeUtils) {
    return new PythiaReaderHelper(pythiaMonitoringLogger, identityObservabilityLogger, localeUtils);
  }
}

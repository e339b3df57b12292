/*
 * Assembles a PythiaMonitoringHelper from three collaborators: a PythiaMonitoringLogger, a
 * PythiaLabelsAndTagsHelper and an IdentityObservabilityLogger. The factory stores their providers
 * at construction and resolves all three only when get runs, in that fixed order. It then passes
 * them to newInstance, which calls the helper's constructor directly. Each get produces a new
 * helper.
 */
package com.fenvevo.identity.auth.helper;

import com.fenvevo.base.analytics.monitoring.PythiaLabelsAndTagsHelper;
import com.fenvevo.base.analytics.monitoring.PythiaMonitoringLogger;
import com.fenvevo.identity.auth.tracking.IdentityObservabilityLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PythiaMonitoringHelper_Factory implements Factory<PythiaMonitoringHelper> {
  /**
   * This provider is resolved on each get, so whoever supplies it decides how the logger is
   * scoped.
   */
  private final Provider<PythiaMonitoringLogger> pythiaLoggerProvider;

  private final Provider<PythiaLabelsAndTagsHelper> pythiaLabelsAndTagsHelperProvider;

  private final Provider<IdentityObservabilityLogger> identityObservabilityLoggerProvider;

  public PythiaMonitoringHelper_Factory(Provider<PythiaMonitoringLogger> pythiaLoggerProvider,
      Provider<PythiaLabelsAndTagsHelper> pythiaLabelsAndTagsHelperProvider,
      Provider<IdentityObservabilityLogger> identityObservabilityLoggerProvider) {
    this.pythiaLoggerProvider = pythiaLoggerProvider;
    this.pythiaLabelsAndTagsHelperProvider = pythiaLabelsAndTagsHelperProvider;
    this.identityObservabilityLoggerProvider = identityObservabilityLoggerProvider;
  }

  @Override
  public PythiaMonitoringHelper get() {
    return newInstance(pythiaLoggerProvider.get(), pythiaLabelsAndTagsHelperProvider.get(), identityObservabilityLoggerProvider.get());
  }

  public static PythiaMonitoringHelper_Factory create(
      Provider<PythiaMonitoringLogger> pythiaLoggerProvider,
      Provider<PythiaLabelsAndTagsHelper> pythiaLabelsAndTagsHelperProvider,
      Provider<IdentityObservabilityLogger> identityObservabilityLoggerProvider) {
    return new PythiaMonitoringHelper_Factory(pythiaLoggerProvider, pythiaLabelsAndTagsHelperProvider, identityObservabilityLoggerProvider);
  }

  /**
   * Usable without providers when the three collaborators are already built, for example when
   * constructing the helper by hand in a test.
   */
  public static PythiaMonitoringHelper newInstance(PythiaMonitoringLogger pythiaLogger,
      PythiaLabelsAndTagsHelper pythiaLabelsAndTagsHelper,
      IdentityObservabilityLogger identityObservabilityLogger) {
    return new PythiaMonitoringHelper(pythiaLogger, pythiaLabelsAndTagsHelper, identityObservabilityLogger);
  }
}

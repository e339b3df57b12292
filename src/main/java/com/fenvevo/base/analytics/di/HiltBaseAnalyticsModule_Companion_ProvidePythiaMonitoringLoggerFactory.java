/*
 * Supplies a PythiaMonitoringLogger to Dagger by reading a Context and an AppConfiguration from
 * its two providers and handing them to the module companion's provider method. Generated
 * component code can either keep a factory built by create() or call the static
 * providePythiaMonitoringLogger directly. The logger this returns is whatever the module method
 * builds.
 */
package com.fenvevo.base.analytics.di;

import android.content.Context;

import com.fenvevo.base.analytics.model.AppConfiguration;
import com.fenvevo.base.analytics.monitoring.PythiaMonitoringLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class HiltBaseAnalyticsModule_Companion_ProvidePythiaMonitoringLoggerFactory implements Factory<PythiaMonitoringLogger> {
  // Read on every get() call, never stored, so scoping of the Context is decided by whoever
  // supplies this provider.
  private final Provider<Context> contextProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public HiltBaseAnalyticsModule_Companion_ProvidePythiaMonitoringLoggerFactory(
      Provider<Context> contextProvider, Provider<AppConfiguration> appConfigurationProvider) {
    this.contextProvider = contextProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public PythiaMonitoringLogger get() {
    // Both providers are resolved afresh on each call, so this factory keeps no cached logger;
    // single-instance behaviour, if any, comes from the component wrapping it.
    return providePythiaMonitoringLogger(contextProvider.get(), appConfigurationProvider.get());
  }

  public static HiltBaseAnalyticsModule_Companion_ProvidePythiaMonitoringLoggerFactory create(
      Provider<Context> contextProvider, Provider<AppConfiguration> appConfigurationProvider) {
    return new HiltBaseAnalyticsModule_Companion_ProvidePythiaMonitoringLoggerFactory(contextProvider, appConfigurationProvider);
  }

  public static PythiaMonitoringLogger providePythiaMonitoringLogger(Context context,
      AppConfiguration appConfiguration) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive a null logger.
    return Preconditions.checkNotNullFromProvides(HiltBaseAnalyticsModule.Companion.providePythiaMonitoringLogger(context, appConfiguration));
  }
}

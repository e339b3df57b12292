/*
 * Builds the AppsOnDevicesController from an AppsOnDevicesUpdaterController, a LoggerFactory and
 * an ErrorReporter via the module's provideAppsOnDevicesController. It is the top of the chain
 * shown in this package: its updater controller input is the type produced by the handoff client
 * module's controller factory. On each get() the dependencies are drawn from their providers in
 * that order. A null result from the module is rejected with a NullPointerException.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.logging.terminal.log.LoggerFactory;
import com.stripe.stripeterminal.appsondevices.controller.AppsOnDevicesController;
import com.stripe.stripeterminal.appsondevices.controller.AppsOnDevicesUpdaterController;
import com.stripe.stripeterminal.internal.common.log.ErrorReporter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The controller binding is Singleton-scoped while its updater controller input is unscoped, so a
 * new updater controller may be requested whenever this factory's get() runs.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppsOnDevicesModule_ProvideAppsOnDevicesControllerFactory implements Factory<AppsOnDevicesController> {
  private final AppsOnDevicesModule module;

  private final Provider<AppsOnDevicesUpdaterController> appsOnDevicesUpdaterControllerProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public AppsOnDevicesModule_ProvideAppsOnDevicesControllerFactory(AppsOnDevicesModule module,
      Provider<AppsOnDevicesUpdaterController> appsOnDevicesUpdaterControllerProvider,
      Provider<LoggerFactory> loggerFactoryProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.module = module;
    this.appsOnDevicesUpdaterControllerProvider = appsOnDevicesUpdaterControllerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public AppsOnDevicesController get() {
    // Providers are resolved only here, so constructing the factory never starts creation of the
    // updater controller chain.
    return provideAppsOnDevicesController(module, appsOnDevicesUpdaterControllerProvider.get(), loggerFactoryProvider.get(), errorReporterProvider.get());
  }

  public static AppsOnDevicesModule_ProvideAppsOnDevicesControllerFactory create(
      AppsOnDevicesModule module,
      Provider<AppsOnDevicesUpdaterController> appsOnDevicesUpdaterControllerProvider,
      Provider<LoggerFactory> loggerFactoryProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new AppsOnDevicesModule_ProvideAppsOnDevicesControllerFactory(module, appsOnDevicesUpdaterControllerProvider, loggerFactoryProvider, errorReporterProvider);
  }

  public static AppsOnDevicesController provideAppsOnDevicesController(AppsOnDevicesModule module,
      AppsOnDevicesUpdaterController appsOnDevicesUpdaterController, LoggerFactory loggerFactory,
      ErrorReporter errorReporter) {
    return Preconditions.checkNotNullFromProvides(module.provideAppsOnDevicesController(appsOnDevicesUpdaterController, loggerFactory, errorReporter));
  }
}

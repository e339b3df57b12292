/*
 * Builds an AppsOnDevicesUpdaterController from an UpdaterRpcClient, an AidlServers.Updater and a
 * LoggerFactory. Each get() pulls one value from every provider, in that order, and hands them to
 * the module. The static helper makes the same module call for callers that already hold the three
 * values. No scope is recorded, so nothing here keeps the controller between calls.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.core.aidlrpc.AidlServers;
import com.stripe.logging.terminal.log.LoggerFactory;
import com.stripe.stripeterminal.appsondevices.controller.AppsOnDevicesUpdaterController;
import com.stripe.stripeterminal.appsondevices.controller.UpdaterRpcClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * An empty scope means an unscoped binding: every get() asks the module again and may receive a
 * distinct controller.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppsOnDevicesHandoffClientModule_ProvideAppsOnDevicesUpdaterController$handoffclient_publishFactory implements Factory<AppsOnDevicesUpdaterController> {
  private final AppsOnDevicesHandoffClientModule module;

  private final Provider<UpdaterRpcClient> updaterRpcClientProvider;

  // This is the same AidlServers.Updater type that the UpdaterRpcClient factory also takes.
  private final Provider<AidlServers.Updater> updaterAidlServerProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  public AppsOnDevicesHandoffClientModule_ProvideAppsOnDevicesUpdaterController$handoffclient_publishFactory(
      AppsOnDevicesHandoffClientModule module, Provider<UpdaterRpcClient> updaterRpcClientProvider,
      Provider<AidlServers.Updater> updaterAidlServerProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    this.module = module;
    this.updaterRpcClientProvider = updaterRpcClientProvider;
    this.updaterAidlServerProvider = updaterAidlServerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public AppsOnDevicesUpdaterController get() {
    // Providers are resolved left to right when get() is called, not at construction, so a
    // dependency that fails to build fails here.
    return provideAppsOnDevicesUpdaterController$handoffclient_publish(module, updaterRpcClientProvider.get(), updaterAidlServerProvider.get(), loggerFactoryProvider.get());
  }

  public static AppsOnDevicesHandoffClientModule_ProvideAppsOnDevicesUpdaterController$handoffclient_publishFactory create(
      AppsOnDevicesHandoffClientModule module, Provider<UpdaterRpcClient> updaterRpcClientProvider,
      Provider<AidlServers.Updater> updaterAidlServerProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    return new AppsOnDevicesHandoffClientModule_ProvideAppsOnDevicesUpdaterController$handoffclient_publishFactory(module, updaterRpcClientProvider, updaterAidlServerProvider, loggerFactoryProvider);
  }

  public static AppsOnDevicesUpdaterController provideAppsOnDevicesUpdaterController$handoffclient_publish(
      AppsOnDevicesHandoffClientModule module, UpdaterRpcClient updaterRpcClient,
      AidlServers.Updater updaterServer, LoggerFactory loggerFactory) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers only ever receive a non-null controller.
    return Preconditions.checkNotNullFromProvides(module.provideAppsOnDevicesUpdaterController$handoffclient_publish(updaterRpcClient, updaterServer, loggerFactory));
  }
}

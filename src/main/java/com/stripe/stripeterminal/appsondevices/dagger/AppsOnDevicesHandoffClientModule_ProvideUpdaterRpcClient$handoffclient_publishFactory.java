/*
 * Creates the UpdaterRpcClient by passing an AidlWireClient and an AidlServers.Updater to the
 * module's provideUpdaterRpcClient$handoffclient_publish. It links the wire client step to the
 * controller step. Its output is the type the AppsOnDevicesUpdaterController factory takes, and it
 * takes the same AidlServers.Updater type that factory also receives. On each get() the wire
 * client is resolved before the server, and a null result from the module is refused.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.core.aidlrpc.AidlServers;
import com.stripe.stripeterminal.appsondevices.controller.UpdaterRpcClient;
import com.stripe.wirecrpc.AidlWireClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is recorded for the binding; this class itself keeps no instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppsOnDevicesHandoffClientModule_ProvideUpdaterRpcClient$handoffclient_publishFactory implements Factory<UpdaterRpcClient> {
  private final AppsOnDevicesHandoffClientModule module;

  private final Provider<AidlWireClient> updaterAidlWireClientProvider;

  private final Provider<AidlServers.Updater> updaterAidlServerProvider;

  public AppsOnDevicesHandoffClientModule_ProvideUpdaterRpcClient$handoffclient_publishFactory(
      AppsOnDevicesHandoffClientModule module,
      Provider<AidlWireClient> updaterAidlWireClientProvider,
      Provider<AidlServers.Updater> updaterAidlServerProvider) {
    this.module = module;
    this.updaterAidlWireClientProvider = updaterAidlWireClientProvider;
    this.updaterAidlServerProvider = updaterAidlServerProvider;
  }

  @Override
  public UpdaterRpcClient get() {
    // Both providers are consulted on every call, so the server value may differ between calls
    // unless its own binding reuses it.
    return provideUpdaterRpcClient$handoffclient_publish(module, updaterAidlWireClientProvider.get(), updaterAidlServerProvider.get());
  }

  public static AppsOnDevicesHandoffClientModule_ProvideUpdaterRpcClient$handoffclient_publishFactory create(
      AppsOnDevicesHandoffClientModule module,
      Provider<AidlWireClient> updaterAidlWireClientProvider,
      Provider<AidlServers.Updater> updaterAidlServerProvider) {
    return new AppsOnDevicesHandoffClientModule_ProvideUpdaterRpcClient$handoffclient_publishFactory(module, updaterAidlWireClientProvider, updaterAidlServerProvider);
  }

  public static UpdaterRpcClient provideUpdaterRpcClient$handoffclient_publish(
      AppsOnDevicesHandoffClientModule module, AidlWireClient aidlWireClient,
      AidlServers.Updater updaterServer) {
    return Preconditions.checkNotNullFromProvides(module.provideUpdaterRpcClient$handoffclient_publish(aidlWireClient, updaterServer));
  }
}

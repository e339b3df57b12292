/*
 * Supplies a ConnectivityLogger to the Dagger graph by taking four dependencies from their
 * providers and passing them to ConnectivityModule.INSTANCE.provideConnectivityLogger. A component
 * wires the providers through create(), and each get() resolves all four and delegates to the
 * static provide method, which rejects a null result.
 */
package com.stripe.core.connectivity.dagger;

import com.stripe.core.connectivity.ConnectivityLogger;
import com.stripe.core.connectivity.ConnectivityRepository;
import com.stripe.core.connectivity.WifiConfigurationStore;
import com.stripe.jvmcore.logging.StructuredEventLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * These annotations are metadata only; the factory caches nothing, so any singleton behaviour must
 * come from whatever wraps it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.stripe.jvmcore.dagger.AppScope")
@DaggerGenerated
public final class ConnectivityModule_ProvideConnectivityLoggerFactory implements Factory<ConnectivityLogger> {
  /**
   * Providers are stored unresolved, so building the factory creates none of its dependencies.
   */
  private final Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private final Provider<WifiConfigurationStore> wifiConnectConfigurationStoreProvider;

  private final Provider<StructuredEventLogger> structuredEventLoggerProvider;

  private final Provider<CoroutineScope> appScopeProvider;

  public ConnectivityModule_ProvideConnectivityLoggerFactory(
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<WifiConfigurationStore> wifiConnectConfigurationStoreProvider,
      Provider<StructuredEventLogger> structuredEventLoggerProvider,
      Provider<CoroutineScope> appScopeProvider) {
    this.connectivityRepositoryProvider = connectivityRepositoryProvider;
    this.wifiConnectConfigurationStoreProvider = wifiConnectConfigurationStoreProvider;
    this.structuredEventLoggerProvider = structuredEventLoggerProvider;
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public ConnectivityLogger get() {
    // Providers are resolved in parameter order (repository, Wi-Fi store, event logger, scope),
    // and every call builds a fresh logger; if one provider throws, the module is never reached.
    return provideConnectivityLogger(connectivityRepositoryProvider.get(), wifiConnectConfigurationStoreProvider.get(), structuredEventLoggerProvider.get(), appScopeProvider.get());
  }

  /**
   * Only stores the providers without checking them, so a null provider fails later, inside get().
   */
  public static ConnectivityModule_ProvideConnectivityLoggerFactory create(
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<WifiConfigurationStore> wifiConnectConfigurationStoreProvider,
      Provider<StructuredEventLogger> structuredEventLoggerProvider,
      Provider<CoroutineScope> appScopeProvider) {
    return new ConnectivityModule_ProvideConnectivityLoggerFactory(connectivityRepositoryProvider, wifiConnectConfigurationStoreProvider, structuredEventLoggerProvider, appScopeProvider);
  }

  public static ConnectivityLogger provideConnectivityLogger(
      ConnectivityRepository connectivityRepository,
      WifiConfigurationStore wifiConnectConfigurationStore,
      StructuredEventLogger structuredEventLogger, CoroutineScope appScope) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive a null logger.
    return Preconditions.checkNotNullFromProvides(ConnectivityModule.INSTANCE.provideConnectivityLogger(connectivityRepository, wifiConnectConfigurationStore, structuredEventLogger, appScope));
  }
}

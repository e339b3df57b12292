/*
 * Produces the Singleton-scoped AidlServiceConnection returned by the module's
 * provideUpdaterAidlServiceConnection, combining an AidlConnectionListener with a LoggerFactory.
 * Both inputs are pulled from providers only when get() runs, the listener first and then the
 * logger factory. It sits in the middle of a chain: it takes the type that the
 * ProvideAidlConnectionListener factory supplies, and it returns the type that the wire client
 * factory consumes.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.core.aidlrpcclient.AidlConnectionListener;
import com.stripe.core.aidlrpcclient.AidlServiceConnection;
import com.stripe.logging.terminal.log.LoggerFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is only recorded as metadata here; get() calls the module each time it is
 * invoked.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppsOnDevicesHandoffClientModule_ProvideUpdaterAidlServiceConnectionFactory implements Factory<AidlServiceConnection> {
  private final AppsOnDevicesHandoffClientModule module;

  private final Provider<AidlConnectionListener> updaterConnectionListenerProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  public AppsOnDevicesHandoffClientModule_ProvideUpdaterAidlServiceConnectionFactory(
      AppsOnDevicesHandoffClientModule module,
      Provider<AidlConnectionListener> updaterConnectionListenerProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    this.module = module;
    this.updaterConnectionListenerProvider = updaterConnectionListenerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public AidlServiceConnection get() {
    return provideUpdaterAidlServiceConnection(module, updaterConnectionListenerProvider.get(), loggerFactoryProvider.get());
  }

  public static AppsOnDevicesHandoffClientModule_ProvideUpdaterAidlServiceConnectionFactory create(
      AppsOnDevicesHandoffClientModule module,
      Provider<AidlConnectionListener> updaterConnectionListenerProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    return new AppsOnDevicesHandoffClientModule_ProvideUpdaterAidlServiceConnectionFactory(module, updaterConnectionListenerProvider, loggerFactoryProvider);
  }

  public static AidlServiceConnection provideUpdaterAidlServiceConnection(
      AppsOnDevicesHandoffClientModule module, AidlConnectionListener updaterConnectionListener,
      LoggerFactory loggerFactory) {
    // A null connection from the module raises a NullPointerException instead of being passed on.
    return Preconditions.checkNotNullFromProvides(module.provideUpdaterAidlServiceConnection(updaterConnectionListener, loggerFactory));
  }
}

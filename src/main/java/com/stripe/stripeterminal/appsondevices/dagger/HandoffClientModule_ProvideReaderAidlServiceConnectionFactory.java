/*
 * Creates the reader AidlServiceConnection by giving HandoffClientModule an AidlConnectionListener
 * and a LoggerFactory. get resolves the listener, then the logger factory, and hands both to the
 * static provide method. That method throws NullPointerException if the module returns null. The
 * connection type produced here is the one the reader AidlWireClient factory in this package takes
 * as a dependency, so a component can feed this binding into that one.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.core.aidlrpcclient.AidlConnectionListener;
import com.stripe.core.aidlrpcclient.AidlServiceConnection;
import com.stripe.logging.terminal.log.LoggerFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton mark is only metadata, because get calls the module each time. Keeping one
 * connection for the app relies on the component caching what get returns.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HandoffClientModule_ProvideReaderAidlServiceConnectionFactory implements Factory<AidlServiceConnection> {
  private final HandoffClientModule module;

  private final Provider<AidlConnectionListener> readerConnectionListenerProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  public HandoffClientModule_ProvideReaderAidlServiceConnectionFactory(HandoffClientModule module,
      Provider<AidlConnectionListener> readerConnectionListenerProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    this.module = module;
    this.readerConnectionListenerProvider = readerConnectionListenerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public AidlServiceConnection get() {
    // The listener is resolved before the logger factory, so a failure in the listener's provider
    // means the logger provider is never called.
    return provideReaderAidlServiceConnection(module, readerConnectionListenerProvider.get(), loggerFactoryProvider.get());
  }

  public static HandoffClientModule_ProvideReaderAidlServiceConnectionFactory create(
      HandoffClientModule module,
      Provider<AidlConnectionListener> readerConnectionListenerProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    return new HandoffClientModule_ProvideReaderAidlServiceConnectionFactory(module, readerConnectionListenerProvider, loggerFactoryProvider);
  }

  /**
   * This method can be used without a factory instance when the listener and logger factory are
   * already in hand.
   */
  public static AidlServiceConnection provideReaderAidlServiceConnection(HandoffClientModule module,
      AidlConnectionListener readerConnectionListener, LoggerFactory loggerFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideReaderAidlServiceConnection(readerConnectionListener, loggerFactory));
  }
}

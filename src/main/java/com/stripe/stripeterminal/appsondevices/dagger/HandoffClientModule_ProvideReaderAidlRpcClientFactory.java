/*
 * Builds the reader AidlWireClient from four dependencies: the Context, a
 * CrpcRequestContextProvider, the AidlServiceConnection and a LoggerFactory. The component calls
 * create with a provider for each, and get resolves all four before passing them to
 * HandoffClientModule. The module's result is checked for null and causes a NullPointerException
 * if absent. The static method runs the same construction when the four values are already
 * resolved.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import android.content.Context;

import com.stripe.core.aidlrpcclient.AidlServiceConnection;
import com.stripe.crpcclient.CrpcRequestContextProvider;
import com.stripe.logging.terminal.log.LoggerFactory;
import com.stripe.wirecrpc.AidlWireClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records the ForApplication and Aidl qualifiers this binding involves. The Singleton scope is
 * likewise only metadata, since get does no caching of its own and relies on the component for one
 * shared client.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.stripe.jvmcore.dagger.ForApplication",
    "com.stripe.jvmcore.dagger.Aidl"
})
@DaggerGenerated
public final class HandoffClientModule_ProvideReaderAidlRpcClientFactory implements Factory<AidlWireClient> {
  private final HandoffClientModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CrpcRequestContextProvider> crpcRequestContextProvider;

  private final Provider<AidlServiceConnection> aidlServiceConnectionProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  public HandoffClientModule_ProvideReaderAidlRpcClientFactory(HandoffClientModule module,
      Provider<Context> contextProvider,
      Provider<CrpcRequestContextProvider> crpcRequestContextProvider,
      Provider<AidlServiceConnection> aidlServiceConnectionProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.crpcRequestContextProvider = crpcRequestContextProvider;
    this.aidlServiceConnectionProvider = aidlServiceConnectionProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public AidlWireClient get() {
    // Arguments are evaluated left to right, so the Context is resolved first and the
    // LoggerFactory last. An exception from any provider stops the call before the module is
    // reached.
    return provideReaderAidlRpcClient(module, contextProvider.get(), crpcRequestContextProvider.get(), aidlServiceConnectionProvider.get(), loggerFactoryProvider.get());
  }

  public static HandoffClientModule_ProvideReaderAidlRpcClientFactory create(
      HandoffClientModule module, Provider<Context> contextProvider,
      Provider<CrpcRequestContextProvider> crpcRequestContextProvider,
      Provider<AidlServiceConnection> aidlServiceConnectionProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    return new HandoffClientModule_ProvideReaderAidlRpcClientFactory(module, contextProvider, crpcRequestContextProvider, aidlServiceConnectionProvider, loggerFactoryProvider);
  }

  public static AidlWireClient provideReaderAidlRpcClient(HandoffClientModule module,
      Context context, CrpcRequestContextProvider crpcRequestContextProvider,
      AidlServiceConnection aidlServiceConnection, LoggerFactory loggerFactory) {
    // The module receives the four values in the same order as this method's parameters, so
    // reordering one side without the other would pass the wrong objects.
    return Preconditions.checkNotNullFromProvides(module.provideReaderAidlRpcClient(context, crpcRequestContextProvider, aidlServiceConnection, loggerFactory));
  }
}

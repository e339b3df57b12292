/*
 * Assembles the AidlWireClient from a Context, a CrpcRequestContextProvider, an
 * AidlServiceConnection and a LoggerFactory, delegating construction to the module's
 * provideUpdaterAidlWireClient. It is the widest step in this chain. The service connection and
 * request context provider it takes are the types returned by the neighbouring factories in this
 * package, and its result is the type the UpdaterRpcClient factory consumes. Every get() resolves
 * all four providers in parameter order and rejects a null result.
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
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Lists the ForApplication and Aidl qualifiers that apply to this method's inputs; the Singleton
 * scope is recorded only as metadata.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.stripe.jvmcore.dagger.ForApplication",
    "com.stripe.jvmcore.dagger.Aidl"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppsOnDevicesHandoffClientModule_ProvideUpdaterAidlWireClientFactory implements Factory<AidlWireClient> {
  private final AppsOnDevicesHandoffClientModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CrpcRequestContextProvider> crpcRequestContextProvider;

  private final Provider<AidlServiceConnection> aidlServiceConnectionProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  public AppsOnDevicesHandoffClientModule_ProvideUpdaterAidlWireClientFactory(
      AppsOnDevicesHandoffClientModule module, Provider<Context> contextProvider,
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
    // All four providers are invoked on each call, in declaration order, before the module sees
    // any of them. An exception from any provider stops creation of the client.
    return provideUpdaterAidlWireClient(module, contextProvider.get(), crpcRequestContextProvider.get(), aidlServiceConnectionProvider.get(), loggerFactoryProvider.get());
  }

  public static AppsOnDevicesHandoffClientModule_ProvideUpdaterAidlWireClientFactory create(
      AppsOnDevicesHandoffClientModule module, Provider<Context> contextProvider,
      Provider<CrpcRequestContextProvider> crpcRequestContextProvider,
      Provider<AidlServiceConnection> aidlServiceConnectionProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    return new AppsOnDevicesHandoffClientModule_ProvideUpdaterAidlWireClientFactory(module, contextProvider, crpcRequestContextProvider, aidlServiceConnectionProvider, loggerFactoryProvider);
  }

  public static AidlWireClient provideUpdaterAidlWireClient(AppsOnDevicesHandoffClientModule module,
      Context context, CrpcRequestContextProvider crpcRequestContextProvider,
      AidlServiceConnection aidlServiceConnection, LoggerFactory loggerFactory) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideUpdaterAidlWireClient(context, crpcRequestContextProvider, aidlServiceConnection, loggerFactory));
  }
}

/*
 * Dagger factory for the Singleton-scoped Dispatcher of ProxySpanPb messages. It gathers the
 * module's dependencies from their providers and calls provideProxySpanPbDispatcher. The coroutine
 * dispatcher, network-availability provider and monitor log system are fetched eagerly on each
 * get. The client logger API stays behind a DoubleCheck Lazy, which resolves it once, on first
 * use, from the same provider. The static create and provide methods let a component construct the
 * factory or bypass it.
 */
package com.stripe.batchdispatcher.dagger;

import com.stripe.batchdispatcher.Dispatcher;
import com.stripe.crpcclient.api.KmpClientLoggerApi;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.network.IsNetworkAvailableProvider;
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata(
   value = "javax.inject.Singleton"
)
@QualifierMetadata({"com.stripe.jvmcore.dagger.SqlDelight", "com.stripe.jvmcore.dagger.IO"})
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ClientLoggerDispatchersModule_ProvideProxySpanPbDispatcherFactory implements Factory<Dispatcher<ProxySpanPb>> {
   private final ClientLoggerDispatchersModule module;
   private final Provider<KmpClientLoggerApi> apiProvider;
   private final Provider<CoroutineDispatcher> ioProvider;
   private final Provider<IsNetworkAvailableProvider> isNetworkAvailableProvider;
   private final Provider<MonitorLogSystem> monitorLogSystemProvider;

   public ClientLoggerDispatchersModule_ProvideProxySpanPbDispatcherFactory(
      ClientLoggerDispatchersModule module, Provider<KmpClientLoggerApi> apiProvider,
      Provider<CoroutineDispatcher> ioProvider,
      Provider<IsNetworkAvailableProvider> isNetworkAvailableProvider,
      Provider<MonitorLogSystem> monitorLogSystemProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.ioProvider = ioProvider;
    this.isNetworkAvailableProvider = isNetworkAvailableProvider;
    this.monitorLogSystemProvider = monitorLogSystemProvider;
  }

  @Override
  public Dispatcher<ProxySpanPb> get() {
    // Every call to get builds a fresh dispatcher through the module and a fresh Lazy around
    // apiProvider. Keeping a single instance under the Singleton scope is left to the component
    // that owns this factory.
    return provideProxySpanPbDispatcher(module, DoubleCheck.lazy(apiProvider), ioProvider.get(), isNetworkAvailableProvider.get(), monitorLogSystemProvider.get());
  }

  public static ClientLoggerDispatchersModule_ProvideProxySpanPbDispatcherFactory create(
      ClientLoggerDispatchersModule module, Provider<KmpClientLoggerApi> apiProvider,
      Provider<CoroutineDispatcher> ioProvider,
      Provider<IsNetworkAvailableProvider> isNetworkAvailableProvider,
      Provider<MonitorLogSystem> monitorLogSystemProvider) {
    return new ClientLoggerDispatchersModule_ProvideProxySpanPbDispatcherFactory(module, apiProvider, ioProvider, isNetworkAvailableProvider, monitorLogSystemProvider);
  }

  public static Dispatcher<ProxySpanPb> provideProxySpanPbDispatcher(
      ClientLoggerDispatchersModule instance, Lazy<KmpClientLoggerApi> api,
      CoroutineDispatcher ioDispatcher, IsNetworkAvailableProvider isNetworkAvailableProvider,
      MonitorLogSystem monitorLogSystem) {
    // A null from the module's provide method raises a NullPointerException here, so callers of
    // the dispatcher never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideProxySpanPbDispatcher(api, ioDispatcher, isNetworkAvailableProvider, monitorLogSystem));
  }
}

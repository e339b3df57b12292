/*
 * Dagger factory that supplies the Singleton-scoped Dispatcher for ProxyEventPb messages by
 * calling the module's provideProxyEventPbDispatcher. get resolves the coroutine dispatcher,
 * network-availability provider and monitor log system at once. The client logger API provider is
 * wrapped by DoubleCheck.lazy, so that API is obtained at most once and only when the dispatcher
 * first asks for it. create builds the factory from the module and providers, and the static
 * provide method lets callers invoke the module directly.
 */
package com.stripe.batchdispatcher.dagger;

import com.stripe.batchdispatcher.Dispatcher;
import com.stripe.crpcclient.api.KmpClientLoggerApi;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.network.IsNetworkAvailableProvider;
import com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb;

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
public final class ClientLoggerDispatchersModule_ProvideProxyEventPbDispatcherFactory implements Factory<Dispatcher<ProxyEventPb>> {
   private final ClientLoggerDispatchersModule module;
   private final Provider<KmpClientLoggerApi> apiProvider;
   private final Provider<CoroutineDispatcher> ioProvider;
   private final Provider<IsNetworkAvailableProvider> isNetworkAvailableProvider;
   private final Provider<MonitorLogSystem> monitorLogSystemProvider;

   public ClientLoggerDispatchersModule_ProvideProxyEventPbDispatcherFactory(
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
  public Dispatcher<ProxyEventPb> get() {
    // Nothing is cached here: each get() calls the module again and wraps apiProvider in a new
    // Lazy. Reusing one dispatcher under the Singleton scope therefore depends on the component
    // holding on to this factory's result.
    return provideProxyEventPbDispatcher(module, DoubleCheck.lazy(apiProvider), ioProvider.get(), isNetworkAvailableProvider.get(), monitorLogSystemProvider.get());
  }

  public static ClientLoggerDispatchersModule_ProvideProxyEventPbDispatcherFactory create(
      ClientLoggerDispatchersModule module, Provider<KmpClientLoggerApi> apiProvider,
      Provider<CoroutineDispatcher> ioProvider,
      Provider<IsNetworkAvailableProvider> isNetworkAvailableProvider,
      Provider<MonitorLogSystem> monitorLogSystemProvider) {
    return new ClientLoggerDispatchersModule_ProvideProxyEventPbDispatcherFactory(module, apiProvider, ioProvider, isNetworkAvailableProvider, monitorLogSystemProvider);
  }

  public static Dispatcher<ProxyEventPb> provideProxyEventPbDispatcher(
      ClientLoggerDispatchersModule instance, Lazy<KmpClientLoggerApi> api,
      CoroutineDispatcher ioDispatcher, IsNetworkAvailableProvider isNetworkAvailableProvider,
      MonitorLogSystem monitorLogSystem) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null. The
    // failure appears at injection time instead of at the dispatcher's first use.
    return Preconditions.checkNotNullFromProvides(instance.provideProxyEventPbDispatcher(api, ioDispatcher, isNetworkAvailableProvider, monitorLogSystem));
  }
}

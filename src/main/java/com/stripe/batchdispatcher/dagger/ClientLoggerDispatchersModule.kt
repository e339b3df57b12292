package com.stripe.batchdispatcher.dagger

import com.stripe.batchdispatcher.Dispatcher
import com.stripe.batchdispatcher.dispatchers.ClientLoggerLogEventDispatcher
import com.stripe.batchdispatcher.dispatchers.ClientLoggerProxyEventPbDispatcher
import com.stripe.batchdispatcher.dispatchers.ClientLoggerProxySpanPbDispatcher
import com.stripe.crpcclient.api.KmpClientLoggerApi
import com.stripe.jvmcore.dagger.IO
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.network.IsNetworkAvailableProvider
import com.stripe.proto.terminal.clientlogger.pub.api.LogEvent
import com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

@Module
class ClientLoggerDispatchersModule {
  /**
   * Provides the [Dispatcher] for [LogEvent]s. The [KmpClientLoggerApi] is only resolved
   * from the dagger [Lazy] when the dispatcher first uses it.
   */
  @Provides
  @Singleton
  fun provideLogEventDispatcher(
    api: Lazy<KmpClientLoggerApi>,
    @IO io: CoroutineDispatcher,
    isNetworkAvailableProvider: IsNetworkAvailableProvider,
    monitorLogSystem: MonitorLogSystem,
  ): Dispatcher<LogEvent> {
    // Wrapping the dagger Lazy in a Kotlin lazy with SYNCHRONIZED gives the dispatcher the Kotlin
    // Lazy type it takes. It also makes concurrent first uses on the IO dispatcher call get() only
    // once.
    return ClientLoggerLogEventDispatcher(
      ioDispatcher = io,
      api = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { api.get() },
      isNetworkAvailableProvider = isNetworkAvailableProvider,
      monitorLogSystem = monitorLogSystem,
    )
  }

  /**
   * Provides the [Dispatcher] for [ProxyEventPb]s. The [KmpClientLoggerApi] is only resolved
   * from the dagger [Lazy] when the dispatcher first uses it.
   */
  @Provides
  @Singleton
  fun provideProxyEventPbDispatcher(
    api: Lazy<KmpClientLoggerApi>,
    @IO io: CoroutineDispatcher,
    isNetworkAvailableProvider: IsNetworkAvailableProvider,
    monitorLogSystem: MonitorLogSystem,
  ): Dispatcher<ProxyEventPb> {
    // Same wiring as the LogEvent dispatcher. This provider receives its own dagger Lazy, so the
    // Kotlin lazy here resolves independently of the other two.
    return ClientLoggerProxyEventPbDispatcher(
      ioDispatcher = io,
      api = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { api.get() },
      isNetworkAvailableProvider = isNetworkAvailableProvider,
      monitorLogSystem = monitorLogSystem,
    )
  }

  /**
   * Provides the [Dispatcher] for [ProxySpanPb]s. The [KmpClientLoggerApi] is only resolved
   * from the dagger [Lazy] when the dispatcher first uses it.
   */
  @Provides
  @Singleton
  fun provideProxySpanPbDispatcher(
    api: Lazy<KmpClientLoggerApi>,
    @IO io: CoroutineDispatcher,
    isNetworkAvailableProvider: IsNetworkAvailableProvider,
    monitorLogSystem: MonitorLogSystem,
  ): Dispatcher<ProxySpanPb> {
    // Same wiring as the other two dispatchers; only the record type and the concrete class
    // change.
    return ClientLoggerProxySpanPbDispatcher(
      ioDispatcher = io,
      api = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { api.get() },
      isNetworkAvailableProvider = isNetworkAvailableProvider,
      monitorLogSystem = monitorLogSystem,
    )
  }
}

/*
 * Provides four singleton Collector bindings, one for each record type: LogEvent,
 * ObservabilityData, ProxyEventPb and ProxySpanPb. Each is a SqlDelightCollector built from the
 * same set of shared services. These include the singleton LogRepository, the coroutine scope, the
 * clock, the UUID generator and the feature flag repository. The providers differ only in which
 * LogProcessor type argument they request. So the behaviour for each type comes from that
 * processor, and the graph must bind a LogProcessor for all four types or the component will not
 * build.
 */
package com.stripe.batchdispatcher.dagger

import com.stripe.batchdispatcher.Collector
import com.stripe.batchdispatcher.SqliteFeatureFlagRepository
import com.stripe.batchdispatcher.collectors.LogProcessor
import com.stripe.batchdispatcher.collectors.SqlDelightCollector
import com.stripe.batchdispatcher.repository.LogRepository
import com.stripe.logwriter.LogWriter
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.proto.terminal.clientlogger.pub.api.LogEvent
import com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData
import com.stripe.time.Clock
import com.stripe.uuid.UuidGenerator
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

/**
 * With no constructor arguments, Dagger can create this module itself, unlike LogRepositoryModule.
 */
@Module
class SqlDelightCollectorModule {
  /**
   * Scoped as a singleton, so one LogEvent collector exists per component. All four collectors
   * write through the same LogRepository instance.
   */
  @Provides
  @Singleton
  fun provideLogEventCollector(
    monitorLogSystem: MonitorLogSystem,
    logRepository: LogRepository,
    logProcessor: LogProcessor<LogEvent>,
    uuidGenerator: UuidGenerator,
    logWriter: LogWriter,
    coroutineScope: CoroutineScope,
    clock: Clock,
    featureFlagRepository: SqliteFeatureFlagRepository,
  ): Collector<LogEvent> {
    // Exposed only as Collector<LogEvent>, so callers depend on the interface and not on
    // SqlDelightCollector.
    return SqlDelightCollector(
      monitorLogSystem = monitorLogSystem,
      logRepository = logRepository,
      logProcessor = logProcessor,
      uuidGenerator = uuidGenerator,
      logWriter = logWriter,
      coroutineScope = coroutineScope,
      clock = clock,
      featureFlagRepository = featureFlagRepository,
    )
  }

  /**
   * The same wiring as the LogEvent provider. Only the requested LogProcessor<ObservabilityData>
   * makes this collector specific to its type.
   */
  @Provides
  @Singleton
  fun provideObservabilityDataCollector(
    monitorLogSystem: MonitorLogSystem,
    logRepository: LogRepository,
    logProcessor: LogProcessor<ObservabilityData>,
    uuidGenerator: UuidGenerator,
    logWriter: LogWriter,
    coroutineScope: CoroutineScope,
    clock: Clock,
    featureFlagRepository: SqliteFeatureFlagRepository,
  ): Collector<ObservabilityData> {
    // Type inference picks SqlDelightCollector<ObservabilityData> from the injected processor and
    // the declared return type.
    return SqlDelightCollector(
      monitorLogSystem = monitorLogSystem,
      logRepository = logRepository,
      logProcessor = logProcessor,
      uuidGenerator = uuidGenerator,
      logWriter = logWriter,
      coroutineScope = coroutineScope,
      clock = clock,
      featureFlagRepository = featureFlagRepository,
    )
  }

  /**
   * Requires a LogProcessor<ProxyEventPb> binding; without it, Dagger reports a missing binding at
   * compile time.
   */
  @Provides
  @Singleton
  fun provideProxyEventPbCollector(
    monitorLogSystem: MonitorLogSystem,
    logRepository: LogRepository,
    logProcessor: LogProcessor<ProxyEventPb>,
    uuidGenerator: UuidGenerator,
    logWriter: LogWriter,
    coroutineScope: CoroutineScope,
    clock: Clock,
    featureFlagRepository: SqliteFeatureFlagRepository,
  ): Collector<ProxyEventPb> {
    // Shares the coroutine scope with the other collectors, so cancelling that scope affects all
    // four.
    return SqlDelightCollector(
      monitorLogSystem = monitorLogSystem,
      logRepository = logRepository,
      logProcessor = logProcessor,
      uuidGenerator = uuidGenerator,
      logWriter = logWriter,
      coroutineScope = coroutineScope,
      clock = clock,
      featureFlagRepository = featureFlagRepository,
    )
  }

  /**
   * Requires a LogProcessor<ProxySpanPb> binding; the remaining arguments are the same shared
   * singletons.
   */
  @Provides
  @Singleton
  fun provideProxySpanPbCollector(
    monitorLogSystem: MonitorLogSystem,
    logRepository: LogRepository,
    logProcessor: LogProcessor<ProxySpanPb>,
    uuidGenerator: UuidGenerator,
    logWriter: LogWriter,
    coroutineScope: CoroutineScope,
    clock: Clock,
    featureFlagRepository: SqliteFeatureFlagRepository,
  ): Collector<ProxySpanPb> {
    // Built the same way as the other three collectors; only the processor and the element type
    // differ.
    return SqlDelightCollector(
      monitorLogSystem = monitorLogSystem,
      logRepository = logRepository,
      logProcessor = logProcessor,
      uuidGenerator = uuidGenerator,
      logWriter = logWriter,
      coroutineScope = coroutineScope,
      clock = clock,
      featureFlagRepository = featureFlagRepository,
    )
  }
}

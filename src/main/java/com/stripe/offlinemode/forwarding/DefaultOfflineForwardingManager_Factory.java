/*
 * Builds a DefaultOfflineForwardingManager from twelve injected providers. Calling get resolves
 * eleven of them into concrete values and forwards them in constructor order. The NetworkStatus
 * provider is passed through unresolved, so the manager can read the current status whenever it
 * needs it rather than receiving a snapshot taken at construction. The static create method only
 * stores providers. The static newInstance method builds the manager from values the caller
 * already has, with no null checks on the arguments.
 */
package com.stripe.offlinemode.forwarding;

import com.stripe.jvmcore.logging.HealthLogger;
import com.stripe.jvmcore.time.Clock;
import com.stripe.offlinemode.helpers.OfflineConfigHelper;
import com.stripe.offlinemode.log.OfflineForwardingTraceLogger;
import com.stripe.offlinemode.storage.OfflineRepository;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.EndToEndScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain;
import com.stripe.stripeterminal.external.callable.OfflineListener;
import com.stripe.stripeterminal.external.models.NetworkStatus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;

/**
 * The three qualifier names mark dependencies bound under qualifiers. Callers must supply the
 * providers bound under those qualifiers, not unqualified bindings of the same types.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.stripe.jvmcore.dagger.OfflineForwarding",
    "com.stripe.jvmcore.dagger.IsNetworkAvailable",
    "com.stripe.jvmcore.dagger.Offline"
})
@DaggerGenerated
public final class DefaultOfflineForwardingManager_Factory implements Factory<DefaultOfflineForwardingManager> {
  private final Provider<OfflineForwardingApiClient> apiClientProvider;

  private final Provider<OfflineRepository> offlineRepositoryProvider;

  // A stream of boolean values delivered to the manager as a Flow, which it can collect over time.
  // It is not a single reading.
  private final Provider<Flow<Boolean>> networkConnectivityFlowProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<OfflineListener> listenerProvider;

  // This is the only provider that is never resolved here. The Provider object itself becomes a
  // constructor argument.
  private final Provider<NetworkStatus> networkStatusProvider;

  private final Provider<OfflineForwardingDelayCalculator> offlineForwardingDelayCalculatorProvider;

  private final Provider<OfflineConfigHelper> offlineConfigHelperProvider;

  private final Provider<Clock> clockProvider;

  // This logger and discreteLoggerProvider differ only in scope type, EndToEndScope versus
  // DiscreteScope. Their generic types are distinct, so swapping the two does not compile.
  private final Provider<HealthLogger<OfflineDomain, OfflineDomain.Builder, EndToEndScope, EndToEndScope.Builder>> endToEndLoggerProvider;

  private final Provider<HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>> discreteLoggerProvider;

  private final Provider<OfflineForwardingTraceLogger> traceLoggerProvider;

  public DefaultOfflineForwardingManager_Factory(
      Provider<OfflineForwardingApiClient> apiClientProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<Flow<Boolean>> networkConnectivityFlowProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<OfflineListener> listenerProvider,
      Provider<NetworkStatus> networkStatusProvider,
      Provider<OfflineForwardingDelayCalculator> offlineForwardingDelayCalculatorProvider,
      Provider<OfflineConfigHelper> offlineConfigHelperProvider, Provider<Clock> clockProvider,
      Provider<HealthLogger<OfflineDomain, OfflineDomain.Builder, EndToEndScope, EndToEndScope.Builder>> endToEndLoggerProvider,
      Provider<HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>> discreteLoggerProvider,
      Provider<OfflineForwardingTraceLogger> traceLoggerProvider) {
    this.apiClientProvider = apiClientProvider;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
    this.networkConnectivityFlowProvider = networkConnectivityFlowProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.listenerProvider = listenerProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.offlineForwardingDelayCalculatorProvider = offlineForwardingDelayCalculatorProvider;
    this.offlineConfigHelperProvider = offlineConfigHelperProvider;
    this.clockProvider = clockProvider;
    this.endToEndLoggerProvider = endToEndLoggerProvider;
    this.discreteLoggerProvider = discreteLoggerProvider;
    this.traceLoggerProvider = traceLoggerProvider;
  }

  @Override
  public DefaultOfflineForwardingManager get() {
    // Every call builds a new manager and calls get on eleven providers. networkStatusProvider is
    // passed as is, so a NetworkStatus is only produced when the manager asks for one. Changing it
    // to networkStatusProvider.get() would freeze the status at construction and would also not
    // match the newInstance parameter type.
    return newInstance(apiClientProvider.get(), offlineRepositoryProvider.get(), networkConnectivityFlowProvider.get(), dispatcherProvider.get(), listenerProvider.get(), networkStatusProvider, offlineForwardingDelayCalculatorProvider.get(), offlineConfigHelperProvider.get(), clockProvider.get(), endToEndLoggerProvider.get(), discreteLoggerProvider.get(), traceLoggerProvider.get());
  }

  // Only wraps the providers. Nothing is resolved until get is called.
  public static DefaultOfflineForwardingManager_Factory create(
      Provider<OfflineForwardingApiClient> apiClientProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<Flow<Boolean>> networkConnectivityFlowProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<OfflineListener> listenerProvider,
      Provider<NetworkStatus> networkStatusProvider,
      Provider<OfflineForwardingDelayCalculator> offlineForwardingDelayCalculatorProvider,
      Provider<OfflineConfigHelper> offlineConfigHelperProvider, Provider<Clock> clockProvider,
      Provider<HealthLogger<OfflineDomain, OfflineDomain.Builder, EndToEndScope, EndToEndScope.Builder>> endToEndLoggerProvider,
      Provider<HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>> discreteLoggerProvider,
      Provider<OfflineForwardingTraceLogger> traceLoggerProvider) {
    return new DefaultOfflineForwardingManager_Factory(apiClientProvider, offlineRepositoryProvider, networkConnectivityFlowProvider, dispatcherProvider, listenerProvider, networkStatusProvider, offlineForwardingDelayCalculatorProvider, offlineConfigHelperProvider, clockProvider, endToEndLoggerProvider, discreteLoggerProvider, traceLoggerProvider);
  }

  // Parameter order must match the DefaultOfflineForwardingManager constructor exactly. The sixth
  // parameter stays a Provider<NetworkStatus> while the others are plain values. Arguments are
  // forwarded without null checks.
  public static DefaultOfflineForwardingManager newInstance(
      OfflineForwardingApiClient apiClient, OfflineRepository offlineRepository,
      Flow<Boolean> networkConnectivityFlow, CoroutineDispatcher dispatcher,
      OfflineListener listener, Provider<NetworkStatus> networkStatusProvider,
      OfflineForwardingDelayCalculator offlineForwardingDelayCalculator,
      OfflineConfigHelper offlineConfigHelper, Clock clock,
      HealthLogger<OfflineDomain, OfflineDomain.Builder, EndToEndScope, EndToEndScope.Builder> endToEndLogger,
      HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder> discreteLogger,
      OfflineForwardingTraceLogger traceLogger) {
    return new DefaultOfflineForwardingManager(apiClient, offlineRepository, networkConnectivityFlow, dispatcher, listener, networkStatusProvider, offlineForwardingDelayCalculator, offlineConfigHelper, clock, endToEndLogger, discreteLogger, traceLogger);
  }
}

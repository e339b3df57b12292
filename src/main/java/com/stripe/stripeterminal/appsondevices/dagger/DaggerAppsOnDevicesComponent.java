/*
 * Builds and wires the object graph behind the apps-on-devices controller and its logging stack.
 * It exposes four entry points: the controller, a log initializer, a metric logger and a trace
 * logger. A caller gets a Builder, sets at least a ContextModule and a LogLevelModule, and calls
 * build(); build() gives every other module a default instance and passes all of them to
 * AppsOnDevicesComponentImpl. The constructor runs five initialize steps in a fixed order, and
 * each step stores providers in fields that later steps read. One cycle, between the POS info
 * factory and the logger chain, is closed with a placeholder provider whose target is set in the
 * fourth step.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.stripe.batchdispatcher.BatchDispatcher;
import com.stripe.batchdispatcher.Collector;
import com.stripe.batchdispatcher.Dispatcher;
import com.stripe.batchdispatcher.SqliteFeatureFlagRepository;
import com.stripe.batchdispatcher.collectors.LogProcessor;
import com.stripe.batchdispatcher.dagger.ClientLoggerDispatchersModule;
import com.stripe.batchdispatcher.dagger.ClientLoggerDispatchersModule_ProvideProxyEventPbDispatcherFactory;
import com.stripe.batchdispatcher.dagger.ClientLoggerDispatchersModule_ProvideProxySpanPbDispatcherFactory;
import com.stripe.batchdispatcher.dagger.CoroutineSchedulerModule;
import com.stripe.batchdispatcher.dagger.CoroutineSchedulerModule_ProvideClientLoggerSchedulerFactory;
import com.stripe.batchdispatcher.dagger.CoroutineSchedulerModule_ProvideSchedulerFactory;
import com.stripe.batchdispatcher.dagger.LogProcessorModule;
import com.stripe.batchdispatcher.dagger.LogProcessorModule_ProvideObservabilityDataProcessorFactory;
import com.stripe.batchdispatcher.dagger.LogProcessorModule_ProvideProxyEventPbProcessorFactory;
import com.stripe.batchdispatcher.dagger.LogProcessorModule_ProvideProxySpanPbProcessorFactory;
import com.stripe.batchdispatcher.dagger.LogRepositoryModule;
import com.stripe.batchdispatcher.dagger.LogRepositoryModule_ProvideLogRepositoryFactory;
import com.stripe.batchdispatcher.dagger.SqlDelightBatchDispatcherModule;
import com.stripe.batchdispatcher.dagger.SqlDelightBatchDispatcherModule_ProvideObservabilityDataBatchDispatcherFactory;
import com.stripe.batchdispatcher.dagger.SqlDelightBatchDispatcherModule_ProvideProxyEventPbBatchDispatcherFactory;
import com.stripe.batchdispatcher.dagger.SqlDelightBatchDispatcherModule_ProvideProxySpanPbBatchDispatcherFactory;
import com.stripe.batchdispatcher.dagger.SqlDelightCollectorModule;
import com.stripe.batchdispatcher.dagger.SqlDelightCollectorModule_ProvideObservabilityDataCollectorFactory;
import com.stripe.batchdispatcher.dagger.SqlDelightCollectorModule_ProvideProxyEventPbCollectorFactory;
import com.stripe.batchdispatcher.dagger.SqlDelightCollectorModule_ProvideProxySpanPbCollectorFactory;
import com.stripe.batchdispatcher.dagger.SqlDelightCoroutineScopeModule;
import com.stripe.batchdispatcher.dagger.SqlDelightCoroutineScopeModule_ProvideLogCollectorScopeFactory;
import com.stripe.batchdispatcher.dagger.SqliteFeatureFlagRepositoryModule;
import com.stripe.batchdispatcher.dagger.SqliteFeatureFlagRepositoryModule_NoOp_ProvideSqliteFeatureFlagRepositoryFactoryFactory;
import com.stripe.batchdispatcher.dagger.SqliteFeatureFlagRepositoryModule_ProvideSqliteFeatureFlagRepositoryFactory;
import com.stripe.batchdispatcher.schedulers.CoroutineScheduler;
import com.stripe.core.aidlrpc.AidlServers;
import com.stripe.core.aidlrpcclient.AidlConnectionListener;
import com.stripe.core.aidlrpcclient.AidlServiceConnection;
import com.stripe.core.dagger.modules.SystemServiceModule_ProvideConnectivityManagerFactory;
import com.stripe.core.device.BuildValues;
import com.stripe.core.device.BuildValuesFactory;
import com.stripe.core.device.HardwareManufacturer;
import com.stripe.core.device.HardwareManufacturerFactory;
import com.stripe.core.device.SdkInt;
import com.stripe.core.device.SerialSupplier;
import com.stripe.core.device.dagger.BuildValuesModule;
import com.stripe.core.device.dagger.BuildValuesModule_ProvideBuildValuesFactory;
import com.stripe.core.device.dagger.BuildValuesModule_ProvideBuildValuesFactoryFactory;
import com.stripe.core.device.dagger.BuildValuesModule_ProvideHardwareManufacturer$device_releaseFactory;
import com.stripe.core.device.dagger.BuildValuesModule_ProvideHardwareManufacturerFactory$device_releaseFactory;
import com.stripe.core.device.dagger.DefaultSerialSupplierModule_ProvideSerialSupplierFactory;
import com.stripe.core.device.dagger.DeviceInfoModule_ProvideBaseSearchIndicesFactory;
import com.stripe.core.device.dagger.SdkIntModule;
import com.stripe.core.device.dagger.SdkIntModule_ProvideSdkInt$device_releaseFactory;
import com.stripe.core.sqldelight.dagger.AndroidSqlDelightModule;
import com.stripe.core.sqldelight.dagger.AndroidSqlDelightModule_ProvideRunDbOperationFactory;
import com.stripe.core.sqldelight.dagger.AndroidSqlDelightModule_ProvideSqlDelightDriverFactoryFactory;
import com.stripe.crpcclient.BaseUrlProvider;
import com.stripe.crpcclient.CrpcClient;
import com.stripe.crpcclient.CrpcRequestContextProvider;
import com.stripe.crpcclient.api.KmpClientLoggerApi;
import com.stripe.crpcclient.interfaces.AccountIdRepository;
import com.stripe.crpcclient.interfaces.RpcSessionTokenProvider;
import com.stripe.hardware.DeviceInfoProvider;
import com.stripe.jvmcore.client.OkHttpClientProvider;
import com.stripe.jvmcore.client.dagger.HttpClientBaseModule;
import com.stripe.jvmcore.client.dagger.HttpClientBaseModule_ProvideOkHttpClientProviderFactory;
import com.stripe.jvmcore.clientlogger.dagger.EventDispatcherModule_ProvidesClientLoggerEventDispatcherFactory;
import com.stripe.jvmcore.clientlogger.dagger.ObservabilityDataModule;
import com.stripe.jvmcore.clientlogger.dagger.ObservabilityDataModule_ProvideBatchDispatcherFactory;
import com.stripe.jvmcore.clientlogger.dagger.ObservabilityDataModule_ProvideClientLoggerObservabilityDataCollectorFactory;
import com.stripe.jvmcore.clientlogger.dagger.ObservabilityDataModule_ProvidesSqliteObservabilityDataDispatcherFactory;
import com.stripe.jvmcore.clientlogger.dagger.ObservabilityDataModule_ProvidesTapeObservabilityDataDispatcherFactory;
import com.stripe.jvmcore.clientlogger.dagger.TraceDispatcherModule_ProvidesClientLoggerTraceDispatcherFactory;
import com.stripe.jvmcore.environment.EnvironmentProvider;
import com.stripe.jvmcore.environment.UserAgentProvider;
import com.stripe.jvmcore.environment.dagger.ProdEnvironmentModule_ProvideProdEnvironmentProviderFactory;
import com.stripe.jvmcore.httptls.HandshakeCertificatesFactory;
import com.stripe.jvmcore.httptls.RootCertificatesFactory;
import com.stripe.jvmcore.httptls.dagger.HttpTlsModule_ProvideHandshakeCertificatesFactory$jvmcore_modules_httptlsFactory;
import com.stripe.jvmcore.httptls.dagger.HttpTlsModule_ProvideRootCertificatesFactory$jvmcore_modules_httptlsFactory;
import com.stripe.jvmcore.logging.BaseSearchIndicesProvider;
import com.stripe.jvmcore.logging.DefaultMetricLogger;
import com.stripe.jvmcore.logging.DefaultMetricLogger_Factory;
import com.stripe.jvmcore.logging.DefaultTraceLogger;
import com.stripe.jvmcore.logging.DefaultTraceLogger_Factory;
import com.stripe.jvmcore.logging.ObservabilityDataStructuredEventLogger;
import com.stripe.jvmcore.logging.dagger.ClientLoggerMetricLoggerBatchDispatcherModule_ProvideBatchDispatcherFactory;
import com.stripe.jvmcore.logging.dagger.ClientLoggerTraceLoggerBatchDispatcherModule_ProvideBatchDispatcherFactory;
import com.stripe.jvmcore.logging.dagger.ComponentHealthModule;
import com.stripe.jvmcore.logging.dagger.ComponentHealthModule_ProvideComponentHealthLoggerFactory;
import com.stripe.jvmcore.logging.dagger.MetricLoggerCollectorModule;
import com.stripe.jvmcore.logging.dagger.MetricLoggerCollectorModule_ProvideCollectorFactory;
import com.stripe.jvmcore.logging.dagger.StructuredEventLoggerModule;
import com.stripe.jvmcore.logging.dagger.StructuredEventLoggerModule_ProvideObservabilityDataStructuredEventLogger$jvmcore_modules_loggingFactory;
import com.stripe.jvmcore.logging.dagger.TraceLoggerCollectorModule;
import com.stripe.jvmcore.logging.dagger.TraceLoggerCollectorModule_ProvideCollectorFactory;
import com.stripe.jvmcore.schedulers.dagger.JvmSchedulersModule_ProvideAppScopeFactory;
import com.stripe.jvmcore.schedulers.dagger.JvmSchedulersModule_ProvideIoDispatcherFactory;
import com.stripe.logging.terminal.contracts.LogInitializer;
import com.stripe.logging.terminal.contracts.LogOperationCollector;
import com.stripe.logging.terminal.contracts.LogOperationFactory;
import com.stripe.logging.terminal.contracts.LogRepository;
import com.stripe.logging.terminal.contracts.LoggerHelper;
import com.stripe.logging.terminal.dagger.JvmCoreLogModule_ProvideApplicationTraceHelperFactory;
import com.stripe.logging.terminal.dagger.JvmCoreLogModule_ProvideDefaultLogRepositoryFactory;
import com.stripe.logging.terminal.dagger.JvmCoreLogModule_ProvideDefaultLoggerFactory$kmpcore_logging_terminal_wiringFactory;
import com.stripe.logging.terminal.dagger.JvmCoreLogModule_ProvideGsonFactory;
import com.stripe.logging.terminal.dagger.JvmCoreLogModule_ProvideLogInitializerFactory;
import com.stripe.logging.terminal.dagger.JvmCoreLogModule_ProvideLogOperationCollectorFactory;
import com.stripe.logging.terminal.dagger.JvmCoreLogModule_ProvideLogOperationFactoryFactory;
import com.stripe.logging.terminal.dagger.JvmCoreLogModule_ProvideLoggerFactory$kmpcore_logging_terminal_wiringFactory;
import com.stripe.logging.terminal.dagger.JvmCoreLogModule_ProvideTerminalLoggerFactory;
import com.stripe.logging.terminal.dagger.JvmCoreLogModule_ProvideTraceManagerFactory;
import com.stripe.logging.terminal.dagger.LogLevelModule;
import com.stripe.logging.terminal.dagger.LogLevelModule_ProvideLogLevelProviderFactory;
import com.stripe.logging.terminal.dagger.LoggerExceptionListenerModule_ProvideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiringFactory;
import com.stripe.logging.terminal.dagger.LoggerExceptionListenerModule_ProvideTerminalLogExceptionListener$kmpcore_logging_terminal_wiringFactory;
import com.stripe.logging.terminal.log.DefaultLogOperation;
import com.stripe.logging.terminal.log.DefaultLoggerFactory;
import com.stripe.logging.terminal.log.LoggerExceptionListenerRegistryImpl;
import com.stripe.logging.terminal.log.LoggerFactory;
import com.stripe.logging.terminal.log.LoggerFactoryProvider;
import com.stripe.logging.terminal.log.SimpleLogger;
import com.stripe.logging.terminal.log.TraceManager;
import com.stripe.loggingmodels.ApplicationTrace;
import com.stripe.loggingmodels.ApplicationTraceResult;
import com.stripe.loggingmodels.ComponentHealthLogger;
import com.stripe.loggingmodels.LogLevelProvider;
import com.stripe.loggingmodels.LoggerExceptionListener;
import com.stripe.loggingmodels.MetricLogger;
import com.stripe.loggingmodels.TraceLogger;
import com.stripe.logwriter.TerminalLogWriter;
import com.stripe.logwriter.dagger.LogWriterModule_ProvidePlatformLogWriterFactory;
import com.stripe.logwriter.dagger.LogWriterModule_ProvideTerminalLogWriterFactory;
import com.stripe.monitorlogsystem.InMemoryMonitorLogRepository;
import com.stripe.monitorlogsystem.MonitorLogDispatcher;
import com.stripe.monitorlogsystem.MonitorLogEventFactory;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.monitorlogsystem.MonitorLogSystemFeatureFlagRepository;
import com.stripe.monitorlogsystem.MonitorLogUploadHandler;
import com.stripe.monitorlogsystem.OnDiskMonitorLogRepository;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule_NoOp_ProvideMonitorLogSystemFactoryFactory;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule_ProvideInMemoryMonitorLogRepositoryFactory;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule_ProvideLogSystemEventFactoryFactory;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule_ProvideLogUploadObservabilityDataFactory;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule_ProvideLogUploadProxySpanPbFactory;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule_ProvideLogUploaderFactory;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule_ProvideMonitorLogScopeFactory;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule_ProvideMonitorLogSystemFactory;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule_ProvideMonitorLogSystemFeatureFlagRepositoryFactory;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule_ProvideOnDiskMonitorLogRepositoryFactory;
import com.stripe.network.IsNetworkAvailableProvider;
import com.stripe.proto.api.gator.ProxyEventPb;
import com.stripe.proto.api.gator.ProxySpanPb;
import com.stripe.proto.model.config.ReaderFeatureFlags;
import com.stripe.proto.terminal.clientlogger.pub.api.ClientLoggerApi;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData;
import com.stripe.sqldelight.DriverFactory;
import com.stripe.sqldelight.RunDbOperation;
import com.stripe.stripeterminal.appsondevices.controller.AppsOnDevicesController;
import com.stripe.stripeterminal.appsondevices.controller.AppsOnDevicesUpdaterController;
import com.stripe.stripeterminal.appsondevices.controller.UpdaterRpcClient;
import com.stripe.stripeterminal.internal.common.appinfo.AppInfoParser;
import com.stripe.stripeterminal.internal.common.appinfo.SdkApplicationInformationFactory;
import com.stripe.stripeterminal.internal.common.connectivity.DefaultNetworkConnectivityRepository;
import com.stripe.stripeterminal.internal.common.connectivity.DefaultNetworkConnectivityRepository_Factory;
import com.stripe.stripeterminal.internal.common.connectivity.NetworkConnectivityManager;
import com.stripe.stripeterminal.internal.common.connectivity.NetworkConnectivityRepository;
import com.stripe.stripeterminal.internal.common.connectivity.dagger.ConnectivityModule_Companion_ProvideDefaultLocalIpAddressProviderFactory;
import com.stripe.stripeterminal.internal.common.connectivity.dagger.NetworkConnectivityModule;
import com.stripe.stripeterminal.internal.common.connectivity.dagger.NetworkConnectivityModule_ProvideIsNetworkAvailableProviderFactory;
import com.stripe.stripeterminal.internal.common.connectivity.dagger.NetworkConnectivityModule_ProvidesIsNetworkAvailableFactory;
import com.stripe.stripeterminal.internal.common.connectivity.dagger.NetworkConnectivityModule_ProvidesNetworkConnectivityManagerFactory;
import com.stripe.stripeterminal.internal.common.connectivity.dagger.NetworkConnectivityModule_ProvidesNetworkConnectivityRepositoryFactory;
import com.stripe.stripeterminal.internal.common.crpc.IdentifierHeadersInterceptor;
import com.stripe.stripeterminal.internal.common.crpc.IdentifierHeadersInterceptor_Factory;
import com.stripe.stripeterminal.internal.common.crpc.LoggingCrpcRequestContextProviderFactory;
import com.stripe.stripeterminal.internal.common.crpc.LoggingRequestContextProvider;
import com.stripe.stripeterminal.internal.common.crpc.PlymouthRequestContextProvider;
import com.stripe.stripeterminal.internal.common.crpc.RemoteReaderRequestContextProvider;
import com.stripe.stripeterminal.internal.common.dagger.AppInfoModule;
import com.stripe.stripeterminal.internal.common.dagger.AppInfoModule_ProvideAppInfoParser$common_publishFactory;
import com.stripe.stripeterminal.internal.common.dagger.AppInfoModule_ProvideDeviceUuidProvider$common_publishFactory;
import com.stripe.stripeterminal.internal.common.dagger.AppInfoModule_ProvideDeviceUuidSharedPrefsProvider$common_publishFactory;
import com.stripe.stripeterminal.internal.common.dagger.AppInfoModule_ProvideSdkApplicationInformationFactory$common_publishFactory;
import com.stripe.stripeterminal.internal.common.dagger.ApplicationInfoModule;
import com.stripe.stripeterminal.internal.common.dagger.ApplicationInfoModule_ProvideApplicationInformationProvider$dagger_releaseFactory;
import com.stripe.stripeterminal.internal.common.dagger.ApplicationInfoModule_ProvidePosInfoFactoryFactory;
import com.stripe.stripeterminal.internal.common.dagger.ApplicationInfoModule_ProvideUserAgentProviderFactory;
import com.stripe.stripeterminal.internal.common.dagger.ContextModule;
import com.stripe.stripeterminal.internal.common.dagger.ContextModule_ProvideContextFactory;
import com.stripe.stripeterminal.internal.common.dagger.ContextModule_ProvideFilesDirectoryFactory;
import com.stripe.stripeterminal.internal.common.dagger.CrpcContextProviderModule_Companion_ProvideLoggingCrpcRequestContextProviderFactory;
import com.stripe.stripeterminal.internal.common.dagger.CrpcContextProviderModule_Companion_ProvideLoggingRequestContextProviderFactory;
import com.stripe.stripeterminal.internal.common.dagger.CrpcContextProviderModule_Companion_ProvidePlymouthCrpcRequestContextProviderFactory;
import com.stripe.stripeterminal.internal.common.dagger.CrpcContextProviderModule_Companion_ProvideRemoteReaderCrpcRequestContextProviderFactory;
import com.stripe.stripeterminal.internal.common.dagger.LogModule_ProvideClientLoggerApiFactory;
import com.stripe.stripeterminal.internal.common.dagger.LogModule_ProvideCrpcClientFactory;
import com.stripe.stripeterminal.internal.common.dagger.LogModule_ProvideKmpClientLoggerApiFactory;
import com.stripe.stripeterminal.internal.common.dagger.LogModule_ProvideLoggerFactoryProviderFactory;
import com.stripe.stripeterminal.internal.common.dagger.LogModule_ProvideObservabilityClientFailuresInterceptorFactory;
import com.stripe.stripeterminal.internal.common.dagger.LogModule_ProvideRpcSessionTokenProvider$dagger_releaseFactory;
import com.stripe.stripeterminal.internal.common.dagger.LogModule_ProvideServiceUrlProviderFactory;
import com.stripe.stripeterminal.internal.common.dagger.SdkLoggerFactoryProvider;
import com.stripe.stripeterminal.internal.common.deviceinfo.DeviceUuidSharedPrefsProvider;
import com.stripe.stripeterminal.internal.common.log.ErrorReporter;
import com.stripe.terminal.api.PosInfoFactory;
import com.stripe.terminal.appinfo.ApplicationInformationProvider;
import com.stripe.terminal.appinfo.DeviceUuidProvider;
import com.stripe.terminal.dagger.SessionTokenRepositoryModule;
import com.stripe.terminal.dagger.SessionTokenRepositoryModule_ProvideSessionTokenRepositoryFactory;
import com.stripe.terminal.tokenrepositories.SessionTokenRepository;
import com.stripe.time.dagger.TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory;
import com.stripe.uuid.UuidGenerator;
import com.stripe.uuid.dagger.UuidModule;
import com.stripe.uuid.dagger.UuidModule_ProvideUuidGeneratorFactory;
import com.stripe.wirecrpc.AidlWireClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;

import java.io.File;
import java.util.Optional;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.EventListener;

/**
 * The class-wide suppressions cover two kinds of code used throughout the wiring below. The first
 * is the raw casts to javax.inject.Provider and the unchecked cast in absentJdkOptionalProvider.
 * The second is references to members whose names carry Kotlin module suffixes such as
 * $device_release or $common_publish.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerAppsOnDevicesComponent {
  // One shared provider whose get() always returns an empty Optional. It serves every optional
  // binding that has no bound value, so consumers receive Optional.empty() instead of null. It is
  // created once when the class loads and is shared by every component built from this class.
  private static final Provider<Optional<Object>> ABSENT_JDK_OPTIONAL_PROVIDER = InstanceFactory.create(Optional.<Object>empty());

  // Private so that no instance is ever created; the class only holds the static builder() entry
  // point and the two nested types.
  private DaggerAppsOnDevicesComponent() {
  }

  // Hands out the single empty-Optional provider under any element type T. The unchecked cast
  // cannot go wrong in practice, because an empty Optional holds no element, so no caller can read
  // a wrongly typed value from it. It is used for the EventListener.Factory binding and the Long
  // interval binding, which have nothing bound.
  @SuppressWarnings("unchecked")
  private static <T> Provider<Optional<T>> absentJdkOptionalProvider() {
    // The raw cast drops the wildcard mismatch between Optional<Object> and Optional<T>. The same
    // instance is returned on every call, so nothing is allocated per binding.
    return (Provider) ABSENT_JDK_OPTIONAL_PROVIDER;
  }

  // Each call returns a fresh Builder. Two components built from two builders share no singletons,
  // because each component owns its own scoped providers.
  public static Builder builder() {
    return new Builder();
  }

  // Collects module instances before build(). Every field starts as null, and a field that is
  // still null at build time gets a default instance. ContextModule and LogLevelModule are the
  // exceptions: they have no default and must be set explicitly.
  public static final class Builder {
    private AndroidSqlDelightModule androidSqlDelightModule;

    private AppInfoModule appInfoModule;

    private ApplicationInfoModule applicationInfoModule;

    private AppsOnDevicesModule appsOnDevicesModule;

    private AppsOnDevicesHandoffClientModule appsOnDevicesHandoffClientModule;

    private BuildValuesModule buildValuesModule;

    private SdkIntModule sdkIntModule;

    private ObservabilityDataModule observabilityDataModule;

    private ContextModule contextModule;

    private MetricLoggerCollectorModule metricLoggerCollectorModule;

    private ComponentHealthModule componentHealthModule;

    private SqliteFeatureFlagRepositoryModule sqliteFeatureFlagRepositoryModule;

    private ClientLoggerDispatchersModule clientLoggerDispatchersModule;

    private LogProcessorModule logProcessorModule;

    private LogRepositoryModule logRepositoryModule;

    private SqlDelightBatchDispatcherModule sqlDelightBatchDispatcherModule;

    private SqlDelightCollectorModule sqlDelightCollectorModule;

    private SqlDelightCoroutineScopeModule sqlDelightCoroutineScopeModule;

    private TraceLoggerCollectorModule traceLoggerCollectorModule;

    private CoroutineSchedulerModule coroutineSchedulerModule;

    private ErrorReporterModule errorReporterModule;

    private HttpClientBaseModule httpClientBaseModule;

    private LogLevelModule logLevelModule;

    private NetworkConnectivityModule networkConnectivityModule;

    private SessionTokenRepositoryModule sessionTokenRepositoryModule;

    private StructuredEventLoggerModule structuredEventLoggerModule;

    private UuidModule uuidModule;

    /**
     * Only builder() creates a Builder, so every module field begins unset.
     */
    private Builder() {
    }

    /**
     * Each setter rejects null with a NullPointerException from Preconditions.checkNotNull, so a
     * field is null only if its setter was never called. Calling a setter twice keeps the last
     * value. Setters return this for chaining, for example
     * builder().contextModule(c).logLevelModule(l).build().
     */
    public Builder androidSqlDelightModule(AndroidSqlDelightModule androidSqlDelightModule) {
      this.androidSqlDelightModule = Preconditions.checkNotNull(androidSqlDelightModule);
      return this;
    }

    public Builder appInfoModule(AppInfoModule appInfoModule) {
      this.appInfoModule = Preconditions.checkNotNull(appInfoModule);
      return this;
    }

    public Builder applicationInfoModule(ApplicationInfoModule applicationInfoModule) {
      this.applicationInfoModule = Preconditions.checkNotNull(applicationInfoModule);
      return this;
    }

    /**
     * AppsOnDevicesModule feeds many bindings: the debug flavor flag, the reader feature flags,
     * the Cots-included flag, the logging request context factory, device info, the account id,
     * the SDK logger factory provider and the controller itself. Supplying a different instance
     * changes all of these bindings at once.
     */
    public Builder appsOnDevicesModule(AppsOnDevicesModule appsOnDevicesModule) {
      this.appsOnDevicesModule = Preconditions.checkNotNull(appsOnDevicesModule);
      return this;
    }

    /**
     * AppsOnDevicesHandoffClientModule supplies the updater AIDL connection listener, service
     * connection, wire client, server handle, RPC client and updater controller. It also supplies
     * the CRPC request context provider that the wire client sends with its calls.
     */
    public Builder appsOnDevicesHandoffClientModule(
        AppsOnDevicesHandoffClientModule appsOnDevicesHandoffClientModule) {
      this.appsOnDevicesHandoffClientModule = Preconditions.checkNotNull(appsOnDevicesHandoffClientModule);
      return this;
    }

    public Builder buildValuesModule(BuildValuesModule buildValuesModule) {
      this.buildValuesModule = Preconditions.checkNotNull(buildValuesModule);
      return this;
    }

    public Builder sdkIntModule(SdkIntModule sdkIntModule) {
      this.sdkIntModule = Preconditions.checkNotNull(sdkIntModule);
      return this;
    }

    public Builder observabilityDataModule(ObservabilityDataModule observabilityDataModule) {
      this.observabilityDataModule = Preconditions.checkNotNull(observabilityDataModule);
      return this;
    }

    /**
     * ContextModule has no default. build() throws an IllegalStateException if this setter was
     * never called, because build() never constructs one. This module supplies the Context and the
     * files directory used throughout the graph.
     */
    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder metricLoggerCollectorModule(
        MetricLoggerCollectorModule metricLoggerCollectorModule) {
      this.metricLoggerCollectorModule = Preconditions.checkNotNull(metricLoggerCollectorModule);
      return this;
    }

    public Builder componentHealthModule(ComponentHealthModule componentHealthModule) {
      this.componentHealthModule = Preconditions.checkNotNull(componentHealthModule);
      return this;
    }

    public Builder sqliteFeatureFlagRepositoryModule(
        SqliteFeatureFlagRepositoryModule sqliteFeatureFlagRepositoryModule) {
      this.sqliteFeatureFlagRepositoryModule = Preconditions.checkNotNull(sqliteFeatureFlagRepositoryModule);
      return this;
    }

    public Builder clientLoggerDispatchersModule(
        ClientLoggerDispatchersModule clientLoggerDispatchersModule) {
      this.clientLoggerDispatchersModule = Preconditions.checkNotNull(clientLoggerDispatchersModule);
      return this;
    }

    public Builder logProcessorModule(LogProcessorModule logProcessorModule) {
      this.logProcessorModule = Preconditions.checkNotNull(logProcessorModule);
      return this;
    }

    public Builder logRepositoryModule(LogRepositoryModule logRepositoryModule) {
      this.logRepositoryModule = Preconditions.checkNotNull(logRepositoryModule);
      return this;
    }

    public Builder sqlDelightBatchDispatcherModule(
        SqlDelightBatchDispatcherModule sqlDelightBatchDispatcherModule) {
      this.sqlDelightBatchDispatcherModule = Preconditions.checkNotNull(sqlDelightBatchDispatcherModule);
      return this;
    }

    public Builder sqlDelightCollectorModule(
        SqlDelightCollectorModule sqlDelightCollectorModule) {
      this.sqlDelightCollectorModule = Preconditions.checkNotNull(sqlDelightCollectorModule);
      return this;
    }

    public Builder sqlDelightCoroutineScopeModule(
        SqlDelightCoroutineScopeModule sqlDelightCoroutineScopeModule) {
      this.sqlDelightCoroutineScopeModule = Preconditions.checkNotNull(sqlDelightCoroutineScopeModule);
      return this;
    }

    public Builder traceLoggerCollectorModule(
        TraceLoggerCollectorModule traceLoggerCollectorModule) {
      this.traceLoggerCollectorModule = Preconditions.checkNotNull(traceLoggerCollectorModule);
      return this;
    }

    public Builder coroutineSchedulerModule(
        CoroutineSchedulerModule coroutineSchedulerModule) {
      this.coroutineSchedulerModule = Preconditions.checkNotNull(coroutineSchedulerModule);
      return this;
    }

    /**
     * ErrorReporterModule has a default. It supplies the ErrorReporter handed to the
     * apps-on-devices controller.
     */
    public Builder errorReporterModule(ErrorReporterModule errorReporterModule) {
      this.errorReporterModule = Preconditions.checkNotNull(errorReporterModule);
      return this;
    }

    public Builder httpClientBaseModule(HttpClientBaseModule httpClientBaseModule) {
      this.httpClientBaseModule = Preconditions.checkNotNull(httpClientBaseModule);
      return this;
    }

    /**
     * LogLevelModule is the second module with no default. Its log level provider is unscoped, so
     * the module method runs each time a dependent asks for it; the cached terminal log writer
     * asks for it when it is first built.
     */
    public Builder logLevelModule(LogLevelModule logLevelModule) {
      this.logLevelModule = Preconditions.checkNotNull(logLevelModule);
      return this;
    }

    public Builder networkConnectivityModule(NetworkConnectivityModule networkConnectivityModule) {
      this.networkConnectivityModule = Preconditions.checkNotNull(networkConnectivityModule);
      return this;
    }

    public Builder sessionTokenRepositoryModule(
        SessionTokenRepositoryModule sessionTokenRepositoryModule) {
      this.sessionTokenRepositoryModule = Preconditions.checkNotNull(sessionTokenRepositoryModule);
      return this;
    }

    public Builder structuredEventLoggerModule(
        StructuredEventLoggerModule structuredEventLoggerModule) {
      this.structuredEventLoggerModule = Preconditions.checkNotNull(structuredEventLoggerModule);
      return this;
    }

    public Builder uuidModule(UuidModule uuidModule) {
      this.uuidModule = Preconditions.checkNotNull(uuidModule);
      return this;
    }

    /**
     * Fills every unset module with a no-arg default, in a fixed sequence, and checks the two
     * required modules along the way. If both required modules are missing, the ContextModule
     * error is the one thrown, because that check comes first. Modules are stored back into the
     * builder, so calling build() twice on one Builder passes the same module instances to two
     * separate components. The scoped providers are still separate, so the two components share no
     * cached objects.
     */
    public AppsOnDevicesComponent build() {
      if (androidSqlDelightModule == null) {
        this.androidSqlDelightModule = new AndroidSqlDelightModule();
      }
      if (appInfoModule == null) {
        this.appInfoModule = new AppInfoModule();
      }
      if (applicationInfoModule == null) {
        this.applicationInfoModule = new ApplicationInfoModule();
      }
      if (appsOnDevicesModule == null) {
        this.appsOnDevicesModule = new AppsOnDevicesModule();
      }
      if (appsOnDevicesHandoffClientModule == null) {
        this.appsOnDevicesHandoffClientModule = new AppsOnDevicesHandoffClientModule();
      }
      if (buildValuesModule == null) {
        this.buildValuesModule = new BuildValuesModule();
      }
      if (sdkIntModule == null) {
        this.sdkIntModule = new SdkIntModule();
      }
      if (observabilityDataModule == null) {
        this.observabilityDataModule = new ObservabilityDataModule();
      }
      // Throws IllegalStateException when no ContextModule was set. Defaults assigned before this
      // point remain stored in the builder even when the check throws.
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      if (metricLoggerCollectorModule == null) {
        this.metricLoggerCollectorModule = new MetricLoggerCollectorModule();
      }
      if (componentHealthModule == null) {
        this.componentHealthModule = new ComponentHealthModule();
      }
      if (sqliteFeatureFlagRepositoryModule == null) {
        this.sqliteFeatureFlagRepositoryModule = new SqliteFeatureFlagRepositoryModule();
      }
      if (clientLoggerDispatchersModule == null) {
        this.clientLoggerDispatchersModule = new ClientLoggerDispatchersModule();
      }
      if (logProcessorModule == null) {
        this.logProcessorModule = new LogProcessorModule();
      }
      if (logRepositoryModule == null) {
        this.logRepositoryModule = new LogRepositoryModule();
      }
      if (sqlDelightBatchDispatcherModule == null) {
        this.sqlDelightBatchDispatcherModule = new SqlDelightBatchDispatcherModule();
      }
      if (sqlDelightCollectorModule == null) {
        this.sqlDelightCollectorModule = new SqlDelightCollectorModule();
      }
      if (sqlDelightCoroutineScopeModule == null) {
        this.sqlDelightCoroutineScopeModule = new SqlDelightCoroutineScopeModule();
      }
      if (traceLoggerCollectorModule == null) {
        this.traceLoggerCollectorModule = new TraceLoggerCollectorModule();
      }
      if (coroutineSchedulerModule == null) {
        this.coroutineSchedulerModule = new CoroutineSchedulerModule();
      }
      if (errorReporterModule == null) {
        this.errorReporterModule = new ErrorReporterModule();
      }
      if (httpClientBaseModule == null) {
        this.httpClientBaseModule = new HttpClientBaseModule();
      }
      // Same required-module check, here for LogLevelModule. It runs only after ContextModule has
      // passed and the defaults above it have been assigned.
      Preconditions.checkBuilderRequirement(logLevelModule, LogLevelModule.class);
      if (networkConnectivityModule == null) {
        this.networkConnectivityModule = new NetworkConnectivityModule();
      }
      if (sessionTokenRepositoryModule == null) {
        this.sessionTokenRepositoryModule = new SessionTokenRepositoryModule();
      }
      if (structuredEventLoggerModule == null) {
        this.structuredEventLoggerModule = new StructuredEventLoggerModule();
      }
      if (uuidModule == null) {
        this.uuidModule = new UuidModule();
      }
      // Every argument is non-null here. The component keeps no reference to the builder, so
      // setter calls made after build() do not affect the returned component. All 27 modules are
      // passed by position in the order the constructor declares.
      return new AppsOnDevicesComponentImpl(androidSqlDelightModule, appInfoModule, applicationInfoModule, appsOnDevicesModule, appsOnDevicesHandoffClientModule, buildValuesModule, sdkIntModule, observabilityDataModule, contextModule, metricLoggerCollectorModule, componentHealthModule, sqliteFeatureFlagRepositoryModule, clientLoggerDispatchersModule, logProcessorModule, logRepositoryModule, sqlDelightBatchDispatcherModule, sqlDelightCollectorModule, sqlDelightCoroutineScopeModule, traceLoggerCollectorModule, coroutineSchedulerModule, errorReporterModule, httpClientBaseModule, logLevelModule, networkConnectivityModule, sessionTokenRepositoryModule, structuredEventLoggerModule, uuidModule);
    }
  }

  // Holds one provider field per binding. The fields are assigned once during construction and
  // afterwards are only read, by the entry-point methods and by the providers that captured them.
  // The graph's shape is therefore fixed for the life of the component.
  public static final class AppsOnDevicesComponentImpl implements AppsOnDevicesComponent {
    private final AppsOnDevicesComponentImpl appsOnDevicesComponentImpl = this;

    /**
     * Cached Context provider. It feeds several bindings: shared preferences, app info parsing,
     * the SQL driver factory, the database operation runner, the connectivity manager, the updater
     * wire client and server handle, and the error reporter.
     */
    private Provider<Context> provideContextProvider;

    private Provider<DeviceUuidSharedPrefsProvider> provideDeviceUuidSharedPrefsProvider$common_publishProvider;

    private Provider<HardwareManufacturerFactory> provideHardwareManufacturerFactory$device_releaseProvider;

    private Provider<HardwareManufacturer> provideHardwareManufacturer$device_releaseProvider;

    private Provider<SdkInt> provideSdkInt$device_releaseProvider;

    private Provider<BuildValuesFactory> provideBuildValuesFactoryProvider;

    private Provider<BuildValues> provideBuildValuesProvider;

    private Provider<SerialSupplier> provideSerialSupplierProvider;

    private Provider<DeviceUuidProvider> provideDeviceUuidProvider$common_publishProvider;

    private Provider<AppInfoParser> provideAppInfoParser$common_publishProvider;

    private Provider<SdkApplicationInformationFactory> provideSdkApplicationInformationFactory$common_publishProvider;

    private Provider<ApplicationInformationProvider> provideApplicationInformationProvider$dagger_releaseProvider;

    private Provider<LogLevelProvider> provideLogLevelProvider;

    private Provider<TerminalLogWriter> provideTerminalLogWriterProvider;

    private Provider<LogRepository<DefaultLogOperation>> provideDefaultLogRepositoryProvider;

    private Provider<File> provideFilesDirectoryProvider;

    /**
     * This set is built from exactly one individual provider, so the exception listener registry
     * always receives a set containing that one listener.
     */
    private Provider<Set<LoggerExceptionListener>> setOfLoggerExceptionListenerProvider;

    private Provider<LoggerExceptionListenerRegistryImpl> provideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiringProvider;

    private Provider<DriverFactory> provideSqlDelightDriverFactoryProvider;

    /**
     * Boolean taken from AppsOnDevicesModule. The only consumer shown is the database operation
     * runner.
     */
    private Provider<Boolean> providesDebugFlavorProvider;

    private Provider<RunDbOperation> provideRunDbOperationProvider;

    private Provider<InMemoryMonitorLogRepository> provideInMemoryMonitorLogRepositoryProvider;

    private Provider<OnDiskMonitorLogRepository> provideOnDiskMonitorLogRepositoryProvider;

    /**
     * Reader feature flags taken from AppsOnDevicesModule. They are read by the monitor log
     * feature flag repository and by the SQLite feature flag repository.
     */
    private Provider<ReaderFeatureFlags> provideNoopReaderFeatureFlagsProvider;

    private Provider<MonitorLogSystemFeatureFlagRepository> provideMonitorLogSystemFeatureFlagRepositoryProvider;

    private Provider<MonitorLogEventFactory> provideLogSystemEventFactoryProvider;

    private Provider<UuidGenerator> provideUuidGeneratorProvider;

    private Provider<Boolean> provideCotsIncludedFlagProvider;

    /**
     * Always backed by the empty-Optional provider, because no EventListener.Factory is bound in
     * this component.
     */
    private Provider<Optional<EventListener.Factory>> okHttpEventListenerFactoryOptionalOfEventListenerFactoryProvider;

    private Provider<RootCertificatesFactory> provideRootCertificatesFactory$jvmcore_modules_httptlsProvider;

    private Provider<HandshakeCertificatesFactory> provideHandshakeCertificatesFactory$jvmcore_modules_httptlsProvider;

    private Provider<OkHttpClientProvider> provideOkHttpClientProvider;

    private Provider<EnvironmentProvider> provideProdEnvironmentProvider;

    private Provider<BaseUrlProvider> provideServiceUrlProvider;

    private Provider<LoggingCrpcRequestContextProviderFactory> provideLoggingCrpcRequestContextProviderFactoryProvider;

    private Provider<SessionTokenRepository> provideSessionTokenRepositoryProvider;

    private Provider<RpcSessionTokenProvider> provideRpcSessionTokenProvider$dagger_releaseProvider;

    private Provider<DeviceInfoProvider> provideDeviceInfoProvider;

    /**
     * Holds a DelegateFactory placeholder rather than a direct provider. It is created in
     * initialize2 so that the request context providers can capture it. Its real provider is
     * attached in initialize4, once the logger factory it depends on exists.
     */
    private Provider<PosInfoFactory> providePosInfoFactoryProvider;

    private Provider<PlymouthRequestContextProvider> providePlymouthCrpcRequestContextProvider;

    private Provider<LoggingRequestContextProvider> provideLoggingRequestContextProvider;

    private Provider<CrpcRequestContextProvider> provideLoggingCrpcRequestContextProvider;

    private Provider<AccountIdRepository> provideAccountIdProvider;

    private Provider<UserAgentProvider> provideUserAgentProvider;

    private Provider<IdentifierHeadersInterceptor> identifierHeadersInterceptorProvider;

    private Provider<CrpcClient> provideCrpcClientProvider;

    private Provider<KmpClientLoggerApi> provideKmpClientLoggerApiProvider;

    private Provider<MonitorLogUploadHandler<com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb>> provideLogUploadProxySpanPbProvider;

    private Provider<MonitorLogUploadHandler<ObservabilityData>> provideLogUploadObservabilityDataProvider;

    private Provider<MonitorLogDispatcher> provideLogUploaderProvider;

    private Provider<CoroutineScope> provideMonitorLogScopeProvider;

    private Provider<ConnectivityManager> provideConnectivityManagerProvider;

    private Provider<NetworkConnectivityManager> providesNetworkConnectivityManagerProvider;

    private Provider<DefaultNetworkConnectivityRepository> defaultNetworkConnectivityRepositoryProvider;

    private Provider<NetworkConnectivityRepository> providesNetworkConnectivityRepositoryProvider;

    private Provider<Boolean> providesIsNetworkAvailableProvider;

    private Provider<IsNetworkAvailableProvider> provideIsNetworkAvailableProvider;

    /**
     * Always backed by the empty-Optional provider, so the monitor log system always receives
     * Optional.empty() for this Long.
     */
    private Provider<Optional<Long>> fwsimMonitorLogSystemUploadIntervalOptionalOfLongProvider;

    /**
     * One monitor log system shared by most of the logging graph. The collectors, dispatchers, the
     * batch dispatcher log repository and both trace and metric file collectors all take it.
     */
    private Provider<MonitorLogSystem> provideMonitorLogSystemProvider;

    /**
     * The trace logger's collector over the gator ProxySpanPb type. provideCollectorProvider2
     * holds the metric logger's collector over the gator ProxyEventPb type; the numeric suffix is
     * the only thing separating their field names.
     */
    private Provider<Collector<ProxySpanPb>> provideCollectorProvider;

    private Provider<ClientLoggerApi> provideClientLoggerApiProvider;

    private Provider<Dispatcher<ProxySpanPb>> providesClientLoggerTraceDispatcherProvider;

    private Provider<CoroutineScope> provideAppScopeProvider;

    private Provider<CoroutineScheduler> provideSchedulerProvider;

    /**
     * Batch dispatcher over the gator ProxySpanPb type, fed by the collector built from the files
     * directory. The field just below it carries the clientlogger ProxySpanPb type. These are two
     * distinct message classes with the same simple name, one per path.
     */
    private Provider<BatchDispatcher<ProxySpanPb>> provideBatchDispatcherProvider;

    private Provider<com.stripe.batchdispatcher.repository.LogRepository> provideLogRepositoryProvider;

    private Provider<LogProcessor<com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb>> provideProxySpanPbProcessorProvider;

    private Provider<CoroutineScope> provideLogCollectorScopeProvider;

    private Provider<Collector<com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb>> provideProxySpanPbCollectorProvider;

    private Provider<Dispatcher<com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb>> provideProxySpanPbDispatcherProvider;

    /**
     * The SQLite-backed span path: collector, dispatcher and batch dispatcher, all over the
     * clientlogger ProxySpanPb type.
     */
    private Provider<BatchDispatcher<com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb>> provideProxySpanPbBatchDispatcherProvider;

    private Provider<SqliteFeatureFlagRepository> provideSqliteFeatureFlagRepositoryProvider;

    private Provider<DefaultTraceLogger> defaultTraceLoggerProvider;

    private Provider<Collector<ProxyEventPb>> provideCollectorProvider2;

    private Provider<Dispatcher<ProxyEventPb>> providesClientLoggerEventDispatcherProvider;

    private Provider<BatchDispatcher<ProxyEventPb>> provideBatchDispatcherProvider2;

    private Provider<LogProcessor<com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb>> provideProxyEventPbProcessorProvider;

    private Provider<Collector<com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb>> provideProxyEventPbCollectorProvider;

    private Provider<Dispatcher<com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb>> provideProxyEventPbDispatcherProvider;

    private Provider<BatchDispatcher<com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb>> provideProxyEventPbBatchDispatcherProvider;

    /**
     * Single DefaultMetricLogger. getMetricLogger, the log operation factory, the log operation
     * collector and getLogInitializer all read this same instance.
     */
    private Provider<DefaultMetricLogger> defaultMetricLoggerProvider;

    private Provider<TraceManager> provideTraceManagerProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<LogOperationFactory<ApplicationTrace, DefaultLogOperation>> provideLogOperationFactoryProvider;

    private Provider<LogOperationCollector<ApplicationTraceResult, DefaultLogOperation>> provideLogOperationCollectorProvider;

    private Provider<LoggerHelper<ApplicationTrace, ApplicationTraceResult>> provideApplicationTraceHelperProvider;

    private Provider<SimpleLogger<ApplicationTrace, ApplicationTraceResult>> provideTerminalLoggerProvider;

    private Provider<DefaultLoggerFactory> provideDefaultLoggerFactory$kmpcore_logging_terminal_wiringProvider;

    private Provider<SdkLoggerFactoryProvider> providesTerminalSdkLoggerFactoryProvider;

    private Provider<LoggerFactoryProvider> provideLoggerFactoryProvider;

    /**
     * The combined LoggerFactory consumed by the POS info factory, the updater handoff client and
     * the controller.
     */
    private Provider<LoggerFactory> provideLoggerFactory$kmpcore_logging_terminal_wiringProvider;

    private Provider<RemoteReaderRequestContextProvider> provideRemoteReaderCrpcRequestContextProvider;

    private Provider<CrpcRequestContextProvider> provideCrpcRequestContextProvider;

    private Provider<AidlConnectionListener> provideAidlConnectionListener$handoffclient_publishProvider;

    private Provider<AidlServiceConnection> provideUpdaterAidlServiceConnectionProvider;

    private Provider<AidlWireClient> provideUpdaterAidlWireClientProvider;

    private Provider<AidlServers.Updater> provideUpdaterServer$handoffclient_publishProvider;

    private Provider<UpdaterRpcClient> provideUpdaterRpcClient$handoffclient_publishProvider;

    /**
     * Unscoped, so each get() asks the handoff module for a new updater controller. The only
     * consumer is the cached controller provider, so in practice it is built once per component.
     */
    private Provider<AppsOnDevicesUpdaterController> provideAppsOnDevicesUpdaterController$handoffclient_publishProvider;

    private Provider<ErrorReporter> provideErrorReporterProvider;

    private Provider<AppsOnDevicesController> provideAppsOnDevicesControllerProvider;

    private Provider<ComponentHealthLogger> provideComponentHealthLoggerProvider;

    private Provider<Collector<ObservabilityData>> provideClientLoggerObservabilityDataCollectorProvider;

    private Provider<Dispatcher<ObservabilityData>> providesTapeObservabilityDataDispatcherProvider;

    private Provider<CoroutineScheduler> provideClientLoggerSchedulerProvider;

    /**
     * Two separate ObservabilityData batch dispatchers exist. This one is fed by the collector
     * built from the files directory and the tape dispatcher; the one below is fed by the SQLite
     * collector and dispatcher. The structured event logger receives both.
     */
    private Provider<BatchDispatcher<ObservabilityData>> provideBatchDispatcherProvider3;

    private Provider<LogProcessor<ObservabilityData>> provideObservabilityDataProcessorProvider;

    private Provider<Collector<ObservabilityData>> provideObservabilityDataCollectorProvider;

    private Provider<Dispatcher<ObservabilityData>> providesSqliteObservabilityDataDispatcherProvider;

    private Provider<BatchDispatcher<ObservabilityData>> provideObservabilityDataBatchDispatcherProvider;

    private Provider<BaseSearchIndicesProvider> provideBaseSearchIndicesProvider;

    private Provider<ObservabilityDataStructuredEventLogger> provideObservabilityDataStructuredEventLogger$jvmcore_modules_loggingProvider;

    /**
     * Runs the five initialize steps in order. A later step reads fields set by earlier ones; for
     * example, initialize2 captures provideApplicationInformationProvider from the first step.
     * Reordering the calls would hand null providers to factories. Only provider objects are
     * created here; no bound object is built until an entry point calls get().
     */
    private AppsOnDevicesComponentImpl(AndroidSqlDelightModule androidSqlDelightModuleParam,
        AppInfoModule appInfoModuleParam, ApplicationInfoModule applicationInfoModuleParam,
        AppsOnDevicesModule appsOnDevicesModuleParam,
        AppsOnDevicesHandoffClientModule appsOnDevicesHandoffClientModuleParam,
        BuildValuesModule buildValuesModuleParam, SdkIntModule sdkIntModuleParam,
        ObservabilityDataModule observabilityDataModuleParam, ContextModule contextModuleParam,
        MetricLoggerCollectorModule metricLoggerCollectorModuleParam,
        ComponentHealthModule componentHealthModuleParam,
        SqliteFeatureFlagRepositoryModule sqliteFeatureFlagRepositoryModuleParam,
        ClientLoggerDispatchersModule clientLoggerDispatchersModuleParam,
        LogProcessorModule logProcessorModuleParam, LogRepositoryModule logRepositoryModuleParam,
        SqlDelightBatchDispatcherModule sqlDelightBatchDispatcherModuleParam,
        SqlDelightCollectorModule sqlDelightCollectorModuleParam,
        SqlDelightCoroutineScopeModule sqlDelightCoroutineScopeModuleParam,
        TraceLoggerCollectorModule traceLoggerCollectorModuleParam,
        CoroutineSchedulerModule coroutineSchedulerModuleParam,
        ErrorReporterModule errorReporterModuleParam, HttpClientBaseModule httpClientBaseModuleParam,
        LogLevelModule logLevelModuleParam, NetworkConnectivityModule networkConnectivityModuleParam,
        SessionTokenRepositoryModule sessionTokenRepositoryModuleParam,
        StructuredEventLoggerModule structuredEventLoggerModuleParam, UuidModule uuidModuleParam) {

      // Every step receives all 27 modules even though each uses only a few. For example, this
      // first step reads the context, app info, application info, build values, SDK int, log
      // level, SQL and apps-on-devices modules.
      initialize(androidSqlDelightModuleParam, appInfoModuleParam, applicationInfoModuleParam, appsOnDevicesModuleParam, appsOnDevicesHandoffClientModuleParam, buildValuesModuleParam, sdkIntModuleParam, observabilityDataModuleParam, contextModuleParam, metricLoggerCollectorModuleParam, componentHealthModuleParam, sqliteFeatureFlagRepositoryModuleParam, clientLoggerDispatchersModuleParam, logProcessorModuleParam, logRepositoryModuleParam, sqlDelightBatchDispatcherModuleParam, sqlDelightCollectorModuleParam, sqlDelightCoroutineScopeModuleParam, traceLoggerCollectorModuleParam, coroutineSchedulerModuleParam, errorReporterModuleParam, httpClientBaseModuleParam, logLevelModuleParam, networkConnectivityModuleParam, sessionTokenRepositoryModuleParam, structuredEventLoggerModuleParam, uuidModuleParam);
      initialize2(androidSqlDelightModuleParam, appInfoModuleParam, applicationInfoModuleParam, appsOnDevicesModuleParam, appsOnDevicesHandoffClientModuleParam, buildValuesModuleParam, sdkIntModuleParam, observabilityDataModuleParam, contextModuleParam, metricLoggerCollectorModuleParam, componentHealthModuleParam, sqliteFeatureFlagRepositoryModuleParam, clientLoggerDispatchersModuleParam, logProcessorModuleParam, logRepositoryModuleParam, sqlDelightBatchDispatcherModuleParam, sqlDelightCollectorModuleParam, sqlDelightCoroutineScopeModuleParam, traceLoggerCollectorModuleParam, coroutineSchedulerModuleParam, errorReporterModuleParam, httpClientBaseModuleParam, logLevelModuleParam, networkConnectivityModuleParam, sessionTokenRepositoryModuleParam, structuredEventLoggerModuleParam, uuidModuleParam);
      initialize3(androidSqlDelightModuleParam, appInfoModuleParam, applicationInfoModuleParam, appsOnDevicesModuleParam, appsOnDevicesHandoffClientModuleParam, buildValuesModuleParam, sdkIntModuleParam, observabilityDataModuleParam, contextModuleParam, metricLoggerCollectorModuleParam, componentHealthModuleParam, sqliteFeatureFlagRepositoryModuleParam, clientLoggerDispatchersModuleParam, logProcessorModuleParam, logRepositoryModuleParam, sqlDelightBatchDispatcherModuleParam, sqlDelightCollectorModuleParam, sqlDelightCoroutineScopeModuleParam, traceLoggerCollectorModuleParam, coroutineSchedulerModuleParam, errorReporterModuleParam, httpClientBaseModuleParam, logLevelModuleParam, networkConnectivityModuleParam, sessionTokenRepositoryModuleParam, structuredEventLoggerModuleParam, uuidModuleParam);
      initialize4(androidSqlDelightModuleParam, appInfoModuleParam, applicationInfoModuleParam, appsOnDevicesModuleParam, appsOnDevicesHandoffClientModuleParam, buildValuesModuleParam, sdkIntModuleParam, observabilityDataModuleParam, contextModuleParam, metricLoggerCollectorModuleParam, componentHealthModuleParam, sqliteFeatureFlagRepositoryModuleParam, clientLoggerDispatchersModuleParam, logProcessorModuleParam, logRepositoryModuleParam, sqlDelightBatchDispatcherModuleParam, sqlDelightCollectorModuleParam, sqlDelightCoroutineScopeModuleParam, traceLoggerCollectorModuleParam, coroutineSchedulerModuleParam, errorReporterModuleParam, httpClientBaseModuleParam, logLevelModuleParam, networkConnectivityModuleParam, sessionTokenRepositoryModuleParam, structuredEventLoggerModuleParam, uuidModuleParam);
      initialize5(androidSqlDelightModuleParam, appInfoModuleParam, applicationInfoModuleParam, appsOnDevicesModuleParam, appsOnDevicesHandoffClientModuleParam, buildValuesModuleParam, sdkIntModuleParam, observabilityDataModuleParam, contextModuleParam, metricLoggerCollectorModuleParam, componentHealthModuleParam, sqliteFeatureFlagRepositoryModuleParam, clientLoggerDispatchersModuleParam, logProcessorModuleParam, logRepositoryModuleParam, sqlDelightBatchDispatcherModuleParam, sqlDelightCollectorModuleParam, sqlDelightCoroutineScopeModuleParam, traceLoggerCollectorModuleParam, coroutineSchedulerModuleParam, errorReporterModuleParam, httpClientBaseModuleParam, logLevelModuleParam, networkConnectivityModuleParam, sessionTokenRepositoryModuleParam, structuredEventLoggerModuleParam, uuidModuleParam);
    }

    /**
     * Wires the following, in this order: device identity and build values, application
     * information, the log level and terminal log writer, the default log repository, the
     * exception listener registry, the SQLite driver and runner, the monitor log repositories, and
     * the monitor log feature flags. Each assignment must come after every field it passes,
     * because create() captures a field's value at the moment it is called.
     */
    private void initialize(final AndroidSqlDelightModule androidSqlDelightModuleParam,
        final AppInfoModule appInfoModuleParam,
        final ApplicationInfoModule applicationInfoModuleParam,
        final AppsOnDevicesModule appsOnDevicesModuleParam,
        final AppsOnDevicesHandoffClientModule appsOnDevicesHandoffClientModuleParam,
        final BuildValuesModule buildValuesModuleParam, final SdkIntModule sdkIntModuleParam,
        final ObservabilityDataModule observabilityDataModuleParam,
        final ContextModule contextModuleParam,
        final MetricLoggerCollectorModule metricLoggerCollectorModuleParam,
        final ComponentHealthModule componentHealthModuleParam,
        final SqliteFeatureFlagRepositoryModule sqliteFeatureFlagRepositoryModuleParam,
        final ClientLoggerDispatchersModule clientLoggerDispatchersModuleParam,
        final LogProcessorModule logProcessorModuleParam,
        final LogRepositoryModule logRepositoryModuleParam,
        final SqlDelightBatchDispatcherModule sqlDelightBatchDispatcherModuleParam,
        final SqlDelightCollectorModule sqlDelightCollectorModuleParam,
        final SqlDelightCoroutineScopeModule sqlDelightCoroutineScopeModuleParam,
        final TraceLoggerCollectorModule traceLoggerCollectorModuleParam,
        final CoroutineSchedulerModule coroutineSchedulerModuleParam,
        final ErrorReporterModule errorReporterModuleParam,
        final HttpClientBaseModule httpClientBaseModuleParam,
        final LogLevelModule logLevelModuleParam,
        final NetworkConnectivityModule networkConnectivityModuleParam,
        final SessionTokenRepositoryModule sessionTokenRepositoryModuleParam,
        final StructuredEventLoggerModule structuredEventLoggerModuleParam,
        final UuidModule uuidModuleParam) {
      // DoubleCheck creates the Context lazily, with locking, so concurrent first calls still
      // yield one instance. Every later binding that needs a Context goes through this one
      // provider.
      this.provideContextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(contextModuleParam));
      // SingleCheck also caches its result, but without locking, so racing first calls can each
      // build an instance. Moving a binding from DoubleCheck to SingleCheck gives up the
      // one-instance guarantee under concurrency.
      this.provideDeviceUuidSharedPrefsProvider$common_publishProvider = SingleCheck.provider(AppInfoModule_ProvideDeviceUuidSharedPrefsProvider$common_publishFactory.create(appInfoModuleParam, provideContextProvider));
      this.provideHardwareManufacturerFactory$device_releaseProvider = SingleCheck.provider(BuildValuesModule_ProvideHardwareManufacturerFactory$device_releaseFactory.create(buildValuesModuleParam));
      // The hardware manufacturer comes from the manufacturer factory of the same
      // BuildValuesModule. Both are cached, so each is built at most once per component outside of
      // racing first calls.
      this.provideHardwareManufacturer$device_releaseProvider = SingleCheck.provider(BuildValuesModule_ProvideHardwareManufacturer$device_releaseFactory.create(buildValuesModuleParam, provideHardwareManufacturerFactory$device_releaseProvider));
      this.provideSdkInt$device_releaseProvider = SingleCheck.provider(SdkIntModule_ProvideSdkInt$device_releaseFactory.create(sdkIntModuleParam));
      // The build values factory combines the manufacturer and the SDK int. BuildValues is then
      // produced from that factory, and both are cached, so every consumer reads the same
      // BuildValues.
      this.provideBuildValuesFactoryProvider = SingleCheck.provider(BuildValuesModule_ProvideBuildValuesFactoryFactory.create(buildValuesModuleParam, provideHardwareManufacturer$device_releaseProvider, provideSdkInt$device_releaseProvider));
      this.provideBuildValuesProvider = SingleCheck.provider(BuildValuesModule_ProvideBuildValuesFactory.create(buildValuesModuleParam, provideBuildValuesFactoryProvider));
      // Unscoped, so each get() builds a SerialSupplier from the cached BuildValues. It is read by
      // the device UUID provider and, in initialize5, by the base search indices provider.
      this.provideSerialSupplierProvider = DefaultSerialSupplierModule_ProvideSerialSupplierFactory.create(provideBuildValuesProvider);
      // The device UUID provider combines the shared preferences provider, the IO dispatcher, the
      // manufacturer and the serial supplier. The IO dispatcher factory is created inline here and
      // in later steps rather than stored, because it takes no dependencies.
      this.provideDeviceUuidProvider$common_publishProvider = SingleCheck.provider(AppInfoModule_ProvideDeviceUuidProvider$common_publishFactory.create(appInfoModuleParam, provideDeviceUuidSharedPrefsProvider$common_publishProvider, JvmSchedulersModule_ProvideIoDispatcherFactory.create(), provideHardwareManufacturer$device_releaseProvider, provideSerialSupplierProvider));
      this.provideAppInfoParser$common_publishProvider = SingleCheck.provider(AppInfoModule_ProvideAppInfoParser$common_publishFactory.create(appInfoModuleParam, provideContextProvider));
      // Combines the context, device UUID, app info parser and build values. Everything later
      // built about the application, such as the user agent, the Plymouth request context and the
      // POS info factory, flows from this factory.
      this.provideSdkApplicationInformationFactory$common_publishProvider = SingleCheck.provider(AppInfoModule_ProvideSdkApplicationInformationFactory$common_publishFactory.create(appInfoModuleParam, provideContextProvider, provideDeviceUuidProvider$common_publishProvider, provideAppInfoParser$common_publishProvider, provideBuildValuesProvider));
      this.provideApplicationInformationProvider$dagger_releaseProvider = DoubleCheck.provider(ApplicationInfoModule_ProvideApplicationInformationProvider$dagger_releaseFactory.create(applicationInfoModuleParam, provideSdkApplicationInformationFactory$common_publishProvider));
      // Unscoped, so the LogLevelModule method runs on each get(). Its only consumer here is the
      // terminal log writer.
      this.provideLogLevelProvider = LogLevelModule_ProvideLogLevelProviderFactory.create(logLevelModuleParam);
      // One shared TerminalLogWriter built from the log level provider and the platform writer. It
      // is passed, through raw casts, to nearly every logging, dispatching, monitoring and network
      // component below.
      this.provideTerminalLogWriterProvider = DoubleCheck.provider(LogWriterModule_ProvideTerminalLogWriterFactory.create(provideLogLevelProvider, LogWriterModule_ProvidePlatformLogWriterFactory.create()));
      this.provideDefaultLogRepositoryProvider = DoubleCheck.provider(JvmCoreLogModule_ProvideDefaultLogRepositoryFactory.create());
      // Unscoped files directory taken from ContextModule. It is read by the trace, metric and
      // tape observability collectors.
      this.provideFilesDirectoryProvider = ContextModule_ProvideFilesDirectoryFactory.create(contextModuleParam);
      // builder(1, 0) sizes the set for one individual provider and no collection providers. The
      // registry below therefore receives a set containing only the terminal log exception
      // listener.
      this.setOfLoggerExceptionListenerProvider = SetFactory.<LoggerExceptionListener>builder(1, 0).addProvider(LoggerExceptionListenerModule_ProvideTerminalLogExceptionListener$kmpcore_logging_terminal_wiringFactory.create()).build();
      this.provideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiringProvider = DoubleCheck.provider(LoggerExceptionListenerModule_ProvideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiringFactory.create(setOfLoggerExceptionListenerProvider));
      // The SQL driver factory is cached and is shared by the on-disk monitor log repository and
      // the batch dispatcher log repository, so both work through one driver factory.
      this.provideSqlDelightDriverFactoryProvider = DoubleCheck.provider(AndroidSqlDelightModule_ProvideSqlDelightDriverFactoryFactory.create(androidSqlDelightModuleParam, provideContextProvider));
      this.providesDebugFlavorProvider = DoubleCheck.provider(AppsOnDevicesModule_ProvidesDebugFlavorFactory.create(appsOnDevicesModuleParam));
      // The database operation runner is built from the context and the debug flavor flag. The
      // same cached instance serves the on-disk monitor log repository and, in initialize3, the
      // batch dispatcher log repository.
      this.provideRunDbOperationProvider = DoubleCheck.provider(AndroidSqlDelightModule_ProvideRunDbOperationFactory.create(androidSqlDelightModuleParam, provideContextProvider, providesDebugFlavorProvider));
      this.provideInMemoryMonitorLogRepositoryProvider = DoubleCheck.provider(MonitorLogSystemModule_ProvideInMemoryMonitorLogRepositoryFactory.create());
      // The on-disk repository takes the in-memory repository as an input. Both are cached, so the
      // log uploader, which also receives the in-memory repository, sees the same instance. The
      // raw cast adapts the writer provider to the type this factory expects.
      this.provideOnDiskMonitorLogRepositoryProvider = DoubleCheck.provider(MonitorLogSystemModule_ProvideOnDiskMonitorLogRepositoryFactory.create(provideSqlDelightDriverFactoryProvider, (javax.inject.Provider) provideTerminalLogWriterProvider, provideRunDbOperationProvider, provideInMemoryMonitorLogRepositoryProvider));
      this.provideNoopReaderFeatureFlagsProvider = DoubleCheck.provider(AppsOnDevicesModule_ProvideNoopReaderFeatureFlagsFactory.create(appsOnDevicesModuleParam));
      // Built from the reader feature flags, and consumed only by the monitor log system in
      // initialize3.
      this.provideMonitorLogSystemFeatureFlagRepositoryProvider = DoubleCheck.provider(MonitorLogSystemModule_ProvideMonitorLogSystemFeatureFlagRepositoryFactory.create(provideNoopReaderFeatureFlagsProvider));
    }

    /**
     * Wires the HTTP client, the service URL, the session token, the request context providers,
     * the CRPC client built from them, and the monitor log upload handlers and uploader that send
     * through it. It also creates the POS info factory placeholder, which must exist before the
     * request context providers capture it.
     */
    private void initialize2(final AndroidSqlDelightModule androidSqlDelightModuleParam,
        final AppInfoModule appInfoModuleParam,
        final ApplicationInfoModule applicationInfoModuleParam,
        final AppsOnDevicesModule appsOnDevicesModuleParam,
        final AppsOnDevicesHandoffClientModule appsOnDevicesHandoffClientModuleParam,
        final BuildValuesModule buildValuesModuleParam, final SdkIntModule sdkIntModuleParam,
        final ObservabilityDataModule observabilityDataModuleParam,
        final ContextModule contextModuleParam,
        final MetricLoggerCollectorModule metricLoggerCollectorModuleParam,
        final ComponentHealthModule componentHealthModuleParam,
        final SqliteFeatureFlagRepositoryModule sqliteFeatureFlagRepositoryModuleParam,
        final ClientLoggerDispatchersModule clientLoggerDispatchersModuleParam,
        final LogProcessorModule logProcessorModuleParam,
        final LogRepositoryModule logRepositoryModuleParam,
        final SqlDelightBatchDispatcherModule sqlDelightBatchDispatcherModuleParam,
        final SqlDelightCollectorModule sqlDelightCollectorModuleParam,
        final SqlDelightCoroutineScopeModule sqlDelightCoroutineScopeModuleParam,
        final TraceLoggerCollectorModule traceLoggerCollectorModuleParam,
        final CoroutineSchedulerModule coroutineSchedulerModuleParam,
        final ErrorReporterModule errorReporterModuleParam,
        final HttpClientBaseModule httpClientBaseModuleParam,
        final LogLevelModule logLevelModuleParam,
        final NetworkConnectivityModule networkConnectivityModuleParam,
        final SessionTokenRepositoryModule sessionTokenRepositoryModuleParam,
        final StructuredEventLoggerModule structuredEventLoggerModuleParam,
        final UuidModule uuidModuleParam) {
      // One UUID generator, shared by the monitor log event factory and the three SQLite
      // collectors in initialize3, initialize4 and initialize5.
      this.provideUuidGeneratorProvider = DoubleCheck.provider(UuidModule_ProvideUuidGeneratorFactory.create(uuidModuleParam));
      this.provideLogSystemEventFactoryProvider = DoubleCheck.provider(MonitorLogSystemModule_ProvideLogSystemEventFactoryFactory.create(provideUuidGeneratorProvider));
      // Unscoped flag from AppsOnDevicesModule. Its only consumer is the cached OkHttp client
      // provider, so it is read when that provider is first built.
      this.provideCotsIncludedFlagProvider = AppsOnDevicesModule_ProvideCotsIncludedFlagFactory.create(appsOnDevicesModuleParam);
      // No EventListener.Factory is bound, so the HTTP client factory always receives
      // Optional.empty() here.
      this.okHttpEventListenerFactoryOptionalOfEventListenerFactoryProvider = DaggerAppsOnDevicesComponent.<EventListener.Factory>absentJdkOptionalProvider();
      this.provideRootCertificatesFactory$jvmcore_modules_httptlsProvider = DoubleCheck.provider(HttpTlsModule_ProvideRootCertificatesFactory$jvmcore_modules_httptlsFactory.create());
      // Root certificates are cached, but the handshake certificates provider is unscoped. Each
      // get() builds handshake certificates anew from the same root certificates; the cached
      // OkHttp client provider asks for them once.
      this.provideHandshakeCertificatesFactory$jvmcore_modules_httptlsProvider = HttpTlsModule_ProvideHandshakeCertificatesFactory$jvmcore_modules_httptlsFactory.create(provideRootCertificatesFactory$jvmcore_modules_httptlsProvider);
      // SetFactory.empty() supplies an empty set for the client's multibound argument, because
      // nothing contributes to that set in this component.
      this.provideOkHttpClientProvider = DoubleCheck.provider(HttpClientBaseModule_ProvideOkHttpClientProviderFactory.create(httpClientBaseModuleParam, SetFactory.empty(), provideCotsIncludedFlagProvider, okHttpEventListenerFactoryOptionalOfEventListenerFactoryProvider, provideHandshakeCertificatesFactory$jvmcore_modules_httptlsProvider));
      this.provideProdEnvironmentProvider = DoubleCheck.provider(ProdEnvironmentModule_ProvideProdEnvironmentProviderFactory.create());
      // The service URL provider is unscoped and is recomputed per get() from the one cached
      // production environment. Its only consumer is the cached CRPC client.
      this.provideServiceUrlProvider = LogModule_ProvideServiceUrlProviderFactory.create(provideProdEnvironmentProvider);
      this.provideLoggingCrpcRequestContextProviderFactoryProvider = AppsOnDevicesModule_ProvideLoggingCrpcRequestContextProviderFactoryFactory.create(appsOnDevicesModuleParam);
      this.provideSessionTokenRepositoryProvider = DoubleCheck.provider(SessionTokenRepositoryModule_ProvideSessionTokenRepositoryFactory.create(sessionTokenRepositoryModuleParam));
      // Wraps the cached session token repository. It is unscoped, so every consumer gets its own
      // wrapper, but all wrappers read the same repository. Its consumers are the Plymouth
      // context, the logging request context and the identifier headers interceptor.
      this.provideRpcSessionTokenProvider$dagger_releaseProvider = LogModule_ProvideRpcSessionTokenProvider$dagger_releaseFactory.create(provideSessionTokenRepositoryProvider);
      this.provideDeviceInfoProvider = AppsOnDevicesModule_ProvideDeviceInfoProviderFactory.create(appsOnDevicesModuleParam);
      // The POS info factory needs the logger factory, which is wired only in initialize4. The
      // logger factory depends on the request context providers built from this placeholder,
      // through this chain: terminal logger, log operation factory, trace logger, trace batch
      // dispatcher, client logger API, CRPC client. The placeholder breaks that cycle. Calling
      // get() on it before setDelegate runs throws an IllegalStateException.
      this.providePosInfoFactoryProvider = new DelegateFactory<>();
      // The Plymouth request context combines the session token, the application information, the
      // device info, the placeholder POS info factory and a local IP address provider. The raw
      // cast adapts the IP provider to the type this factory expects.
      this.providePlymouthCrpcRequestContextProvider = CrpcContextProviderModule_Companion_ProvidePlymouthCrpcRequestContextProviderFactory.create(provideRpcSessionTokenProvider$dagger_releaseProvider, provideApplicationInformationProvider$dagger_releaseProvider, provideDeviceInfoProvider, providePosInfoFactoryProvider, (javax.inject.Provider) ConnectivityModule_Companion_ProvideDefaultLocalIpAddressProviderFactory.create());
      // Reads the placeholder directly as well as through the Plymouth provider, so it gets the
      // POS info factory by two routes. Both routes resolve to the one cached delegate set in
      // initialize4.
      this.provideLoggingRequestContextProvider = CrpcContextProviderModule_Companion_ProvideLoggingRequestContextProviderFactory.create(providePosInfoFactoryProvider, provideRpcSessionTokenProvider$dagger_releaseProvider, providePlymouthCrpcRequestContextProvider);
      // Combines the request context provider factory from AppsOnDevicesModule with the logging
      // request context provider. It is unscoped, but its only consumer is the cached CRPC client.
      this.provideLoggingCrpcRequestContextProvider = CrpcContextProviderModule_Companion_ProvideLoggingCrpcRequestContextProviderFactory.create(provideLoggingCrpcRequestContextProviderFactoryProvider, provideLoggingRequestContextProvider);
      this.provideAccountIdProvider = AppsOnDevicesModule_ProvideAccountIdProviderFactory.create(appsOnDevicesModuleParam);
      this.provideUserAgentProvider = ApplicationInfoModule_ProvideUserAgentProviderFactory.create(applicationInfoModuleParam, provideApplicationInformationProvider$dagger_releaseProvider);
      // The identifier headers interceptor combines the session token, the account id from
      // AppsOnDevicesModule and the user agent built from the application information. SingleCheck
      // caches it without locking.
      this.identifierHeadersInterceptorProvider = SingleCheck.provider(IdentifierHeadersInterceptor_Factory.create(provideRpcSessionTokenProvider$dagger_releaseProvider, provideAccountIdProvider, provideUserAgentProvider));
      // The CRPC client combines the cached OkHttp client provider, the service URL, the logging
      // request context, an empty interceptor set, an observability failures interceptor, the
      // identifier headers interceptor and the log writer. The KMP client logger API and the
      // client logger API are both built on this single cached client.
      this.provideCrpcClientProvider = DoubleCheck.provider(LogModule_ProvideCrpcClientFactory.create(provideOkHttpClientProvider, provideServiceUrlProvider, provideLoggingCrpcRequestContextProvider, SetFactory.empty(), LogModule_ProvideObservabilityClientFailuresInterceptorFactory.create(), identifierHeadersInterceptorProvider, (javax.inject.Provider) provideTerminalLogWriterProvider));
      this.provideKmpClientLoggerApiProvider = DoubleCheck.provider(LogModule_ProvideKmpClientLoggerApiFactory.create(provideCrpcClientProvider));
      // There are two upload handlers, one per message type: clientlogger ProxySpanPb here and
      // ObservabilityData on the next line. Both send through the same KMP client logger API and
      // log to the same writer.
      this.provideLogUploadProxySpanPbProvider = DoubleCheck.provider(MonitorLogSystemModule_ProvideLogUploadProxySpanPbFactory.create(provideKmpClientLoggerApiProvider, (javax.inject.Provider) provideTerminalLogWriterProvider));
      this.provideLogUploadObservabilityDataProvider = DoubleCheck.provider(MonitorLogSystemModule_ProvideLogUploadObservabilityDataFactory.create(provideKmpClientLoggerApiProvider, (javax.inject.Provider) provideTerminalLogWriterProvider));
      // The uploader receives both upload handlers and both monitor log repositories. It is
      // cached, and the monitor log system in initialize3 is its only consumer.
      this.provideLogUploaderProvider = DoubleCheck.provider(MonitorLogSystemModule_ProvideLogUploaderFactory.create((javax.inject.Provider) provideTerminalLogWriterProvider, provideLogUploadProxySpanPbProvider, provideLogUploadObservabilityDataProvider, provideOnDiskMonitorLogRepositoryProvider, provideInMemoryMonitorLogRepositoryProvider));
    }

    /**
     * Wires the following: the monitor log scope, the network availability chain, the monitor log
     * system, the trace logging path with its file-based and SQLite-backed halves, the SQLite
     * feature flag repository, and the start of the metric path. The monitor log system is built
     * early because almost every collector, dispatcher and repository that follows takes it.
     */
    private void initialize3(final AndroidSqlDelightModule androidSqlDelightModuleParam,
        final AppInfoModule appInfoModuleParam,
        final ApplicationInfoModule applicationInfoModuleParam,
        final AppsOnDevicesModule appsOnDevicesModuleParam,
        final AppsOnDevicesHandoffClientModule appsOnDevicesHandoffClientModuleParam,
        final BuildValuesModule buildValuesModuleParam, final SdkIntModule sdkIntModuleParam,
        final ObservabilityDataModule observabilityDataModuleParam,
        final ContextModule contextModuleParam,
        final MetricLoggerCollectorModule metricLoggerCollectorModuleParam,
        final ComponentHealthModule componentHealthModuleParam,
        final SqliteFeatureFlagRepositoryModule sqliteFeatureFlagRepositoryModuleParam,
        final ClientLoggerDispatchersModule clientLoggerDispatchersModuleParam,
        final LogProcessorModule logProcessorModuleParam,
        final LogRepositoryModule logRepositoryModuleParam,
        final SqlDelightBatchDispatcherModule sqlDelightBatchDispatcherModuleParam,
        final SqlDelightCollectorModule sqlDelightCollectorModuleParam,
        final SqlDelightCoroutineScopeModule sqlDelightCoroutineScopeModuleParam,
        final TraceLoggerCollectorModule traceLoggerCollectorModuleParam,
        final CoroutineSchedulerModule coroutineSchedulerModuleParam,
        final ErrorReporterModule errorReporterModuleParam,
        final HttpClientBaseModule httpClientBaseModuleParam,
        final LogLevelModule logLevelModuleParam,
        final NetworkConnectivityModule networkConnectivityModuleParam,
        final SessionTokenRepositoryModule sessionTokenRepositoryModuleParam,
        final StructuredEventLoggerModule structuredEventLoggerModuleParam,
        final UuidModule uuidModuleParam) {
      // The monitor log scope is built from the IO dispatcher and cached. Its only consumer is the
      // monitor log system.
      this.provideMonitorLogScopeProvider = DoubleCheck.provider(MonitorLogSystemModule_ProvideMonitorLogScopeFactory.create(JvmSchedulersModule_ProvideIoDispatcherFactory.create()));
      // Network availability is built as a chain: connectivity manager, network connectivity
      // manager, a cached default repository, the repository binding, a Boolean, then an
      // IsNetworkAvailableProvider. Only the connectivity manager and the default repository are
      // cached; the other links run their module methods on each get().
      this.provideConnectivityManagerProvider = SingleCheck.provider(SystemServiceModule_ProvideConnectivityManagerFactory.create(provideContextProvider));
      this.providesNetworkConnectivityManagerProvider = NetworkConnectivityModule_ProvidesNetworkConnectivityManagerFactory.create(networkConnectivityModuleParam, provideConnectivityManagerProvider);
      // DoubleCheck ensures that a single DefaultNetworkConnectivityRepository backs both the
      // Boolean binding and the IsNetworkAvailableProvider binding, whichever consumer asks first.
      this.defaultNetworkConnectivityRepositoryProvider = DoubleCheck.provider(DefaultNetworkConnectivityRepository_Factory.create(providesNetworkConnectivityManagerProvider, JvmSchedulersModule_ProvideIoDispatcherFactory.create()));
      this.providesNetworkConnectivityRepositoryProvider = NetworkConnectivityModule_ProvidesNetworkConnectivityRepositoryFactory.create(networkConnectivityModuleParam, defaultNetworkConnectivityRepositoryProvider);
      // The Boolean binding is taken by the trace dispatcher and the event dispatcher. The monitor
      // log system and the KMP-based dispatchers take the IsNetworkAvailableProvider from the next
      // line instead.
      this.providesIsNetworkAvailableProvider = NetworkConnectivityModule_ProvidesIsNetworkAvailableFactory.create(networkConnectivityModuleParam, providesNetworkConnectivityRepositoryProvider);
      this.provideIsNetworkAvailableProvider = NetworkConnectivityModule_ProvideIsNetworkAvailableProviderFactory.create(networkConnectivityModuleParam, providesIsNetworkAvailableProvider);
      // No Long is bound, so the monitor log system always receives an empty Optional for this
      // upload interval.
      this.fwsimMonitorLogSystemUploadIntervalOptionalOfLongProvider = DaggerAppsOnDevicesComponent.<Long>absentJdkOptionalProvider();
      // The monitor log system combines the following inputs: the NoOp factory, the default clock,
      // the on-disk repository, the feature flag repository, the event factory, the uploader, the
      // monitor log scope, the network availability provider and the optional interval. The raw
      // cast adapts the clock provider to the type this factory expects.
      this.provideMonitorLogSystemProvider = DoubleCheck.provider(MonitorLogSystemModule_ProvideMonitorLogSystemFactory.create(MonitorLogSystemModule_NoOp_ProvideMonitorLogSystemFactoryFactory.create(), (javax.inject.Provider) TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory.create(), provideOnDiskMonitorLogRepositoryProvider, provideMonitorLogSystemFeatureFlagRepositoryProvider, provideLogSystemEventFactoryProvider, provideLogUploaderProvider, provideMonitorLogScopeProvider, provideIsNetworkAvailableProvider, fwsimMonitorLogSystemUploadIntervalOptionalOfLongProvider));
      // The trace collector built from the files directory. It also takes the log writer, the
      // exception listener registry and the monitor log system; the raw casts adapt the writer and
      // the registry implementation to the provider types this factory expects.
      this.provideCollectorProvider = DoubleCheck.provider(TraceLoggerCollectorModule_ProvideCollectorFactory.create(traceLoggerCollectorModuleParam, (javax.inject.Provider) provideTerminalLogWriterProvider, provideFilesDirectoryProvider, (javax.inject.Provider) provideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiringProvider, provideMonitorLogSystemProvider));
      // A second API, the ClientLoggerApi, built on the same cached CRPC client as the KMP client
      // logger API. The trace, event and monitor uploads therefore share one HTTP client.
      this.provideClientLoggerApiProvider = DoubleCheck.provider(LogModule_ProvideClientLoggerApiFactory.create(provideCrpcClientProvider));
      this.providesClientLoggerTraceDispatcherProvider = DoubleCheck.provider(TraceDispatcherModule_ProvidesClientLoggerTraceDispatcherFactory.create(provideClientLoggerApiProvider, JvmSchedulersModule_ProvideIoDispatcherFactory.create(), providesIsNetworkAvailableProvider, (javax.inject.Provider) provideTerminalLogWriterProvider, provideMonitorLogSystemProvider));
      // Unscoped, so each get() asks the module again for a scope built on the IO dispatcher. It
      // feeds the shared scheduler, the client logger scheduler and the component health logger.
      this.provideAppScopeProvider = JvmSchedulersModule_ProvideAppScopeFactory.create(JvmSchedulersModule_ProvideIoDispatcherFactory.create());
      // Unscoped scheduler. Each of the five batch dispatchers that take it (trace, SQLite span,
      // metric, SQLite event and SQLite observability) triggers its own call to the module.
      this.provideSchedulerProvider = CoroutineSchedulerModule_ProvideSchedulerFactory.create(coroutineSchedulerModuleParam, provideAppScopeProvider, (javax.inject.Provider) provideTerminalLogWriterProvider);
      // The file-based trace batch dispatcher. It joins the trace collector to the trace
      // dispatcher, and runs with the scheduler and the log writer.
      this.provideBatchDispatcherProvider = DoubleCheck.provider(ClientLoggerTraceLoggerBatchDispatcherModule_ProvideBatchDispatcherFactory.create(provideCollectorProvider, providesClientLoggerTraceDispatcherProvider, (javax.inject.Provider) provideSchedulerProvider, (javax.inject.Provider) provideTerminalLogWriterProvider));
      // One SQLite log repository, shared by the span, event and observability SQLite collectors.
      // It uses the same driver factory and runner as the on-disk monitor log repository.
      this.provideLogRepositoryProvider = DoubleCheck.provider(LogRepositoryModule_ProvideLogRepositoryFactory.create(logRepositoryModuleParam, provideSqlDelightDriverFactoryProvider, provideMonitorLogSystemProvider, (javax.inject.Provider) provideTerminalLogWriterProvider, provideRunDbOperationProvider));
      this.provideProxySpanPbProcessorProvider = DoubleCheck.provider(LogProcessorModule_ProvideProxySpanPbProcessorFactory.create(logProcessorModuleParam, (javax.inject.Provider) TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory.create()));
      // One cached collector scope, shared by all three SQLite collectors.
      this.provideLogCollectorScopeProvider = DoubleCheck.provider(SqlDelightCoroutineScopeModule_ProvideLogCollectorScopeFactory.create(sqlDelightCoroutineScopeModuleParam, JvmSchedulersModule_ProvideIoDispatcherFactory.create()));
      // The SQLite span collector combines the monitor log system, the log repository, the span
      // processor, the UUID generator, the writer and the collector scope.
      this.provideProxySpanPbCollectorProvider = DoubleCheck.provider(SqlDelightCollectorModule_ProvideProxySpanPbCollectorFactory.create(sqlDelightCollectorModuleParam, provideMonitorLogSystemProvider, provideLogRepositoryProvider, provideProxySpanPbProcessorProvider, provideUuidGeneratorProvider, (javax.inject.Provider) provideTerminalLogWriterProvider, provideLogCollectorScopeProvider));
      // The span dispatcher sends through the KMP client logger API and checks the
      // IsNetworkAvailableProvider rather than the Boolean binding.
      this.provideProxySpanPbDispatcherProvider = DoubleCheck.provider(ClientLoggerDispatchersModule_ProvideProxySpanPbDispatcherFactory.create(clientLoggerDispatchersModuleParam, provideKmpClientLoggerApiProvider, JvmSchedulersModule_ProvideIoDispatcherFactory.create(), provideIsNetworkAvailableProvider, provideMonitorLogSystemProvider));
      this.provideProxySpanPbBatchDispatcherProvider = DoubleCheck.provider(SqlDelightBatchDispatcherModule_ProvideProxySpanPbBatchDispatcherFactory.create(sqlDelightBatchDispatcherModuleParam, provideProxySpanPbCollectorProvider, provideProxySpanPbDispatcherProvider, (javax.inject.Provider) provideSchedulerProvider, (javax.inject.Provider) provideTerminalLogWriterProvider));
      // Unscoped, so each get() builds a SQLite feature flag repository from the NoOp factory and
      // the reader feature flags. It is read by the trace logger, the metric logger, the component
      // health logger and the structured event logger.
      this.provideSqliteFeatureFlagRepositoryProvider = SqliteFeatureFlagRepositoryModule_ProvideSqliteFeatureFlagRepositoryFactory.create(sqliteFeatureFlagRepositoryModuleParam, SqliteFeatureFlagRepositoryModule_NoOp_ProvideSqliteFeatureFlagRepositoryFactoryFactory.create(), provideNoopReaderFeatureFlagsProvider);
      // The trace logger receives both span batch dispatchers, one file-based over the gator type
      // and one SQLite-based over the clientlogger type, plus the clock and the SQLite feature
      // flags. getTraceLogger and getLogInitializer return this same instance.
      this.defaultTraceLoggerProvider = DoubleCheck.provider(DefaultTraceLogger_Factory.create(provideBatchDispatcherProvider, provideProxySpanPbBatchDispatcherProvider, (javax.inject.Provider) TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory.create(), provideSqliteFeatureFlagRepositoryProvider));
      // The metric collector built from the files directory. Its factory takes the files directory
      // before the log writer, which is the reverse of the order the trace collector factory uses.
      this.provideCollectorProvider2 = DoubleCheck.provider(MetricLoggerCollectorModule_ProvideCollectorFactory.create(metricLoggerCollectorModuleParam, provideFilesDirectoryProvider, (javax.inject.Provider) provideTerminalLogWriterProvider, (javax.inject.Provider) provideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiringProvider, provideMonitorLogSystemProvider));
      // The event dispatcher mirrors the trace dispatcher: it uses the ClientLoggerApi, the IO
      // dispatcher, the Boolean network flag, the writer and the monitor log system.
      this.providesClientLoggerEventDispatcherProvider = DoubleCheck.provider(EventDispatcherModule_ProvidesClientLoggerEventDispatcherFactory.create(provideClientLoggerApiProvider, JvmSchedulersModule_ProvideIoDispatcherFactory.create(), providesIsNetworkAvailableProvider, (javax.inject.Provider) provideTerminalLogWriterProvider, provideMonitorLogSystemProvider));
    }

    /**
     * Finishes the metric path, then builds the terminal logger and the logger factories. It then
     * attaches the POS info factory delegate, and finally wires the updater handoff client. The
     * setDelegate call has to run after the logger factory provider is assigned and before any
     * get() reaches the placeholder.
     */
    private void initialize4(final AndroidSqlDelightModule androidSqlDelightModuleParam,
        final AppInfoModule appInfoModuleParam,
        final ApplicationInfoModule applicationInfoModuleParam,
        final AppsOnDevicesModule appsOnDevicesModuleParam,
        final AppsOnDevicesHandoffClientModule appsOnDevicesHandoffClientModuleParam,
        final BuildValuesModule buildValuesModuleParam, final SdkIntModule sdkIntModuleParam,
        final ObservabilityDataModule observabilityDataModuleParam,
        final ContextModule contextModuleParam,
        final MetricLoggerCollectorModule metricLoggerCollectorModuleParam,
        final ComponentHealthModule componentHealthModuleParam,
        final SqliteFeatureFlagRepositoryModule sqliteFeatureFlagRepositoryModuleParam,
        final ClientLoggerDispatchersModule clientLoggerDispatchersModuleParam,
        final LogProcessorModule logProcessorModuleParam,
        final LogRepositoryModule logRepositoryModuleParam,
        final SqlDelightBatchDispatcherModule sqlDelightBatchDispatcherModuleParam,
        final SqlDelightCollectorModule sqlDelightCollectorModuleParam,
        final SqlDelightCoroutineScopeModule sqlDelightCoroutineScopeModuleParam,
        final TraceLoggerCollectorModule traceLoggerCollectorModuleParam,
        final CoroutineSchedulerModule coroutineSchedulerModuleParam,
        final ErrorReporterModule errorReporterModuleParam,
        final HttpClientBaseModule httpClientBaseModuleParam,
        final LogLevelModule logLevelModuleParam,
        final NetworkConnectivityModule networkConnectivityModuleParam,
        final SessionTokenRepositoryModule sessionTokenRepositoryModuleParam,
        final StructuredEventLoggerModule structuredEventLoggerModuleParam,
        final UuidModule uuidModuleParam) {
      // The file-based metric batch dispatcher over the gator ProxyEventPb type. It joins the
      // metric collector to the event dispatcher.
      this.provideBatchDispatcherProvider2 = DoubleCheck.provider(ClientLoggerMetricLoggerBatchDispatcherModule_ProvideBatchDispatcherFactory.create(provideCollectorProvider2, providesClientLoggerEventDispatcherProvider, (javax.inject.Provider) provideSchedulerProvider, (javax.inject.Provider) provideTerminalLogWriterProvider));
      this.provideProxyEventPbProcessorProvider = DoubleCheck.provider(LogProcessorModule_ProvideProxyEventPbProcessorFactory.create(logProcessorModuleParam, (javax.inject.Provider) TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory.create()));
      // The SQLite event collector uses the same repository, UUID generator and collector scope as
      // the SQLite span collector, but with the ProxyEventPb processor.
      this.provideProxyEventPbCollectorProvider = DoubleCheck.provider(SqlDelightCollectorModule_ProvideProxyEventPbCollectorFactory.create(sqlDelightCollectorModuleParam, provideMonitorLogSystemProvider, provideLogRepositoryProvider, provideProxyEventPbProcessorProvider, provideUuidGeneratorProvider, (javax.inject.Provider) provideTerminalLogWriterProvider, provideLogCollectorScopeProvider));
      this.provideProxyEventPbDispatcherProvider = DoubleCheck.provider(ClientLoggerDispatchersModule_ProvideProxyEventPbDispatcherFactory.create(clientLoggerDispatchersModuleParam, provideKmpClientLoggerApiProvider, JvmSchedulersModule_ProvideIoDispatcherFactory.create(), provideIsNetworkAvailableProvider, provideMonitorLogSystemProvider));
      this.provideProxyEventPbBatchDispatcherProvider = DoubleCheck.provider(SqlDelightBatchDispatcherModule_ProvideProxyEventPbBatchDispatcherFactory.create(sqlDelightBatchDispatcherModuleParam, provideProxyEventPbCollectorProvider, provideProxyEventPbDispatcherProvider, (javax.inject.Provider) provideSchedulerProvider, (javax.inject.Provider) provideTerminalLogWriterProvider));
      // The metric logger mirrors the trace logger. It receives the file-based and SQLite event
      // batch dispatchers, the clock and the SQLite feature flags.
      this.defaultMetricLoggerProvider = DoubleCheck.provider(DefaultMetricLogger_Factory.create(provideBatchDispatcherProvider2, provideProxyEventPbBatchDispatcherProvider, (javax.inject.Provider) TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory.create(), provideSqliteFeatureFlagRepositoryProvider));
      this.provideTraceManagerProvider = DoubleCheck.provider(JvmCoreLogModule_ProvideTraceManagerFactory.create());
      this.provideGsonProvider = SingleCheck.provider(JvmCoreLogModule_ProvideGsonFactory.create());
      // The log operation factory takes both loggers, the trace manager and Gson. The raw casts
      // let the DefaultTraceLogger and DefaultMetricLogger providers be passed where the factory
      // expects differently typed providers.
      this.provideLogOperationFactoryProvider = DoubleCheck.provider(JvmCoreLogModule_ProvideLogOperationFactoryFactory.create((javax.inject.Provider) defaultTraceLoggerProvider, (javax.inject.Provider) defaultMetricLoggerProvider, provideTraceManagerProvider, provideGsonProvider));
      this.provideLogOperationCollectorProvider = DoubleCheck.provider(JvmCoreLogModule_ProvideLogOperationCollectorFactory.create((javax.inject.Provider) defaultTraceLoggerProvider, (javax.inject.Provider) defaultMetricLoggerProvider, provideGsonProvider));
      this.provideApplicationTraceHelperProvider = DoubleCheck.provider(JvmCoreLogModule_ProvideApplicationTraceHelperFactory.create());
      // The terminal logger combines the log writer, the default log repository, the clock, the
      // log operation factory and collector, and the application trace helper. getLogInitializer
      // also reads this cached instance.
      this.provideTerminalLoggerProvider = DoubleCheck.provider(JvmCoreLogModule_ProvideTerminalLoggerFactory.create((javax.inject.Provider) provideTerminalLogWriterProvider, provideDefaultLogRepositoryProvider, (javax.inject.Provider) TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory.create(), provideLogOperationFactoryProvider, provideLogOperationCollectorProvider, provideApplicationTraceHelperProvider));
      this.provideDefaultLoggerFactory$kmpcore_logging_terminal_wiringProvider = DoubleCheck.provider(JvmCoreLogModule_ProvideDefaultLoggerFactory$kmpcore_logging_terminal_wiringFactory.create((javax.inject.Provider) provideTerminalLogWriterProvider, provideTerminalLoggerProvider));
      this.providesTerminalSdkLoggerFactoryProvider = DoubleCheck.provider(AppsOnDevicesModule_ProvidesTerminalSdkLoggerFactoryProviderFactory.create(appsOnDevicesModuleParam));
      this.provideLoggerFactoryProvider = DoubleCheck.provider(LogModule_ProvideLoggerFactoryProviderFactory.create(providesTerminalSdkLoggerFactoryProvider));
      // The final LoggerFactory joins the default logger factory with the provider that is backed
      // by AppsOnDevicesModule's SDK logger factory provider.
      this.provideLoggerFactory$kmpcore_logging_terminal_wiringProvider = DoubleCheck.provider(JvmCoreLogModule_ProvideLoggerFactory$kmpcore_logging_terminal_wiringFactory.create(provideDefaultLoggerFactory$kmpcore_logging_terminal_wiringProvider, provideLoggerFactoryProvider));
      // Attaches the real POS info factory to the placeholder, which closes the cycle. setDelegate
      // must run exactly once; a second call throws IllegalStateException. Because the delegate is
      // wrapped in DoubleCheck, the Plymouth, logging and remote reader context providers all
      // share one PosInfoFactory.
      DelegateFactory.setDelegate(providePosInfoFactoryProvider, DoubleCheck.provider(ApplicationInfoModule_ProvidePosInfoFactoryFactory.create(applicationInfoModuleParam, provideApplicationInformationProvider$dagger_releaseProvider, provideLoggerFactory$kmpcore_logging_terminal_wiringProvider)));
      // The remote reader request context is built from the placeholder and the local IP address
      // provider. It is cached, and its only consumer is the handoff module's request context
      // binding.
      this.provideRemoteReaderCrpcRequestContextProvider = DoubleCheck.provider(CrpcContextProviderModule_Companion_ProvideRemoteReaderCrpcRequestContextProviderFactory.create(providePosInfoFactoryProvider, (javax.inject.Provider) ConnectivityModule_Companion_ProvideDefaultLocalIpAddressProviderFactory.create()));
      // Unscoped wrapper from the handoff module. Its only consumer is the cached updater wire
      // client.
      this.provideCrpcRequestContextProvider = AppsOnDevicesHandoffClientModule_ProvideCrpcRequestContextProviderFactory.create(appsOnDevicesHandoffClientModuleParam, provideRemoteReaderCrpcRequestContextProvider);
      // The updater handoff chain runs: connection listener, service connection, wire client,
      // server handle, RPC client, updater controller. Each link takes the logger factory or the
      // context where its module asks for them.
      this.provideAidlConnectionListener$handoffclient_publishProvider = DoubleCheck.provider(AppsOnDevicesHandoffClientModule_ProvideAidlConnectionListener$handoffclient_publishFactory.create(appsOnDevicesHandoffClientModuleParam, provideLoggerFactory$kmpcore_logging_terminal_wiringProvider));
      this.provideUpdaterAidlServiceConnectionProvider = DoubleCheck.provider(AppsOnDevicesHandoffClientModule_ProvideUpdaterAidlServiceConnectionFactory.create(appsOnDevicesHandoffClientModuleParam, provideAidlConnectionListener$handoffclient_publishProvider, provideLoggerFactory$kmpcore_logging_terminal_wiringProvider));
      // The wire client combines the context, the handoff request context, the service connection
      // and the logger factory. It is cached, so every updater RPC uses one wire client.
      this.provideUpdaterAidlWireClientProvider = DoubleCheck.provider(AppsOnDevicesHandoffClientModule_ProvideUpdaterAidlWireClientFactory.create(appsOnDevicesHandoffClientModuleParam, provideContextProvider, provideCrpcRequestContextProvider, provideUpdaterAidlServiceConnectionProvider, provideLoggerFactory$kmpcore_logging_terminal_wiringProvider));
      // The server handle depends only on the context and is cached with SingleCheck. Both the RPC
      // client and the updater controller read it.
      this.provideUpdaterServer$handoffclient_publishProvider = SingleCheck.provider(AppsOnDevicesHandoffClientModule_ProvideUpdaterServer$handoffclient_publishFactory.create(appsOnDevicesHandoffClientModuleParam, provideContextProvider));
      this.provideUpdaterRpcClient$handoffclient_publishProvider = DoubleCheck.provider(AppsOnDevicesHandoffClientModule_ProvideUpdaterRpcClient$handoffclient_publishFactory.create(appsOnDevicesHandoffClientModuleParam, provideUpdaterAidlWireClientProvider, provideUpdaterServer$handoffclient_publishProvider));
      this.provideAppsOnDevicesUpdaterController$handoffclient_publishProvider = AppsOnDevicesHandoffClientModule_ProvideAppsOnDevicesUpdaterController$handoffclient_publishFactory.create(appsOnDevicesHandoffClientModuleParam, provideUpdaterRpcClient$handoffclient_publishProvider, provideUpdaterServer$handoffclient_publishProvider, provideLoggerFactory$kmpcore_logging_terminal_wiringProvider);
    }

    /**
     * Wires the error reporter, the apps-on-devices controller and the component health logger. It
     * then wires both observability data paths, file-based and SQLite-backed, and the structured
     * event logger that receives them.
     */
    private void initialize5(final AndroidSqlDelightModule androidSqlDelightModuleParam,
        final AppInfoModule appInfoModuleParam,
        final ApplicationInfoModule applicationInfoModuleParam,
        final AppsOnDevicesModule appsOnDevicesModuleParam,
        final AppsOnDevicesHandoffClientModule appsOnDevicesHandoffClientModuleParam,
        final BuildValuesModule buildValuesModuleParam, final SdkIntModule sdkIntModuleParam,
        final ObservabilityDataModule observabilityDataModuleParam,
        final ContextModule contextModuleParam,
        final MetricLoggerCollectorModule metricLoggerCollectorModuleParam,
        final ComponentHealthModule componentHealthModuleParam,
        final SqliteFeatureFlagRepositoryModule sqliteFeatureFlagRepositoryModuleParam,
        final ClientLoggerDispatchersModule clientLoggerDispatchersModuleParam,
        final LogProcessorModule logProcessorModuleParam,
        final LogRepositoryModule logRepositoryModuleParam,
        final SqlDelightBatchDispatcherModule sqlDelightBatchDispatcherModuleParam,
        final SqlDelightCollectorModule sqlDelightCollectorModuleParam,
        final SqlDelightCoroutineScopeModule sqlDelightCoroutineScopeModuleParam,
        final TraceLoggerCollectorModule traceLoggerCollectorModuleParam,
        final CoroutineSchedulerModule coroutineSchedulerModuleParam,
        final ErrorReporterModule errorReporterModuleParam,
        final HttpClientBaseModule httpClientBaseModuleParam,
        final LogLevelModule logLevelModuleParam,
        final NetworkConnectivityModule networkConnectivityModuleParam,
        final SessionTokenRepositoryModule sessionTokenRepositoryModuleParam,
        final StructuredEventLoggerModule structuredEventLoggerModuleParam,
        final UuidModule uuidModuleParam) {
      this.provideErrorReporterProvider = DoubleCheck.provider(ErrorReporterModule_ProvideErrorReporterFactory.create(errorReporterModuleParam, provideContextProvider));
      // The controller combines the updater controller, the logger factory and the error reporter.
      // It is cached, so getAppsOnDevicesController returns the same instance on every call.
      this.provideAppsOnDevicesControllerProvider = DoubleCheck.provider(AppsOnDevicesModule_ProvideAppsOnDevicesControllerFactory.create(appsOnDevicesModuleParam, provideAppsOnDevicesUpdaterController$handoffclient_publishProvider, provideLoggerFactory$kmpcore_logging_terminal_wiringProvider, provideErrorReporterProvider));
      // The component health logger uses the metric path's two event batch dispatchers, not the
      // trace ones. It also takes the app scope, the IO dispatcher, the clock and the SQLite
      // feature flags.
      this.provideComponentHealthLoggerProvider = DoubleCheck.provider(ComponentHealthModule_ProvideComponentHealthLoggerFactory.create(componentHealthModuleParam, provideAppScopeProvider, JvmSchedulersModule_ProvideIoDispatcherFactory.create(), (javax.inject.Provider) TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory.create(), provideBatchDispatcherProvider2, provideProxyEventPbBatchDispatcherProvider, provideSqliteFeatureFlagRepositoryProvider));
      // The observability data path mirrors the trace and metric paths: a collector built from the
      // files directory, a tape dispatcher that sends through the KMP client logger API, and a
      // batch dispatcher joining them.
      this.provideClientLoggerObservabilityDataCollectorProvider = DoubleCheck.provider(ObservabilityDataModule_ProvideClientLoggerObservabilityDataCollectorFactory.create(observabilityDataModuleParam, (javax.inject.Provider) provideTerminalLogWriterProvider, provideFilesDirectoryProvider, (javax.inject.Provider) provideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiringProvider, provideMonitorLogSystemProvider));
      this.providesTapeObservabilityDataDispatcherProvider = DoubleCheck.provider(ObservabilityDataModule_ProvidesTapeObservabilityDataDispatcherFactory.create(observabilityDataModuleParam, provideKmpClientLoggerApiProvider, JvmSchedulersModule_ProvideIoDispatcherFactory.create(), provideIsNetworkAvailableProvider, provideMonitorLogSystemProvider));
      // This client logger scheduler is cached and takes the writer before the scope. The shared
      // scheduler provider is unscoped, and only the observability batch dispatcher on the next
      // line uses this one.
      this.provideClientLoggerSchedulerProvider = DoubleCheck.provider(CoroutineSchedulerModule_ProvideClientLoggerSchedulerFactory.create(coroutineSchedulerModuleParam, (javax.inject.Provider) provideTerminalLogWriterProvider, provideAppScopeProvider));
      this.provideBatchDispatcherProvider3 = DoubleCheck.provider(ObservabilityDataModule_ProvideBatchDispatcherFactory.create(observabilityDataModuleParam, (javax.inject.Provider) provideTerminalLogWriterProvider, provideClientLoggerObservabilityDataCollectorProvider, providesTapeObservabilityDataDispatcherProvider, provideClientLoggerSchedulerProvider));
      this.provideObservabilityDataProcessorProvider = DoubleCheck.provider(LogProcessorModule_ProvideObservabilityDataProcessorFactory.create(logProcessorModuleParam, (javax.inject.Provider) TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory.create()));
      // The SQLite observability collector uses the same repository, UUID generator and collector
      // scope as the span and event collectors, with its own ObservabilityData processor.
      this.provideObservabilityDataCollectorProvider = DoubleCheck.provider(SqlDelightCollectorModule_ProvideObservabilityDataCollectorFactory.create(sqlDelightCollectorModuleParam, provideMonitorLogSystemProvider, provideLogRepositoryProvider, provideObservabilityDataProcessorProvider, provideUuidGeneratorProvider, (javax.inject.Provider) provideTerminalLogWriterProvider, provideLogCollectorScopeProvider));
      this.providesSqliteObservabilityDataDispatcherProvider = DoubleCheck.provider(ObservabilityDataModule_ProvidesSqliteObservabilityDataDispatcherFactory.create(observabilityDataModuleParam, provideKmpClientLoggerApiProvider, JvmSchedulersModule_ProvideIoDispatcherFactory.create(), provideIsNetworkAvailableProvider, provideMonitorLogSystemProvider));
      this.provideObservabilityDataBatchDispatcherProvider = DoubleCheck.provider(SqlDelightBatchDispatcherModule_ProvideObservabilityDataBatchDispatcherFactory.create(sqlDelightBatchDispatcherModuleParam, provideObservabilityDataCollectorProvider, providesSqliteObservabilityDataDispatcherProvider, (javax.inject.Provider) provideSchedulerProvider, (javax.inject.Provider) provideTerminalLogWriterProvider));
      // Base search indices are derived from the serial supplier, and therefore from the cached
      // BuildValues.
      this.provideBaseSearchIndicesProvider = SingleCheck.provider(DeviceInfoModule_ProvideBaseSearchIndicesFactory.create(provideSerialSupplierProvider));
      // The structured event logger receives both ObservabilityData batch dispatchers, plus the
      // clock, the base search indices and the SQLite feature flags. getLogInitializer reads this
      // cached instance.
      this.provideObservabilityDataStructuredEventLogger$jvmcore_modules_loggingProvider = DoubleCheck.provider(StructuredEventLoggerModule_ProvideObservabilityDataStructuredEventLogger$jvmcore_modules_loggingFactory.create(structuredEventLoggerModuleParam, provideBatchDispatcherProvider3, provideObservabilityDataBatchDispatcherProvider, (javax.inject.Provider) TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory.create(), provideBaseSearchIndicesProvider, provideSqliteFeatureFlagRepositoryProvider));
    }

    @Override
    public AppsOnDevicesController getAppsOnDevicesController() {
      // The first call builds the controller and then whatever providers its module method
      // requests. Later calls return the cached instance.
      return provideAppsOnDevicesControllerProvider.get();
    }

    @Override
    public LogInitializer getLogInitializer() {
      // Every call runs the module method again, passing six cached instances: the trace logger,
      // metric logger, component health logger, terminal logger, log writer and structured event
      // logger. The first call builds all six and the providers they depend on.
      return JvmCoreLogModule_ProvideLogInitializerFactory.provideLogInitializer(defaultTraceLoggerProvider.get(), defaultMetricLoggerProvider.get(), provideComponentHealthLoggerProvider.get(), provideTerminalLoggerProvider.get(), provideTerminalLogWriterProvider.get(), provideObservabilityDataStructuredEventLogger$jvmcore_modules_loggingProvider.get());
    }

    @Override
    public MetricLogger getMetricLogger() {
      // Returns the same cached DefaultMetricLogger that the log operation factory and
      // getLogInitializer use.
      return defaultMetricLoggerProvider.get();
    }

    @Override
    public TraceLogger getTraceLogger() {
      // Returns the same cached DefaultTraceLogger that the log operation factory and
      // getLogInitializer use.
      return defaultTraceLoggerProvider.get();
    }
  }
}

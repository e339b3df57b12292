/*
 * Declares the Dagger graph for the AppsOnDevices SDK: the listed modules supply the bindings, and
 * the four properties are the entry points outside code reads from the generated implementation.
 * Reading appsOnDevicesController makes Dagger build the controller and everything it depends on
 * from these modules. The other three properties hand out the log initializer and the metric and
 * trace loggers built by the logging and batch-dispatcher modules. Bindings scoped @Singleton are
 * created once per component instance and shared by every property that needs them.
 */
package com.stripe.stripeterminal.appsondevices.dagger

import com.stripe.batchdispatcher.dagger.CoroutineSchedulerModule
import com.stripe.batchdispatcher.dagger.SqliteFeatureFlagRepositoryModule
import com.stripe.core.dagger.modules.SystemServiceModule
import com.stripe.core.device.dagger.DefaultSerialSupplierModule
import com.stripe.core.schedulers.dagger.SchedulersModule
import com.stripe.core.sqldelight.dagger.AndroidSqlDelightModule
import com.stripe.jvmcore.client.dagger.HttpClientModule
import com.stripe.jvmcore.clientlogger.dagger.ClientLoggerDispatcherModule
import com.stripe.jvmcore.environment.dagger.ProdEnvironmentModule
import com.stripe.jvmcore.logging.dagger.ClientLoggerMetricLoggerBatchDispatcherModule
import com.stripe.jvmcore.logging.dagger.ClientLoggerTraceLoggerBatchDispatcherModule
import com.stripe.jvmcore.logging.dagger.CoreMetricLoggerModule
import com.stripe.jvmcore.logging.dagger.CoreTraceLoggerModule
import com.stripe.jvmcore.logging.dagger.StructuredEventLoggerModule
import com.stripe.logging.terminal.contracts.LogInitializer
import com.stripe.logging.terminal.dagger.LogLevelModule
import com.stripe.loggingmodels.MetricLogger
import com.stripe.loggingmodels.TraceLogger
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule
import com.stripe.stripeterminal.appsondevices.controller.AppsOnDevicesController
import com.stripe.stripeterminal.internal.common.connectivity.dagger.ConnectivityModule
import com.stripe.stripeterminal.internal.common.connectivity.dagger.NetworkConnectivityModule
import com.stripe.stripeterminal.internal.common.dagger.AppInfoModule
import com.stripe.stripeterminal.internal.common.dagger.ApplicationInfoModule
import com.stripe.stripeterminal.internal.common.dagger.ContextModule
import com.stripe.stripeterminal.internal.common.dagger.CrpcContextProviderModule
import com.stripe.stripeterminal.internal.common.dagger.LogModule
import com.stripe.terminal.dagger.SessionTokenRepositoryModule
import com.stripe.time.dagger.TimeModule
import com.stripe.uuid.dagger.UuidModule
import dagger.Component
import javax.inject.Singleton

/**
 * Component for injecting AppsOnDevices SDK dependencies.
 */
@Component(
    modules = [
        AndroidSqlDelightModule::class,
        AppInfoModule::class,
        ApplicationInfoModule::class,
        AppsOnDevicesModule::class,
        ClientLoggerDispatcherModule::class,
        ClientLoggerMetricLoggerBatchDispatcherModule::class,
        ClientLoggerTraceLoggerBatchDispatcherModule::class,
        ConnectivityModule::class,
        ContextModule::class,
        CoreMetricLoggerModule::class,
        CoreTraceLoggerModule::class,
        CoroutineSchedulerModule::class,
        CrpcContextProviderModule::class,
        DefaultSerialSupplierModule::class,
        ErrorReporterModule::class,
        HttpClientModule::class,
        LogModule::class,
        LogLevelModule::class,
        MonitorLogSystemModule::class,
        MonitorLogSystemModule.NoOp::class,
        NetworkConnectivityModule::class,
        ProdEnvironmentModule::class,
        SchedulersModule::class,
        SessionTokenRepositoryModule::class,
        SqliteFeatureFlagRepositoryModule::class,
        SqliteFeatureFlagRepositoryModule.NoOp::class,
        StructuredEventLoggerModule::class,
        SystemServiceModule::class,
        TimeModule::class,
        UuidModule::class
    ]
)
@Singleton
interface AppsOnDevicesComponent {
    /**
     * AppsOnDevices controller.
     */
    val appsOnDevicesController: AppsOnDevicesController

    /**
     * Log initializer.
     */
    val logInitializer: LogInitializer

    /**
     * MetricLogger.
     */
    val metricLogger: MetricLogger

    /**
     * TraceLogger.
     */
    val traceLogger: TraceLogger
}

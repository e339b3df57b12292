/*
 * Builds the Dagger component that wires in the context, the log level and the three file-backed
 * logging collectors, starts logging, and hands the resulting AppsOnDevicesController to a
 * callback. Two IO coroutines under one shared SupervisorJob then keep flushing pending logs and
 * ending long-running operations. The current controller is stored in instance under the
 * AppsOnDevices class lock, so destroy, which also runs from a shutdown hook, can tear it down.
 */
package com.stripe.stripeterminal.appsondevices.controller

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.stripe.jvmcore.clientlogger.dagger.ObservabilityDataModule
import com.stripe.jvmcore.logging.dagger.MetricLoggerCollectorModule
import com.stripe.jvmcore.logging.dagger.TraceLoggerCollectorModule
import com.stripe.logging.terminal.dagger.LogLevelModule
import com.stripe.logging.terminal.log.Log
import com.stripe.loggingmodels.StaticLogLevelProvider
import com.stripe.stripeterminal.appsondevices.AppsOnDevices
import com.stripe.stripeterminal.appsondevices.dagger.DaggerAppsOnDevicesComponent
import com.stripe.stripeterminal.internal.common.dagger.ContextModule
import com.stripe.stripeterminal.log.LogLevel
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AppsOnDevicesManager {
    @VisibleForTesting
    internal val LOGGER = Log.getLogger(AppsOnDevicesManager::class.java)

    /**
     * Each collector module gets its own file name, so events, metrics and traces stay apart.
     */
    private const val EVENTS_FILE = "terminal_aod_events_wire"
    private const val METRICS_FILE = "terminal_aod_metrics_wire"
    private const val TRACES_FILE = "terminal_aod_traces_wire"

    @VisibleForTesting
    internal val FLUSH_PENDING_LOGS_DELAY = 60.seconds

    // Five times the flush delay.
    @VisibleForTesting
    internal val AUTO_SUBMIT_LOGS_DELAY = FLUSH_PENDING_LOGS_DELAY * 5
    /**
     * Parent of both logging loops; because it is a SupervisorJob, a failure in one loop does not
     * cancel the other.
     */
    private val supervisorJob = SupervisorJob()
    /**
     * Set after initialization and read and cleared inside destroy, under the lock on
     * AppsOnDevices::class.java.
     */
    private var instance: AppsOnDevicesController? = null

    @VisibleForTesting
    internal fun destroy() = synchronized(AppsOnDevices::class.java) {
        // Null-safe, so a second destroy, or one before any initialization, only clears the field.
        instance?.destroyController()
        instance = null
    }

    fun initAppsOnDevicesController(
        context: Context,
        logLevel: LogLevel = LogLevel.NONE,
        onControllerInitialized: (AppsOnDevicesController) -> Unit
    ) {
        val component = DaggerAppsOnDevicesComponent.builder()
            .contextModule(ContextModule(context))
            .logLevelModule(LogLevelModule(StaticLogLevelProvider(logLevel)))
            .metricLoggerCollectorModule(MetricLoggerCollectorModule(METRICS_FILE))
            .traceLoggerCollectorModule(TraceLoggerCollectorModule(TRACES_FILE))
            .observabilityDataModule(ObservabilityDataModule(EVENTS_FILE))
            .build()

        // Logging is initialized before the two loops below start calling LOGGER.
        component.getLogInitializer().initialize()

        // Each job repeats its step, waiting its delay between runs.
        CoroutineScope(supervisorJob).launch(Dispatchers.IO) {
            // Flush pending logs, then wait FLUSH_PENDING_LOGS_DELAY, repeatedly.
            while (true) {
                LOGGER.flushPending()
                delay(FLUSH_PENDING_LOGS_DELAY)
            }
        }

        CoroutineScope(supervisorJob).launch(Dispatchers.IO) {
            // End long running operations, then wait AUTO_SUBMIT_LOGS_DELAY, repeatedly.
            while (true) {
                LOGGER.endLongRunningOperations()
                // 300 seconds (60 seconds times 5) before the next run.
                delay(AUTO_SUBMIT_LOGS_DELAY)
            }
        }

        val controller = component.getAppsOnDevicesController()
        // Uses the same lock as destroy, so the shutdown hook thread sees the controller stored
        // here.
        synchronized(AppsOnDevices::class.java) {
            instance = controller
        }
        // The callback runs on the caller's thread after instance is set; if it throws, the
        // shutdown hook below is never registered.
        onControllerInitialized(controller)

        // Each call registers another hook, and each hook runs destroy on its own thread at JVM
        // shutdown.
        Runtime.getRuntime().addShutdownHook(
            Thread {
                destroy()
            }
        )
    }
}

/*
 * Records the name of the SDK operation now running in one file under the app data directory, so
 * that an operation cut short when the process ends can be reported on the next start.
 * onOperationStart overwrites that file, and onOperationComplete deletes it.
 * logIncompleteSdkOperation reads any leftover name, sends it as an incomplete-command event and
 * then deletes the file. Every file step runs inside runCatching, so a failure only logs a warning
 * and never reaches the caller. logSdkInitialization sends a fixed initialization event.
 */
package com.stripe.terminalsession.observability

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.loggingmodels.StructuredEventLogger
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.EventData
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.IncompleteSdkCommandEvent
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.SdkInitializationEvent
import okio.FileSystem
import okio.Path.Companion.toPath
import okio.buffer

/**
 * Logs SDK initialization and reports SDK operations that were still running
 * (tracked in a file) when the previous run ended.
 */
internal class DefaultSdkInitializationLogger(
    appDataAbsolutePath: String,
    private val fileSystem: FileSystem,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    private val structuredEventLogger: StructuredEventLogger,
) : SdkInitializationLogger {
    companion object

    /**
     * The directory is created once, in init; if that fails, later writes to the operation file
     * fail and are only logged as warnings.
     */
    private val loggerDir = "$appDataAbsolutePath/defaultSdkInitializationLogger".toPath()
    private val runningOperationFile = loggerDir / "running_operation"

    init {
        runCatching {
            fileSystem.createDirectories(loggerDir)
        }.onFailure {
            logger.w("Failed to create logger directory: $it")
        }
    }

    /**
     * Call this before the first onOperationStart of a new run, because starting an operation
     * overwrites the leftover name.
     */
    private fun tryLogIncompleteSdkOperation() {
        if (!fileSystem.exists(runningOperationFile)) {
            return // no incomplete ops to log
        }
        val incompleteOp = fileSystem.source(runningOperationFile).buffer().use {
            it.readUtf8()
        }
        val event = EventData(
            incomplete_reader_event = IncompleteSdkCommandEvent(incompleteOp)
        )
        // If reading or logging throws, the delete below is skipped, so the file stays and can be
        // reported on a later attempt.
        structuredEventLogger.log(event, "DefaultSdkInitializationLogger")
        // Consume operation so we don't have multiple reports.
        fileSystem.delete(runningOperationFile)
    }

    override fun logIncompleteSdkOperation() {
        runCatching {
            tryLogIncompleteSdkOperation()
        }.onFailure {
            logger.w("Failed to log incomplete SDK operation: $it")
        }
    }

    override fun logSdkInitialization() {
        // Placeholder session ID
        val event = EventData(
            sdk_initialization_event = SdkInitializationEvent("stub_session_id")
        )
        structuredEventLogger.log(event, "DefaultSdkInitializationLogger")
    }

    override fun onOperationComplete() {
        runCatching {
            fileSystem.delete(runningOperationFile)
        }.onFailure {
            logger.w("Failed to clear running operation: $it")
        }
    }

    /**
     * Only one name is kept: a second start before onOperationComplete replaces the first.
     */
    override fun onOperationStart(operationName: String) {
        runCatching {
            fileSystem.sink(runningOperationFile).buffer().use {
                it.writeUtf8(operationName)
            }
        }.onFailure {
            logger.w("Failed to write running operation: $it")
        }
    }
}

package com.stripe.monitorlogsystem

import com.stripe.loggingmodels.Outcome
import com.stripe.proto.model.rest.StatusCode

/**
 * MonitorLogSystem is used to track the performance and health of logging frameworks. This is enforced
 * by using the [LoggingFramework] enum to log the name of the framework being monitored. [ProtobufType]
 * is also enforced for every log.
 */
interface MonitorLogSystem {

    /**
     * Negative byte counts are still accepted; the bucket enums map them to LESS_THAN_ZERO.
     */
    fun reportSizeOnDisk(loggingFramework: LoggingFramework, protobufType: ProtobufType, sizeOnDiskInBytes: Long)

    /**
     * Takes the main file plus journal, WAL and shm sizes separately; errorMessage is nullable for
     * when the sizes were read without error.
     */
    fun reportDatabaseFileSize(
        loggingFramework: LoggingFramework,
        mainFileBytes: Long,
        journalBytes: Long,
        walBytes: Long,
        shmBytes: Long,
        errorMessage: String?,
    )

    /**
     * Returns a handle that must be passed to onLogUploadComplete to close the same upload.
     */
    fun onLogUploadStart(
        loggingFramework: LoggingFramework,
        protobufType: ProtobufType,
        batchedLogRpcEndpoint: BatchedLogRpcEndpoint,
        batchedLogUploadSize: BatchedLogUploadSize,
    ): PendingMonitorLogUpload

    /**
     * The optional error details default to null, so a call for a successful upload needs only
     * outcome and the pending handle.
     */
    fun onLogUploadComplete(
        outcome: Outcome,
        pendingLogUpload: PendingMonitorLogUpload,
        errorMessage: String? = null,
        stackTrace: String? = null,
        statusCode: StatusCode? = null,
    )

    fun onDroppedLog(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
        errorMessage: String,
    )

    fun onDroppedLogBatch(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
        errorMessage: String,
    )

    fun onDroppedAllLogs(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
        errorMessage: String,
    )

    fun onException(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
        errorMessage: String,
    )
}

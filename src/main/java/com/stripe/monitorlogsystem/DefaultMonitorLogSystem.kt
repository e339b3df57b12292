/*
 * Records telemetry about the logging pipeline itself: upload outcomes and durations, dropped
 * logs, exceptions, per-type disk usage and database file size. Each record is written through the
 * on-disk repository as an observability counter event and as a trace span. Public callbacks only
 * launch a coroutine on the injected scope. Inside it, a private persist method checks the feature
 * flag, builds a key, asks shouldEmit to throttle repeats, stamps wall-clock time and writes both
 * records. A loop started at construction asks the dispatcher to prune and upload stored logs on
 * every interval while the flag is on.
 */
package com.stripe.monitorlogsystem

import com.stripe.loggingmodels.Outcome
import com.stripe.proto.model.rest.StatusCode
import com.stripe.time.Clock
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * logDispatcher is not kept as a property; only the upload loop in init captures it.
 * uploadIntervalMs is the pause after each loop iteration.
 */
internal class DefaultMonitorLogSystem(
    private val coroutineScope: CoroutineScope,
    private val onDiskMonitorLogRepository: OnDiskMonitorLogRepository,
    private val clock: Clock,
    private val monitorLogSystemFeatureFlagRepository: MonitorLogSystemFeatureFlagRepository,
    private val logSystemEventFactory: MonitorLogEventFactory,
    private val uploadIntervalMs: Long,
    logDispatcher: MonitorLogDispatcher
) : MonitorLogSystem {

    /**
     * Tracks the last emission [Clock.elapsedTimeMillis] per [MonitorLogEventKey] to throttle
     * duplicate events. Mappings are kept in memory only (not persisted), so they reset when
     * this instance is recreated.
     */
    private val lastEmission = mutableMapOf<MonitorLogEventKey, Long>()

    init {
        // The loop runs until coroutineScope is cancelled. The flag is re-read on each pass, so
        // turning it on or off takes effect at the next tick without recreating this object.
        coroutineScope.launch {
            while (isActive) {
                if (monitorLogSystemFeatureFlagRepository.monitorLogSystemEnabled()) {
                    logDispatcher.pruneAndUploadLogs()
                }

                // The delay comes after the upload, so the first prune-and-upload happens right at
                // construction. With uploadIntervalMs = 60000, the attempts start 60 s after the
                // previous attempt finishes. The delay is also where cancellation stops the loop.
                delay(uploadIntervalMs)
            }
        }
    }

    override fun onLogUploadStart(
        loggingFramework: LoggingFramework,
        protobufType: ProtobufType,
        batchedLogRpcEndpoint: BatchedLogRpcEndpoint,
        batchedLogUploadSize: BatchedLogUploadSize
    ): PendingMonitorLogUpload {
        // startTimeMs comes from elapsedTimeMillis, the same clock persistLogUploadEvent reads
        // later, so their difference is the upload duration. Callers must hand this object back to
        // onLogUploadComplete for the duration to be recorded.
        return PendingMonitorLogUpload(
            loggingFramework = loggingFramework,
            protobufType = protobufType,
            batchedLogRpcEndpoint = batchedLogRpcEndpoint,
            batchedLogUploadSize = batchedLogUploadSize,
            startTimeMs = clock.elapsedTimeMillis()
        )
    }

    override fun onDroppedAllLogs(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
        errorMessage: String
    ) {
        // The four drop callbacks differ only in the DroppedLogCount they pass.
        coroutineScope.launch {
            persistDroppedLogEvents(
                loggingFramework = loggingFramework,
                dropReason = dropReason,
                protobufType = protobufType,
                errorMessage = errorMessage,
                droppedLogCount = DroppedLogCount.ALL
            )
        }
    }

    override fun onDroppedLog(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
        errorMessage: String
    ) {
        coroutineScope.launch {
            persistDroppedLogEvents(
                loggingFramework = loggingFramework,
                dropReason = dropReason,
                protobufType = protobufType,
                errorMessage = errorMessage,
                droppedLogCount = DroppedLogCount.SINGLE
            )
        }
    }

    override fun onDroppedLogBatch(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
        errorMessage: String
    ) {
        coroutineScope.launch {
            persistDroppedLogEvents(
                loggingFramework = loggingFramework,
                dropReason = dropReason,
                protobufType = protobufType,
                errorMessage = errorMessage,
                droppedLogCount = DroppedLogCount.BATCH
            )
        }
    }

    override fun onException(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
        errorMessage: String
    ) {
        // Exceptions share the DropKey used by the drop callbacks, and droppedLogCount is not part
        // of that key. An exception and a single or batch drop with the same framework, type and
        // reason therefore throttle each other for ten minutes.
        coroutineScope.launch {
            persistDroppedLogEvents(
                loggingFramework = loggingFramework,
                dropReason = dropReason,
                protobufType = protobufType,
                errorMessage = errorMessage,
                droppedLogCount = DroppedLogCount.ON_EXCEPTION
            )
        }
    }

    override fun onLogUploadComplete(
        outcome: Outcome,
        pendingLogUpload: PendingMonitorLogUpload,
        errorMessage: String?,
        stackTrace: String?,
        statusCode: StatusCode?
    ) {
        // The end time is read inside the launched coroutine, so the recorded duration also
        // includes the time before this coroutine runs.
        coroutineScope.launch {
            persistLogUploadEvent(
                outcome = outcome,
                pendingLogUpload = pendingLogUpload,
                errorMessage = errorMessage,
                stackTrace = stackTrace,
                statusCode = statusCode
            )
        }
    }

    override fun reportSizeOnDisk(
        loggingFramework: LoggingFramework,
        protobufType: ProtobufType,
        sizeOnDiskInBytes: Long
    ) {
        coroutineScope.launch {
            persistSizOnDiskEvent(
                loggingFramework = loggingFramework,
                protobufType = protobufType,
                sizeOnDiskInBytes = sizeOnDiskInBytes
            )
        }
    }

    private fun persistLogUploadEvent(
        outcome: Outcome,
        pendingLogUpload: PendingMonitorLogUpload,
        errorMessage: String?,
        stackTrace: String?,
        statusCode: StatusCode?
    ) {
        // The flag is checked before shouldEmit, so events dropped while the feature is disabled
        // do not start a throttle window.
        if (!monitorLogSystemFeatureFlagRepository.monitorLogSystemEnabled()) {
            return
        }
        // Outcome and statusCode are part of the key, so a success and a failure, or two status
        // codes, are throttled separately. The endpoint and batch size are left out, so uploads
        // that differ only in those share one window.
        val key = MonitorLogEventKey.UploadKey(
            loggingFramework = pendingLogUpload.loggingFramework,
            protobufType = pendingLogUpload.protobufType,
            outcome = outcome,
            statusCode = statusCode
        )

        // A throttled call writes neither the counter event nor the trace.
        if (!shouldEmit(key)) {
            return
        }

        // Wall-clock time stamps the stored records; elapsed time is used only for durations.
        val currentTimeMs = clock.currentTimeMillis()
        val uploadDuration = clock.elapsedTimeMillis() - pendingLogUpload.startTimeMs

        onDiskMonitorLogRepository.insertObservabilityData(
            logSystemEventFactory.createLogUploadEvent(
                outcome = outcome,
                pendingLogUpload = pendingLogUpload,
                uploadDuration = uploadDuration,
                currentTimeMs = currentTimeMs,
                statusCode = statusCode
            ),
            currentTimeMs
        )

        // Only the trace carries the error text and stack trace. Null values become empty strings
        // here.
        val ts = logSystemEventFactory.createLogUploadTrace(
            outcome = outcome,
            pendingLogUpload = pendingLogUpload,
            uploadDuration = uploadDuration,
            currentTimeMs = currentTimeMs,
            errorMessage = errorMessage.orEmpty(),
            stackTrace = stackTrace.orEmpty(),
            statusCode = statusCode
        )
        onDiskMonitorLogRepository.insertProxySpanPb(ts, currentTimeMs)
    }

    private fun persistDroppedLogEvents(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
        errorMessage: String,
        droppedLogCount: DroppedLogCount
    ) {
        if (!monitorLogSystemFeatureFlagRepository.monitorLogSystemEnabled()) {
            return
        }

        val key = MonitorLogEventKey.DropKey(
            loggingFramework = loggingFramework,
            protobufType = protobufType,
            dropReason = dropReason
        )
        // DropKey has no error message, so a different message within the window is still
        // suppressed.
        if (!shouldEmit(key)) {
            return
        }

        val currentTimeMs = clock.currentTimeMillis()

        onDiskMonitorLogRepository.insertObservabilityData(
            logSystemEventFactory.createDroppedLogEvent(
                loggingFramework = loggingFramework,
                dropReason = dropReason,
                protobufType = protobufType,
                droppedLogCount = droppedLogCount,
                currentTimeMs = currentTimeMs
            ),
            currentTimeMs
        )

        val ts = logSystemEventFactory.createDroppedLogTrace(
            loggingFramework = loggingFramework,
            dropReason = dropReason,
            protobufType = protobufType,
            droppedLogCount = droppedLogCount,
            currentTimeMs = currentTimeMs,
            errorMessage = errorMessage
        )
        onDiskMonitorLogRepository.insertProxySpanPb(ts, currentTimeMs)
    }

    override fun reportDatabaseFileSize(
        loggingFramework: LoggingFramework,
        mainFileBytes: Long,
        journalBytes: Long,
        walBytes: Long,
        shmBytes: Long,
        errorMessage: String?
    ) {
        coroutineScope.launch {
            persistDatabaseFileSizeEvent(
                loggingFramework = loggingFramework,
                mainFileBytes = mainFileBytes,
                journalBytes = journalBytes,
                walBytes = walBytes,
                shmBytes = shmBytes,
                errorMessage = errorMessage
            )
        }
    }

    private fun persistDatabaseFileSizeEvent(
        loggingFramework: LoggingFramework,
        mainFileBytes: Long,
        journalBytes: Long,
        walBytes: Long,
        shmBytes: Long,
        errorMessage: String?
    ) {
        if (!monitorLogSystemFeatureFlagRepository.monitorLogSystemEnabled()) {
            return
        }

        // The four file sizes are summed, then reduced to a size bucket. Only the bucket goes into
        // the key and the counter event, while the trace below keeps the raw per-file bytes.
        val totalBytes = mainFileBytes + journalBytes + walBytes + shmBytes
        val dbFileSize = KmpDatabaseFileSizeOnDisk.fromBytes(totalBytes)

        // Because the key holds the bucket, growth that stays inside one bucket is throttled, but
        // crossing into a new bucket emits at once. errorMessage is not in the key.
        val key = MonitorLogEventKey.DatabaseFileSizeKey(
            loggingFramework = loggingFramework,
            kmpDatabaseFileSizeOnDisk = dbFileSize
        )
        if (!shouldEmit(key)) {
            return
        }

        val currentTimeMs = clock.currentTimeMillis()

        onDiskMonitorLogRepository.insertObservabilityData(
            logSystemEventFactory.createDatabaseFileSizeCounterEvent(
                loggingFramework = loggingFramework,
                kmpDatabaseFileSizeOnDisk = dbFileSize,
                currentTimeMs = currentTimeMs
            ),
            currentTimeMs
        )

        val ts = logSystemEventFactory.createDatabaseFileSizeTrace(
            loggingFramework = loggingFramework,
            kmpDatabaseFileSizeOnDisk = dbFileSize,
            mainFileBytes = mainFileBytes,
            journalBytes = journalBytes,
            walBytes = walBytes,
            shmBytes = shmBytes,
            errorMessage = errorMessage,
            currentTimeMs = currentTimeMs
        )
        onDiskMonitorLogRepository.insertProxySpanPb(ts, currentTimeMs)
    }

    private fun persistSizOnDiskEvent(
        loggingFramework: LoggingFramework,
        protobufType: ProtobufType,
        sizeOnDiskInBytes: Long
    ) {
        if (!monitorLogSystemFeatureFlagRepository.monitorLogSystemEnabled()) {
            return
        }
        // The when is an expression with no else branch, so every LoggingFramework value must be
        // matched here. SQLITE_KMP and TAPE share the KMP buckets, and SQLITE_IOS uses the legacy
        // ones.
        val sizeOnDisk: SizeOnDisk = when (loggingFramework) {
            LoggingFramework.SQLITE_KMP,
            LoggingFramework.TAPE -> KmpSizeOnDisk.fromBytes(sizeOnDiskInBytes)

            LoggingFramework.SQLITE_IOS -> LegacyIosSizeOnDisk.fromBytes(sizeOnDiskInBytes)
        }

        // As with database size, the bucket rather than the exact byte count decides throttling,
        // so small changes within a bucket are suppressed for ten minutes.
        val key = MonitorLogEventKey.SizeOnDiskKey(
            loggingFramework = loggingFramework,
            protobufType = protobufType,
            sizeOnDisk = sizeOnDisk
        )
        if (!shouldEmit(key)) {
            return
        }

        val currentTimeMs = clock.currentTimeMillis()

        onDiskMonitorLogRepository.insertObservabilityData(
            logSystemEventFactory.createDiskUsageCounterEvent(
                loggingFramework = loggingFramework,
                protobufType = protobufType,
                sizeOnDisk = sizeOnDisk,
                currentTimeMs = currentTimeMs
            ),
            currentTimeMs
        )

        // The trace keeps the exact sizeOnDiskInBytes next to the bucket.
        val ts = logSystemEventFactory.createDiskUsageTrace(
            loggingFramework = loggingFramework,
            protobufType = protobufType,
            sizeOnDisk = sizeOnDisk,
            totalBytesOnDisk = sizeOnDiskInBytes,
            currentTimeMs = currentTimeMs
        )
        onDiskMonitorLogRepository.insertProxySpanPb(ts, currentTimeMs)
    }

    /**
     * Returns `true` if this event should be emitted. An event is emitted only when there
     * has not been one with the same [key] within [MIN_INTERVAL_BETWEEN_DUPLICATE_EMISSIONS].
     */
    private fun shouldEmit(key: MonitorLogEventKey): Boolean {
        // This uses elapsed time, not wall-clock time, so the window is measured with the same
        // clock as upload durations.
        val now = clock.elapsedTimeMillis()
        val last = lastEmission[key]
        // Example: the last emission was at 1000 ms. At now = 500000 the gap is 499000, under
        // 600000, so the event is suppressed and the map is left unchanged. At now = 601000 the
        // gap is exactly 600000, which is not less, so the event is emitted. The window therefore
        // runs from the last accepted emission, not from the last attempt.
        if (last != null && (now - last) < MIN_INTERVAL_BETWEEN_DUPLICATE_EMISSIONS.inWholeMilliseconds) {
            return false
        }
        // Entries are only overwritten, never removed, so the map holds one entry for each
        // distinct key seen since construction.
        lastEmission[key] = now
        return true
    }

    companion object {
        // Minimum time between two emissions of events with the same key
        private val MIN_INTERVAL_BETWEEN_DUPLICATE_EMISSIONS = 10.minutes
    }
}

/*
 * Stores log records of four kinds (proxy events, log events, observability data and proxy spans)
 * in one SQLDelight database file, one query set per kind. Each public operation passes through
 * runDb, which opens the database on first use, runs the work through RunDbOperation, logs any
 * failure and reports it to the MonitorLogSystem. The driver and database handles are shared
 * state: getDatabase creates them lazily and closeDb clears them. A corrupt-file failure triggers
 * closeDb, and the next call creates a fresh database. Reads give back an empty list or a
 * caller-supplied default on failure, and writes discard the outcome.
 */
package com.stripe.batchdispatcher.repository

import com.stripe.batchdispatcher.BatchDispatcherDbSurface
import com.stripe.batchdispatcher.data.BatchDispatcherDb
import com.stripe.logwriter.LogWriter
import com.stripe.monitorlogsystem.LoggingFramework
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.monitorlogsystem.ProtobufType
import com.stripe.monitorlogsystem.dropReason
import com.stripe.sqldelight.DatabaseFileSize
import com.stripe.sqldelight.DbOutcome
import com.stripe.sqldelight.DriverFactory
import com.stripe.sqldelight.RunDbOperation
import com.stripe.sqldelight.SqlDelightDatabaseFileContext
import com.stripe.sqldelight.throwable
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlDriver

internal class DefaultLogRepository(
    private val driverFactory: DriverFactory,
    private val monitorLogSystem: MonitorLogSystem,
    private val logWriter: LogWriter,
    private val runDbOperation: RunDbOperation,
    private val databaseFileContext: SqlDelightDatabaseFileContext,
    private val batchDispatcherDbSurface: BatchDispatcherDbSurface
) : LogRepository {
    /**
     * Null until the first database operation and reset by closeDb. Whenever both fields are
     * non-null, they refer to the same driver.
     */
    private var _database: BatchDispatcherDb? = null
    private var driver: SqlDriver? = null

    companion object {
        private val TAG = DefaultLogRepository::class.simpleName.toString()
    }

    /**
     * Closes before clearing, so the driver is not dropped while still open. Afterwards
     * getDatabase sees null and builds a new driver and database.
     */
    private fun closeDb() {
        driver?.close()
        driver = null
        _database = null
    }

    /**
     * The first call creates and caches the database; later calls return the cached one until
     * closeDb clears it.
     */
    private fun getDatabase(): BatchDispatcherDb =
        _database ?: createDatabase().also { _database = it }

    /**
     * The driver is kept in its own field because BatchDispatcherDb is built on it and closeDb
     * must close it directly.
     */
    private fun createDatabase(): BatchDispatcherDb {
        logWriter.i(TAG, "Creating ${batchDispatcherDbSurface.fileName}")
        val newDriver = driverFactory.createDriver(
            BatchDispatcherDb.Schema,
            batchDispatcherDbSurface.fileName
        )
        driver = newDriver
        return BatchDispatcherDb(newDriver)
    }

    private fun getLogEventQueries() = getDatabase().batchDispatcherLogEventQueries

    private fun getObservabilityDataQueries() = getDatabase().batchDispatcherObservabilityDataQueries

    private fun getProxyEventPbQueries() = getDatabase().batchDispatcherProxyEventPbQueries

    private fun getProxySpanPbQueries() = getDatabase().batchDispatcherProxySpanPbQueries

    /**
     * Each record type has its own table and query set, so the same UUID list goes to a different
     * deleteByUuids depending on the type.
     */
    private fun deleteRecordsByUuidsChunk(uuidChunk: List<String>, recordType: LogRecordType) =
        when (recordType) {
            LogRecordType.PROXY_EVENT_PB -> getProxyEventPbQueries().deleteByUuids(uuidChunk)
            LogRecordType.LOG_EVENT -> getLogEventQueries().deleteByUuids(uuidChunk)
            LogRecordType.OBSERVABILITY_DATA -> getObservabilityDataQueries().deleteByUuids(uuidChunk)
            LogRecordType.PROXY_SPAN_PB -> getProxySpanPbQueries().deleteByUuids(uuidChunk)
        }

    /**
     * All four row types expose the same four columns, so each branch maps them to LogRecord in
     * the same order: uuid, protobuf data, timestamp and size.
     */
    private fun getRecordsByUuidChunk(uuids: List<String>, recordType: LogRecordType) =
        when (recordType) {
            LogRecordType.PROXY_EVENT_PB -> getProxyEventPbQueries()
                .selectByUuids(uuids)
                .executeAsList()
                .map { LogRecord(it.uuid, it.protobuf_data, it.timestamp, it.size_bytes) }

            LogRecordType.LOG_EVENT -> getLogEventQueries()
                .selectByUuids(uuids)
                .executeAsList()
                .map { LogRecord(it.uuid, it.protobuf_data, it.timestamp, it.size_bytes) }

            LogRecordType.OBSERVABILITY_DATA -> getObservabilityDataQueries()
                .selectByUuids(uuids)
                .executeAsList()
                .map { LogRecord(it.uuid, it.protobuf_data, it.timestamp, it.size_bytes) }

            LogRecordType.PROXY_SPAN_PB -> getProxySpanPbQueries()
                .selectByUuids(uuids)
                .executeAsList()
                .map { LogRecord(it.uuid, it.protobuf_data, it.timestamp, it.size_bytes) }
        }

    /**
     * Runs a DB operation and reports any failure to the [MonitorLogSystem].
     *
     * On a corrupt file the broken handle is closed and the file deleted so a fresh,
     * empty database is recreated lazily on the next operation. The failure is still
     * returned to the caller.
     */
    private fun <T> runDb(
        recordType: LogRecordType,
        block: BatchDispatcherDb.() -> T
    ): DbOutcome<T> =
        runDbOperation
            .runOperation { getDatabase().block() }
            .also { outcome ->
                when (outcome) {
                    is DbOutcome.Success -> Unit
                    is DbOutcome.Failure -> {
                        val throwable = outcome.throwable()
                        logWriter.e(
                            TAG,
                            "Error while running BatchDispatcherDb operation",
                            throwable
                        )
                        if (outcome is DbOutcome.Failure.CorruptFile) {
                            closeDb()
                            databaseFileContext.deleteDatabaseFile(batchDispatcherDbSurface.fileName)
                        }
                        // Every failure is reported here, corrupt or not, after any file cleanup,
                        // tagged with the protobuf type that matches the record type.
                        monitorLogSystem.onException(
                            loggingFramework = LoggingFramework.SQLITE_KMP,
                            dropReason = outcome.dropReason(),
                            protobufType = recordType.toProtobufType(),
                            message = throwable.toErrorMessage(),
                        )
                    }
                }
            }

    /**
     * Gives the exception class name, then " - ", then the full stack trace, for example
     * "IllegalStateException - java.lang.IllegalStateException: ...".
     */
    private fun Throwable.toErrorMessage(): String =
        "${this::class.simpleName} - ${this.stackTraceToString()}"

    /**
     * A one-to-one mapping in which the PB-suffixed record types lose the suffix in their protobuf
     * type.
     */
    private fun LogRecordType.toProtobufType(): ProtobufType =
        when (this) {
            LogRecordType.PROXY_EVENT_PB -> ProtobufType.PROXY_EVENT
            LogRecordType.LOG_EVENT -> ProtobufType.LOG_EVENT
            LogRecordType.OBSERVABILITY_DATA -> ProtobufType.OBSERVABILITY_DATA
            LogRecordType.PROXY_SPAN_PB -> ProtobufType.PROXY_SPAN
        }

    /**
     * The outcome is ignored, so a failed delete is only logged and reported, and the caller
     * cannot tell it happened.
     */
    override fun deleteAllRecords(recordType: LogRecordType) {
        runDb(recordType) {
            when (recordType) {
                LogRecordType.PROXY_EVENT_PB -> getProxyEventPbQueries().deleteAllRecords()
                LogRecordType.LOG_EVENT -> getLogEventQueries().deleteAllRecords()
                LogRecordType.OBSERVABILITY_DATA -> getObservabilityDataQueries().deleteAllRecords()
                LogRecordType.PROXY_SPAN_PB -> getProxySpanPbQueries().deleteAllRecords()
            }
        }
    }

    /**
     * All chunks run inside a single runDb call, so an exception in one chunk ends the loop and
     * the later chunks are not deleted. An empty list runs no deletes, but it still opens the
     * database through getDatabase.
     */
    override fun deleteRecordsByUuids(uuids: List<String>, recordType: LogRecordType) {
        runDb(recordType) {
            uuids.chunked().forEach { uuidChunk ->
                deleteRecordsByUuidsChunk(uuidChunk = uuidChunk, recordType = recordType)
            }
        }
    }

    /**
     * Goes straight to the file context rather than through runDb, so it does not open the
     * database and reports nothing to the monitor. When the size cannot be resolved, every byte
     * count is -1 and the reason is carried in errorMessage.
     */
    override fun getDatabaseFileSize(): DatabaseFileSizeReport =
        when (val size = databaseFileContext.getDatabaseFileSize(batchDispatcherDbSurface.fileName)) {
            is DatabaseFileSize.Measured -> DatabaseFileSizeReport(
                mainFileBytes = size.mainFileBytes,
                journalBytes = size.journalBytes,
                walBytes = size.walBytes,
                shmBytes = size.shmBytes,
            )

            is DatabaseFileSize.Unresolvable -> DatabaseFileSizeReport(
                mainFileBytes = -1,
                journalBytes = -1,
                walBytes = -1,
                shmBytes = -1,
                errorMessage = size.reason,
            )
        }

    /**
     * limit is passed through to the query, and rows are built with the LogRecordMetadata
     * constructor. On failure the result is an empty list, which looks the same as a table with no
     * rows.
     */
    override fun getOldestRecordMetadata(
        recordType: LogRecordType,
        limit: Long
    ): List<LogRecordMetadata> =
        when (
            val outcome = runDb(recordType) {
                when (recordType) {
                    LogRecordType.PROXY_EVENT_PB -> getProxyEventPbQueries()
                        .oldestRecordMetadata(limit, ::LogRecordMetadata)
                    LogRecordType.LOG_EVENT -> getLogEventQueries()
                        .oldestRecordMetadata(limit, ::LogRecordMetadata)
                    LogRecordType.OBSERVABILITY_DATA -> getObservabilityDataQueries()
                        .oldestRecordMetadata(limit, ::LogRecordMetadata)
                    LogRecordType.PROXY_SPAN_PB -> getProxySpanPbQueries()
                        .oldestRecordMetadata(limit, ::LogRecordMetadata)
                }.executeAsList()
            }
        ) {
            is DbOutcome.Success -> outcome.value

            is DbOutcome.Failure -> emptyList()
        }

    /**
     * Results from each chunk are appended in chunk order, so records follow the order of the
     * chunks. A failure in any chunk throws away records already gathered and returns an empty
     * list.
     */
    override fun getRecords(uuids: List<String>, recordType: LogRecordType): List<LogRecord> =
        when (
            val outcome = runDb(recordType) {
                buildList {
                    uuids.chunked().forEach { uuidChunk ->
                        addAll(getRecordsByUuidChunk(uuidChunk = uuidChunk, recordType = recordType))
                    }
                }
            }
        ) {
            is DbOutcome.Success -> outcome.value

            is DbOutcome.Failure -> emptyList()
        }

    /**
     * The query result is converted with toLong. On failure the caller's fallback is returned, so
     * getTotalBytes(LOG_EVENT, 0) gives 0 when the database operation fails.
     */
    override fun getTotalBytes(recordType: LogRecordType, defaultBytes: Long): Long =
        when (
            val outcome = runDb(recordType) { totalBytesResult(logRecordType = recordType) }
        ) {
            is DbOutcome.Success -> outcome.value.toLong()

            is DbOutcome.Failure -> defaultBytes
        }

    /**
     * All four branches write the same four fields. The outcome is discarded, so a failed insert
     * loses the record, and the loss shows up only in the log and the monitor report.
     */
    override fun insertRecord(logRecord: LogRecord, recordType: LogRecordType) {
        runDb(recordType) {
            when (recordType) {
                LogRecordType.PROXY_EVENT_PB -> {
                    getProxyEventPbQueries().insert(
                        uuid = logRecord.uuid,
                        protobuf_data = logRecord.protobufData,
                        timestamp = logRecord.timestamp,
                        size_bytes = logRecord.sizeBytes
                    )
                }
                LogRecordType.LOG_EVENT -> {
                    getLogEventQueries().insert(
                        uuid = logRecord.uuid,
                        protobuf_data = logRecord.protobufData,
                        timestamp = logRecord.timestamp,
                        size_bytes = logRecord.sizeBytes
                    )
                }
                LogRecordType.OBSERVABILITY_DATA -> {
                    getObservabilityDataQueries().insert(
                        uuid = logRecord.uuid,
                        protobuf_data = logRecord.protobufData,
                        timestamp = logRecord.timestamp,
                        size_bytes = logRecord.sizeBytes
                    )
                }
                LogRecordType.PROXY_SPAN_PB -> {
                    getProxySpanPbQueries().insert(
                        uuid = logRecord.uuid,
                        protobuf_data = logRecord.protobufData,
                        timestamp = logRecord.timestamp,
                        size_bytes = logRecord.sizeBytes
                    )
                }
            }
        }
    }
}

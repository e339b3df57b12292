/*
 * Stores monitor records (proxy spans and observability data) in an on-disk SQLDelight database.
 * The database opens lazily on first use through the database property, and every query goes
 * through runDb. runDb logs failures and, on a corrupt-file outcome, closes the driver and deletes
 * the file, so the next query recreates it. Failed inserts fall back to the in-memory repository,
 * and failed reads return empty lists. UUID lists are split into chunks of MAX_SQLITE_VARIABLES so
 * no statement binds more parameters than that constant.
 */
package com.stripe.monitorlogsystem

import com.stripe.logwriter.LogWriter
import com.stripe.monitorlogsystem.data.MonitorDb
import com.stripe.monitorlogsystem.data.MonitorObservabilityDataQueries
import com.stripe.monitorlogsystem.data.MonitorProxySpanPbQueries
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData
import com.stripe.sqldelight.DbOutcome
import com.stripe.sqldelight.DriverFactory
import com.stripe.sqldelight.RunDbOperation
import com.stripe.sqldelight.SqlDelightDatabaseFileContext
import com.stripe.sqldelight.throwable
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlDriver

internal class DefaultOnDiskMonitorLogRepository(
    private val driverFactory: DriverFactory,
    private val logWriter: LogWriter,
    private val runDbOperation: RunDbOperation,
    private val databaseFileContext: SqlDelightDatabaseFileContext,
    private val inMemoryMonitorLogRepository: InMemoryMonitorLogRepository,
    private val monitorLogSystemDbSurface: MonitorLogSystemDbSurface,
) : OnDiskMonitorLogRepository {

    /**
     * Kept so closeDb can close the connection; createDatabase sets it at the same time as the
     * database getter caches _database.
     */
    private var driver: SqlDriver? = null

    /**
     * Closes the driver before dropping both references; clearing _database makes the next
     * database access call createDatabase instead of reusing a closed connection.
     */
    private fun closeDb() {
        driver?.close()
        driver = null
        _database = null
    }

    /**
     * Opens a new driver for the configured file with MonitorDb.Schema and records it in driver;
     * the caller must cache the returned MonitorDb, which the database getter does.
     */
    private fun createDatabase(): MonitorDb {
        logWriter.i(TAG, "Creating ${monitorLogSystemDbSurface.fileName}")

        val newDriver = driverFactory.createDriver(
            MonitorDb.Schema,
            monitorLogSystemDbSurface.fileName
        )
        driver = newDriver

        return MonitorDb(newDriver)
    }

    override fun deleteRecordsByUuids(uuids: List<String>, recordType: MonitorRecordType) {
        // All chunks run inside one runDb call, so the first failing chunk stops the remaining
        // ones, and the outcome is not passed back to the caller.
        runDb {
            // For example, k uuids with a chunk size of n become ceil(k / n) delete statements,
            // each binding at most n parameters.
            uuids.chunked(MAX_SQLITE_VARIABLES).forEach { uuidChunk ->
                deleteRecordsByUuidsChunk(uuidChunk, recordType)
            }
        }
    }

    override fun getAllRecordMetadata(recordType: MonitorRecordType): List<MonitorRecordMetadata> {
        // On any DbOutcome.Failure the result falls back to an empty list, so callers cannot tell
        // a failed read from an empty table.
        return runDb {
            when (recordType) {
                MonitorRecordType.PROXY_SPAN_PB -> {
                    proxySpanPbQueries.allRecordMetadataOrderedByTimestamp(::MonitorRecordMetadata)
                        .executeAsList()
                }
                MonitorRecordType.OBSERVABILITY_DATA -> {
                    observabilityDataQueries.allRecordMetadataOrderedByTimestamp(::MonitorRecordMetadata)
                        .executeAsList()
                }
            }
        }.unwrapOrElse<DbOutcome.Failure, List<MonitorRecordMetadata>> { emptyList() }
    }

    /**
     * Unlike deleteRecordsByUuids, each chunk goes through its own runDb, so a failing chunk adds
     * an empty list while the other chunks still return their rows.
     */
    override fun getRecords(uuids: List<String>, recordType: MonitorRecordType): List<MonitorRecord> {
        return uuids
            .chunked(MAX_SQLITE_VARIABLES)
            .flatMap { uuidChunk ->
                getRecordsByUuidChunk(uuidChunk, recordType)
            }
    }

    override fun insertObservabilityData(observabilityData: ObservabilityData, timestamp: Long) {
        runDb {
            insertObservabilityDataResult(
                observabilityData = observabilityData,
                monitorDb = this,
                timestamp = timestamp
            )
        }.apply {
            // A failed disk write hands the record to the in-memory repository instead of dropping
            // it; success needs no further step.
            when (this) {
                is DbOutcome.Failure -> inMemoryMonitorLogRepository.insertObservabilityData(
                    observabilityData,
                    timestamp
                )
                is DbOutcome.Success -> Unit // noop
            }
        }
    }

    override fun insertProxySpanPb(proxySpanPb: ProxySpanPb, timestamp: Long) {
        runDb {
            insertProxySpanPbResult(
                proxySpanPb = proxySpanPb,
                monitorDb = this,
                timestamp = timestamp
            )
        }.apply {
            // Same fallback as insertObservabilityData: a failed write is kept in memory instead.
            when (this) {
                is DbOutcome.Failure -> inMemoryMonitorLogRepository.insertProxySpanPb(
                    proxySpanPb,
                    timestamp
                )
                is DbOutcome.Success -> Unit // noop
            }
        }
    }

    private fun deleteRecordsByUuidsChunk(
        uuidChunk: List<String>,
        recordType: MonitorRecordType
    ) {
        when (recordType) {
            MonitorRecordType.PROXY_SPAN_PB -> proxySpanPbQueries.deleteByUuids(uuidChunk)
            MonitorRecordType.OBSERVABILITY_DATA -> observabilityDataQueries.deleteByUuids(
                uuidChunk
            )
        }
    }

    private fun getRecordsByUuidChunk(
        uuidChunk: List<String>,
        recordType: MonitorRecordType
    ): List<MonitorRecord> {
        return runDb {
            when (recordType) {
                MonitorRecordType.PROXY_SPAN_PB -> {
                    proxySpanPbQueries.selectByUuids(uuidChunk).executeAsList()
                        .map { proxySpanPb ->
                            MonitorRecord(
                                uuid = proxySpanPb.uuid,
                                protobufData = proxySpanPb.protobuf_data,
                                timestamp = proxySpanPb.timestamp,
                                sizeInBytes = proxySpanPb.size_bytes
                            )
                        }
                }
                MonitorRecordType.OBSERVABILITY_DATA -> {
                    observabilityDataQueries.selectByUuids(uuidChunk).executeAsList()
                        .map { observabilityData ->
                            MonitorRecord(
                                uuid = observabilityData.uuid,
                                protobufData = observabilityData.protobuf_data,
                                timestamp = observabilityData.timestamp,
                                sizeInBytes = observabilityData.size_bytes
                            )
                        }
                }
            }
        }.unwrapOrElse<DbOutcome.Failure, List<MonitorRecord>> { emptyList() }
    }

    private var _database: MonitorDb? = null
    /**
     * The first access calls createDatabase and caches the result; once closeDb clears _database,
     * the next access opens a new database.
     */
    private val database: MonitorDb
        get() = _database ?: createDatabase().also { _database = it }

    /**
     * Resolved on each access through database, so queries pick up a database reopened after a
     * corrupt file.
     */
    private val observabilityDataQueries: MonitorObservabilityDataQueries
        get() = database.monitorObservabilityDataQueries

    private val proxySpanPbQueries: MonitorProxySpanPbQueries
        get() = database.monitorProxySpanPbQueries

    /**
     * Wrapper around RunDbOperation.runOperation that provides a default
     * behavior for reacting to database level failures.
     *
     * Failures are logged, and the db is only closed and deleted if the
     * failure reports a corrupt file.
     */
    private fun <T> runDb(
        block: MonitorDb.() -> T
    ): DbOutcome<T> {
        val result: DbOutcome<T> = runDbOperation.runOperation<DbOutcome<T>> {
            runDbOutcome(
                block,
                database
            )
        }

        when (result) {
            is DbOutcome.Failure -> {
                // log the throwable
                val throwable = result.throwable()
                logWriter.e(
                    TAG,
                    "Error while running MonitorDb operation",
                    throwable
                )

                // Only a corrupt file triggers recovery: the driver is closed before its file is
                // deleted, and the next access recreates the database. Other failures leave it
                // open.
                when (result) {
                    is DbOutcome.Failure.CorruptFile -> {
                        closeDb()
                        databaseFileContext.deleteDatabaseFile(monitorLogSystemDbSurface.fileName)
                    }

                    else -> Unit
                }
            }

            is DbOutcome.Success -> Unit
        }
        // The outcome is returned unchanged so each caller picks its own fallback, such as the
        // in-memory store or an empty list.
        return result
    }
}

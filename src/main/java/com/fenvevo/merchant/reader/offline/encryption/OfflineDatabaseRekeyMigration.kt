package com.fenvevo.merchant.reader.offline.encryption

import android.content.Context

import com.fenvevo.android.logging.Log
import com.fenvevo.contract.offline.OfflineObservabilityContract
import com.fenvevo.contract.offline.OfflineObservabilityEvent
import com.fenvevo.contract.offline.OfflineObservabilityEvent.OfflineDatabaseRekeyMigration.Outcome
import com.fenvevo.contract.offline.data.OfflineLocalDataStoreContract

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File

import javax.inject.Inject
import javax.inject.Singleton

private const val TAG = "OfflineDbRekeyMigration"
/**
 * Legacy key is this many zero bytes, matching the 32-byte size of the real key.
 */
private const val LEGACY_ZERO_KEY_SIZE = 32

/**
 * One-shot recovery for offline databases encrypted with the legacy all-zero key
 * (32 zero bytes). These cases need to be handled:
 *  - If the DB file is missing, there's nothing to migrate.
 *  - If the DB already opens with the unwrapped real key, it was migrated already.
 *  - If the DB opens with the legacy zero key, it was encrypted with the legacy scheme, so we
 * REKEY it to the real key, preserving the pending transactions.
 *  - If the DB opens with NEITHER key, it is unreadable and gets deleted.
 */
@Singleton
class OfflineDatabaseRekeyMigration @Inject constructor(
    @ApplicationContext private val context: Context,
    private val sqlCipherKeyManager: SqlCipherKeyManager,
    private val localDataStore: OfflineLocalDataStoreContract,
    private val databaseGateway: SqlCipherDatabaseGateway,
    private val observability: OfflineObservabilityContract,
) {

    /**
     * Runs the one-shot legacy DB migration if it hasn't completed yet. Safe to call on every
     * startup: a completed migration is skipped via [OFFLINE_DB_REKEY_V1_COMPLETED].
     */
    fun rekeyLegacyDatabaseIfNeeded() {
        // Only a completed run sets the flag; the key-unwrap failure path returns without it so
        // the next startup retries.
        if (localDataStore.getBoolean(OFFLINE_DB_REKEY_V1_COMPLETED, false)) return
        val dbFile = context.getDatabasePath(SqlCipherKeyManager.DATABASE_NAME)
        if (!dbFile.exists()) {
            // No DB yet; nothing to migrate.
            Log.d("$TAG: no existing DB file; nothing to migrate")
            completeWith(Outcome.NO_LEGACY_DB)
            return
        }

        // Unwrapped before touching the DB so a keystore problem never leads to deleting pending
        // transactions.
        val realKey: ByteArray = try {
            sqlCipherKeyManager.getDecryptedKey()
        } catch (e: Exception) {
            // Could not unwrap the real key. Do NOT mark migration complete, so we'll retry later.
            Log.e("$TAG: could not unwrap real key; deferring migration", e)
            track(Outcome.KEY_UNWRAP_FAILED, e)
            return
        }

        try {
            // Real key is tried first so a DB migrated on an earlier run that crashed before
            // marking completion is not rekeyed again.
            if (databaseGateway.canOpen(dbFile, realKey)) {
                // Already migrated previously.
                Log.d("$TAG: DB already keyed with real key")
                completeWith(Outcome.ALREADY_MIGRATED)
                return
            }
            val legacyKey = ByteArray(LEGACY_ZERO_KEY_SIZE) // all zeros == legacy hardcoded key
            if (!databaseGateway.canOpen(dbFile, legacyKey)) {
                // Neither key opens the DB, so it cannot be read; drop it.
                Log.e("$TAG: DB opens with neither real nor zero key; deleting")
                // Deletes by name, which also removes SQLite side files such as the journal.
                context.deleteDatabase(SqlCipherKeyManager.DATABASE_NAME)
                completeWith(Outcome.DB_UNREADABLE_DELETED)
                return
            }

            Log.d("$TAG: rekeying legacy zero-keyed DB")
            // Rekey opens with the legacy key and changes the password in place, keeping existing
            // rows.
            databaseGateway.rekey(dbFile, legacyKey, realKey)
            Log.d("$TAG: rekey complete")
            completeWith(Outcome.REKEYED)
        } catch (e: Exception) {
            // Last safety net: wipe the DB to avoid a crash on open.
            Log.e("$TAG: migration failed unexpectedly; deleting DB", e)
            // Deletion is best effort; completion is still marked so a bad DB is not retried on
            // every start.
            runCatching { context.deleteDatabase(SqlCipherKeyManager.DATABASE_NAME) }
            completeWith(Outcome.REKEY_FAILED_DELETED, e)
        }
    }

    /**
     * Mark migration complete AND emit the outcome. The migration ran - regardless of [outcome] -
     * so repeating it is pointless
     */
    private fun completeWith(outcome: Outcome, cause: Throwable? = null) {
        // Flag is written before tracking so an observability failure cannot leave the migration
        // unmarked.
        markCompleted()
        track(outcome, cause)
    }

    private fun markCompleted() {
        localDataStore.putBoolean(OFFLINE_DB_REKEY_V1_COMPLETED, true)
    }

    private fun track(outcome: Outcome, cause: Throwable? = null) {
        // Tracking errors are dropped so telemetry never breaks migration.
        runCatching {
            observability.trackOfflineDatabaseRekeyMigration(
                OfflineObservabilityEvent.OfflineDatabaseRekeyMigration(
                    outcome = outcome,
                    cause = cause,
                ),
            )
        }
    }
}

/** Flag to denote if the legacy DB -> New DB migration has been executed. */
internal const val OFFLINE_DB_REKEY_V1_COMPLETED = "reader.offline_db_rekey_v1_completed"

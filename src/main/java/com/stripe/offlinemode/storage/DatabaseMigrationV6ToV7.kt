/*
 * Moves the offline database from version 6 to 7 by rebuilding the API request table: the old
 * table is renamed, its indexes are dropped, a new table is created, rows are copied across and
 * the old table is removed.
 */
package com.stripe.offlinemode.storage

import androidx.sqlite.db.SupportSQLiteDatabase
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.logging.terminal.contracts.Logger
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain

internal class DatabaseMigrationV6ToV7(
    logger: Logger<*, *>,
    discreteLogger: HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>
) : BaseDatabaseMigration(logger, discreteLogger, 6, 7) {
    override fun customMigration(database: SupportSQLiteDatabase) {
        // 1. Rename the existing table to a temporary name
        database.execSQL("ALTER TABLE offline_api_request RENAME TO offline_api_request_old")

        // SQLite keeps these indexes on the renamed table under their old names, and index names
        // must be unique per database, so dropping them frees the names.
        database.execSQL("DROP INDEX IF EXISTS index_offline_api_request_offline_id")
        database.execSQL("DROP INDEX IF EXISTS index_offline_api_request_connection_id")
        database.execSQL("DROP INDEX IF EXISTS index_offline_api_request_stripe_api_entity_id")
        database.execSQL("DROP INDEX IF EXISTS index_offline_api_request_account_id")

        // 2. Create the new table
        createApiRequestTable(database, true)

        // 3. Copy data from old table to new table
        database.execSQL(
            "INSERT INTO offline_api_request (offline_id, connection_id, stripe_api_entity_id, account_id, type, deleted, is_simulated_spos, data_blob, iv_blob, created_timestamp, id) SELECT offline_id, connection_id, stripe_api_entity_id, account_id, type, deleted, is_simulated_spos, data_blob, iv_blob, created_timestamp, id FROM offline_api_request_old"
        )

        // 4. Drop the old table
        database.execSQL("DROP TABLE offline_api_request_old")
    }
}

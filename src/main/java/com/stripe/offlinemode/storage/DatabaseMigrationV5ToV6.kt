/*
 * Moves the offline database from version 5 to 6 by creating a table of local session tokens
 * holding data and iv blobs, plus a unique index over serial number, account id and device type.
 */
package com.stripe.offlinemode.storage

import androidx.sqlite.db.SupportSQLiteDatabase
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.logging.terminal.contracts.Logger
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain

internal class DatabaseMigrationV5ToV6(
    logger: Logger<*, *>,
    discreteLogger: HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>
) : BaseDatabaseMigration(logger, discreteLogger, 5, 6) {
    override fun customMigration(database: SupportSQLiteDatabase) {
        // IF NOT EXISTS lets the statement run without error when the table is already there.
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS local_session_token (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                account_id TEXT NOT NULL,
                serial_number TEXT NOT NULL,
                device_type TEXT NOT NULL,
                data_blob BLOB NOT NULL,
                iv_blob BLOB NOT NULL,
                created_timestamp INTEGER NOT NULL
            )
            """.trimIndent()
        )

        // The unique index allows at most one row for each serial number, account id and device
        // type combination, so a duplicate insert hits a constraint conflict.
        database.execSQL(
            """
            CREATE UNIQUE INDEX IF NOT EXISTS index_local_session_token_serial_number_account_id_device_type ON local_session_token (serial_number, account_id, device_type)
            """.trimIndent()
        )
    }
}

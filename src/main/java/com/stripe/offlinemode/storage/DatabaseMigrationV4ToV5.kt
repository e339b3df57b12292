/*
 * Moves the offline database from version 4 to 5 by adding a simulated flag to stored API requests
 * and a device type to readers, skipping any column that already exists.
 */
package com.stripe.offlinemode.storage

import androidx.sqlite.db.SupportSQLiteDatabase
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.logging.terminal.contracts.Logger
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain

internal class DatabaseMigrationV4ToV5(
    logger: Logger<*, *>,
    discreteLogger: HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>
) : BaseDatabaseMigration(logger, discreteLogger, 4, 5) {
    override fun customMigration(database: SupportSQLiteDatabase) {
        // simulated_spos for api_request
        if (!database.columnExists("offline_api_request", "is_simulated_spos")) {
            // SQLite only accepts an added NOT NULL column that has a default; existing rows get
            // 0.
            database.execSQL("ALTER TABLE offline_api_request ADD COLUMN is_simulated_spos INTEGER NOT NULL DEFAULT 0")
        }

        // device_type for reader
        if (!database.columnExists("reader", "device_type")) {
            // Existing reader rows receive the column default.
            database.execSQL("ALTER TABLE reader ADD COLUMN device_type TEXT NOT NULL DEFAULT ''")
        }
    }
}

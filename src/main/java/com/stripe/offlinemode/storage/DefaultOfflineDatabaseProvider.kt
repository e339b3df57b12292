/*
 * Supplies the offline database, building it lazily on the first get and returning that one
 * instance afterwards; the ext lambda, identity by default, can adjust the Room builder.
 */
package com.stripe.offlinemode.storage

import android.content.Context
import androidx.room.RoomDatabase
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.logging.terminal.contracts.Logger
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain

internal class DefaultOfflineDatabaseProvider(
    context: Context,
    discreteLogger: HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>,
    logger: Logger<*, *>,
    ext: RoomDatabase.Builder<OfflineDatabase>.() -> RoomDatabase.Builder<OfflineDatabase> = { this }
) : OfflineDatabaseProvider {
    // Kotlin's default lazy is synchronized, so concurrent first calls still create only one
    // database.
    private val database: OfflineDatabase by lazy {
        OfflineDatabase.create(context, discreteLogger, logger, ext)
    }

    override fun get() = database
}

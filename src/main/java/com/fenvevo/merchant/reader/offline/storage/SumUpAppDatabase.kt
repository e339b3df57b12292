/*
 * Room database that gives access to the DAOs for offline transaction models and BIN ranges. The
 * companion constant holds a database name for the code that builds it.
 */
package com.fenvevo.merchant.reader.offline.storage

import androidx.room.RoomDatabase
import com.fenvevo.merchant.reader.offline.storage.dao.BinRangeDao
import com.fenvevo.merchant.reader.offline.storage.dao.OfflineTransactionModelDao

abstract class SumUpAppDatabase : RoomDatabase() {

    abstract fun offlineTransactionModelDao(): OfflineTransactionModelDao

    abstract fun binRangeDao(): BinRangeDao

    companion object {
        const val ENCRYPTED_DATABASE_NAME = "offline-transaction-db-encrypted"
    }
}

/*
 * Room access to the offline transaction table. Rows are inserted in batches, read once or watched
 * as a Flow, checked for existence, and cleared all at once.
 */
package com.fenvevo.merchant.reader.offline.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.fenvevo.merchant.reader.offline.storage.entities.SumUpOfflineTransactionModel
import kotlinx.coroutines.flow.Flow

@Dao
interface OfflineTransactionModelDao {

    /**
     * Room's default conflict strategy aborts, so a repeated foreignTransactionId makes the whole
     * insert fail.
     */
    @Insert
    suspend fun insertAll(vararg transactions: SumUpOfflineTransactionModel)

    @Query("SELECT * FROM $TABLE_NAME")
    suspend fun getAll(): List<SumUpOfflineTransactionModel>

    @Query("SELECT * FROM $TABLE_NAME")
    fun observeAll(): Flow<List<SumUpOfflineTransactionModel>>

    @Query("DELETE FROM $TABLE_NAME")
    suspend fun deleteAll()

    @Query(
        """
        SELECT EXISTS (
            SELECT 1 FROM $TABLE_NAME
        )
"""
    )
    /**
     * EXISTS stops at the first row and returns 1 or 0, which Room maps to true or false.
     */
    suspend fun hasAnyData(): Boolean

    companion object {
        const val TABLE_NAME = "SumUpOfflineTransactionModel"
    }
}

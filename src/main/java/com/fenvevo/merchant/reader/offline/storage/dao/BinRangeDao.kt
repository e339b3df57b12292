/*
 * Stores BIN ranges in the bin_ranges table, answers whether a BIN falls in any stored range, and
 * reads the validity saved on the rows.
 */
package com.fenvevo.merchant.reader.offline.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenvevo.merchant.reader.offline.storage.entities.BinRangeEntity

/**
 * The BIN ranges that offline payments refuse.
 */
@Dao
interface BinRangeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(ranges: List<BinRangeEntity>)

    @Query("DELETE FROM bin_ranges")
    suspend fun deleteAll()

    /**
     * BETWEEN includes both ends, so a BIN of 400000 matches a range that starts or ends at
     * 400000.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM bin_ranges WHERE :bin BETWEEN start_bin AND end_bin LIMIT 1)")
    suspend fun isBinInRange(bin: Int): Boolean

    /**
     * Null when the table has no rows.
     */
    @Query("SELECT validity FROM bin_ranges LIMIT 1")
    suspend fun getDataValidity(): String?
}

/*
 * Room entity for the BinRange table: each row holds a start and end BIN as integers plus a
 * validity string, keyed by a generated id.
 */
package com.fenvevo.merchant.reader.offline.storage.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity("BinRange")
data class BinRangeEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0, // Auto-increment ID for Room
    @ColumnInfo("start_bin")
    val startBin: Int,
    @ColumnInfo("end_bin")
    val endBin: Int,
    @ColumnInfo("validity")
    val validity: String
)

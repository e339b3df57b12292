/*
 * Turns server BIN block ranges into storage entities that expire a set number of minutes after
 * the mapping call.
 */
package com.fenvevo.merchant.reader.offline.network.mappers

import com.fenvevo.merchant.reader.offline.storage.entities.BinRangeEntity
import com.fenvevo.merchant.reader.offline.utils.OfflineTimeUtils
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BinListMapper @Inject constructor() {

    fun mapToBinRangeEntity(validityInMinutes: Int, list: List<List<Int>>): List<BinRangeEntity> {
        // All ranges share the same expiry, computed once from the current time
        val millis = OfflineTimeUtils.asDateWithMs(OfflineTimeUtils.getCurrentDateAndTime()).time
        // Example: with validityInMinutes = 30, the expiry is the current time in milliseconds
        // plus 1,800,000.
        val validTill = OfflineTimeUtils.getGMTDateAndTime(
            TimeUnit.MINUTES.toMillis(validityInMinutes.toLong()) + millis
        )
        // Only the first and last entries of each inner list are used, so [400000, 450000] becomes
        // 400000..450000. A single entry [x] gives x..x, an empty list gives 0..0, and any middle
        // values are ignored.
        return list.map { binBlockRangeList ->
            BinRangeEntity(
                minBinRange = binBlockRangeList.firstOrNull() ?: 0,
                maxBinRange = binBlockRangeList.lastOrNull() ?: 0,
                validTill = validTill
            )
        }
    }
}

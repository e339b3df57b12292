/*
 * Room queries over the remote_logs table of queued log lines: insert one, read the oldest batch,
 * delete sent entries, prune by age and count what is left.
 */
package co.galvotor.kiosk.service.logging

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface RemoteLogDao {
    @Insert
    suspend fun insert(entry: RemoteLogEntry)

    @Delete
    suspend fun delete(entries: List<RemoteLogEntry>)

    /**
     * Strictly older: a row whose timestamp equals cutoff stays.
     */
    @Query("DELETE FROM remote_logs WHERE timestamp < :cutoff")
    suspend fun deleteOlderThan(cutoff: Long)

    @Query("SELECT * FROM remote_logs ORDER BY id ASC LIMIT :limit")
    suspend fun oldestBatch(limit: Int): List<RemoteLogEntry>

    @Query("SELECT COUNT(*) FROM remote_logs")
    suspend fun count(): Int
}

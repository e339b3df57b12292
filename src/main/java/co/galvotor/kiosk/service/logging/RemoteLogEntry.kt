package co.galvotor.kiosk.service.logging

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One queued remote log line; RemoteLogJobService sends toPayload() of each to the device's log.
 */
@Entity(tableName = "remote_logs")
data class RemoteLogEntry(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val timestamp: Long,
    val level: String,
    val category: String,
    val message: String,
) {
    /**
     * The local row id is left out. Only the logged fields are sent.
     */
    fun toPayload(): Map<String, Any> = mapOf(
        "timestamp" to timestamp,
        "level" to level,
        "category" to category,
        "message" to message,
    )
}

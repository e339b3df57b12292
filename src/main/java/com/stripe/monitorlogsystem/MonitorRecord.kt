package com.stripe.monitorlogsystem

/**
 * Storage entity that represents a monitor log record.
 * Unlike [MonitorRecordMetadata], this includes the actual protobuf data.
 */
class MonitorRecord(val uuid: String, val protobufData: ByteArray, val timestamp: Long, val sizeBytes: Long) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MonitorRecord) return false

        if (uuid != other.uuid) return false
        // This compares array contents, matching hashCode, so records with the same bytes are
        // equal records.
        if (!protobufData.contentEquals(other.protobufData)) return false
        if (timestamp != other.timestamp) return false
        if (sizeBytes != other.sizeBytes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uuid.hashCode()
        // contentHashCode hashes the bytes themselves rather than the array reference.
        result = 31 * result + protobufData.contentHashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + sizeBytes.hashCode()
        return result
    }

    /**
     * Prints every payload byte, so large records give long strings.
     */
    override fun toString(): String =
        "MonitorRecord(uuid=$uuid, protobufData=${protobufData.contentToString()}, timestamp=$timestamp, sizeBytes=$sizeBytes)"
}

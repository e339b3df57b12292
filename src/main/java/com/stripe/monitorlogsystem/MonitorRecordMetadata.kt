package com.stripe.monitorlogsystem

/**
 * Immutable data class representing metadata about a record (no payload).
 */
data class MonitorRecordMetadata(val uuid: String, val sizeBytes: Long, private val timestamp: Long)

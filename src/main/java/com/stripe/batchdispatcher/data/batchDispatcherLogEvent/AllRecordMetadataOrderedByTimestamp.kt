/*
 * Immutable value pairing a record uuid with its byte size and timestamp.
 */
package com.stripe.batchdispatcher.data.batchDispatcherLogEvent

data class AllRecordMetadataOrderedByTimestamp(
    val uuid: String,
    val size_bytes: Long,
    val timestamp: Long,
)

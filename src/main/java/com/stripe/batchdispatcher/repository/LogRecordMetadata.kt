/*
 * Describes a log record by uuid, size and timestamp, without payload bytes.
 */
package com.stripe.batchdispatcher.repository

data class LogRecordMetadata(val uuid: String, val sizeBytes: Long, val timestamp: Long)

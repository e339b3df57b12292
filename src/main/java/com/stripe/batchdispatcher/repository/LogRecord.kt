/*
 * Pairs a uuid and timestamp with serialized protobuf bytes and their size.
 */
package com.stripe.batchdispatcher.repository

data class LogRecord(
  val uuid: String,
  val protobufData: ByteArray,
  val timestamp: Long,
  val sizeBytes: Long
)

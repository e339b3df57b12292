/*
 * Pairs a record uuid with its size in bytes and its timestamp.
 */
package com.stripe.monitorlogsystem.data.monitorProxySpanPb

internal data class AllRecordMetadataOrderedByTimestamp(
  val uuid: String,
  val size_bytes: Long,
  val timestamp: Long
)

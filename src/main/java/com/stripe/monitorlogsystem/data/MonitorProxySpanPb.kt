package com.stripe.monitorlogsystem.data

/**
 * One stored span row; equals and hashCode compare protobuf_data by array identity, not content.
 */
data class MonitorProxySpanPb(
  val uuid: String,
  val protobuf_data: ByteArray,
  val timestamp: Long,
  val size_bytes: Long,
)

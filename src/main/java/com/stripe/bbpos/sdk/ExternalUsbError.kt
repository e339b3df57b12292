/*
 * Lists external USB reader error codes with their proto3 wire numbers. An adapter maps integers
 * back to constants.
 */
package com.stripe.bbpos.sdk

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * External USB reader error codes
 */
enum class ExternalUsbError(
  override val `value`: Int
) : WireEnum {
  EXTERNAL_USB_ERROR_UNKNOWN(0),
  INVALID_PACKET_SIZE(1),
  INVALID_COMPLETION_BLOCK(2),
  READ_DATA_TIMEOUT(3),
  WRITE_DATA_TIMEOUT(4),
  DISCONNECT_TIMEOUT(5),
  READ_DATA_ERROR(6),
  WRITE_DATA_ERROR(7);

  companion object {
    /**
     * EXTERNAL_USB_ERROR_UNKNOWN is passed as the proto3 zero default.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ExternalUsbError> = object : EnumAdapter<ExternalUsbError>(
      ExternalUsbError::class,
      Syntax.PROTO_3,
      EXTERNAL_USB_ERROR_UNKNOWN
    ) {
      // Delegates to the companion fromValue, so the adapter and direct callers share one mapping.
      override fun fromValue(`value`: Int): ExternalUsbError? = ExternalUsbError.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): ExternalUsbError? = when (value) {
      0 -> EXTERNAL_USB_ERROR_UNKNOWN
      1 -> INVALID_PACKET_SIZE
      2 -> INVALID_COMPLETION_BLOCK
      3 -> READ_DATA_TIMEOUT
      4 -> WRITE_DATA_TIMEOUT
      5 -> DISCONNECT_TIMEOUT
      6 -> READ_DATA_ERROR
      7 -> WRITE_DATA_ERROR
      else -> null
    }
  }
}

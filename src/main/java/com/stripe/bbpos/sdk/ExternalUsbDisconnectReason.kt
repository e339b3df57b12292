package com.stripe.bbpos.sdk

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/*
 * The external USB API disconnect reason.
 *
 * EXTERNAL_USB_DISCONNECT_REASON_UNKNOWN : Unknown disconnect reason.
 * READER_DISCONNECTED : The external reader disconnected.
 * STAND_DISCONNECTED : The external stand disconnected.
 * REQUESTED : The external USB session was requested to disconnect.
 * READER_RESET : The external reader reset.
 * READ_ERROR: The external USB has hit a read error.
 * WRITE_ERROR: The external USB has hit a write error.
 */
enum class ExternalUsbDisconnectReason(
  override val `value`: Int
) : WireEnum {
  EXTERNAL_USB_DISCONNECT_REASON_UNKNOWN(0),
  READER_DISCONNECTED(1),
  STAND_DISCONNECTED(2),
  REQUESTED(3),
  READER_RESET(4),
  READ_ERROR(5),
  WRITE_ERROR(6);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ExternalUsbDisconnectReason> = object : EnumAdapter<ExternalUsbDisconnectReason>(
      ExternalUsbDisconnectReason::class,
      Syntax.PROTO_3,
      EXTERNAL_USB_DISCONNECT_REASON_UNKNOWN
    ) {
      // Returns null for codes outside the table. The base adapter then handles the unknown value
      // instead of mapping it to a constant here.
      override fun fromValue(`value`: Int): ExternalUsbDisconnectReason? = ExternalUsbDisconnectReason.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): ExternalUsbDisconnectReason? = when (value) {
      0 -> EXTERNAL_USB_DISCONNECT_REASON_UNKNOWN
      1 -> READER_DISCONNECTED
      2 -> STAND_DISCONNECTED
      3 -> REQUESTED
      4 -> READER_RESET
      5 -> READ_ERROR
      6 -> WRITE_ERROR
      else -> null
    }
  }
}

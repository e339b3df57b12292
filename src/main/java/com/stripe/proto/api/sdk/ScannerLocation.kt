/*
 * Lists the scanner mounting positions with their wire numbers. ADAPTER maps numbers back through
 * fromValue, and SCANNER_LOCATION_INVALID (0) serves as the proto3 default.
 */
package com.stripe.proto.api.sdk

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class ScannerLocation(
  public override val `value`: Int,
) : WireEnum {
  SCANNER_LOCATION_INVALID(0),
  BOTTOM(1),
  FRONT(2),
  REAR(3),
  TOP(4),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ScannerLocation> = object : EnumAdapter<ScannerLocation>(
      ScannerLocation::class, 
      Syntax.PROTO_3, 
      SCANNER_LOCATION_INVALID
    ) {
      public override fun fromValue(`value`: Int): ScannerLocation? = ScannerLocation.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ScannerLocation? = when (value) {
      0 -> SCANNER_LOCATION_INVALID
      1 -> BOTTOM
      2 -> FRONT
      3 -> REAR
      4 -> TOP
      else -> null
    }
  }
}

/*
 * Lists the scanner kinds with their wire numbers. ADAPTER maps numbers back through fromValue,
 * and SCANNER_TYPE_INVALID (0) serves as the proto3 default.
 */
package com.stripe.proto.api.sdk

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class ScannerType(
  public override val `value`: Int,
) : WireEnum {
  SCANNER_TYPE_INVALID(0),
  CAMERA(1),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ScannerType> = object : EnumAdapter<ScannerType>(
      ScannerType::class, 
      Syntax.PROTO_3, 
      SCANNER_TYPE_INVALID
    ) {
      public override fun fromValue(`value`: Int): ScannerType? = ScannerType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ScannerType? = when (value) {
      0 -> SCANNER_TYPE_INVALID
      1 -> CAMERA
      else -> null
    }
  }
}

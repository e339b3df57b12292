/*
 * Maps the integer numbers used on the protobuf wire to barcode format constants. Each constant
 * stores its number, fromValue turns a number back into a constant, and ADAPTER relies on
 * fromValue to read and write the enum under PROTO_3 rules.
 */
package com.stripe.proto.api.sdk

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class BarcodeFormat(
  override val `value`: Int,
) : WireEnum {
  /**
   * Zero is the PROTO_3 default, and this constant is handed to the adapter as its identity value.
   */
  BARCODE_FORMAT_INVALID(0),
  ALL_FORMATS(1),
  CODE_39(2),
  CODE_93(3),
  CODE_128(4),
  CODABAR(5),
  DATA_MATRIX(6),
  EAN_8(7),
  EAN_13(8),
  ITF(9),
  QR_CODE(10),
  UPC_A(11),
  UPC_E(12),
  PDF_417(13),
  AZTEC(14),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BarcodeFormat> = object :
        EnumAdapter<BarcodeFormat>(BarcodeFormat::class, Syntax.PROTO_3, BARCODE_FORMAT_INVALID)
        {
      // Delegates to the companion fromValue so the adapter and Java callers share one mapping; a
      // number outside 0 to 14 yields null, telling the adapter the value is unrecognized.
      override fun fromValue(`value`: Int): BarcodeFormat? = BarcodeFormat.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): BarcodeFormat? = when (value) {
      0 -> BARCODE_FORMAT_INVALID
      1 -> ALL_FORMATS
      2 -> CODE_39
      3 -> CODE_93
      4 -> CODE_128
      5 -> CODABAR
      6 -> DATA_MATRIX
      7 -> EAN_8
      8 -> EAN_13
      9 -> ITF
      10 -> QR_CODE
      11 -> UPC_A
      12 -> UPC_E
      13 -> PDF_417
      14 -> AZTEC
      else -> null
    }
  }
}

/*
 * Wraps an optional scan result in a single-field protobuf message. `ADAPTER` sizes, writes, reads
 * and redacts it, and `Builder`, `copy` and `newBuilder` move values between the immutable message
 * and a mutable draft. Tags other than 1 are kept in `unknownFields`, so they survive a
 * decode-and-encode round trip.
 */
package com.stripe.proto.api.sdk

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * `OMIT_IDENTITY` on a message-typed field means it is written only when it is non-null; an absent
 * field decodes back to null.
 */
class ScanBarcodeResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.api.sdk.ScanResult#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "scanResult",
    schemaIndex = 0,
  )
  val scan_result: ScanResult? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ScanBarcodeResponse, ScanBarcodeResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * The new builder shares the same `ScanResult` reference and unknown bytes, so calling `build()`
   * on it unchanged gives an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.scan_result = scan_result
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(scan_result: ScanResult? = this.scan_result, unknownFields: ByteString =
      this.unknownFields): ScanBarcodeResponse = ScanBarcodeResponse(scan_result, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ScanBarcodeResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (scan_result != other.scan_result) return false
    return true
  }

  /**
   * Zero in the cached hash means the value has not been computed yet. Fields are combined as
   * `unknownFields` hash times 37 plus the `scan_result` hash, with null counting as 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (scan_result?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (scan_result != null) result += """scan_result=${scan_result}"""
    return result.joinToString(prefix = "ScanBarcodeResponse{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<ScanBarcodeResponse, Builder>() {
    @JvmField
    var scan_result: ScanResult? = null

    override fun build(): ScanBarcodeResponse = ScanBarcodeResponse(scan_result, buildUnknownFields())
  }

  companion object {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val ADAPTER: ProtoAdapter<ScanBarcodeResponse> = object : ProtoAdapter<ScanBarcodeResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ScanBarcodeResponse::class, 
      "type.googleapis.com/com.stripe.proto.api.sdk.ScanBarcodeResponse", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
      ) {
      override fun encodedSize(`value`: ScanBarcodeResponse): Int {
        var size = value.unknownFields.size
        size += ScanResult.ADAPTER.encodedSizeWithTag(1, value.scan_result)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ScanBarcodeResponse) {
        ScanResult.ADAPTER.encodeWithTag(writer, 1, value.scan_result)
        writer.writeBytes(value.unknownFields)
      }

      // The unknown bytes are written first because this writer prepends; in the output they end
      // up after field 1, as in the forward `encode`.
      override fun encode(writer: ReverseProtoWriter, `value`: ScanBarcodeResponse) {
        writer.writeBytes(value.unknownFields)
        ScanResult.ADAPTER.encodeWithTag(writer, 1, value.scan_result)
      }

      override fun decode(reader: ProtoReader): ScanBarcodeResponse {
        var scan_result: ScanResult? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 occurs more than once, each occurrence overwrites the previous one, so the
            // last one read is kept.
            1 -> scan_result = ScanResult.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ScanBarcodeResponse(scan_result, unknownFields)
      }

      // The nested result is redacted through its own adapter, and unknown bytes are discarded
      // since they cannot be checked for sensitive content.
      override fun redact(`value`: ScanBarcodeResponse): ScanBarcodeResponse =
          value.copy(
        scan_result = value.scan_result?.let(ScanResult.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

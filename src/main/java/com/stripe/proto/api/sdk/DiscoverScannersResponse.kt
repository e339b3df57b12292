/*
 * Holds a list of ScannerInfo entries as a proto3 message and converts it to and from the protobuf
 * wire format through the Wire library. The companion ADAPTER sizes, encodes, decodes and redacts
 * instances. The message itself is immutable, so newBuilder, Builder and copy are the ways to
 * produce a changed instance. Bytes under tags the adapter does not recognise are carried in
 * unknownFields, so a decode followed by an encode keeps them.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class DiscoverScannersResponse(
  scanners: List<ScannerInfo> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DiscoverScannersResponse, DiscoverScannersResponse.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.api.sdk.ScannerInfo#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Taken through immutableCopyOf, so later changes to the list handed to the constructor or
   * Builder do not reach this message. An empty list means no scanners and writes nothing under
   * tag 1.
   */
  @JvmField
  val scanners: List<ScannerInfo> = immutableCopyOf("scanners", scanners)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.scanners = scanners
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(scanners: List<ScannerInfo> = this.scanners, unknownFields: ByteString =
      this.unknownFields): DiscoverScannersResponse = DiscoverScannersResponse(scanners,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DiscoverScannersResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (scanners != other.scanners) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, and 0 means it has not been computed yet. A message
    // whose hash really comes out as 0 therefore recomputes it on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + scanners.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists are left out, so a message with no scanners prints as
    // DiscoverScannersResponse{}.
    if (scanners.isNotEmpty()) result += """scanners=$scanners"""
    return result.joinToString(separator = ", ", prefix = "DiscoverScannersResponse{", postfix =
        "}")
  }

  class Builder : Message.Builder<DiscoverScannersResponse, Builder>() {
    @JvmField
    var scanners: List<ScannerInfo> = emptyList()

    override fun build(): DiscoverScannersResponse = DiscoverScannersResponse(scanners,
        buildUnknownFields())
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<DiscoverScannersResponse> = object : ProtoAdapter<DiscoverScannersResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      DiscoverScannersResponse::class, 
      "type.googleapis.com/com.stripe.proto.api.sdk.DiscoverScannersResponse", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
    ) {
      override fun encodedSize(value: DiscoverScannersResponse): Int {
        var size = value.unknownFields.size
        size += ScannerInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.scanners)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DiscoverScannersResponse) {
        ScannerInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.scanners)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer emits fields back to front. Writing unknownFields first here places
      // them after tag 1 in the output, the same layout the forward encode above produces.
      override fun encode(writer: ReverseProtoWriter, value: DiscoverScannersResponse) {
        writer.writeBytes(value.unknownFields)
        ScannerInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.scanners)
      }

      override fun decode(reader: ProtoReader): DiscoverScannersResponse {
        val scanners = mutableListOf<ScannerInfo>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence carries one element, so repeated occurrences append in wire
            // order. Any other tag is kept in unknownFields.
            1 -> scanners.add(ScannerInfo.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return DiscoverScannersResponse(
          scanners = scanners,
          unknownFields = unknownFields
        )
      }

      // Each scanner is redacted by its own adapter, and unknown fields are dropped entirely.
      override fun redact(value: DiscoverScannersResponse): DiscoverScannersResponse = value.copy(
        scanners = value.scanners.redactElements(ScannerInfo.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}

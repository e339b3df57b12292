/*
 * Holds one unsigned 32-bit value, nfcCardRemovalTimeout, for a stop-NFC-detection request, plus
 * any unrecognized wire bytes, as an immutable proto3 message. Builder, copy and newBuilder move
 * the value between the immutable form and a mutable one. ADAPTER reads and writes the protobuf
 * wire format and computes its encoded size. Zero is the default and is left off the wire, so an
 * empty payload decodes to a timeout of 0.
 */
package com.stripe.bbpos.sdk

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class StopNfcDetectionRequest constructor(
  nfcCardRemovalTimeout: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StopNfcDetectionRequest, StopNfcDetectionRequest.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val nfcCardRemovalTimeout: Int = nfcCardRemovalTimeout

  /**
   * Unknown fields are carried into the builder so a later build keeps them, and re-encoding
   * preserves bytes this type does not understand.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.nfcCardRemovalTimeout = nfcCardRemovalTimeout
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(nfcCardRemovalTimeout: Int = this.nfcCardRemovalTimeout, unknownFields: ByteString =
      this.unknownFields): StopNfcDetectionRequest = StopNfcDetectionRequest(nfcCardRemovalTimeout,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StopNfcDetectionRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (nfcCardRemovalTimeout != other.nfcCardRemovalTimeout) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached 0 means the hash has not been computed yet. A message whose real hash is 0 is
    // therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + nfcCardRemovalTimeout.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Unknown fields are left out of the text form, so two unequal messages can print the same.
    result += """nfcCardRemovalTimeout=$nfcCardRemovalTimeout"""
    return result.joinToString(prefix = "StopNfcDetectionRequest{", separator = ", ", postfix =
        "}")
  }

  class Builder : Message.Builder<StopNfcDetectionRequest, Builder>() {
    @JvmField
    var nfcCardRemovalTimeout: Int = 0

    fun nfcCardRemovalTimeout(nfcCardRemovalTimeout: Int) = apply {
      this.nfcCardRemovalTimeout = nfcCardRemovalTimeout
    }

    override fun build() = StopNfcDetectionRequest(
      nfcCardRemovalTimeout = nfcCardRemovalTimeout,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<StopNfcDetectionRequest> = object :
        ProtoAdapter<StopNfcDetectionRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      StopNfcDetectionRequest::class, 
      "type.googleapis.com/StopNfcDetectionRequest", 
      Syntax.PROTO_3, 
      null, 
      "com/stripe/bbpos/sdk/nfc_detection.proto"
    ) {
      // This must agree with both encode overrides. For example, a timeout of 5 adds 2 bytes (one
      // for the tag-1 varint key, one for the value), while 0 adds none.
      override fun encodedSize(value: StopNfcDetectionRequest): Int {
        var size = value.unknownFields.size
        if (value.nfcCardRemovalTimeout != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(1, value.nfcCardRemovalTimeout)
        return size
      }

      // The known field is written first, then the unknown bytes are copied verbatim with their
      // original tag numbers.
      override fun encode(writer: ProtoWriter, value: StopNfcDetectionRequest) {
        if (value.nfcCardRemovalTimeout != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
            value.nfcCardRemovalTimeout)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: StopNfcDetectionRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.nfcCardRemovalTimeout != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
            value.nfcCardRemovalTimeout)
      }

      override fun decode(reader: ProtoReader): StopNfcDetectionRequest {
        var nfcCardRemovalTimeout: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // The local starts at 0, so a payload without tag 1 yields 0, the same result as an
            // encoded zero.
            1 -> nfcCardRemovalTimeout = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StopNfcDetectionRequest(
          nfcCardRemovalTimeout = nfcCardRemovalTimeout,
          unknownFields = unknownFields
        )
      }

      // Redaction strips only the unknown fields. nfcCardRemovalTimeout is not marked redacted, so
      // it stays.
      override fun redact(value: StopNfcDetectionRequest): StopNfcDetectionRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    fun build(body: Builder.() -> Unit): StopNfcDetectionRequest = Builder().apply(body).build()
  }
}

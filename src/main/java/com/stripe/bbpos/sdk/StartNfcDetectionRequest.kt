/*
 * Holds one unsigned 32-bit timeout for starting NFC card detection as an immutable proto3
 * message, along with any wire bytes it does not recognize. Builder, copy and newBuilder create
 * new instances, and ADAPTER converts instances to and from protobuf bytes. A timeout of 0 is the
 * default and is never written, so a decoded payload without field 1 reads back as 0. Unknown
 * fields survive a decode and re-encode, and they count toward equality and hashing.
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

class StartNfcDetectionRequest constructor(
  nfcCardDetectionTimeout: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StartNfcDetectionRequest, StartNfcDetectionRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Field 1 is a proto3 uint32 held in a Kotlin Int. OMIT_IDENTITY means 0 counts as unset and is
   * skipped when encoding. Wire values above Int.MAX_VALUE come back as negative Ints.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val nfcCardDetectionTimeout: Int = nfcCardDetectionTimeout

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.nfcCardDetectionTimeout = nfcCardDetectionTimeout
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(nfcCardDetectionTimeout: Int = this.nfcCardDetectionTimeout,
      unknownFields: ByteString = this.unknownFields): StartNfcDetectionRequest =
      StartNfcDetectionRequest(nfcCardDetectionTimeout, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StartNfcDetectionRequest) return false
    // Unknown fields are compared too, so two messages with the same timeout but different extra
    // wire bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (nfcCardDetectionTimeout != other.nfcCardDetectionTimeout) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + nfcCardDetectionTimeout.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """nfcCardDetectionTimeout=$nfcCardDetectionTimeout"""
    return result.joinToString(prefix = "StartNfcDetectionRequest{", separator = ", ", postfix =
        "}")
  }

  class Builder : Message.Builder<StartNfcDetectionRequest, Builder>() {
    @JvmField
    var nfcCardDetectionTimeout: Int = 0

    fun nfcCardDetectionTimeout(nfcCardDetectionTimeout: Int) = apply {
      this.nfcCardDetectionTimeout = nfcCardDetectionTimeout
    }

    override fun build() = StartNfcDetectionRequest(
      nfcCardDetectionTimeout = nfcCardDetectionTimeout,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<StartNfcDetectionRequest> = object :
        ProtoAdapter<StartNfcDetectionRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      StartNfcDetectionRequest::class, 
      "type.googleapis.com/StartNfcDetectionRequest", 
      Syntax.PROTO_3, 
      null, 
      "com/stripe/bbpos/sdk/nfc_detection.proto"
    ) {
      // Example: a timeout of 300 costs one tag byte plus a two-byte varint, which is 3 bytes on
      // top of the unknown-field bytes. A timeout of 0 adds nothing.
      override fun encodedSize(value: StartNfcDetectionRequest): Int {
        var size = value.unknownFields.size
        if (value.nfcCardDetectionTimeout != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(1, value.nfcCardDetectionTimeout)
        return size
      }

      override fun encode(writer: ProtoWriter, value: StartNfcDetectionRequest) {
        if (value.nfcCardDetectionTimeout != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
            value.nfcCardDetectionTimeout)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end. Writing the unknown fields first
      // therefore places them after field 1 in the output, which matches the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: StartNfcDetectionRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.nfcCardDetectionTimeout != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
            value.nfcCardDetectionTimeout)
      }

      override fun decode(reader: ProtoReader): StartNfcDetectionRequest {
        var nfcCardDetectionTimeout: Int = 0
        // forEachTag reads to the end of the message and returns the bytes of every tag passed to
        // readUnknownField. If tag 1 appears more than once, the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> nfcCardDetectionTimeout = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StartNfcDetectionRequest(
          nfcCardDetectionTimeout = nfcCardDetectionTimeout,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: StartNfcDetectionRequest): StartNfcDetectionRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * The lambda sets Builder fields, and then build turns them into an immutable instance.
     */
    fun build(body: Builder.() -> Unit): StartNfcDetectionRequest = Builder().apply(body).build()
  }
}

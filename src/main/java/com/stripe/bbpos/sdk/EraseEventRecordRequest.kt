/*
 * Models a proto3 message with one unsigned 32-bit sequence number at tag 1, plus unknown fields
 * kept from decoding. Instances are immutable. The Builder collects a value and build() makes the
 * message, while newBuilder() and copy() turn a message back into editable form. The companion
 * ADAPTER sizes, encodes, decodes and redacts messages. It omits the field when it is zero, so
 * decoding gives the same default back.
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
import kotlin.jvm.JvmField
import okio.ByteString

class EraseEventRecordRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val sequenceNumber: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EraseEventRecordRequest, EraseEventRecordRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.sequenceNumber = sequenceNumber
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EraseEventRecordRequest) return false
    // Unknown fields take part in equality, so two messages with equal sequence numbers but
    // different unrecognized tags are not equal.
    if (unknownFields != other.unknownFields) return false
    return sequenceNumber == other.sequenceNumber
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, and 0 means not yet computed. A message whose
    // real hash is 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + sequenceNumber.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """sequenceNumber=$sequenceNumber"""
    return result.joinToString(prefix = "EraseEventRecordRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Unknown fields carry over unless a replacement is passed.
   */
  fun copy(sequenceNumber: Int = this.sequenceNumber, unknownFields: ByteString = this.unknownFields): EraseEventRecordRequest {
    return EraseEventRecordRequest(sequenceNumber, unknownFields)
  }

  class Builder : Message.Builder<EraseEventRecordRequest, Builder>() {
    @JvmField
    var sequenceNumber: Int = 0

    fun sequenceNumber(sequenceNumber: Int): Builder {
      this.sequenceNumber = sequenceNumber
      return this
    }

    override fun build(): EraseEventRecordRequest = EraseEventRecordRequest(
      sequenceNumber = sequenceNumber,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EraseEventRecordRequest> = object : ProtoAdapter<EraseEventRecordRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      EraseEventRecordRequest::class,
      "type.googleapis.com/EraseEventRecordRequest",
      Syntax.PROTO_3,
      null,
      "com/stripe/bbpos/sdk/event_record.proto"
    ) {
      override fun encodedSize(`value`: EraseEventRecordRequest): Int {
        var size = value.unknownFields.size
        // Zero is the proto3 default and is not written. For example, sequenceNumber 5 adds one
        // tag byte and one varint byte, giving 2.
        if (value.sequenceNumber != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.sequenceNumber)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EraseEventRecordRequest) {
        // The known field is written first, then the raw unknown bytes follow.
        if (value.sequenceNumber != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.sequenceNumber)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its output back to front. Writing the unknown bytes first therefore
      // places them after field 1, matching the forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: EraseEventRecordRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.sequenceNumber != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.sequenceNumber)
      }

      override fun decode(reader: ProtoReader): EraseEventRecordRequest {
        // If tag 1 never appears, the field decodes as 0.
        var sequenceNumber: Int = 0
        // forEachTag returns the bytes collected by readUnknownField for any tag other than 1. If
        // tag 1 repeats, the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> sequenceNumber = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EraseEventRecordRequest(
          sequenceNumber = sequenceNumber,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped; sequenceNumber is kept unchanged.
      override fun redact(`value`: EraseEventRecordRequest): EraseEventRecordRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Lets callers write build { sequenceNumber = 3 } instead of chaining Builder calls.
     */
    inline fun build(body: Builder.() -> Unit): EraseEventRecordRequest = Builder().apply(body).build()
  }
}

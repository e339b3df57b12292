/*
 * Defines a proto3 message with no declared fields, so its only content is whatever unrecognised
 * field bytes it was decoded or built with. Its adapter copies those bytes straight through on
 * encode and gathers every tag into them on decode, so an empty message encodes to zero bytes.
 * Equality and hashing look only at those bytes, and toString always prints the same text because
 * the bytes are left out of it.
 */
package com.stripe.proto.api.ipc

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import kotlin.jvm.JvmField

class GetBooleanRequest(unknownFields: ByteString = ByteString.EMPTY) :
    Message<GetBooleanRequest, GetBooleanRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBooleanRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike the messages with fields, this hash is not cached and is recomputed from the bytes on
   * every call.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String {
    return "GetBooleanRequest{}"
  }

  fun copy(unknownFields: ByteString = this.unknownFields): GetBooleanRequest =
      GetBooleanRequest(unknownFields)

  class Builder : Message.Builder<GetBooleanRequest, Builder>() {
    override fun build(): GetBooleanRequest = GetBooleanRequest(buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetBooleanRequest> = object :
        ProtoAdapter<GetBooleanRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetBooleanRequest::class,
      "type.googleapis.com/com.stripe.proto.api.ipc.GetBooleanRequest",
      Syntax.PROTO_3,
      null,
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/ipc/ipc_service.proto"
    ) {
      override fun encodedSize(`value`: GetBooleanRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetBooleanRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetBooleanRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetBooleanRequest {
        // Every tag is routed to readUnknownField, so any field a sender includes is kept rather
        // than dropped.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetBooleanRequest(
          unknownFields = unknownFields
        )
      }

      // Redacting leaves an empty message, since unknown bytes are all it holds.
      override fun redact(`value`: GetBooleanRequest): GetBooleanRequest = value.copy(
          unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

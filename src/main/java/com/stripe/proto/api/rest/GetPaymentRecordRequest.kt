/*
 * Defines an immutable protobuf message with an optional string id at tag 1. It comes with a
 * Builder for mutation and a companion ADAPTER that sizes, encodes, decodes and redacts it. Bytes
 * with other tags are kept as unknownFields, so they survive a decode and re-encode. equals and
 * hashCode compare both id and unknownFields, while toString shows only id.
 */
package com.stripe.proto.api.rest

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

public class GetPaymentRecordRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 0,
  )
  @JvmField
  public val id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetPaymentRecordRequest, GetPaymentRecordRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies id and the unknown fields, so calling build() on the returned builder yields an equal
   * message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(id: String? = this.id, unknownFields: ByteString =
      this.unknownFields): GetPaymentRecordRequest = GetPaymentRecordRequest(id, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetPaymentRecordRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed. A
   * message whose true hash is 0 is therefore recomputed on every call. Example: if unknownFields
   * hashes to h and id is null, the result is h*37.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null id gives "GetPaymentRecordRequest{}".
    if (id != null) result += """id=$id"""
    return result.joinToString(prefix = "GetPaymentRecordRequest{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<GetPaymentRecordRequest, Builder>() {
    @JvmField
    public var id: String? = null

    public override fun build(): GetPaymentRecordRequest = GetPaymentRecordRequest(
      id = id,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetPaymentRecordRequest> = object :
        ProtoAdapter<GetPaymentRecordRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetPaymentRecordRequest::class, 
      "type.googleapis.com/com.stripe.proto.api.rest.GetPaymentRecordRequest", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/rest/mainland_requests.proto"
    ) {
      public override fun encodedSize(`value`: GetPaymentRecordRequest): Int {
        // Starts from the raw byte count of the unknown fields and adds the tagged id size only
        // when id is present.
        var size = value.unknownFields.size
        if (value.id != null) size += STRING_VALUE.encodedSizeWithTag(1, value.id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetPaymentRecordRequest) {
        if (value.id != null) STRING_VALUE.encodeWithTag(writer, 1, value.id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end. Writing the unknown fields first places them after
      // id, which matches the forward encode's byte order.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetPaymentRecordRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.id != null) STRING_VALUE.encodeWithTag(writer, 1, value.id)
      }

      public override fun decode(reader: ProtoReader): GetPaymentRecordRequest {
        var id: String? = null
        // If tag 1 repeats, the last value wins. Unmatched tags are collected and returned as
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetPaymentRecordRequest(
          id = id,
          unknownFields = unknownFields
        )
      }

      // Passes id through STRING_VALUE.redact and drops all unknown fields.
      public override fun redact(`value`: GetPaymentRecordRequest): GetPaymentRecordRequest =
          value.copy(
        id = value.id?.let(STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

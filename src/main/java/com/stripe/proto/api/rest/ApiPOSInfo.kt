/*
 * Holds one proto3 string field, description, plus any unrecognized wire bytes, and converts it to
 * and from protobuf binary through the companion ADAPTER. The Message base class is given ADAPTER,
 * so serialization calls encodedSize and an encode method, while decode walks the tags of the
 * input and builds a new instance. Builder, newBuilder and copy produce modified copies of an
 * immutable value. Unknown tags are stored on decode and written again on encode, so a round trip
 * keeps them unless redact removes them.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * OMIT_IDENTITY means a description equal to its default is never encoded, and an absent tag
 * decodes to that default, so both cases give equal messages.
 */
class ApiPOSInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val description: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApiPOSInfo, ApiPOSInfo.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.description = description
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApiPOSInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (description != other.description) return false
    return true
  }

  override fun hashCode(): Int {
    // The computed hash is stored in super.hashCode; a stored 0 is read as not yet computed, so
    // that value is simply computed again each time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + description.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """description=${sanitize(description)}"""
    return result.joinToString(prefix = "ApiPOSInfo{", separator = ", ", postfix = "}")
  }

  fun copy(description: String = this.description, unknownFields: ByteString =
      this.unknownFields): ApiPOSInfo = ApiPOSInfo(description, unknownFields)

  class Builder : Message.Builder<ApiPOSInfo, Builder>() {
    @JvmField
    var description: String = ""

    override fun build(): ApiPOSInfo = ApiPOSInfo(
      description = description,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0

    @JvmField
    val ADAPTER: ProtoAdapter<ApiPOSInfo> = object : ProtoAdapter<ApiPOSInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      ApiPOSInfo::class, 
      "type.googleapis.com/com.stripe.proto.api.rest.ApiPOSInfo", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/rest/mainland_requests.proto"
    ) {
      override fun encodedSize(value: ApiPOSInfo): Int {
        var size = value.unknownFields.size
        // The count includes the tag, length prefix and UTF-8 bytes only when description is
        // written, keeping this size equal to the bytes the encode methods produce.
        if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.description)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ApiPOSInfo) {
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.description)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from back to front, so unknown fields go in first to end
      // up after tag 1, just as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ApiPOSInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.description)
      }

      override fun decode(reader: ProtoReader): ApiPOSInfo {
        var description: String = ""
        // Any tag other than 1 is captured by readUnknownField into the returned bytes; a repeated
        // tag 1 replaces the earlier description, so the last one is kept.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> description = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ApiPOSInfo(
          description = description,
          unknownFields = unknownFields
        )
      }

      // The result keeps description unchanged and only discards the unknown field bytes.
      override fun redact(value: ApiPOSInfo): ApiPOSInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}

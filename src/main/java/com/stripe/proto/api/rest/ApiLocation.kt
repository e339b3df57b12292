/*
 * Holds one proto3 string field, country, plus any unrecognized wire bytes, and converts it to and
 * from protobuf binary through the companion ADAPTER. The Message base class is given ADAPTER, so
 * encoding an instance goes through encodedSize and one of the two encode methods, while decode
 * rebuilds an instance tag by tag. Builder, newBuilder and copy are the ways to derive a changed
 * instance from an immutable one. Unknown fields are kept by decode and written back by encode, so
 * extra tags survive a round trip unless redact drops them.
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
 * With OMIT_IDENTITY, country is left off the wire when it equals its default, and a missing tag
 * decodes back to that same default, so both cases compare equal.
 */
class ApiLocation(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val country: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApiLocation, ApiLocation.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.country = country
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApiLocation) return false
    if (unknownFields != other.unknownFields) return false
    if (country != other.country) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means the hash has not been computed yet, so a hash
    // that really comes out as 0 is recomputed on each call but stays the same.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + country.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """country=${sanitize(country)}"""
    return result.joinToString(prefix = "ApiLocation{", separator = ", ", postfix = "}")
  }

  fun copy(country: String = this.country, unknownFields: ByteString = this.unknownFields): ApiLocation = ApiLocation(country, unknownFields)

  class Builder : Message.Builder<ApiLocation, Builder>() {
    @JvmField
    var country: String = ""

    override fun build(): ApiLocation = ApiLocation(
      country = country,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0

    @JvmField
    val ADAPTER: ProtoAdapter<ApiLocation> = object : ProtoAdapter<ApiLocation>(
      FieldEncoding.LENGTH_DELIMITED, 
      ApiLocation::class, 
      "type.googleapis.com/com.stripe.proto.api.rest.ApiLocation", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/rest/mainland_requests.proto"
    ) {
      override fun encodedSize(value: ApiLocation): Int {
        var size = value.unknownFields.size
        // The field adds its tag, length prefix and UTF-8 bytes only when it will be written, so
        // this total must agree with what both encode methods emit.
        if (value.country != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.country)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ApiLocation) {
        if (value.country != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.country)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so writing unknown fields first puts
      // them after field 1 in the final bytes, the same order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ApiLocation) {
        writer.writeBytes(value.unknownFields)
        if (value.country != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.country)
      }

      override fun decode(reader: ProtoReader): ApiLocation {
        var country: String = ""
        // forEachTag returns the bytes gathered by readUnknownField; if tag 1 repeats, each read
        // overwrites country, so the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> country = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ApiLocation(
          country = country,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared, and country is kept as it is.
      override fun redact(value: ApiLocation): ApiLocation = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}

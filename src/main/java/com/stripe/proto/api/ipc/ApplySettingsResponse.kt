/*
 * Defines a proto3 message holding a single success flag plus any unrecognised field bytes. It is
 * made through its constructor, copy, or a Builder, and newBuilder returns a Builder primed with
 * this instance's flag and unknown bytes. The companion ADAPTER does all wire encoding and
 * decoding; since false is the proto3 default, a false flag is never written and an absent flag
 * decodes as false.
 */
package com.stripe.proto.api.ipc

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField

class ApplySettingsResponse(
  success: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApplySettingsResponse, ApplySettingsResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * With OMIT_IDENTITY, a false flag and an unset one look the same on the wire.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val success: Boolean = success

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.success = success
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApplySettingsResponse) return false
    // Unknown bytes count toward equality, so two responses with the same flag can still be
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (success != other.success) return false
    return true
  }

  override fun hashCode(): Int {
    // Computed once and stored in the base class field, where zero marks it as not yet computed.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + success.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """success=$success"""
    return result.joinToString(prefix = "ApplySettingsResponse{", separator = ", ", postfix = "}")
  }

  fun copy(success: Boolean = this.success, unknownFields: ByteString = this.unknownFields):
      ApplySettingsResponse = ApplySettingsResponse(success, unknownFields)

  class Builder : Message.Builder<ApplySettingsResponse, Builder>() {
    @JvmField
    var success: Boolean = false

    fun success(success: Boolean): Builder {
      this.success = success
      return this
    }

    override fun build(): ApplySettingsResponse = ApplySettingsResponse(
      success = success,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ApplySettingsResponse> = object :
        ProtoAdapter<ApplySettingsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      ApplySettingsResponse::class,
      "type.googleapis.com/com.stripe.proto.api.ipc.ApplySettingsResponse",
      Syntax.PROTO_3,
      null,
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/ipc/ipc_service.proto"
    ) {
      override fun encodedSize(`value`: ApplySettingsResponse): Int {
        var size = value.unknownFields.size
        // A true flag costs two bytes, one key byte for tag 1 and one varint byte for the value 1;
        // a false flag costs nothing.
        if (value.success != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ApplySettingsResponse) {
        if (value.success != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the back, so the unknown bytes are written first
      // here to land after field 1, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ApplySettingsResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.success != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success)
      }

      override fun decode(reader: ProtoReader): ApplySettingsResponse {
        var success: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value; any other tag is kept as unknown
            // bytes.
            1 -> success = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ApplySettingsResponse(
          success = success,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps the flag and drops only the unknown bytes.
      override fun redact(`value`: ApplySettingsResponse): ApplySettingsResponse = value.copy(
          unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

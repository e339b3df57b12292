/*
 * Holds one proto3 string field, admin_operation_id, and turns it into and out of protobuf wire
 * bytes through the companion ADAPTER. The empty string is the field's default. encodedSize and
 * both encode methods skip the field when it is "", and decode gives "" when tag 1 never arrives.
 * newBuilder, Builder.build and copy carry unknownFields through, so unrecognised tags read by
 * decode are written out again on encode. Equality and the cached hash cover both the id and those
 * preserved bytes.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.boot

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class AdminOperationMetadata(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
    jsonName = "adminOperationId",
  )
  @JvmField
  val admin_operation_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AdminOperationMetadata, AdminOperationMetadata.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.admin_operation_id = admin_operation_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AdminOperationMetadata) return false
    if (unknownFields != other.unknownFields) return false
    if (admin_operation_id != other.admin_operation_id) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, where 0 means not yet computed. A hash
   * that really works out to 0 is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + admin_operation_id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The id passes through Wire's sanitize before it is placed in the text form, so the output
    // can differ from the raw string.
    result += """admin_operation_id=${sanitize(admin_operation_id)}"""
    return result.joinToString(prefix = "AdminOperationMetadata{", separator = ", ", postfix = "}")
  }

  fun copy(admin_operation_id: String = this.admin_operation_id, unknownFields: ByteString =
      this.unknownFields): AdminOperationMetadata = AdminOperationMetadata(admin_operation_id,
      unknownFields)

  /**
   * admin_operation_id starts as "", so calling build() without setting it gives a message whose
   * id encode leaves out entirely.
   */
  class Builder : Message.Builder<AdminOperationMetadata, Builder>() {
    @JvmField
    var admin_operation_id: String = ""

    override fun build(): AdminOperationMetadata = AdminOperationMetadata(
      admin_operation_id = admin_operation_id,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<AdminOperationMetadata> = object :
        ProtoAdapter<AdminOperationMetadata>(
      FieldEncoding.LENGTH_DELIMITED,
      AdminOperationMetadata::class,
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.boot.AdminOperationMetadata",
      Syntax.PROTO_3,
      null,
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/boot/boot_model.proto"
    ) {
      // This size must equal what encode writes. For example, "abc" takes 1 tag byte, 1 length
      // byte and 3 UTF-8 bytes, giving 5, plus any unknown bytes.
      override fun encodedSize(`value`: AdminOperationMetadata): Int {
        var size = value.unknownFields.size
        if (value.admin_operation_id != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.admin_operation_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AdminOperationMetadata) {
        if (value.admin_operation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.admin_operation_id)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end. The unknown bytes are written first here
      // so they end up after tag 1, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: AdminOperationMetadata) {
        writer.writeBytes(value.unknownFields)
        if (value.admin_operation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.admin_operation_id)
      }

      // A repeated tag 1 leaves the last string read. Any other tag is collected into
      // unknownFields instead of being discarded.
      override fun decode(reader: ProtoReader): AdminOperationMetadata {
        var admin_operation_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> admin_operation_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AdminOperationMetadata(
          admin_operation_id = admin_operation_id,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; admin_operation_id stays in the redacted copy as it was.
      override fun redact(`value`: AdminOperationMetadata): AdminOperationMetadata = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}

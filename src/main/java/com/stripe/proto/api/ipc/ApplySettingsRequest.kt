/*
 * Defines a proto3 message carrying two strings, a version and an absolute file path, plus any
 * unrecognised field bytes, all fixed once constructed. Instances come from the constructor, from
 * copy, or from filling a Builder and calling build, and newBuilder goes the other way so an
 * existing message can be edited. The companion ADAPTER, handed to the base Message class at
 * construction, turns instances into wire bytes and back. Empty strings count as unset: encoding
 * leaves them out and decoding yields them for absent fields.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

class ApplySettingsRequest(
  version: String = "",
  absoluteFilePath: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApplySettingsRequest, ApplySettingsRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * OMIT_IDENTITY means the proto3 default, the empty string, is not written, so an empty version
   * and an unset one cannot be told apart after a round trip.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val version: String = version

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  val absoluteFilePath: String = absoluteFilePath

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.version = version
    builder.absoluteFilePath = absoluteFilePath
    // Carrying the unknown bytes into the builder keeps fields this class does not recognise when
    // the message is rebuilt.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApplySettingsRequest) return false
    // Unknown bytes take part in equality, so two messages with the same version and path but
    // different extra bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (version != other.version) return false
    if (absoluteFilePath != other.absoluteFilePath) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, with zero meaning not yet computed; a result
    // that truly is zero is simply recomputed on each call, which gives the same answer because
    // the fields never change.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + version.hashCode()
      result = result * 37 + absoluteFilePath.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """version=${sanitize(version)}"""
    result += """absoluteFilePath=${sanitize(absoluteFilePath)}"""
    return result.joinToString(prefix = "ApplySettingsRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this message's current value.
   */
  fun copy(
    version: String = this.version,
    absoluteFilePath: String = this.absoluteFilePath,
    unknownFields: ByteString = this.unknownFields,
  ): ApplySettingsRequest = ApplySettingsRequest(version, absoluteFilePath, unknownFields)

  class Builder : Message.Builder<ApplySettingsRequest, Builder>() {
    @JvmField
    var version: String = ""

    @JvmField
    var absoluteFilePath: String = ""

    fun version(version: String): Builder {
      this.version = version
      return this
    }

    fun absoluteFilePath(absoluteFilePath: String): Builder {
      this.absoluteFilePath = absoluteFilePath
      return this
    }

    override fun build(): ApplySettingsRequest = ApplySettingsRequest(
      version = version,
      absoluteFilePath = absoluteFilePath,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ApplySettingsRequest> = object : ProtoAdapter<ApplySettingsRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      ApplySettingsRequest::class,
      "type.googleapis.com/com.stripe.proto.api.ipc.ApplySettingsRequest",
      Syntax.PROTO_3,
      null,
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/ipc/ipc_service.proto"
    ) {
      override fun encodedSize(`value`: ApplySettingsRequest): Int {
        // Size is the raw unknown bytes plus each non-empty field with its key and length; for
        // example version "1.0" adds one key byte, one length byte and three data bytes, five in
        // all.
        var size = value.unknownFields.size
        if (value.version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.version)
        if (value.absoluteFilePath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.absoluteFilePath)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ApplySettingsRequest) {
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
        if (value.absoluteFilePath != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.absoluteFilePath)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in the opposite order
      // (unknown bytes, then tag 2, then tag 1) to produce the same byte sequence as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ApplySettingsRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.absoluteFilePath != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.absoluteFilePath)
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
      }

      override fun decode(reader: ProtoReader): ApplySettingsRequest {
        var version: String = ""
        var absoluteFilePath: String = ""
        // Each known tag overwrites its local, so a repeated tag keeps its last value; all other
        // tags are gathered by forEachTag into the returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> version = ProtoAdapter.STRING.decode(reader)
            2 -> absoluteFilePath = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ApplySettingsRequest(
          version = version,
          absoluteFilePath = absoluteFilePath,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; version and path survive because neither field is
      // marked for redaction.
      override fun redact(`value`: ApplySettingsRequest): ApplySettingsRequest = value.copy(
          unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Holds a proto3 message with two string fields, name at tag 1 and version at tag 2, and converts
 * it to and from the protobuf wire format through the companion ADAPTER. Both fields use
 * omit-identity handling: an empty string is never written, and decoding starts each field as
 * empty. As a result, a field sent as empty and a field not sent at all read back the same.
 * Unrecognised tags are kept as raw bytes and written after the known fields, and equals and
 * hashCode include them.
 */
package com.stripe.proto.terminal.terminal.pub.message.core

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Metadata for an Access Point Name (APN) configuration payload, describing the APN's name and version.
 */
class ApnConfigMetadata(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val name: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  val version: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApnConfigMetadata, ApnConfigMetadata.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.version = version
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    name: String = this.name,
    version: String = this.version,
    unknownFields: ByteString = this.unknownFields
  ): ApnConfigMetadata = ApnConfigMetadata(name, version, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApnConfigMetadata) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (version != other.version) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 as the not-computed marker. Its value is
    // ((unknown hash)*37 + name hash)*37 + version hash.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + version.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike the encoder, which skips empty values, toString always lists both fields, even when
    // they are empty.
    result += """name=${sanitize(name)}"""
    result += """version=${sanitize(version)}"""
    return result.joinToString(prefix = "ApnConfigMetadata{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<ApnConfigMetadata, Builder>() {
    @JvmField
    public var name: String = ""

    @JvmField
    public var version: String = ""

    override fun build(): ApnConfigMetadata = ApnConfigMetadata(name, version, buildUnknownFields())
  }

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ApnConfigMetadata> = object :
        ProtoAdapter<ApnConfigMetadata>(
      FieldEncoding.LENGTH_DELIMITED,
      ApnConfigMetadata::class,
      "type.googleapis.com/com.stripe.terminal.terminal.pub.message.core.ApnConfigMetadata",
      Syntax.PROTO_3,
      null,
      "src/proto/com/stripe/terminal/terminal/pub/message/core/terminal_common.proto"
    ) {
      override fun encodedSize(value: ApnConfigMetadata): Int {
        var size = value.unknownFields.size
        // Skipping empty strings here must match the checks in both encode methods, or the size
        // would disagree with the bytes written. For example, name "ab" adds 1 key byte, 1 length
        // byte and 2 data bytes, 4 in all.
        if (value.name != "") size += STRING.encodedSizeWithTag(1, value.name)
        if (value.version != "") size += STRING.encodedSizeWithTag(2, value.version)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ApnConfigMetadata) {
        if (value.name != "") STRING.encodeWithTag(writer, 1, value.name)
        if (value.version != "") STRING.encodeWithTag(writer, 2, value.version)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ApnConfigMetadata) {
        writer.writeBytes(value.unknownFields)
        // Fields are written in reverse tag order because ReverseProtoWriter builds its output
        // back to front. The final bytes are name, then version, then the unknown bytes, the same
        // as the forward encode.
        if (value.version != "") STRING.encodeWithTag(writer, 2, value.version)
        if (value.name != "") STRING.encodeWithTag(writer, 1, value.name)
      }

      override fun decode(reader: ProtoReader): ApnConfigMetadata {
        var name: String = ""
        var version: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the later value overwrites the earlier one; tag 2
            // behaves the same way.
            1 -> name = STRING.decode(reader)
            2 -> version = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ApnConfigMetadata(
          name = name,
          version = version,
          unknownFields = unknownFields
        )
      }

      // Name and version are kept, and only the unknown bytes are dropped.
      override fun redact(value: ApnConfigMetadata): ApnConfigMetadata =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Defines an immutable protobuf message with two proto3 string fields, `name` (tag 1) and
 * `version` (tag 2), plus the raw bytes of any tags the decoder did not recognise. The companion
 * `ADAPTER` does all wire work: `encodedSize` and both `encode` overloads skip empty strings, and
 * `decode` rebuilds an instance from defaults. Changes go through `copy` or through `newBuilder`
 * followed by `Builder.build`, never by mutating an instance. Because empty strings are never
 * written, encoding a default instance gives zero bytes, and decoding those bytes gives an equal
 * instance.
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
 * Values are fixed at construction; `unknownFields` holds the encoded bytes of unrecognised tags,
 * so re-encoding writes them back unchanged.
 */
class FleetProductMappingMetadata(
  name: String = "",
  version: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FleetProductMappingMetadata, FleetProductMappingMetadata.Builder>(ADAPTER, unknownFields) {
  /**
   * `OMIT_IDENTITY` means the field is written only when it differs from its default "", which
   * matches the `!= ""` checks in the adapter.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val name: String = name

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  public val version: String = version

  /**
   * Copies both fields and the unknown bytes, so calling `build()` with no changes gives an
   * instance equal to this one.
   */
  override fun newBuilder(): Builder = Builder().apply {
    name = this@FleetProductMappingMetadata.name
    version = this@FleetProductMappingMetadata.version
    addUnknownFields(unknownFields)
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FleetProductMappingMetadata) return false
    // Unknown bytes count toward equality, so two messages with the same `name` and `version` but
    // different unrecognised fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (version != other.version) return false
    return true
  }

  /**
   * The hash is cached in `super.hashCode`, where 0 means "not computed yet"; a combined hash that
   * really is 0 is therefore recomputed on every call.
   */
  override fun hashCode(): Int {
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
    result += """name=${sanitize(name)}"""
    result += """version=${sanitize(version)}"""
    return result.joinToString(prefix = "FleetProductMappingMetadata{", separator = ", ", postfix =
        "}")
  }

  /**
   * Each default argument is the current value, so `copy(version = "2")` keeps `name` and the
   * unknown bytes.
   */
  fun copy(name: String = this.name, version: String = this.version, unknownFields: ByteString =
      this.unknownFields): FleetProductMappingMetadata = FleetProductMappingMetadata(name, version,
      unknownFields)

  public class Builder : Message.Builder<FleetProductMappingMetadata, Builder>() {
    @JvmField
    public var name: String = ""

    @JvmField
    public var version: String = ""

    override fun build(): FleetProductMappingMetadata = FleetProductMappingMetadata(
      name = name,
      version = version,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FleetProductMappingMetadata> = object :
        ProtoAdapter<FleetProductMappingMetadata>(
      FieldEncoding.LENGTH_DELIMITED, 
      FleetProductMappingMetadata::class, 
      "type.googleapis.com/com.stripe.terminal.terminal.pub.message.core.FleetProductMappingMetadata",
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/terminal/pub/message/core/terminal_common.proto"
    ) {
      // This must count exactly the bytes that `encode` writes, because a length-delimited parent
      // uses it as the length prefix. For example, `name` "ab" adds 1 tag byte, 1 length byte and
      // 2 data bytes, which is 4 bytes, while an empty `version` adds nothing.
      override fun encodedSize(value: FleetProductMappingMetadata): Int {
        var size = value.unknownFields.size
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        if (value.version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.version)
        return size
      }

      // Writes the fields in ascending tag order, then appends the unknown bytes.
      override fun encode(writer: ProtoWriter, value: FleetProductMappingMetadata) {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
        writer.writeBytes(value.unknownFields)
      }

      // `ReverseProtoWriter` fills its buffer back to front, so these steps run in the opposite
      // order to the forward `encode` and produce the same byte layout.
      override fun encode(writer: ReverseProtoWriter, value: FleetProductMappingMetadata) {
        writer.writeBytes(value.unknownFields)
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      // Starts from the defaults, so an absent tag leaves "". If a tag repeats, the later value
      // overwrites the earlier one. Any other tag is kept through `readUnknownField`, and
      // `forEachTag` returns those bytes.
      override fun decode(reader: ProtoReader): FleetProductMappingMetadata {
        var name: String = ""
        var version: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> version = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FleetProductMappingMetadata(
          name = name,
          version = version,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops the unknown bytes; `name` and `version` are kept as they are.
      override fun redact(value: FleetProductMappingMetadata): FleetProductMappingMetadata =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

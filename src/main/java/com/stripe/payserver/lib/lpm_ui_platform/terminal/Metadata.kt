/*
 * Holds a proto3 message pairing a codename string (tag 1) with a metadata_proto_version integer
 * (tag 2), with a Builder for stepwise construction and a ProtoAdapter that encodes and decodes
 * it. The adapter is passed to the Message base class. Default values, an empty codename and a
 * version of 0, are left out on encode, so a decoded message cannot tell an explicit 0 from an
 * absent field. Unrecognised tags are kept as raw bytes and written back after the known fields,
 * so they survive a round trip.
 */
package com.stripe.payserver.lib.lpm_ui_platform.terminal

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

public class Metadata(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val codename: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "metadataProtoVersion",
    schemaIndex = 1,
  )
  @JvmField
  public val metadata_proto_version: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Metadata, Metadata.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries both fields and the kept unknown bytes over, so the builder starts as an exact copy of
   * this message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.codename = codename
    builder.metadata_proto_version = metadata_proto_version
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    codename: String = this.codename,
    metadata_proto_version: Int = this.metadata_proto_version,
    unknownFields: ByteString = this.unknownFields,
  ): Metadata = Metadata(codename, metadata_proto_version, unknownFields)

  /**
   * Equality covers the unknown bytes as well as codename and version, checked in that order.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Metadata) return false
    if (unknownFields != other.unknownFields) return false
    if (codename != other.codename) return false
    if (metadata_proto_version != other.metadata_proto_version) return false
    return true
  }

  /**
   * Zero in the cached field means not computed yet, so a result that is itself zero is recomputed
   * on each call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + codename.hashCode()
      result = result * 37 + metadata_proto_version.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """codename=${sanitize(codename)}"""
    // The integer is printed as a plain number, while the codename goes through sanitize.
    result += """metadata_proto_version=$metadata_proto_version"""
    return result.joinToString(prefix = "Metadata{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<Metadata, Builder>() {
    @JvmField
    public var codename: String = ""

    @JvmField
    public var metadata_proto_version: Int = 0

    public override fun build(): Metadata = Metadata(codename, metadata_proto_version,
        buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Metadata> = object : ProtoAdapter<Metadata>(
      FieldEncoding.LENGTH_DELIMITED, 
      Metadata::class, 
      "type.googleapis.com/com.stripe.payserver.lib.lpm_ui_platform.terminal.Metadata", 
      Syntax.PROTO_3, 
      null, 
      "lib/lpm_ui_platform/terminal/proto/terminal_payment_method_specs.proto"
    ) {
      // Must agree with encode. A version of 3 adds 2 bytes, one key byte and a one-byte varint.
      // Since the field is INT32, a negative version is written as a ten-byte varint, so -1 adds
      // 11 bytes.
      public override fun encodedSize(value: Metadata): Int {
        var size = value.unknownFields.size
        if (value.codename != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.codename)
        if (value.metadata_proto_version != 0) size +=
            ProtoAdapter.INT32.encodedSizeWithTag(2, value.metadata_proto_version)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: Metadata) {
        if (value.codename != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.codename)
        }
        if (value.metadata_proto_version != 0) {
          ProtoAdapter.INT32.encodeWithTag(writer, 2, value.metadata_proto_version)
        }
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in reverse tag order, with the unknown bytes first, because this writer
      // prepends. The result matches the forward encode order.
      public override fun encode(writer: ReverseProtoWriter, value: Metadata) {
        writer.writeBytes(value.unknownFields)
        if (value.metadata_proto_version != 0) {
          ProtoAdapter.INT32.encodeWithTag(writer, 2, value.metadata_proto_version)
        }
        if (value.codename != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.codename)
        }
      }

      public override fun decode(reader: ProtoReader): Metadata {
        var codename: String = ""
        var metadata_proto_version: Int = 0
        // A repeated tag overwrites the earlier value, so the last one read wins. Unrecognised
        // tags are collected and returned as the message's unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> codename = ProtoAdapter.STRING.decode(reader)
            2 -> metadata_proto_version = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Metadata(
          codename = codename,
          metadata_proto_version = metadata_proto_version,
          unknownFields = unknownFields
        )
      }

      // Strips only the kept unknown bytes; codename and version stay as they are.
      public override fun redact(value: Metadata): Metadata = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

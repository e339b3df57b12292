/*
 * Holds a plugin's name and version as two immutable strings and maps them to and from protobuf
 * bytes through the companion ADAPTER. newBuilder, copy and decode all keep the unknown field
 * bytes, so tags this class does not recognize are written back out when the message is encoded
 * again. A string is put on the wire only when it is non-empty, which makes an empty value and a
 * missing field indistinguishable after decoding. The size and both encode methods have to agree
 * on that rule for nested length prefixes to match the bytes written.
 */
package com.stripe.proto.terminal.terminal.pub.message.core

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * The name and version of a vendor owned plugin.
 */
public class VendorOwnedPluginMetadata(
  /**
   * Name of the plugin.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val name: String = "",
  /**
   * Version of the plugin.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  public val version: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<VendorOwnedPluginMetadata, VendorOwnedPluginMetadata.Builder>(ADAPTER, unknownFields) {
  /**
   * Fills a new Builder with both strings and the kept unknown bytes, so editing one field and
   * calling build() leaves the rest as they were.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.version = version
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    name: String = this.name,
    version: String = this.version,
    unknownFields: ByteString = this.unknownFields,
  ): VendorOwnedPluginMetadata = VendorOwnedPluginMetadata(name, version, unknownFields)

  /**
   * Unknown bytes are part of equality: the same name and version decoded from inputs with
   * different extra tags compare unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VendorOwnedPluginMetadata) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (version != other.version) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 means not computed, so a true hash
   * of 0 is recomputed on each call. With hashes u, n, v the value is (u*37+n)*37+v, wrapping on
   * Int overflow.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + version.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Prints both strings through sanitize and omits unknownFields.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """name=${sanitize(name)}"""
    result += """version=${sanitize(version)}"""
    return result.joinToString(prefix = "VendorOwnedPluginMetadata{", separator = ", ", postfix =
        "}")
  }

  /**
   * Both fields default to empty strings, matching the constructor, so an unset builder builds an
   * all-empty message.
   */
  public class Builder : Message.Builder<VendorOwnedPluginMetadata,
      Builder>() {
    @JvmField
    public var name: String = ""

    @JvmField
    public var version: String = ""

    public override fun build(): VendorOwnedPluginMetadata = VendorOwnedPluginMetadata(
      name = name,
      version = version,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<VendorOwnedPluginMetadata> = object :
        ProtoAdapter<VendorOwnedPluginMetadata>(
      FieldEncoding.LENGTH_DELIMITED,
      VendorOwnedPluginMetadata::class,
      "type.googleapis.com/com.stripe.terminal.terminal.pub.message.core.VendorOwnedPluginMetadata",
      PROTO_3,
      null,
      "src/proto/com/stripe/terminal/terminal/pub/message/core/terminal_common.proto"
    ) {
      // Adds the tagged size of each non-empty string to the raw unknown byte count; name "" and
      // version "1.0" with no unknown bytes give 1 + 1 + 3 = 5.
      public override fun encodedSize(value: VendorOwnedPluginMetadata): Int {
        var size = value.unknownFields.size
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        if (value.version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.version)
        return size
      }

      // Emits tag 1 then tag 2, followed by the unknown bytes exactly as they were read.
      public override fun encode(writer: ProtoWriter, value: VendorOwnedPluginMetadata) {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
        writer.writeBytes(value.unknownFields)
      }

      // This writer prepends, so writing unknown bytes, then tag 2, then tag 1 yields the same
      // byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: VendorOwnedPluginMetadata) {
        writer.writeBytes(value.unknownFields)
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      // Absent tags leave their string empty; a repeated tag keeps the last value read. Other tags
      // are skipped into the unknown bytes that forEachTag returns.
      public override fun decode(reader: ProtoReader): VendorOwnedPluginMetadata {
        var name: String = ""
        var version: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> version = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VendorOwnedPluginMetadata(
          name = name,
          version = version,
          unknownFields = unknownFields
        )
      }

      // Clears only the unknown bytes and keeps name and version as they are.
      public override fun redact(value: VendorOwnedPluginMetadata): VendorOwnedPluginMetadata =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

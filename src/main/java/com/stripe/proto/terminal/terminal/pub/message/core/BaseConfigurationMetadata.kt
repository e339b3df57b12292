/*
 * Holds a proto3 message with a name, a version, a test flag and an operation mode, and turns it
 * into protobuf bytes and back through ADAPTER. A value can be made with the constructor, with a
 * Builder from newBuilder, with copy, or by decoding bytes. Any field equal to its default ("" for
 * the strings, false, or OPERATION_MODE_UNSPECIFIED) is left out when encoding and comes back as
 * that default when decoding, so a default value and a missing field look the same. Tags this
 * class does not know are kept as unknownFields bytes, written out again on encode, and counted in
 * equals and hashCode.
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
import okio.ByteString

class BaseConfigurationMetadata(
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
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isTest",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  @JvmField
  val is_test: Boolean = false,
  @field:WireField(
    tag = 4,
    adapter = "com.stripe.proto.terminal.terminal.pub.message.core.ConfigOperationMode#ADAPTER",
    jsonName = "operationMode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  @JvmField
  val operation_mode: ConfigOperationMode = ConfigOperationMode.OPERATION_MODE_UNSPECIFIED,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BaseConfigurationMetadata, BaseConfigurationMetadata.Builder>(ADAPTER, unknownFields) {
  /**
   * Every field and the unknown bytes are copied, so calling build() on an unchanged builder gives
   * back an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.version = version
    builder.is_test = is_test
    builder.operation_mode = operation_mode
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BaseConfigurationMetadata) return false
    // Two messages with the same four fields but different kept unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (version != other.version) return false
    if (is_test != other.is_test) return false
    if (operation_mode != other.operation_mode) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, and 0 means "not yet computed". A message whose real
    // hash is 0 is simply recomputed on each call, which still gives the right value because the
    // fields never change.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + version.hashCode()
      result = result * 37 + is_test.hashCode()
      result = result * 37 + operation_mode.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Only the four known fields are listed and unknownFields is left out. For example, a default
   * instance prints as BaseConfigurationMetadata{name=, version=, is_test=false,
   * operation_mode=OPERATION_MODE_UNSPECIFIED}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """name=$name"""
    result += """version=$version"""
    result += """is_test=$is_test"""
    result += """operation_mode=$operation_mode"""
    return result.joinToString(prefix = "BaseConfigurationMetadata{", separator = ", ", postfix = "}")
  }

  fun copy(
    name: String = this.name,
    version: String = this.version,
    is_test: Boolean = this.is_test,
    operation_mode: ConfigOperationMode = this.operation_mode,
    unknownFields: ByteString = this.unknownFields,
  ): BaseConfigurationMetadata = BaseConfigurationMetadata(name, version, is_test, operation_mode,
      unknownFields)

  class Builder : Message.Builder<BaseConfigurationMetadata, Builder>() {
    @JvmField
    var name: String = ""

    @JvmField
    var version: String = ""

    @JvmField
    var is_test: Boolean = false

    @JvmField
    var operation_mode: ConfigOperationMode = ConfigOperationMode.OPERATION_MODE_UNSPECIFIED

    // buildUnknownFields carries over any unknown bytes added to the builder, such as those copied
    // in by newBuilder.
    override fun build(): BaseConfigurationMetadata = BaseConfigurationMetadata(
      name = name,
      version = version,
      is_test = is_test,
      operation_mode = operation_mode,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BaseConfigurationMetadata> = object :
        ProtoAdapter<BaseConfigurationMetadata>(
      FieldEncoding.LENGTH_DELIMITED, 
      BaseConfigurationMetadata::class, 
      "type.googleapis.com/com.stripe.terminal.terminal.pub.message.core.BaseConfigurationMetadata", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/terminal/pub/message/core/terminal_common.proto"
    ) {
      // This must skip exactly the same default fields that encode skips. If it did not, the
      // length prefix written by an enclosing message would not match the bytes actually written.
      override fun encodedSize(value: BaseConfigurationMetadata): Int {
        var size = value.unknownFields.size
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        if (value.version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.version)
        if (value.is_test != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_test)
        if (value.operation_mode != ConfigOperationMode.OPERATION_MODE_UNSPECIFIED) size +=
            ConfigOperationMode.ADAPTER.encodedSizeWithTag(4, value.operation_mode)
        return size
      }

      override fun encode(writer: ProtoWriter, value: BaseConfigurationMetadata) {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
        if (value.is_test != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_test)
        if (value.operation_mode != ConfigOperationMode.OPERATION_MODE_UNSPECIFIED)
            ConfigOperationMode.ADAPTER.encodeWithTag(writer, 4, value.operation_mode)
        // Unknown bytes are written after the known fields, so fields this class cannot read
        // survive a decode and re-encode.
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter builds the output from back to front, so the steps run in the
      // opposite order. The finished bytes still read name, version, is_test, operation_mode, then
      // the unknown bytes, the same as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: BaseConfigurationMetadata) {
        writer.writeBytes(value.unknownFields)
        if (value.operation_mode != ConfigOperationMode.OPERATION_MODE_UNSPECIFIED)
            ConfigOperationMode.ADAPTER.encodeWithTag(writer, 4, value.operation_mode)
        if (value.is_test != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_test)
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      override fun decode(reader: ProtoReader): BaseConfigurationMetadata {
        var name: String = ""
        var version: String = ""
        var is_test: Boolean = false
        var operation_mode: ConfigOperationMode = ConfigOperationMode.OPERATION_MODE_UNSPECIFIED
        // If a tag appears more than once, the last value read wins, because each case simply
        // overwrites its local variable.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> version = ProtoAdapter.STRING.decode(reader)
            3 -> is_test = ProtoAdapter.BOOL.decode(reader)
            // An enum number with no constant, such as 7, throws EnumConstantNotFoundException.
            // The number is then kept as a varint unknown field so that re-encoding writes it out
            // again, and operation_mode stays OPERATION_MODE_UNSPECIFIED.
            4 -> try {
              operation_mode = ConfigOperationMode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return BaseConfigurationMetadata(
          name = name,
          version = version,
          is_test = is_test,
          operation_mode = operation_mode,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed; the four known fields are kept as they are.
      override fun redact(value: BaseConfigurationMetadata): BaseConfigurationMetadata = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

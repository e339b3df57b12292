/*
 * Defines an immutable proto3 message with a single string field, command, plus any unrecognized
 * bytes, and its Wire adapter. The companion ADAPTER, passed to the Message superclass, sizes,
 * encodes, decodes and redacts instances, and skips command on the wire when it is "". Changes go
 * through copy or through newBuilder, whose Builder holds command and the unknown bytes until
 * build makes a new instance.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema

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

public class IncompleteSdkCommandEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val command: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IncompleteSdkCommandEvent, IncompleteSdkCommandEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder gets the unknown fields too, so building from it keeps tags this class does not
   * recognize.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.command = command
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(command: String = this.command, unknownFields: ByteString = this.unknownFields):
      IncompleteSdkCommandEvent = IncompleteSdkCommandEvent(command, unknownFields)

  /**
   * Unknown bytes are compared first, so equal commands with different extra tags are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IncompleteSdkCommandEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (command != other.command) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, with 0 meaning not yet computed. The value is
   * unknownFields.hashCode() * 37 + command.hashCode().
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + command.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The command is passed through sanitize, so command "x" prints as
    // IncompleteSdkCommandEvent{command=x}.
    result += """command=${sanitize(command)}"""
    return result.joinToString(prefix = "IncompleteSdkCommandEvent{", separator = ", ", postfix =
        "}")
  }

  public class Builder : Message.Builder<IncompleteSdkCommandEvent, Builder>() {
    @JvmField
    public var command: String = ""

    /**
     * Unknown fields gathered by the builder are attached to the new message.
     */
    public override fun build(): IncompleteSdkCommandEvent = IncompleteSdkCommandEvent(
      command = command,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IncompleteSdkCommandEvent> = object :
        ProtoAdapter<IncompleteSdkCommandEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      IncompleteSdkCommandEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.IncompleteSdkCommandEvent", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      // Must match the bytes encode writes. Example: command "abc" adds a tag byte, a length byte
      // and three data bytes, so the size is unknownFields.size + 5; an empty command adds
      // nothing.
      public override fun encodedSize(value: IncompleteSdkCommandEvent): Int {
        var size = value.unknownFields.size
        if (value.command != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.command)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: IncompleteSdkCommandEvent): Unit {
        if (value.command != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.command)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output back to front, so unknown bytes are written before tag 1
      // to put them after it in the final bytes.
      public override fun encode(writer: ReverseProtoWriter, value: IncompleteSdkCommandEvent):
          Unit {
        writer.writeBytes(value.unknownFields)
        if (value.command != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.command)
      }

      // command stays "" if tag 1 is absent, and a repeated tag 1 keeps its last value. Other tags
      // are stored through readUnknownField and come back from forEachTag.
      public override fun decode(reader: ProtoReader): IncompleteSdkCommandEvent {
        var command: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> command = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IncompleteSdkCommandEvent(
          command = command,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; command stays unchanged.
      public override fun redact(value: IncompleteSdkCommandEvent): IncompleteSdkCommandEvent =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

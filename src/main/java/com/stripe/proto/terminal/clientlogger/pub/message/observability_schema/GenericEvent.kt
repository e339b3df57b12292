/*
 * Defines an immutable proto3 message with two string fields, type and event, plus any
 * unrecognized bytes, and the Wire adapter that turns it into protobuf bytes and back. Changes go
 * through copy or through newBuilder, which loads every field into a mutable Builder whose build
 * makes a new instance. The companion ADAPTER is handed to the Message superclass and does sizing,
 * forward and reverse encoding, decoding and redaction. Empty strings count as unset and are never
 * written.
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

/**
 * Generic event for any event type schema.
 */
public class GenericEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val type: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  public val event: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GenericEvent, GenericEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Unknown fields are copied too, so a message rebuilt from this builder still re-encodes tags
   * this class does not recognize.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.event = event
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    type: String = this.type,
    event: String = this.event,
    unknownFields: ByteString = this.unknownFields,
  ): GenericEvent = GenericEvent(type, event, unknownFields)

  /**
   * Unknown bytes take part in equality, so two events with equal type and event still differ if
   * one was decoded with extra tags.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GenericEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (event != other.event) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed. Unknown
   * fields, type and event are folded in that order with multiplier 37.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + event.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Each value passes through sanitize before joining, so type "a" and event "b" print as
    // GenericEvent{type=a, event=b}.
    result += """type=${sanitize(type)}"""
    result += """event=${sanitize(event)}"""
    return result.joinToString(prefix = "GenericEvent{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<GenericEvent, Builder>() {
    @JvmField
    public var type: String = ""

    @JvmField
    public var event: String = ""

    public override fun build(): GenericEvent = GenericEvent(
      type = type,
      event = event,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GenericEvent> = object : ProtoAdapter<GenericEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      GenericEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.GenericEvent", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/observability_schema_model.proto"
    ) {
      // Must count exactly the bytes the encode methods write. Example: type "ab" and event "" add
      // one tag byte, one length byte and two data bytes, so the size is unknownFields.size + 4.
      public override fun encodedSize(value: GenericEvent): Int {
        var size = value.unknownFields.size
        if (value.type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.type)
        if (value.event != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.event)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GenericEvent): Unit {
        if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
        if (value.event != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.event)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the calls run in reverse: unknown
      // bytes, then tag 2, then tag 1. The output has the same layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: GenericEvent): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.event != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.event)
        if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
      }

      // Fields missing from the input keep their "" default. If a tag repeats, the last value
      // wins. Other tags are gathered by forEachTag and returned as unknownFields.
      public override fun decode(reader: ProtoReader): GenericEvent {
        var type: String = ""
        var event: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> type = ProtoAdapter.STRING.decode(reader)
            2 -> event = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GenericEvent(
          type = type,
          event = event,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; type and event are kept as they are.
      public override fun redact(value: GenericEvent): GenericEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

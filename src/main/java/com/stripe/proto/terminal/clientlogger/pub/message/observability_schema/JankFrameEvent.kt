/*
 * Holds one proto3 message made of three strings and two floats, and converts it to and from
 * protobuf wire bytes. ADAPTER.decode reads tags into local defaults and then builds an immutable
 * instance. encode and encodedSize skip any field that still holds its default and must agree on
 * which fields those are. newBuilder, Builder.build and copy carry the unread unknownFields bytes
 * along, so tags this class does not know survive a decode, edit and re-encode round trip.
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
 * Every field defaults to its proto3 identity value, an empty string or 0.0f. OMIT_IDENTITY means
 * those values are never written, so after a decode a field that was absent cannot be told apart
 * from one that was explicitly set to its default.
 */
public class JankFrameEvent(
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "mainlandDeviceType",
    schemaIndex = 0,
  )
  @JvmField
  public val mainland_device_type: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "currentViewName",
    schemaIndex = 1,
  )
  @JvmField
  public val current_view_name: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "previousViewName",
    schemaIndex = 2,
  )
  @JvmField
  public val previous_view_name: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "frameStartNanos",
    schemaIndex = 3,
  )
  @JvmField
  public val frame_start_nanos: Float = 0.0f,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "frameDurationUiNanos",
    schemaIndex = 4,
  )
  @JvmField
  public val frame_duration_ui_nanos: Float = 0.0f,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<JankFrameEvent, JankFrameEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field plus the unknown field bytes, so build() on an unchanged builder gives a
   * message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.mainland_device_type = mainland_device_type
    builder.current_view_name = current_view_name
    builder.previous_view_name = previous_view_name
    builder.frame_start_nanos = frame_start_nanos
    builder.frame_duration_ui_nanos = frame_duration_ui_nanos
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so callers name only the fields they change, for
   * example copy(current_view_name = "x").
   */
  public fun copy(
    mainland_device_type: String = this.mainland_device_type,
    current_view_name: String = this.current_view_name,
    previous_view_name: String = this.previous_view_name,
    frame_start_nanos: Float = this.frame_start_nanos,
    frame_duration_ui_nanos: Float = this.frame_duration_ui_nanos,
    unknownFields: ByteString = this.unknownFields,
  ): JankFrameEvent = JankFrameEvent(mainland_device_type, current_view_name, previous_view_name,
      frame_start_nanos, frame_duration_ui_nanos, unknownFields)

  /**
   * unknownFields take part in equality, so two messages whose known fields match but whose
   * decoded bytes held different unknown tags are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is JankFrameEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (mainland_device_type != other.mainland_device_type) return false
    if (current_view_name != other.current_view_name) return false
    if (previous_view_name != other.previous_view_name) return false
    if (frame_start_nanos != other.frame_start_nanos) return false
    if (frame_duration_ui_nanos != other.frame_duration_ui_nanos) return false
    return true
  }

  /**
   * The computed value is cached in the inherited hashCode field, and 0 marks it as not yet
   * computed. The fold starts from unknownFields and multiplies by 37 before adding each field, in
   * declaration order, so any change to the field order changes the hash.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + mainland_device_type.hashCode()
      result = result * 37 + current_view_name.hashCode()
      result = result * 37 + previous_view_name.hashCode()
      result = result * 37 + frame_start_nanos.hashCode()
      result = result * 37 + frame_duration_ui_nanos.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * String fields go through sanitize, while the floats are printed as plain Kotlin values.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """mainland_device_type=${sanitize(mainland_device_type)}"""
    result += """current_view_name=${sanitize(current_view_name)}"""
    result += """previous_view_name=${sanitize(previous_view_name)}"""
    result += """frame_start_nanos=$frame_start_nanos"""
    result += """frame_duration_ui_nanos=$frame_duration_ui_nanos"""
    return result.joinToString(prefix = "JankFrameEvent{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<JankFrameEvent, Builder>() {
    @JvmField
    public var mainland_device_type: String = ""

    @JvmField
    public var current_view_name: String = ""

    @JvmField
    public var previous_view_name: String = ""

    @JvmField
    public var frame_start_nanos: Float = 0.0f

    @JvmField
    public var frame_duration_ui_nanos: Float = 0.0f

    /**
     * buildUnknownFields returns whatever unknown bytes were added, for example through
     * newBuilder, and an empty ByteString when none were added.
     */
    public override fun build(): JankFrameEvent = JankFrameEvent(
      mainland_device_type = mainland_device_type,
      current_view_name = current_view_name,
      previous_view_name = previous_view_name,
      frame_start_nanos = frame_start_nanos,
      frame_duration_ui_nanos = frame_duration_ui_nanos,
      unknownFields = buildUnknownFields())
  }

  public companion object {
    /**
     * The type URL and the proto source path identify the schema this message belongs to.
     * FieldEncoding.LENGTH_DELIMITED is how the message is framed when it is nested inside another
     * message.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<JankFrameEvent> = object : ProtoAdapter<JankFrameEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      JankFrameEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.JankFrameEvent", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      // Uses exactly the same skip tests as both encode methods, so the size it returns matches
      // the bytes they write. For example, a mainland_device_type of "ab" adds 4 bytes (one tag
      // byte, one length byte and two data bytes), and a non-zero frame_start_nanos adds 5 bytes
      // (one tag byte and four fixed bytes).
      public override fun encodedSize(`value`: JankFrameEvent): Int {
        var size = value.unknownFields.size
        if (value.mainland_device_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.mainland_device_type)
        if (value.current_view_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.current_view_name)
        if (value.previous_view_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.previous_view_name)
        // Float.equals treats -0.0f as different from 0.0f, so a negative zero is counted and
        // written rather than omitted.
        if (!value.frame_start_nanos.equals(0.0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.frame_start_nanos)
        if (!value.frame_duration_ui_nanos.equals(0.0f)) size +=
            ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.frame_duration_ui_nanos)
        return size
      }

      // Writes the known fields in ascending tag order and appends the unknown field bytes last.
      public override fun encode(writer: ProtoWriter, `value`: JankFrameEvent) {
        if (value.mainland_device_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.mainland_device_type)
        if (value.current_view_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.current_view_name)
        if (value.previous_view_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.previous_view_name)
        if (!value.frame_start_nanos.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 5,
            value.frame_start_nanos)
        if (!value.frame_duration_ui_nanos.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 6,
            value.frame_duration_ui_nanos)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter lays bytes down from the end backwards, so the calls run in the
      // opposite order: unknown fields first, then tag 6 down to tag 2. The finished bytes then
      // match the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: JankFrameEvent) {
        writer.writeBytes(value.unknownFields)
        if (!value.frame_duration_ui_nanos.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 6,
            value.frame_duration_ui_nanos)
        if (!value.frame_start_nanos.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 5,
            value.frame_start_nanos)
        if (value.previous_view_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.previous_view_name)
        if (value.current_view_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.current_view_name)
        if (value.mainland_device_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.mainland_device_type)
      }

      // Each local starts at its default, so a tag missing from the input leaves the field at ""
      // or 0.0f. If a tag appears more than once, the last value read wins.
      public override fun decode(reader: ProtoReader): JankFrameEvent {
        var mainland_device_type: String = ""
        var current_view_name: String = ""
        var previous_view_name: String = ""
        var frame_start_nanos: Float = 0.0f
        var frame_duration_ui_nanos: Float = 0.0f
        // forEachTag returns the bytes collected by readUnknownField for any tag other than 2 to
        // 6, and those bytes become unknownFields on the result.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            2 -> mainland_device_type = ProtoAdapter.STRING.decode(reader)
            3 -> current_view_name = ProtoAdapter.STRING.decode(reader)
            4 -> previous_view_name = ProtoAdapter.STRING.decode(reader)
            5 -> frame_start_nanos = ProtoAdapter.FLOAT.decode(reader)
            6 -> frame_duration_ui_nanos = ProtoAdapter.FLOAT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return JankFrameEvent(
          mainland_device_type = mainland_device_type,
          current_view_name = current_view_name,
          previous_view_name = previous_view_name,
          frame_start_nanos = frame_start_nanos,
          frame_duration_ui_nanos = frame_duration_ui_nanos,
          unknownFields = unknownFields
        )
      }

      // No field is marked as redacted, so redaction only strips the unknown field bytes and keeps
      // all five known values.
      public override fun redact(`value`: JankFrameEvent): JankFrameEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Keeps the serialized form of the class stable for Java serialization.
     */
    private const val serialVersionUID: Long = 0L
  }
}

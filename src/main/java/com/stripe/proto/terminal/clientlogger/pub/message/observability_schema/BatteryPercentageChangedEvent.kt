/*
 * Holds one protobuf event that carries a single float battery percentage, plus any bytes read
 * from the wire under tags this class does not recognise. Instances are made directly, through
 * copy, or through the mutable Builder, whose build() takes a snapshot of its fields. The
 * companion ADAPTER converts instances to and from proto3 bytes and leaves field 1 out when it
 * holds 0f. The equals, hashCode and toString methods all read the same stored state.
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
import kotlin.jvm.JvmField
import okio.ByteString

class BatteryPercentageChangedEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    jsonName = "batteryPercentage",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val battery_percentage: Float = 0f,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BatteryPercentageChangedEvent, BatteryPercentageChangedEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * The retained unknown bytes are carried over as well, so calling build() on an untouched
   * builder gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.battery_percentage = battery_percentage
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any argument left out keeps this instance's value, and the receiver itself is not changed.
   */
  fun copy(battery_percentage: Float = this.battery_percentage, unknownFields: ByteString =
      this.unknownFields): BatteryPercentageChangedEvent =
      BatteryPercentageChangedEvent(battery_percentage, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatteryPercentageChangedEvent) return false
    // Unknown fields count toward equality, so two events with the same percentage but different
    // unrecognised bytes are not equal.
    return unknownFields == other.unknownFields && battery_percentage == other.battery_percentage
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, and 0 means it has not been computed
    // yet. A hash that really works out to 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + battery_percentage.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Unknown fields are left out of the text.
    result += """battery_percentage=$battery_percentage"""
    return result.joinToString(prefix = "BatteryPercentageChangedEvent{", separator = ", ", postfix =
        "}")
  }

  /**
   * A new builder starts at 0f with no unknown fields, and build() gathers any unknown fields that
   * were added to it.
   */
  class Builder : Message.Builder<BatteryPercentageChangedEvent,
      Builder>() {
    @JvmField
    var battery_percentage: Float = 0f

    override fun build(): BatteryPercentageChangedEvent = BatteryPercentageChangedEvent(battery_percentage,
        buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BatteryPercentageChangedEvent> = object :
        ProtoAdapter<BatteryPercentageChangedEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatteryPercentageChangedEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.BatteryPercentageChangedEvent",
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      // Boxed (bitwise) comparison, so -0.0 is still written out
      override fun encodedSize(value: BatteryPercentageChangedEvent): Int {
        var size = value.unknownFields.size
        // This method must make the same skip decision as encode. For example, 50f costs one tag
        // byte, (1<<3)|5 = 0x0D, plus four fixed bytes, which is 5 bytes in total plus the size of
        // the unknown fields.
        if (!value.battery_percentage.equals(0f)) size += FLOAT.encodedSizeWithTag(1, value.battery_percentage)
        return size
      }

      override fun encode(writer: ProtoWriter, value: BatteryPercentageChangedEvent) {
        if (!value.battery_percentage.equals(0f)) FLOAT.encodeWithTag(writer, 1, value.battery_percentage)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: BatteryPercentageChangedEvent) {
        // The reverse writer fills the buffer from the end. Writing the unknown fields first
        // therefore places them after field 1, which matches the layout the forward encode
        // produces.
        writer.writeBytes(value.unknownFields)
        if (!value.battery_percentage.equals(0f)) FLOAT.encodeWithTag(writer, 1, value.battery_percentage)
      }

      override fun decode(reader: ProtoReader): BatteryPercentageChangedEvent {
        var battery_percentage = 0f
        // forEachTag reads until the message ends and returns the bytes of every tag that was
        // passed to readUnknownField. If tag 1 appears more than once, the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> battery_percentage = FLOAT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BatteryPercentageChangedEvent(
          battery_percentage = battery_percentage,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped, and battery_percentage is kept as it is.
      override fun redact(value: BatteryPercentageChangedEvent): BatteryPercentageChangedEvent =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}

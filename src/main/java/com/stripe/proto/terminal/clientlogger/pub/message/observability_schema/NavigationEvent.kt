/*
 * Models a proto3 message with a single enum field, destination, as an immutable Wire message and
 * converts it to and from protobuf bytes. The companion ADAPTER handles sizing, encoding, decoding
 * and redaction. Builder and newBuilder carry the destination and any unknown fields between
 * builder and message. Field 1 is left out when it holds the zero value, so a default event
 * encodes only its unknown fields. On decode, enum numbers that Destination lacks are kept as
 * unknown fields.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import java.io.IOException
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Event recording a navigation to a destination.
 */
public class NavigationEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.NavigationEvent${'$'}Destination#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  val destination: Destination = Destination.UNKNOWN_NAVIGATION_DESTINATION,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NavigationEvent, NavigationEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies unknown fields as well as destination, so build() on the result gives a message equal
   * to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.destination = destination
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(destination: Destination = this.destination, unknownFields: ByteString =
      this.unknownFields): NavigationEvent = NavigationEvent(destination, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NavigationEvent) return false
    // Two events with the same destination but different retained unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    return destination == other.destination
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited field, with 0 meaning "not yet computed", so a hash that
    // really comes out as 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + destination.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """destination=$destination"""
    return result.joinToString(prefix = "NavigationEvent{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<NavigationEvent, Builder>() {
    @JvmField
    public var destination: Destination = Destination.UNKNOWN_NAVIGATION_DESTINATION

    /**
     * Attaches whatever unknown fields were added to the builder, such as those copied in by
     * newBuilder.
     */
    public override fun build(): NavigationEvent = NavigationEvent(destination, buildUnknownFields())
  }

  public enum class Destination(
    override val `value`: Int,
  ) : WireEnum {
    UNKNOWN_NAVIGATION_DESTINATION(0),
    REDIRECT(1),
    HOME(2),
    ADMIN(3),
    REGISTRATION(4),
    TRANSACTION(5),
    WIFI(6),
    LOCALE(7),
    DEBUG(8),
    DIAGNOSTICS(9),
    OOBE(10),
    UPDATER(11),
    BOOT(12),
    POP_BACK_STACK(13),
    FORM(14),
    BARCODE_SCANNER(15),
    ;

    public companion object {
      /**
       * Uses proto3 semantics with UNKNOWN_NAVIGATION_DESTINATION as the identity value. A null
       * from fromValue makes decoding throw EnumConstantNotFoundException, which NavigationEvent's
       * decode catches.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Destination> = object : EnumAdapter<Destination>(
        Destination::class,
        Syntax.PROTO_3,
        UNKNOWN_NAVIGATION_DESTINATION
      ) {
        public override fun fromValue(`value`: Int): Destination? = Destination.fromValue(value)
      }

      /**
       * Maps a wire number to its constant. Any number outside 0 to 15, for example 16 or -1,
       * gives null.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): Destination? = when (value) {
        0 -> UNKNOWN_NAVIGATION_DESTINATION
        1 -> REDIRECT
        2 -> HOME
        3 -> ADMIN
        4 -> REGISTRATION
        5 -> TRANSACTION
        6 -> WIFI
        7 -> LOCALE
        8 -> DEBUG
        9 -> DIAGNOSTICS
        10 -> OOBE
        11 -> UPDATER
        12 -> BOOT
        13 -> POP_BACK_STACK
        14 -> FORM
        15 -> BARCODE_SCANNER
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NavigationEvent> = object : ProtoAdapter<NavigationEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      NavigationEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.NavigationEvent",
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      public override fun encodedSize(`value`: NavigationEvent): Int {
        var size = value.unknownFields.size
        // The identity value adds nothing, in line with OMIT_IDENTITY. For HOME, the one-byte key
        // for tag 1 plus the one-byte varint 2 adds 2 bytes.
        if (value.destination != Destination.UNKNOWN_NAVIGATION_DESTINATION) {
          size += Destination.ADAPTER.encodedSizeWithTag(1, value.destination)
        }
        return size
      }

      @Throws(IOException::class)
      public override fun encode(writer: ProtoWriter, `value`: NavigationEvent): Unit {
        if (value.destination != Destination.UNKNOWN_NAVIGATION_DESTINATION) {
          Destination.ADAPTER.encodeWithTag(writer, 1, value.destination)
        }
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      public override fun encode(writer: ReverseProtoWriter, `value`: NavigationEvent): Unit {
        // ReverseProtoWriter fills from the end, so unknown fields are written first to land after
        // field 1, which is the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.destination != Destination.UNKNOWN_NAVIGATION_DESTINATION) {
          Destination.ADAPTER.encodeWithTag(writer, 1, value.destination)
        }
      }

      @Throws(IOException::class)
      public override fun decode(reader: ProtoReader): NavigationEvent {
        var destination: Destination = Destination.UNKNOWN_NAVIGATION_DESTINATION
        // Reads fields until the end of the message and returns the bytes of every field routed to
        // readUnknownField or addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 ->
                try {
                  destination = Destination.ADAPTER.decode(reader)
                } catch (e: EnumConstantNotFoundException) {
                  // An unrecognised number such as 16 is kept as a varint under tag 1. destination
                  // then keeps its default, but re-encoding still emits the original number.
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
            else -> reader.readUnknownField(tag)
          }
        }
        return NavigationEvent(
          destination = destination,
          unknownFields = unknownFields
        )
      }

      // Redaction only strips unknown fields; the destination value is kept.
      public override fun redact(`value`: NavigationEvent): NavigationEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

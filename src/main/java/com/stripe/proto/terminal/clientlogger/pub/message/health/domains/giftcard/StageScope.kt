/*
 * Holds an immutable proto3 message whose two Timer fields form the oneof "event", so an instance
 * carries a network-call duration, an end-to-end duration, or neither. Builder, copy and decode
 * all end in the constructor, whose init check rejects having both set. ADAPTER converts instances
 * to and from protobuf bytes. Tags it does not recognize are kept in unknownFields, so they
 * survive a decode-then-encode round trip. redact clears those kept bytes and redacts each nested
 * Timer.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.health.domains.giftcard

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.Internal
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer
import okio.ByteString
import kotlin.jvm.JvmField

public class StageScope(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer#ADAPTER",
    jsonName = "networkCallDuration",
    oneofName = "event",
    schemaIndex = 0,
  )
  @JvmField
  public val network_call_duration: Timer? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer#ADAPTER",
    jsonName = "endToEndDuration",
    oneofName = "event",
    schemaIndex = 1,
  )
  @JvmField
  public val end_to_end_duration: Timer? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<StageScope, StageScope.Builder>(ADAPTER, unknownFields) {
  /**
   * Every construction path runs this check, including decode, copy and Builder.build. Passing two
   * non-null Timers throws IllegalArgumentException.
   */
  init {
    require(Internal.countNonNull(network_call_duration, end_to_end_duration) <= 1) {
      "At most one of network_call_duration, end_to_end_duration may be non-null"
    }
  }

  /**
   * The builder starts as a mutable copy of this message, unknown fields included, so edited
   * values can be rebuilt without losing data.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.network_call_duration = network_call_duration
    builder.end_to_end_duration = end_to_end_duration
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    network_call_duration: Timer? = this.network_call_duration,
    end_to_end_duration: Timer? = this.end_to_end_duration,
    unknownFields: ByteString = this.unknownFields
  ): StageScope = StageScope(network_call_duration, end_to_end_duration, unknownFields)

  /**
   * unknownFields count toward equality, so two messages with the same timers but different
   * unrecognized bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StageScope) return false
    if (unknownFields != other.unknownFields) return false
    if (network_call_duration != other.network_call_duration) return false
    if (end_to_end_duration != other.end_to_end_duration) return false
    return true
  }

  /**
   * The hash is cached in the base-class field, where 0 means not yet computed, so a hash that
   * really comes out as 0 is recomputed on each call. With an unknownFields hash h, a network
   * timer hash a and no end-to-end timer, the result is (h*37 + a)*37.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (network_call_duration?.hashCode() ?: 0)
      result = result * 37 + (end_to_end_duration?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so a message with neither timer prints as StageScope{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (network_call_duration != null) result += """network_call_duration=$network_call_duration"""
    if (end_to_end_duration != null) result += """end_to_end_duration=$end_to_end_duration"""
    return result.joinToString(prefix = "StageScope{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<StageScope, Builder>() {
    @JvmField
    public var network_call_duration: Timer? = null

    @JvmField
    public var end_to_end_duration: Timer? = null

    /**
     * The oneof rule is not checked while fields are assigned. Setting both timers here only fails
     * when build calls the constructor.
     */
    public override fun build(): StageScope =
        StageScope(network_call_duration, end_to_end_duration, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StageScope> = object : ProtoAdapter<StageScope>(
      FieldEncoding.LENGTH_DELIMITED, 
      StageScope::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.health.domains.giftcard.StageScope",
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/health/domains/giftcard/gift_card_health.proto"
    ) {
      // An absent field adds nothing, since encodedSizeWithTag yields 0 for null. This total has
      // to match the byte count that encode writes.
      public override fun encodedSize(`value`: StageScope): Int {
        var size = value.unknownFields.size
        size += Timer.ADAPTER.encodedSizeWithTag(1, value.network_call_duration)
        size += Timer.ADAPTER.encodedSizeWithTag(2, value.end_to_end_duration)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: StageScope) {
        Timer.ADAPTER.encodeWithTag(writer, 1, value.network_call_duration)
        Timer.ADAPTER.encodeWithTag(writer, 2, value.end_to_end_duration)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields are written in the opposite
      // order. The resulting bytes match the forward encode: tag 1, then tag 2, then unknown
      // fields.
      public override fun encode(writer: ReverseProtoWriter, `value`: StageScope) {
        writer.writeBytes(value.unknownFields)
        Timer.ADAPTER.encodeWithTag(writer, 2, value.end_to_end_duration)
        Timer.ADAPTER.encodeWithTag(writer, 1, value.network_call_duration)
      }

      public override fun decode(reader: ProtoReader): StageScope {
        var network_call_duration: Timer? = null
        var end_to_end_duration: Timer? = null
        // forEachTag collects the bytes of every tag not handled here. If a tag appears twice, its
        // later value replaces the earlier one. Input holding both tag 1 and tag 2 fails the init
        // check when the message is built.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> network_call_duration = Timer.ADAPTER.decode(reader)
            2 -> end_to_end_duration = Timer.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StageScope(
          network_call_duration = network_call_duration,
          end_to_end_duration = end_to_end_duration,
          unknownFields = unknownFields
        )
      }

      // Unknown fields are replaced with empty bytes, and each present Timer goes through its own
      // adapter's redact.
      public override fun redact(`value`: StageScope): StageScope = value.copy(
        network_call_duration = value.network_call_duration?.let(Timer.ADAPTER::redact),
        end_to_end_duration = value.end_to_end_duration?.let(Timer.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

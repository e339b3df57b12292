/*
 * Holds one protobuf message whose "event" oneof carries a Counter under either operation_error
 * (tag 1) or unexpected_error (tag 2), and keeps fields it does not know as raw bytes. Instances
 * are made directly, through Builder.build or copy, or by ADAPTER.decode, and each route ends in
 * the constructor, so the init check means no instance holds both counters. ADAPTER sizes, writes
 * and reads each present counter through Counter.ADAPTER. equals, hashCode and toString each read
 * the same three properties, so a new field must be added to each.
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
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter
import okio.ByteString

class DiscreteScope(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    jsonName = "operationError",
    oneofName = "event",
    schemaIndex = 0
  )
  @JvmField
  val operation_error: Counter? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter#ADAPTER",
    jsonName = "unexpectedError",
    oneofName = "event",
    schemaIndex = 1
  )
  @JvmField
  val unexpected_error: Counter? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DiscreteScope, DiscreteScope.Builder>(ADAPTER, unknownFields) {
  init {
    // Setting both counters throws IllegalArgumentException here; leaving both null is allowed.
    require(Internal.countNonNull(operation_error, unexpected_error) <= 1) {
      "At most one of operation_error, unexpected_error may be non-null"
    }
  }

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.operation_error = operation_error
    builder.unexpected_error = unexpected_error
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DiscreteScope) return false
    if (unknownFields != other.unknownFields) return false
    if (operation_error != other.operation_error) return false
    if (unexpected_error != other.unexpected_error) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the value, with 0 meaning not yet computed, so a result that happens
    // to be 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // For example, an unknown-fields hash of 5, a counter hash of 2 and a null unexpected_error
      // give (5*37+2)*37+0 = 6919.
      result = result * 37 + (operation_error?.hashCode() ?: 0)
      result = result * 37 + (unexpected_error?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are skipped, so an empty message prints as DiscreteScope{}.
    if (operation_error != null) result += """operation_error=$operation_error"""
    if (unexpected_error != null) result += """unexpected_error=$unexpected_error"""
    return result.joinToString(prefix = "DiscreteScope{", separator = ", ", postfix = "}")
  }

  /**
   * Goes through the constructor, so copy(unexpected_error = x) on an instance holding
   * operation_error throws unless operation_error is also passed as null.
   */
  fun copy(
    operation_error: Counter? = this.operation_error,
    unexpected_error: Counter? = this.unexpected_error,
    unknownFields: ByteString = this.unknownFields
  ): DiscreteScope = DiscreteScope(operation_error, unexpected_error, unknownFields)

  /**
   * Both fields can be assigned freely; the oneof rule is checked only when build() calls the
   * constructor.
   */
  class Builder : Message.Builder<DiscreteScope, Builder>() {
    @JvmField
    var operation_error: Counter? = null

    @JvmField
    var unexpected_error: Counter? = null

    override fun build(): DiscreteScope = DiscreteScope(
      operation_error = operation_error,
      unexpected_error = unexpected_error,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DiscreteScope> = object : ProtoAdapter<DiscreteScope>(
      FieldEncoding.LENGTH_DELIMITED,
      DiscreteScope::class,
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.health.domains.giftcard.DiscreteScope",
      Syntax.PROTO_3,
      null,
      "src/proto/com/stripe/terminal/clientlogger/pub/message/health/domains/giftcard/gift_card_health.proto"
    ) {
      override fun encodedSize(value: DiscreteScope): Int {
        var size = value.unknownFields.size
        // A null counter adds 0; a counter whose body is 3 bytes adds 5: one key byte for tag 1,
        // one length byte, then the body.
        size += Counter.ADAPTER.encodedSizeWithTag(1, value.operation_error)
        size += Counter.ADAPTER.encodedSizeWithTag(2, value.unexpected_error)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DiscreteScope) {
        Counter.ADAPTER.encodeWithTag(writer, 1, value.operation_error)
        Counter.ADAPTER.encodeWithTag(writer, 2, value.unexpected_error)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the fields go in reverse order and
      // come out as tag 1, tag 2, then unknown bytes, as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: DiscreteScope) {
        writer.writeBytes(value.unknownFields)
        Counter.ADAPTER.encodeWithTag(writer, 2, value.unexpected_error)
        Counter.ADAPTER.encodeWithTag(writer, 1, value.operation_error)
      }

      override fun decode(reader: ProtoReader): DiscreteScope {
        var operation_error: Counter? = null
        var unexpected_error: Counter? = null
        // forEachTag returns the bytes of every skipped tag as unknownFields. A repeated tag keeps
        // only its last value, and input holding both tags 1 and 2 makes the constructor below
        // throw.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> operation_error = Counter.ADAPTER.decode(reader)
            2 -> unexpected_error = Counter.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DiscreteScope(
          operation_error = operation_error,
          unexpected_error = unexpected_error,
          unknownFields = unknownFields
        )
      }

      // Whichever counter is present is redacted by Counter.ADAPTER, and all unknown bytes are
      // dropped.
      override fun redact(value: DiscreteScope): DiscreteScope = value.copy(
        operation_error = value.operation_error?.let(Counter.ADAPTER::redact),
        unexpected_error = value.unexpected_error?.let(Counter.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

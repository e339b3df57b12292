/*
 * Holds one protobuf message whose "scope" oneof carries either a DiscreteScope under discrete
 * (tag 1) or a StageScope under stage (tag 2), and keeps unknown fields as raw bytes.
 * Builder.build, copy and ADAPTER.decode all end in the constructor, so its init check means at
 * most one scope is ever set. ADAPTER sizes, writes and reads each present scope through that
 * type's own ADAPTER, so a DiscreteScope's counter is encoded nested inside this message's tag 1
 * bytes.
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
import okio.ByteString

class GiftCardDomain(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.domains.giftcard.DiscreteScope#ADAPTER",
    oneofName = "scope",
    schemaIndex = 0
  )
  @JvmField
  val discrete: DiscreteScope? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.health.domains.giftcard.StageScope#ADAPTER",
    oneofName = "scope",
    schemaIndex = 1
  )
  @JvmField
  val stage: StageScope? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GiftCardDomain, GiftCardDomain.Builder>(ADAPTER, unknownFields) {
  init {
    // Setting both scopes throws IllegalArgumentException; setting neither is valid.
    require(Internal.countNonNull(discrete, stage) <= 1) {
      "At most one of discrete, stage may be non-null"
    }
  }

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.discrete = discrete
    builder.stage = stage
    // Carries the kept unknown bytes over, so a message rebuilt from this builder still writes
    // them out.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GiftCardDomain) return false
    // Unknown bytes count toward equality, so two messages with equal scopes but different unknown
    // fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (discrete != other.discrete) return false
    if (stage != other.stage) return false
    return true
  }

  override fun hashCode(): Int {
    // As in DiscreteScope, 0 marks the cache as empty, so a computed hash of 0 is worked out again
    // on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (discrete?.hashCode() ?: 0)
      result = result * 37 + (stage?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (discrete != null) result += """discrete=$discrete"""
    if (stage != null) result += """stage=$stage"""
    return result.joinToString(prefix = "GiftCardDomain{", separator = ", ", postfix = "}")
  }

  fun copy(
    discrete: DiscreteScope? = this.discrete,
    stage: StageScope? = this.stage,
    unknownFields: ByteString = this.unknownFields
  ): GiftCardDomain = GiftCardDomain(discrete, stage, unknownFields)

  /**
   * As in DiscreteScope.Builder, having both fields set is rejected only when build() runs.
   */
  class Builder : Message.Builder<GiftCardDomain, Builder>() {
    @JvmField
    var discrete: DiscreteScope? = null

    @JvmField
    var stage: StageScope? = null

    override fun build(): GiftCardDomain = GiftCardDomain(
      discrete = discrete,
      stage = stage,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GiftCardDomain> = object : ProtoAdapter<GiftCardDomain>(
      FieldEncoding.LENGTH_DELIMITED,
      GiftCardDomain::class,
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.health.domains.giftcard.GiftCardDomain",
      Syntax.PROTO_3,
      null,
      "src/proto/com/stripe/terminal/clientlogger/pub/message/health/domains/giftcard/gift_card_health.proto"
    ) {
      override fun encodedSize(value: GiftCardDomain): Int {
        var size = value.unknownFields.size
        size += DiscreteScope.ADAPTER.encodedSizeWithTag(1, value.discrete)
        // An absent scope adds 0; a present one adds its key byte, its length prefix and its
        // encoded body.
        size += StageScope.ADAPTER.encodedSizeWithTag(2, value.stage)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GiftCardDomain) {
        DiscreteScope.ADAPTER.encodeWithTag(writer, 1, value.discrete)
        StageScope.ADAPTER.encodeWithTag(writer, 2, value.stage)
        writer.writeBytes(value.unknownFields)
      }

      // Writing in reverse leaves tag 1 first, tag 2 next and unknown bytes last once the buffer
      // is read forward.
      override fun encode(writer: ReverseProtoWriter, value: GiftCardDomain) {
        writer.writeBytes(value.unknownFields)
        StageScope.ADAPTER.encodeWithTag(writer, 2, value.stage)
        DiscreteScope.ADAPTER.encodeWithTag(writer, 1, value.discrete)
      }

      override fun decode(reader: ProtoReader): GiftCardDomain {
        var discrete: DiscreteScope? = null
        var stage: StageScope? = null
        // A repeated tag replaces the earlier value without merging it, and input holding both
        // tags makes the constructor below throw.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> discrete = DiscreteScope.ADAPTER.decode(reader)
            2 -> stage = StageScope.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GiftCardDomain(
          discrete = discrete,
          stage = stage,
          unknownFields = unknownFields
        )
      }

      // Each present scope is redacted by its own adapter, so redaction reaches the counters
      // inside a DiscreteScope; unknown bytes are dropped here and inside DiscreteScope.
      override fun redact(value: GiftCardDomain): GiftCardDomain = value.copy(
        discrete = value.discrete?.let(DiscreteScope.ADAPTER::redact),
        stage = value.stage?.let(StageScope.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

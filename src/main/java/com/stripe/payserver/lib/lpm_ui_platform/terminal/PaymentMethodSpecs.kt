/*
 * Holds a proto3 message that carries a list of PaymentMethodSpec entries under tag 1, an optional
 * Metadata under tag 2, and any unrecognised fields as raw bytes. Instances are made through the
 * constructor, the Builder, or copy. The companion ADAPTER sizes, encodes, decodes and redacts
 * them by handing each field to PaymentMethodSpec.ADAPTER or Metadata.ADAPTER. hashCode stores its
 * result in the inherited hashCode field, so it is computed at most once per nonzero value.
 */
package com.stripe.payserver.lib.lpm_ui_platform.terminal

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString
import kotlin.jvm.JvmField

class PaymentMethodSpecs(
  payment_method_specs: List<PaymentMethodSpec> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.payserver.lib.lpm_ui_platform.terminal.Metadata#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  val metadata: Metadata? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PaymentMethodSpecs, PaymentMethodSpecs.Builder>(ADAPTER, unknownFields) {
  /**
   * The repeated field is declared in the body rather than in the constructor, so the incoming
   * list goes through immutableCopyOf before it is stored; an empty list, not null, is how "no
   * specs" is represented.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.payserver.lib.lpm_ui_platform.terminal.PaymentMethodSpec#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "paymentMethodSpecs",
    schemaIndex = 0,
  )
  @JvmField
  val payment_method_specs: List<PaymentMethodSpec> = immutableCopyOf("payment_method_specs", payment_method_specs)

  /**
   * The builder is given the unknown fields as well as both known fields, so a builder built
   * without changes yields a message equal to this one.
   */
  override fun newBuilder(): Builder = Builder().apply {
    payment_method_specs = this@PaymentMethodSpecs.payment_method_specs
    metadata = this@PaymentMethodSpecs.metadata
    addUnknownFields(unknownFields)
  }

  /**
   * copy passes the current unknownFields by default, so unrecognised bytes survive unless a
   * caller replaces them; redact relies on this to clear them.
   */
  fun copy(
    payment_method_specs: List<PaymentMethodSpec> = this.payment_method_specs,
    metadata: Metadata? = this.metadata,
    unknownFields: ByteString = this.unknownFields,
  ): PaymentMethodSpecs = PaymentMethodSpecs(payment_method_specs, metadata, unknownFields)

  /**
   * unknownFields take part in equality, so two messages with the same specs and metadata but
   * different unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PaymentMethodSpecs) return false
    if (unknownFields != other.unknownFields) return false
    if (payment_method_specs != other.payment_method_specs) return false
    if (metadata != other.metadata) return false
    return true
  }

  /**
   * A stored value of 0 means "not yet computed", so a message whose hash works out to 0 is
   * recomputed on every call; otherwise, with unknown-field hash h, list hash s and metadata null,
   * the result is (h*37+s)*37+0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + payment_method_specs.hashCode()
      result = result * 37 + (metadata?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Empty lists and null metadata are left out, so a default instance prints as
   * PaymentMethodSpecs{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (payment_method_specs.isNotEmpty()) result += """payment_method_specs=$payment_method_specs"""
    if (metadata != null) result += """metadata=$metadata"""
    return result.joinToString(prefix = "PaymentMethodSpecs{", separator = ", ", postfix = "}")
  }

  /**
   * This is a mutable counterpart of the message; build() gathers the unknown fields added through
   * addUnknownFields into the new instance.
   */
  class Builder : Message.Builder<PaymentMethodSpecs, Builder>() {
    @JvmField
    var payment_method_specs: List<PaymentMethodSpec> = emptyList()

    @JvmField
    var metadata: Metadata? = null

    override fun build(): PaymentMethodSpecs = PaymentMethodSpecs(
      payment_method_specs = payment_method_specs,
      metadata = metadata,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * The adapter is registered with the proto3 type URL and source .proto path shown here, and it
     * encodes the message as length-delimited.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<PaymentMethodSpecs> = object : ProtoAdapter<PaymentMethodSpecs>(
      FieldEncoding.LENGTH_DELIMITED, 
      PaymentMethodSpecs::class, 
      "type.googleapis.com/com.stripe.payserver.lib.lpm_ui_platform.terminal.PaymentMethodSpecs", 
      Syntax.PROTO_3, 
      null, 
      "lib/lpm_ui_platform/terminal/proto/terminal_payment_method_specs.proto"
    ) {
      // This must add up to exactly the bytes that encode writes, because callers use it to size
      // buffers and length prefixes; a null metadata adds nothing here and writes nothing in
      // encode.
      override fun encodedSize(value: PaymentMethodSpecs): Int {
        var size = value.unknownFields.size
        size += PaymentMethodSpec.ADAPTER.asRepeated().encodedSizeWithTag(1, value.payment_method_specs)
        size += Metadata.ADAPTER.encodedSizeWithTag(2, value.metadata)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PaymentMethodSpecs) {
        PaymentMethodSpec.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.payment_method_specs)
        Metadata.ADAPTER.encodeWithTag(writer, 2, value.metadata)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from back to front, so the calls are in the opposite
      // order to the forward encode to give the same byte layout: specs, metadata, then unknown
      // fields.
      override fun encode(writer: ReverseProtoWriter, value: PaymentMethodSpecs) {
        writer.writeBytes(value.unknownFields)
        Metadata.ADAPTER.encodeWithTag(writer, 2, value.metadata)
        PaymentMethodSpec.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.payment_method_specs)
      }

      // Each tag-1 record adds one element, so the specs keep their wire order, while a repeated
      // tag 2 overwrites metadata and the last one wins; forEachTag returns whatever
      // readUnknownField collected.
      override fun decode(reader: ProtoReader): PaymentMethodSpecs {
        var payment_method_specs = mutableListOf<PaymentMethodSpec>()
        var metadata: Metadata? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> payment_method_specs.add(PaymentMethodSpec.ADAPTER.decode(reader))
            2 -> metadata = Metadata.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PaymentMethodSpecs(
          payment_method_specs = payment_method_specs,
          metadata = metadata,
          unknownFields = unknownFields
        )
      }

      // Redaction is passed down into each spec and into metadata, and the unknown bytes are
      // dropped because their contents cannot be inspected.
      override fun redact(value: PaymentMethodSpecs): PaymentMethodSpecs = value.copy(
        payment_method_specs = value.payment_method_specs.redactElements(PaymentMethodSpec.ADAPTER),
        metadata = value.metadata?.let(Metadata.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Holds a proto3 message with two text fields, a payment method description (tag 1) and a name
 * (tag 2), as an immutable value with a mutable Builder and a ProtoAdapter that converts it to and
 * from protobuf bytes. The companion ADAPTER is passed to the Message base class, so each instance
 * is encoded, decoded and redacted through it. Empty strings are the default and are never
 * written, so a message with both fields empty encodes to only its unknown field bytes. Tags the
 * decoder does not recognise are kept as raw bytes in unknownFields and written back out on
 * encode, so a decode and re-encode round trip keeps them.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class LocalizedMessages(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "paymentMethodDescription",
    schemaIndex = 0,
  )
  @JvmField
  public val payment_method_description: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "paymentMethodName",
    schemaIndex = 1,
  )
  @JvmField
  public val payment_method_name: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LocalizedMessages, LocalizedMessages.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies both fields and the kept unknown bytes into a fresh Builder, so calling build() on an
   * unchanged builder yields a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.payment_method_description = payment_method_description
    builder.payment_method_name = payment_method_name
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    payment_method_description: String = this.payment_method_description,
    payment_method_name: String = this.payment_method_name,
    unknownFields: ByteString = this.unknownFields,
  ): LocalizedMessages = LocalizedMessages(payment_method_description, payment_method_name,
      unknownFields)

  /**
   * Unknown bytes take part in equality, so two messages with the same description and name but
   * different kept unknown fields compare as not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LocalizedMessages) return false
    if (unknownFields != other.unknownFields) return false
    if (payment_method_description != other.payment_method_description) return false
    if (payment_method_name != other.payment_method_name) return false
    return true
  }

  /**
   * Caches the hash in the base class field and treats zero as not yet computed, so a hash that
   * happens to work out to zero is recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + payment_method_description.hashCode()
      result = result * 37 + payment_method_name.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """payment_method_description=${sanitize(payment_method_description)}"""
    result += """payment_method_name=${sanitize(payment_method_name)}"""
    return result.joinToString(prefix = "LocalizedMessages{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<LocalizedMessages, Builder>() {
    @JvmField
    public var payment_method_description: String = ""

    @JvmField
    public var payment_method_name: String = ""

    public override fun build(): LocalizedMessages = LocalizedMessages(payment_method_description,
        payment_method_name, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LocalizedMessages> = object :
        ProtoAdapter<LocalizedMessages>(
      FieldEncoding.LENGTH_DELIMITED, 
      LocalizedMessages::class, 
      "type.googleapis.com/com.stripe.payserver.lib.lpm_ui_platform.terminal.LocalizedMessages",
      Syntax.PROTO_3, 
      null, 
      "lib/lpm_ui_platform/terminal/proto/terminal_payment_method_specs.proto"
    ) {
      // This count must match encode byte for byte. For example, a name of "Card" adds 6 bytes:
      // one key byte for tag 2, one length byte and four UTF-8 bytes.
      public override fun encodedSize(value: LocalizedMessages): Int {
        var size = value.unknownFields.size
        if (value.payment_method_description != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.payment_method_description)
        if (value.payment_method_name != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.payment_method_name)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: LocalizedMessages) {
        if (value.payment_method_description != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.payment_method_description)
        }
        if (value.payment_method_name != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.payment_method_name)
        }
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from back to front, so it writes the unknown bytes
      // first and tag 1 last. The final byte order is the same as the forward encode: tag 1, then
      // tag 2, then the unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, value: LocalizedMessages) {
        writer.writeBytes(value.unknownFields)
        if (value.payment_method_name != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.payment_method_name)
        }
        if (value.payment_method_description != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.payment_method_description)
        }
      }

      public override fun decode(reader: ProtoReader): LocalizedMessages {
        var payment_method_description: String = ""
        var payment_method_name: String = ""
        // If a tag appears more than once, the last value read wins. Any other tag is read as an
        // unknown field and ends up in the bytes that forEachTag returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> payment_method_description = ProtoAdapter.STRING.decode(reader)
            2 -> payment_method_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LocalizedMessages(
          payment_method_description = payment_method_description,
          payment_method_name = payment_method_name,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; both string fields are kept unchanged.
      public override fun redact(value: LocalizedMessages): LocalizedMessages = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Holds a payment intent id and a list of e-mail addresses as an immutable Wire proto3 message,
 * and keeps unknown fields so they survive decoding and re-encoding. Builder and copy make new
 * instances. The companion ADAPTER computes encoded size, encodes with both forward and reverse
 * writers, decodes, and redacts. Because the address list is marked redacted, toString masks it
 * and redact removes it.
 */
package com.stripe.proto.api.sdk

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.checkElementsNotNull
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

public class SendEmailReceiptRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "paymentIntentId",
    schemaIndex = 0,
  )
  @JvmField
  public val payment_intent_id: String = "",
  email_to: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SendEmailReceiptRequest, SendEmailReceiptRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * The constructor argument is copied into an immutable list, so later changes to the caller's
   * list do not reach the message.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    redacted = true,
    jsonName = "emailTo",
    schemaIndex = 1,
  )
  @JvmField
  public val email_to: List<String> = immutableCopyOf("email_to", email_to)

  /**
   * The builder starts out sharing this message's immutable list, and replacing builder.email_to
   * leaves this message unchanged.
   */
  override public fun newBuilder(): Builder {
    val builder = Builder()
    builder.payment_intent_id = payment_intent_id
    builder.email_to = email_to
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    payment_intent_id: String = this.payment_intent_id,
    email_to: List<String> = this.email_to,
    unknownFields: ByteString = this.unknownFields,
  ): SendEmailReceiptRequest = SendEmailReceiptRequest(payment_intent_id, email_to, unknownFields)

  override public fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SendEmailReceiptRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (payment_intent_id != other.payment_intent_id) return false
    if (email_to != other.email_to) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, with 0 meaning "not yet computed", so a message whose
   * hash really is 0 is recomputed on every call.
   */
  override public fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + payment_intent_id.hashCode()
      result = result * 37 + email_to.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * The addresses are never printed. A non-empty list shows only a mask, and an empty list leaves
   * out the email_to entry entirely.
   */
  override public fun toString(): String {
    val result = mutableListOf<String>()
    result += """payment_intent_id=${sanitize(payment_intent_id)}"""
    if (email_to.isNotEmpty()) result += """email_to=██"""
    return result.joinToString(prefix = "SendEmailReceiptRequest{", separator = ", ", postfix =
        "}")
  }

  public class Builder : Message.Builder<SendEmailReceiptRequest, Builder>() {
    @JvmField
    public var payment_intent_id: String = ""

    /**
     * This field can be assigned directly, which skips the null-element check done by email_to().
     */
    @JvmField
    public var email_to: List<String> = emptyList()

    override public fun build(): SendEmailReceiptRequest =
        SendEmailReceiptRequest(payment_intent_id, email_to, buildUnknownFields())

    public fun payment_intent_id(payment_intent_id: String): Builder = apply {
      this.payment_intent_id = payment_intent_id
    }

    public fun email_to(email_to: List<String>): Builder = apply {
      checkElementsNotNull(email_to)
      this.email_to = email_to
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SendEmailReceiptRequest> = object :
        ProtoAdapter<SendEmailReceiptRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      SendEmailReceiptRequest::class,
      "type.googleapis.com/com.stripe.proto.api.sdk.SendEmailReceiptRequest",
      Syntax.PROTO_3,
      null,
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
    ) {
      // Under proto3 an empty id is omitted and costs 0 bytes, and an empty address list also adds
      // 0. This total must match exactly what encode writes.
      override public fun encodedSize(value: SendEmailReceiptRequest): Int {
        var size = value.unknownFields.size
        if (value.payment_intent_id != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.payment_intent_id)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.email_to)
        return size
      }

      // The forward writer emits tag 1, then every tag-2 entry in list order, then the preserved
      // unknown bytes.
      override public fun encode(writer: ProtoWriter, value: SendEmailReceiptRequest) {
        if (value.payment_intent_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.payment_intent_id)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.email_to)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end backwards, so writing the same fields in the
      // opposite order yields the same bytes as the forward encode.
      override public fun encode(writer: ReverseProtoWriter, value: SendEmailReceiptRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.email_to)
        if (value.payment_intent_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.payment_intent_id)
      }

      // Each tag-2 occurrence appends one address, which keeps wire order. A repeated tag 1
      // overwrites, so the last id read wins. Unrecognised tags are gathered into unknownFields
      // and not discarded.
      override public fun decode(reader: ProtoReader): SendEmailReceiptRequest {
        var payment_intent_id: String = ""
        val email_to = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> payment_intent_id = ProtoAdapter.STRING.decode(reader)
            2 -> email_to.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return SendEmailReceiptRequest(
          payment_intent_id = payment_intent_id,
          email_to = email_to,
          unknownFields = unknownFields
        )
      }

      // The redacted e-mail addresses are dropped entirely.
      override public fun redact(value: SendEmailReceiptRequest): SendEmailReceiptRequest =
          value.copy(
        email_to = emptyList(),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs the configuration block on a fresh Builder and builds from it. For example, build {
     * payment_intent_id = "x" } gives a message with that id and no addresses.
     */
    public inline fun build(body: Builder.() -> Unit): SendEmailReceiptRequest =
        Builder().apply(body).build()
  }
}

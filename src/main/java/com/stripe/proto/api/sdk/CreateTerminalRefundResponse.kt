/*
 * Holds the result of a refund creation call as a protobuf message with two optional sub-messages,
 * refund at tag 1 and error at tag 2, plus retained unknown bytes. ADAPTER converts between the
 * object and the wire format by delegating each field to that sub-message's own adapter. Builder,
 * copy and newBuilder carry the same three values between instances. A null field is skipped when
 * encoding, and equals, hashCode and toString all cover both fields, with the hash cached after it
 * is first computed.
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
import com.stripe.proto.model.rest.RefundWithChargeExpanded
import com.stripe.proto.model.sdk.Error
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Both fields default to null; with OMIT_IDENTITY a null sub-message is written as nothing rather
 * than as an empty entry.
 */
public class CreateTerminalRefundResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.model.rest.RefundWithChargeExpanded#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val refund: RefundWithChargeExpanded? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.model.sdk.Error#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val error: Error? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateTerminalRefundResponse,
    CreateTerminalRefundResponse.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.refund = refund
    builder.error = error
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateTerminalRefundResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (refund != other.refund) return false
    if (error != other.error) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. Example:
   * if refund and error are both null and the unknown bytes hash to h, the result is h*37*37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (refund?.hashCode() ?: 0)
      result = result * 37 + (error?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed, so a message with neither field prints as
    // CreateTerminalRefundResponse{}.
    if (refund != null) result += """refund=$refund"""
    if (error != null) result += """error=$error"""
    return result.joinToString(prefix = "CreateTerminalRefundResponse{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    refund: RefundWithChargeExpanded? = this.refund,
    error: Error? = this.error,
    unknownFields: ByteString = this.unknownFields,
  ): CreateTerminalRefundResponse = CreateTerminalRefundResponse(refund, error, unknownFields)

  public class Builder : Message.Builder<CreateTerminalRefundResponse, Builder>() {
    @JvmField
    public var refund: RefundWithChargeExpanded? = null

    @JvmField
    public var error: Error? = null

    override fun build(): CreateTerminalRefundResponse = CreateTerminalRefundResponse(refund, error,
        buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateTerminalRefundResponse> = object :
        ProtoAdapter<CreateTerminalRefundResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateTerminalRefundResponse::class, 
      "type.googleapis.com/com.stripe.proto.api.sdk.CreateTerminalRefundResponse", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
    ) {
      override fun encodedSize(`value`: CreateTerminalRefundResponse): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag counts 0 for a null value, so an absent field adds nothing to the
        // total.
        size += RefundWithChargeExpanded.ADAPTER.encodedSizeWithTag(1, value.refund)
        size += Error.ADAPTER.encodedSizeWithTag(2, value.error)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CreateTerminalRefundResponse) {
        RefundWithChargeExpanded.ADAPTER.encodeWithTag(writer, 1, value.refund)
        Error.ADAPTER.encodeWithTag(writer, 2, value.error)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: CreateTerminalRefundResponse) {
        // The reverse writer fills its output from the end backward, so writing unknown bytes
        // first, then tag 2, then tag 1 gives the same byte layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        Error.ADAPTER.encodeWithTag(writer, 2, value.error)
        RefundWithChargeExpanded.ADAPTER.encodeWithTag(writer, 1, value.refund)
      }

      override fun decode(reader: ProtoReader): CreateTerminalRefundResponse {
        var refund: RefundWithChargeExpanded? = null
        var error: Error? = null
        // Fields never seen stay null, and a repeated tag replaces the earlier value. Any other
        // tag is read into the unknown bytes that forEachTag returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> refund = RefundWithChargeExpanded.ADAPTER.decode(reader)
            2 -> error = Error.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateTerminalRefundResponse(
          refund = refund,
          error = error,
          unknownFields = unknownFields
        )
      }

      // Each present sub-message is redacted by its own adapter, null fields stay null, and the
      // unknown bytes are dropped.
      override fun redact(`value`: CreateTerminalRefundResponse): CreateTerminalRefundResponse =
          value.copy(
        refund = value.refund?.let(RefundWithChargeExpanded.ADAPTER::redact),
        error = value.error?.let(Error.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

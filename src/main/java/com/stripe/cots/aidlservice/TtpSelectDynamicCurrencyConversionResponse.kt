/*
 * Defines an immutable proto3 message that reports whether dynamic currency conversion was
 * selected, with an optional error code and error message. newBuilder copies the fields into a
 * mutable Builder, and build() turns them back into a new instance. copy() does the same in one
 * call. The companion ADAPTER handles sizing, encoding, decoding and redaction. Tags it does not
 * recognize are kept in unknownFields, so they are written back out on re-encoding.
 */
package com.stripe.cots.aidlservice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class TtpSelectDynamicCurrencyConversionResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val dccSelected: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  @JvmField
  val errorCode: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
  )
  @JvmField
  val errorMessage: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpSelectDynamicCurrencyConversionResponse, TtpSelectDynamicCurrencyConversionResponse.Builder>(
  ADAPTER,
  unknownFields
) {
  /**
   * The builder also receives unknownFields, so a message rebuilt without changes still carries
   * unrecognized tags.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.dccSelected = dccSelected
    builder.errorCode = errorCode
    builder.errorMessage = errorMessage
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields is compared along with the known fields, so two messages with equal known fields
   * but different unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpSelectDynamicCurrencyConversionResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (dccSelected != other.dccSelected) return false
    if (errorCode != other.errorCode) return false
    if (errorMessage != other.errorMessage) return false
    return true
  }

  /**
   * The hash is cached in the base-class field, where 0 means not yet computed. A hash that really
   * is 0 is recomputed on every call, which gives the same value each time.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + dccSelected.hashCode()
      result = result * 37 + (errorCode?.hashCode() ?: 0)
      result = result * 37 + (errorMessage?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * The message name and dccSelected always appear, and each string appears only when it is
   * non-null. For example, a default instance prints as
   * TtpSelectDynamicCurrencyConversionResponse{dccSelected=false}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """dccSelected=$dccSelected"""
    if (errorCode != null) result += """errorCode=${sanitize(errorCode)}"""
    if (errorMessage != null) result += """errorMessage=${sanitize(errorMessage)}"""
    return result.joinToString(prefix = "TtpSelectDynamicCurrencyConversionResponse{", separator =
        ", ", postfix = "}")
  }

  fun copy(
    dccSelected: Boolean = this.dccSelected,
    errorCode: String? = this.errorCode,
    errorMessage: String? = this.errorMessage,
    unknownFields: ByteString = this.unknownFields,
  ): TtpSelectDynamicCurrencyConversionResponse =
      TtpSelectDynamicCurrencyConversionResponse(dccSelected, errorCode, errorMessage, unknownFields)

  class Builder :
      Message.Builder<TtpSelectDynamicCurrencyConversionResponse, Builder>() {
    @JvmField
    var dccSelected: Boolean = false

    @JvmField
    var errorCode: String? = null

    @JvmField
    var errorMessage: String? = null

    // buildUnknownFields gathers whatever was added through addUnknownFields, such as the bytes
    // copied in by newBuilder.
    override fun build(): TtpSelectDynamicCurrencyConversionResponse =
        TtpSelectDynamicCurrencyConversionResponse(
          dccSelected,
          errorCode,
          errorMessage,
          buildUnknownFields()
        )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TtpSelectDynamicCurrencyConversionResponse> = object :
        ProtoAdapter<TtpSelectDynamicCurrencyConversionResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      TtpSelectDynamicCurrencyConversionResponse::class,
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpSelectDynamicCurrencyConversionResponse",
      Syntax.PROTO_3,
      null,
      "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
    ) {
      // This must agree byte for byte with encode. A false dccSelected adds nothing, while true
      // adds 2 bytes: tag byte 0x08 and value 1. Null strings contribute 0 bytes.
      override fun encodedSize(`value`: TtpSelectDynamicCurrencyConversionResponse): Int {
        var size = value.unknownFields.size
        if (value.dccSelected != false) size += BOOL.encodedSizeWithTag(1, value.dccSelected)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.errorCode)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.errorMessage)
        return size
      }

      // Each field is written in ascending tag order, followed by the raw unknown bytes. A false
      // dccSelected is never written, which is the proto3 default.
      override fun encode(writer: ProtoWriter,
          `value`: TtpSelectDynamicCurrencyConversionResponse) {
        if (value.dccSelected != false) BOOL.encodeWithTag(writer, 1, value.dccSelected)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.errorCode)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.errorMessage)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end. Writing unknownFields first and tag 1
      // last therefore gives the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter,
          `value`: TtpSelectDynamicCurrencyConversionResponse) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.errorMessage)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.errorCode)
        if (value.dccSelected != false) BOOL.encodeWithTag(writer, 1, value.dccSelected)
      }

      // Tags that are absent keep their proto3 defaults: false and null. If a tag appears more
      // than once, the last value wins because each read overwrites the variable.
      override fun decode(reader: ProtoReader): TtpSelectDynamicCurrencyConversionResponse {
        var dccSelected: Boolean = false
        var errorCode: String? = null
        var errorMessage: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> dccSelected = BOOL.decode(reader)
            2 -> errorCode = ProtoAdapter.STRING.decode(reader)
            3 -> errorMessage = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TtpSelectDynamicCurrencyConversionResponse(
          dccSelected = dccSelected,
          errorCode = errorCode,
          errorMessage = errorMessage,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is dropped. dccSelected and both error strings are kept unchanged.
      override fun redact(`value`: TtpSelectDynamicCurrencyConversionResponse):
          TtpSelectDynamicCurrencyConversionResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

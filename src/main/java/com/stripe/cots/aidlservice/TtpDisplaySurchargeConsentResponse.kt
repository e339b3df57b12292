/*
 * Carries the answer to a surcharge consent prompt as a proto3 message with one boolean and two
 * optional strings, and converts it to and from protobuf bytes. The companion ADAPTER does all
 * sizing, encoding and decoding, and the constructor hands it to Message. newBuilder and copy are
 * the ways to derive a changed instance. Both carry the unknown-field bytes along, so tags this
 * class does not read survive a decode, edit and re-encode.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Response indicating whether the customer accepted the surcharge consent.
 */
class TtpDisplaySurchargeConsentResponse(
  /**
   * Whether the customer accepted the surcharge.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val accepted: Boolean = false,
  /** Optional error code if the operation failed. */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  @JvmField
  val errorCode: String? = null,
  /** Optional error message if the operation failed. */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
  )
  @JvmField
  val errorMessage: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpDisplaySurchargeConsentResponse, TtpDisplaySurchargeConsentResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Seeds the builder with every field and the unknown-field bytes, so build() on an untouched
   * builder yields an instance equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.accepted = accepted
    builder.errorCode = errorCode
    builder.errorMessage = errorMessage
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields take part in equality, so two responses with the same three fields but
   * different unread extra bytes compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpDisplaySurchargeConsentResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (accepted != other.accepted) return false
    if (errorCode != other.errorCode) return false
    if (errorMessage != other.errorMessage) return false
    return true
  }

  /**
   * Caches the hash in the inherited hashCode slot, with 0 meaning not yet computed, so a message
   * whose hash really is 0 is recomputed on every call. Null strings hash as 0 through Kotlin's
   * nullable hashCode.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + accepted.hashCode()
      result = result * 37 + errorCode.hashCode()
      result = result * 37 + errorMessage.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * accepted is always printed, while each error string appears only when non-null and passes
   * through sanitize first. For example, accepted=true with no error prints
   * TtpDisplaySurchargeConsentResponse{accepted=true}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "accepted=$accepted"
    if (errorCode != null) result += """errorCode=${sanitize(errorCode)}"""
    if (errorMessage != null) result += """errorMessage=${sanitize(errorMessage)}"""
    return result.joinToString(prefix = "TtpDisplaySurchargeConsentResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    accepted: Boolean = this.accepted,
    errorCode: String? = this.errorCode,
    errorMessage: String? = this.errorMessage,
    unknownFields: ByteString = this.unknownFields,
  ): TtpDisplaySurchargeConsentResponse = TtpDisplaySurchargeConsentResponse(accepted, errorCode,
      errorMessage, unknownFields)

  /**
   * Its defaults equal the constructor's, so a fresh builder builds the same message as
   * TtpDisplaySurchargeConsentResponse().
   */
  class Builder : Message.Builder<TtpDisplaySurchargeConsentResponse, Builder>() {
    @JvmField
    var accepted: Boolean = false

    @JvmField
    var errorCode: String? = null

    @JvmField
    var errorMessage: String? = null

    override fun build(): TtpDisplaySurchargeConsentResponse = TtpDisplaySurchargeConsentResponse(
      accepted = accepted,
      errorCode = errorCode,
      errorMessage = errorMessage,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * encodedSize and both encode methods must apply the same skip conditions, or the length
     * announced for a nested message would not match the bytes actually written.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<TtpDisplaySurchargeConsentResponse> = object : ProtoAdapter<TtpDisplaySurchargeConsentResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      TtpDisplaySurchargeConsentResponse::class, 
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpDisplaySurchargeConsentResponse", 
      Syntax.PROTO_3, 
      null, 
      "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
    ) {
      override fun encodedSize(value: TtpDisplaySurchargeConsentResponse): Int {
        var size = value.unknownFields.size
        // Under OMIT_IDENTITY, false is never written and an absent tag decodes as false, so
        // absent and false cannot be told apart. true costs 2 bytes: one key byte for tag 1 and
        // one varint byte.
        if (value.accepted != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.accepted)
        // There is no check here because the with-tag helpers add nothing for a null value. A null
        // string therefore costs 0 bytes, while an empty string is still written as a key and a
        // zero length.
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.errorCode)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.errorMessage)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TtpDisplaySurchargeConsentResponse) {
        if (value.accepted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.accepted)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.errorCode)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.errorMessage)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so fields go in from last to first. This leaves the finished
      // bytes in the same order as the forward encode: tag 1, 2, 3, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: TtpDisplaySurchargeConsentResponse) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.errorMessage)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.errorCode)
        if (value.accepted != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.accepted)
      }

      override fun decode(reader: ProtoReader): TtpDisplaySurchargeConsentResponse {
        var accepted: Boolean = false
        var errorCode: String? = null
        var errorMessage: String? = null
        // forEachTag reads to the end of the message and returns the bytes collected by
        // readUnknownField. If a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> accepted = ProtoAdapter.BOOL.decode(reader)
            2 -> errorCode = ProtoAdapter.STRING.decode(reader)
            3 -> errorMessage = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TtpDisplaySurchargeConsentResponse(
          accepted = accepted,
          errorCode = errorCode,
          errorMessage = errorMessage,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped; accepted and both error strings are returned as they are.
      override fun redact(value: TtpDisplaySurchargeConsentResponse): TtpDisplaySurchargeConsentResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

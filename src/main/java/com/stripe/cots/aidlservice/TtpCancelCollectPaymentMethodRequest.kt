/*
 * Represents a proto3 request message with no declared fields, so its only content is whatever
 * unknown fields it was decoded with. Equality, hashing, size and both encode paths depend only on
 * those preserved bytes. A default instance therefore encodes to zero bytes, and decoding any
 * input keeps all of its fields as unknown bytes so they can be written back out.
 */
package com.stripe.cots.aidlservice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class TtpCancelCollectPaymentMethodRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpCancelCollectPaymentMethodRequest, TtpCancelCollectPaymentMethodRequest.Builder>(ADAPTER,
    unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Because there are no declared fields, copying can only replace the preserved unknown bytes.
   */
  fun copy(unknownFields: ByteString = this.unknownFields):
      TtpCancelCollectPaymentMethodRequest = TtpCancelCollectPaymentMethodRequest(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpCancelCollectPaymentMethodRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash is recomputed from the unknown bytes on every call, with no caching.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The list stays empty, so the result is always "TtpCancelCollectPaymentMethodRequest{}"
   * whatever unknown bytes are held.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "TtpCancelCollectPaymentMethodRequest{", separator = ", ",
        postfix = "}")
  }

  class Builder : Message.Builder<TtpCancelCollectPaymentMethodRequest, Builder>() {
    override fun build(): TtpCancelCollectPaymentMethodRequest =
        TtpCancelCollectPaymentMethodRequest(buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TtpCancelCollectPaymentMethodRequest> =
        object : ProtoAdapter<TtpCancelCollectPaymentMethodRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      TtpCancelCollectPaymentMethodRequest::class, 
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpCancelCollectPaymentMethodRequest", 
      Syntax.PROTO_3, 
      null, 
      "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
    ) {
      // With no declared fields, the size is exactly the length of the unknown bytes, which is 0
      // for a default instance.
      override fun encodedSize(value: TtpCancelCollectPaymentMethodRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: TtpCancelCollectPaymentMethodRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: TtpCancelCollectPaymentMethodRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): TtpCancelCollectPaymentMethodRequest {
        // Every tag is routed to readUnknownField, so nothing in the input is dropped.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return TtpCancelCollectPaymentMethodRequest(
          unknownFields = unknownFields
        )
      }

      // Stripping the unknown bytes leaves a result equal to a default instance.
      override fun redact(value: TtpCancelCollectPaymentMethodRequest):
          TtpCancelCollectPaymentMethodRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

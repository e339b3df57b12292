/*
 * Models a proto3 message with no declared fields, whose entire content is whatever unknownFields
 * it carries. Encoding through the companion ADAPTER emits those bytes unchanged, and encodedSize
 * is just their length, so a default instance takes zero bytes on the wire. newBuilder and copy
 * only transfer unknownFields.
 */
package com.stripe.cots.aidlservice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3

import kotlin.jvm.JvmField

import okio.ByteString

public class TtpDisconnectReaderResponse(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TtpDisconnectReaderResponse, TtpDisconnectReaderResponse.Builder>(ADAPTER,
    unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(unknownFields: ByteString = this.unknownFields):
      TtpDisconnectReaderResponse = TtpDisconnectReaderResponse(unknownFields)

  /**
   * With no declared fields, instances are equal exactly when their retained unknown bytes are
   * equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpDisconnectReaderResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Computed from the unknown bytes on every call rather than cached, matching what equals
   * compares.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Fixed text; unknown fields never appear, so the output cannot tell instances apart.
   */
  public override fun toString(): String = "TtpDisconnectReaderResponse{}"

  public class Builder : Message.Builder<TtpDisconnectReaderResponse, Builder>() {
    public override fun build(): TtpDisconnectReaderResponse =
        TtpDisconnectReaderResponse(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TtpDisconnectReaderResponse> = object :
        ProtoAdapter<TtpDisconnectReaderResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      TtpDisconnectReaderResponse::class, 
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpDisconnectReaderResponse", 
      PROTO_3, 
      null, 
      "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
    ) {
      public override fun encodedSize(`value`: TtpDisconnectReaderResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TtpDisconnectReaderResponse) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: TtpDisconnectReaderResponse) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): TtpDisconnectReaderResponse {
        // Any tag at all is stored as unknown, so data written under a newer schema passes through
        // this type intact.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return TtpDisconnectReaderResponse(
          unknownFields = unknownFields
        )
      }

      // With unknownFields emptied no content is left, so every redacted instance equals
      // TtpDisconnectReaderResponse().
      public override fun redact(`value`: TtpDisconnectReaderResponse): TtpDisconnectReaderResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

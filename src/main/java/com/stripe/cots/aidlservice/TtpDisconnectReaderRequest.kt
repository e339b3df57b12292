/*
 * Models a proto3 message that declares no fields, so its only content is the unknownFields bytes
 * kept from decoding. The companion ADAPTER writes those bytes back verbatim and reports their
 * length as the size, which means a default instance encodes to zero bytes. Builder and copy only
 * move unknownFields between instances.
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

public class TtpDisconnectReaderRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TtpDisconnectReaderRequest, TtpDisconnectReaderRequest.Builder>(ADAPTER,
    unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(unknownFields: ByteString = this.unknownFields):
      TtpDisconnectReaderRequest = TtpDisconnectReaderRequest(unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpDisconnectReaderRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Not cached, unlike messages with declared fields; the unknown bytes are hashed on each call,
   * consistent with equals comparing only those bytes.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Always the same text whatever the content, so two unequal instances print identically.
   */
  public override fun toString(): String = "TtpDisconnectReaderRequest{}"

  public class Builder : Message.Builder<TtpDisconnectReaderRequest, Builder>() {
    public override fun build(): TtpDisconnectReaderRequest =
        TtpDisconnectReaderRequest(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TtpDisconnectReaderRequest> = object :
        ProtoAdapter<TtpDisconnectReaderRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      TtpDisconnectReaderRequest::class, 
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpDisconnectReaderRequest", 
      PROTO_3, 
      null, 
      "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
    ) {
      public override fun encodedSize(`value`: TtpDisconnectReaderRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TtpDisconnectReaderRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: TtpDisconnectReaderRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): TtpDisconnectReaderRequest {
        // Every tag is routed to readUnknownField, so fields added by a later schema are kept
        // rather than discarded and survive a decode then encode round trip.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return TtpDisconnectReaderRequest(
          unknownFields = unknownFields
        )
      }

      // Clearing unknownFields leaves nothing, so the result equals a default instance.
      public override fun redact(`value`: TtpDisconnectReaderRequest): TtpDisconnectReaderRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

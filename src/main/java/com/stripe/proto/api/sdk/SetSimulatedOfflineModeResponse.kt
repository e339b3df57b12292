/*
 * An empty proto3 message sent back for a simulated offline mode request, holding nothing but any
 * unknown fields it was decoded with. The companion ADAPTER writes and reads those raw bytes
 * unchanged, and newBuilder with Builder.build carries them across. As a result, a reply from a
 * peer with a newer schema keeps its extra fields when it is re-encoded.
 */
package com.stripe.proto.api.sdk

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString as ByteString1

/**
 * Empty response for [SetSimulatedOfflineModeRequest].
 */
public class SetSimulatedOfflineModeResponse(
  unknownFields: ByteString1 = ByteString1.EMPTY,
) : Message<SetSimulatedOfflineModeResponse, SetSimulatedOfflineModeResponse.Builder>(ADAPTER,
    unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equality rests on the unknown bytes alone, so two responses decoded from different extra data
   * are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetSimulatedOfflineModeResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Not cached, unlike the request's hashCode; it is simply the hash of the unknown bytes.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Fixed text, so unknown fields are never shown.
   */
  override fun toString(): String = "SetSimulatedOfflineModeResponse{}"

  public fun copy(unknownFields: ByteString1 = this.unknownFields): SetSimulatedOfflineModeResponse
      = SetSimulatedOfflineModeResponse(unknownFields)

  public class Builder : Message.Builder<SetSimulatedOfflineModeResponse, Builder>() {
    public override fun build(): SetSimulatedOfflineModeResponse = SetSimulatedOfflineModeResponse(
        unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SetSimulatedOfflineModeResponse> = object :
        ProtoAdapter<SetSimulatedOfflineModeResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      SetSimulatedOfflineModeResponse::class, 
      "type.googleapis.com/com.stripe.proto.api.sdk.SetSimulatedOfflineModeResponse", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
    ) {
      // The message encodes to only its unknown bytes, so a response with none is zero bytes long.
      public override fun encodedSize(`value`: SetSimulatedOfflineModeResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: SetSimulatedOfflineModeResponse)  {
        writer.writeBytes(value.unknownFields)
      }

      // Matches the forward encode, since there is only one chunk to write and its order cannot
      // change.
      public override fun encode(writer: ReverseProtoWriter, `value`: SetSimulatedOfflineModeResponse) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag is read as unknown and kept, because this message defines no fields of its own.
      public override fun decode(reader: ProtoReader): SetSimulatedOfflineModeResponse {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return SetSimulatedOfflineModeResponse(
          unknownFields = unknownFields
        )
      }

      // Dropping the unknown fields leaves a response with no content at all.
      public override fun redact(`value`: SetSimulatedOfflineModeResponse):
          SetSimulatedOfflineModeResponse = value.copy(
        unknownFields = ByteString1.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

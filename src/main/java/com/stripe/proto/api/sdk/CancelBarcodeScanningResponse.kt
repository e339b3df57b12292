/*
 * Models a protobuf response message with no declared fields, so its only content is the unknown
 * bytes kept from decoding. ADAPTER's decode collects every tag into unknownFields, and encode
 * writes those bytes back unchanged, so a decode followed by an encode keeps fields this class
 * does not declare. Builder, newBuilder and copy pass that one byte string between instances, and
 * equality and hashing depend on it alone.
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
import okio.ByteString

public class CancelBarcodeScanningResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CancelBarcodeScanningResponse,
    CancelBarcodeScanningResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Seeds the builder with the retained unknown bytes so that build() gives back an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CancelBarcodeScanningResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Unknown bytes are left out of the text form, so every instance prints as the same empty
   * braces.
   */
  override fun toString(): String = "CancelBarcodeScanningResponse{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): CancelBarcodeScanningResponse =
      CancelBarcodeScanningResponse(unknownFields)

  public class Builder : Message.Builder<CancelBarcodeScanningResponse, Builder>() {
    override fun build(): CancelBarcodeScanningResponse =
        CancelBarcodeScanningResponse(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CancelBarcodeScanningResponse> = object :
        ProtoAdapter<CancelBarcodeScanningResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      CancelBarcodeScanningResponse::class, 
      "type.googleapis.com/com.stripe.proto.api.sdk.CancelBarcodeScanningResponse", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
    ) {
      // With no declared fields the size is just the unknown byte count, for example 0 for a
      // default instance.
      override fun encodedSize(`value`: CancelBarcodeScanningResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CancelBarcodeScanningResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: CancelBarcodeScanningResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CancelBarcodeScanningResponse {
        // readUnknownField is the handler for every tag, so every field read ends up in the
        // unknown bytes.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return CancelBarcodeScanningResponse(
          unknownFields = unknownFields,
        )
      }

      // Clearing the unknown bytes leaves a result equal to a default instance.
      override fun redact(`value`: CancelBarcodeScanningResponse):
          CancelBarcodeScanningResponse = value.copy(
        unknownFields = ByteString.EMPTY,
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

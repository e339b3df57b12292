/*
 * Models a protobuf message with no declared fields, read and written through Wire's ProtoAdapter.
 * Its only data is unknownFields, the raw bytes of any tags the reader did not recognise.
 * Equality, hashing, copying, the builder and the adapter all work on those bytes alone. Decoding
 * gathers every tag into unknownFields and encoding writes them back as they are, so a decode and
 * re-encode keeps fields this class does not declare.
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

public class TtpChargeAttemptChangedResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpChargeAttemptChangedResponse, TtpChargeAttemptChangedResponse.Builder>(ADAPTER,
    unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    // Seeding the builder with the unknown bytes lets build() reproduce them; without this step a
    // newBuilder().build() round trip would drop them.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(unknownFields: ByteString = this.unknownFields): TtpChargeAttemptChangedResponse
      = TtpChargeAttemptChangedResponse(unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TtpChargeAttemptChangedResponse) return false
    // Instances are equal only when their unknown bytes match, so two empty instances are equal.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The text leaves out unknownFields, so every instance prints the same.
   */
  public override fun toString(): String = "TtpChargeAttemptChangedResponse{}"

  public class Builder : Message.Builder<TtpChargeAttemptChangedResponse, Builder>() {
    public override fun build(): TtpChargeAttemptChangedResponse =
        TtpChargeAttemptChangedResponse(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TtpChargeAttemptChangedResponse> = object :
        ProtoAdapter<TtpChargeAttemptChangedResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      TtpChargeAttemptChangedResponse::class, 
      "type.googleapis.com/com.stripe.cots.aidlservice.TtpChargeAttemptChangedResponse", 
      Syntax.PROTO_3, 
      null, 
      "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
    ) {
      public override fun encodedSize(`value`: TtpChargeAttemptChangedResponse): Int {
        // The size is just the unknown bytes' length, so an instance built with defaults encodes
        // to zero bytes.
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TtpChargeAttemptChangedResponse) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: TtpChargeAttemptChangedResponse) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): TtpChargeAttemptChangedResponse {
        // Every tag goes to readUnknownField, so the whole message body ends up in unknownFields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return TtpChargeAttemptChangedResponse(
          unknownFields = unknownFields
        )
      }

      // Redaction clears the unknown bytes and leaves an instance equal to a default one.
      public override fun redact(`value`: TtpChargeAttemptChangedResponse): TtpChargeAttemptChangedResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

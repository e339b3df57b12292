/*
 * Models a proto3 request message that declares no fields, so all of its content is whatever
 * unknownFields it carries. The ADAPTER stores every tag it reads as an unknown field, and
 * encoding writes those bytes back unchanged, so an empty instance encodes to zero bytes. Builder,
 * copy, equals and hashCode all work on unknownFields alone.
 */
package com.stripe.cots.aidlservice

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class TtpUpdateReaderRequest(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpUpdateReaderRequest, TtpUpdateReaderRequest.Builder>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields)
        return builder
    }

    public fun copy(unknownFields: ByteString = this.unknownFields): TtpUpdateReaderRequest =
    		TtpUpdateReaderRequest(unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TtpUpdateReaderRequest) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Not cached: hashing the unknown bytes is the whole computation.
     */
    public override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Unknown fields are not printed, so every instance shows this same string, even when equals
     * says two instances differ.
     */
    public override fun toString(): String = "TtpUpdateReaderRequest{}"

    public class Builder : Message.Builder<TtpUpdateReaderRequest, Builder>() {
        public override fun build(): TtpUpdateReaderRequest =
            TtpUpdateReaderRequest(
                unknownFields = buildUnknownFields(),
            )
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TtpUpdateReaderRequest> =
            object : ProtoAdapter<TtpUpdateReaderRequest>(
                com.squareup.wire.FieldEncoding.LENGTH_DELIMITED,
                TtpUpdateReaderRequest::class,
                "type.googleapis.com/com.stripe.cots.aidlservice.TtpUpdateReaderRequest",
                Syntax.PROTO_3,
                null,
                "com/stripe/cots/aidlservice/ttp_aidl_service.proto",
            ) {
                public override fun encodedSize(`value`: TtpUpdateReaderRequest): Int {
                    var size = value.unknownFields.size
                    return size
                }

                public override fun encode(writer: ProtoWriter, `value`: TtpUpdateReaderRequest) {
                    writer.writeBytes(value.unknownFields)
                }

                public override fun encode(writer: ReverseProtoWriter, `value`: TtpUpdateReaderRequest) {
                    writer.writeBytes(value.unknownFields)
                }

                public override fun decode(reader: ProtoReader): TtpUpdateReaderRequest {
                    // readUnknownField is the handler for every tag, so each field in the input is
                    // kept byte for byte.
                    val unknownFields = reader.forEachTag(reader::readUnknownField)
                    return TtpUpdateReaderRequest(
                        unknownFields = unknownFields
                    )
                }

                // Redacting removes all content, leaving a message equal to
                // TtpUpdateReaderRequest().
                public override fun redact(`value`: TtpUpdateReaderRequest): TtpUpdateReaderRequest =
		    value.copy(unknownFields = ByteString.EMPTY)
            }

        private const val serialVersionUID: Long = 0L
    }
}

/*
 * Holds a success flag and a boolean value, plus any protobuf fields this type does not read, and
 * converts them to and from proto3 wire bytes. Instances are immutable. newBuilder copies the
 * fields into a mutable Builder, whose build() makes a new message, and copy() does the same in
 * one call. The companion ADAPTER does all sizing, encoding, decoding and redaction, and the
 * constructor hands it to the Message base class. A field holding false is never written, so after
 * decoding, an absent field reads as false.
 */
package com.stripe.proto.api.ipc

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Both fields default to false. unknownFields keeps the bytes of tags this type does not read, so
 * they survive a decode and re-encode round trip.
 */
class GetBooleanResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    @JvmField
    val success: Boolean = false,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        declaredName = "value",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    @JvmField
    val value_: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetBooleanResponse, GetBooleanResponse.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.success = success
        builder.value_ = value_
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetBooleanResponse) return false
        // Equality also covers unknown fields, so two messages with the same success and value_
        // but different unrecognised bytes are not equal.
        return unknownFields == other.unknownFields &&
                success == other.success &&
                value_ == other.value_
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, and 0 means not yet computed. A hash that happens to
        // be 0 is therefore recomputed on each call, but it stays correct.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + success.hashCode()
            result = result * 37 + value_.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "success=$success"
        result += "value_=$value_"
        return result.joinToString(prefix = "GetBooleanResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        success: Boolean = this.success,
        value_: Boolean = this.value_,
        unknownFields: ByteString = this.unknownFields,
    ): GetBooleanResponse = GetBooleanResponse(success, value_, unknownFields)

    class Builder : Message.Builder<GetBooleanResponse, Builder>() {
        @JvmField
        var success: Boolean = false

        @JvmField
        var value_: Boolean = false

        fun success(success: Boolean): Builder {
            this.success = success
            return this
        }

        fun value_(value_: Boolean): Builder {
            this.value_ = value_
            return this
        }

        // buildUnknownFields returns the bytes gathered by addUnknownFields, so a message rebuilt
        // through newBuilder keeps its original unrecognised bytes.
        override fun build(): GetBooleanResponse =
            GetBooleanResponse(
                success = success,
                value_ = value_,
                unknownFields = buildUnknownFields()
            )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetBooleanResponse> = object : ProtoAdapter<GetBooleanResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetBooleanResponse::class, 
            "type.googleapis.com/com.stripe.proto.api.ipc.GetBooleanResponse", 
            Syntax.PROTO_3, 
            null, 
            "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/ipc/ipc_service.proto"
        ) {
            override fun encodedSize(value: GetBooleanResponse): Int {
                var size = value.unknownFields.size
                // Each set field costs two bytes, one tag byte and one varint byte. With
                // success=true, value_=true and no unknown fields, the size is 4.
                if (value.success != false) size += BOOL.encodedSizeWithTag(1, value.success)
                if (value.value_ != false) size += BOOL.encodedSizeWithTag(2, value.value_)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetBooleanResponse) {
                if (value.success != false) BOOL.encodeWithTag(writer, 1, value.success)
                if (value.value_ != false) BOOL.encodeWithTag(writer, 2, value.value_)
                // Unknown fields are written after the known ones, so preserved bytes end up at
                // the end of the re-encoded message.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so these steps run in the opposite
            // order to the forward encode. Both produce the same bytes: tag 1, then tag 2, then
            // unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: GetBooleanResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.value_ != false) BOOL.encodeWithTag(writer, 2, value.value_)
                if (value.success != false) BOOL.encodeWithTag(writer, 1, value.success)
            }

            override fun decode(reader: ProtoReader): GetBooleanResponse {
                var success: Boolean = false
                var value_: Boolean = false
                // forEachTag visits every tag until the message ends and returns the bytes kept by
                // readUnknownField. If a tag appears twice, the later value overwrites the earlier
                // one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> success = BOOL.decode(reader)
                        2 -> value_ = BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetBooleanResponse(
                  success = success,
                  value_ = value_,
                  unknownFields = unknownFields
                )
            }

            // Redaction drops only the unknown fields; success and value_ are kept as they are.
            override fun redact(value: GetBooleanResponse): GetBooleanResponse = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }
}

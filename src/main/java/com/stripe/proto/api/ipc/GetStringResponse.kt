/*
 * Holds a success flag and a string value, plus any protobuf fields this type does not read, and
 * converts them to and from proto3 wire bytes. Messages are immutable. newBuilder copies the
 * fields into a mutable Builder, whose build() makes a new message, and copy() changes chosen
 * fields in one call. The companion ADAPTER, passed to the Message base class, does all sizing,
 * encoding, decoding and redaction. Default values (false and the empty string) are never written,
 * so a decoded message with an absent field holds the default.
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
 * success defaults to false and value_ to the empty string. unknownFields holds the bytes of
 * unread tags so they are written back on re-encode.
 */
class GetStringResponse(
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
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        declaredName = "value",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    @JvmField
    val value_: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetStringResponse, GetStringResponse.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.success = success
        builder.value_ = value_
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetStringResponse) return false
        // Unknown fields count toward equality, so messages that differ only in unrecognised bytes
        // are not equal.
        return unknownFields == other.unknownFields &&
                success == other.success &&
                value_ == other.value_
    }

    override fun hashCode(): Int {
        // super.hashCode caches the computed hash, and 0 marks it as unset. A real hash of 0 is
        // simply recomputed each time.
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
        return result.joinToString(prefix = "GetStringResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        success: Boolean = this.success,
        value_: String = this.value_,
        unknownFields: ByteString = this.unknownFields,
    ): GetStringResponse = GetStringResponse(success, value_, unknownFields)

    class Builder : Message.Builder<GetStringResponse, Builder>() {
        @JvmField
        var success: Boolean = false

        @JvmField
        var value_: String = ""

        fun success(success: Boolean): Builder {
            this.success = success
            return this
        }

        fun value_(value_: String): Builder {
            this.value_ = value_
            return this
        }

        // buildUnknownFields returns whatever addUnknownFields gathered, so a round trip through
        // newBuilder keeps the unrecognised bytes.
        override fun build(): GetStringResponse =
            GetStringResponse(
                success = success,
                value_ = value_,
                unknownFields = buildUnknownFields()
            )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetStringResponse> = object :
            ProtoAdapter<GetStringResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetStringResponse::class, 
            "type.googleapis.com/com.stripe.proto.api.ipc.GetStringResponse", 
            Syntax.PROTO_3, 
            null, 
            "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/ipc/ipc_service.proto"
        ) {
            override fun encodedSize(value: GetStringResponse): Int {
                var size = value.unknownFields.size
                if (value.success != false) size += BOOL.encodedSizeWithTag(1, value.success)
                // A string costs one tag byte, a varint length and its UTF-8 bytes. With
                // success=true and value_="abc", the size is 2 + (1 + 1 + 3) = 7.
                if (value.value_ != "") size += STRING.encodedSizeWithTag(2, value.value_)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetStringResponse) {
                if (value.success != false) BOOL.encodeWithTag(writer, 1, value.success)
                // An empty string is skipped just as false is, so "" and an absent field decode to
                // the same message.
                if (value.value_ != "") STRING.encodeWithTag(writer, 2, value.value_)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run in the opposite
            // order to the forward encode. Both yield the same bytes: tag 1, then tag 2, then
            // unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: GetStringResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.value_ != "") STRING.encodeWithTag(writer, 2, value.value_)
                if (value.success != false) BOOL.encodeWithTag(writer, 1, value.success)
            }

            override fun decode(reader: ProtoReader): GetStringResponse {
                var success: Boolean = false
                var value_: String = ""
                // forEachTag reads tags until the message ends and returns the bytes kept by
                // readUnknownField for unmatched tags.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> success = BOOL.decode(reader)
                        // STRING.decode reads a length-prefixed UTF-8 string. If tag 2 appears
                        // again, the later value replaces the earlier one.
                        2 -> value_ = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetStringResponse(
                  success = success,
                  value_ = value_,
                  unknownFields = unknownFields
                )
            }

            // Only the unknown fields are cleared; success and the string in value_ pass through
            // redaction unchanged.
            override fun redact(value: GetStringResponse): GetStringResponse = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }
}

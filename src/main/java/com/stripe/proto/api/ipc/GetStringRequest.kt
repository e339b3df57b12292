/*
 * Models a request with no fields of its own. It carries only unrecognised protobuf bytes, which
 * ADAPTER reads into unknownFields on decode and writes back unchanged on encode. Builder,
 * newBuilder and copy exist only to move those bytes between instances.
 */
package com.stripe.proto.api.ipc

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class GetStringRequest(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetStringRequest, GetStringRequest.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetStringRequest) return false
        // With no declared fields, two requests are equal exactly when their unknown bytes match,
        // so any two empty requests are equal.
        return unknownFields == other.unknownFields
    }

    /**
     * Unlike the messages that have fields, this hash is not cached in super.hashCode; it is
     * recomputed from the unknown bytes on each call.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * The list stays empty, so this always returns GetStringRequest{}, whatever unknown bytes are
     * held.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        return result.joinToString(prefix = "GetStringRequest{", separator = ", ", postfix = "}")
    }

    fun copy(unknownFields: ByteString = this.unknownFields): GetStringRequest =
        GetStringRequest(unknownFields)

    class Builder : Message.Builder<GetStringRequest, Builder>() {
        override fun build(): GetStringRequest =
            GetStringRequest(unknownFields = buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetStringRequest> = object :
            ProtoAdapter<GetStringRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetStringRequest::class, 
            "type.googleapis.com/com.stripe.proto.api.ipc.GetStringRequest", 
            Syntax.PROTO_3, 
            null, 
            "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/ipc/ipc_service.proto"
        ) {
            // The size is just the unknown byte count, so an empty request encodes to zero bytes.
            override fun encodedSize(value: GetStringRequest): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetStringRequest) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GetStringRequest) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): GetStringRequest {
                // Every tag is treated as unknown and kept, so fields set by the sender are
                // preserved rather than dropped.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return GetStringRequest(
                  unknownFields = unknownFields
                )
            }

            // Redaction leaves nothing behind, giving a request equal to a fresh
            // GetStringRequest().
            override fun redact(value: GetStringRequest): GetStringRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }
}

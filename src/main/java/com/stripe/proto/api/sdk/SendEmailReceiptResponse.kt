/*
 * Holds the outcome of sending an email receipt for a payment intent as an immutable proto3
 * message: the intent id, the recipient addresses, a sent flag and an optional error. Instances
 * come from the constructor, copy, the Builder or decoding, and newBuilder copies every field back
 * into a Builder so a message can be edited and rebuilt. The companion ADAPTER does all encoding,
 * size calculation, decoding and redaction, and is passed to the Message superclass. Recipient
 * addresses are marked redacted, so toString masks them and redact empties them.
 */
package com.stripe.proto.api.sdk

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.stripe.proto.model.sdk.Error

import kotlin.jvm.JvmField

import okio.ByteString

/**
 * Fields left at their defaults (empty string, false, null, empty list) are not written on the
 * wire, so a decoded message cannot tell an unset field from one explicitly set to its default.
 */
class SendEmailReceiptResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "paymentIntentId",
        schemaIndex = 0,
    )
    @JvmField
    val payment_intent_id: String = "",

    email_to: List<String> = emptyList(),

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    @JvmField
    val sent: Boolean = false,

    @field:WireField(
        tag = 4,
        adapter = "com.stripe.proto.model.sdk.Error#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    @JvmField
    val error: Error? = null,

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SendEmailReceiptResponse, SendEmailReceiptResponse.Builder>(ADAPTER, unknownFields) {
    /**
     * Declared in the body rather than the constructor so the incoming list can be copied first,
     * and redacted = true drives both the masking in toString and the clearing in redact.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "emailTo",
        schemaIndex = 1,
        redacted = true,
    )
    /**
     * Copied into an unmodifiable list, so later changes to the caller's list do not affect this
     * message.
     */
    @JvmField
    val email_to: List<String> = immutableCopyOf("email_to", email_to)

    /**
     * Unknown fields are carried over too, so editing and rebuilding keeps bytes this schema does
     * not recognise.
     */
    override fun newBuilder(): Builder = Builder().also {
        it.payment_intent_id = payment_intent_id
        it.email_to = email_to
        it.sent = sent
        it.error = error
        it.addUnknownFields(unknownFields())
    }

    /**
     * Goes through the constructor, so email_to is copied again and the new message shares no
     * mutable list with the arguments.
     */
    fun copy(
        payment_intent_id: String = this.payment_intent_id,
        email_to: List<String> = this.email_to,
        sent: Boolean = this.sent,
        error: Error? = this.error,
        unknownFields: ByteString = this.unknownFields()
    ): SendEmailReceiptResponse = SendEmailReceiptResponse(payment_intent_id, email_to, sent, error, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SendEmailReceiptResponse) return false
        // Unknown fields count toward equality, so two messages with identical known fields but
        // different unrecognised bytes are not equal.
        if (unknownFields() != other.unknownFields()) return false
        if (payment_intent_id != other.payment_intent_id) return false
        if (email_to != other.email_to) return false
        if (sent != other.sent) return false
        if (error != other.error) return false
        return true
    }

    override fun hashCode(): Int {
        // The superclass field caches the hash and 0 means not yet computed, so a message whose
        // real hash is 0 recomputes it on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields().hashCode()
            result = result * 37 + payment_intent_id.hashCode()
            result = result * 37 + email_to.hashCode()
            result = result * 37 + sent.hashCode()
            result = result * 37 + (error?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """payment_intent_id=${payment_intent_id}"""
        // A non-empty recipient list prints as a mask rather than the addresses, and an empty one
        // is left out. For example, id "pi_1" with sent true and no error prints
        // SendEmailReceiptResponse{payment_intent_id=pi_1, sent=true}.
        if (email_to.isNotEmpty()) result += """email_to=██"""
        result += """sent=$sent"""
        if (error != null) result += """error=$error"""
        return result.joinToString(prefix = "SendEmailReceiptResponse{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<SendEmailReceiptResponse, Builder>() {
        @JvmField var payment_intent_id: String = ""

        @JvmField var email_to: List<String> = emptyList()

        @JvmField var sent: Boolean = false

        @JvmField var error: Error? = null

        /**
         * email_to passes through the constructor, which copies it, so the Builder's list can keep
         * changing after build without affecting the result.
         */
        override fun build(): SendEmailReceiptResponse = SendEmailReceiptResponse(
            payment_intent_id,
            email_to,
            sent,
            error,
            buildUnknownFields(),
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SendEmailReceiptResponse> = object :
            ProtoAdapter<SendEmailReceiptResponse>(
                FieldEncoding.LENGTH_DELIMITED,
                SendEmailReceiptResponse::class,
                "type.googleapis.com/com.stripe.proto.api.sdk.SendEmailReceiptResponse",
                Syntax.PROTO_3,
                null,
                "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
            ) {
            // This must skip exactly the fields encode skips, or the computed length will not
            // match the bytes written. For example, payment_intent_id "abc" adds one key byte, one
            // length byte and three data bytes, so 5.
            override fun encodedSize(`value`: SendEmailReceiptResponse): Int {
                var size = value.unknownFields().size
                if (value.payment_intent_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.payment_intent_id)
                // An empty list adds nothing, and each element is sized with its own tag, because
                // the repeated strings are written one entry per element.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.email_to)
                // A true flag costs 2 bytes: one key byte and one value byte.
                if (value.sent != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.sent)
                if (value.error != null) size += Error.ADAPTER.encodedSizeWithTag(4, value.error)
                return size
            }

            // Known fields are written in tag order with the preserved unknown bytes appended
            // last.
            override fun encode(writer: ProtoWriter, `value`: SendEmailReceiptResponse) {
                if (value.payment_intent_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.payment_intent_id)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.email_to)
                if (value.sent != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.sent)
                if (value.error != null) Error.ADAPTER.encodeWithTag(writer, 4, value.error)
                writer.writeBytes(value.unknownFields())
            }

            // The reverse writer fills from the end backwards, so fields go in the opposite order
            // to produce the same bytes as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: SendEmailReceiptResponse) {
                writer.writeBytes(value.unknownFields())
                if (value.error != null) Error.ADAPTER.encodeWithTag(writer, 4, value.error)
                if (value.sent != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.sent)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.email_to)
                if (value.payment_intent_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.payment_intent_id)
            }

            // Every occurrence of tag 2 is appended, while a repeated scalar or error tag simply
            // overwrites the earlier value, so the last occurrence wins. Unrecognised tags are
            // collected into unknownFields.
            override fun decode(reader: ProtoReader): SendEmailReceiptResponse {
                var payment_intent_id: String = ""
                val email_to = mutableListOf<String>()
                var sent: Boolean = false
                var error: Error? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> payment_intent_id = ProtoAdapter.STRING.decode(reader)
                        2 -> email_to.add(ProtoAdapter.STRING.decode(reader))
                        3 -> sent = ProtoAdapter.BOOL.decode(reader)
                        4 -> error = Error.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SendEmailReceiptResponse(
                    payment_intent_id = payment_intent_id,
                    email_to = email_to,
                    sent = sent,
                    error = error,
                    unknownFields = unknownFields
                )
            }

            // Keeps the id and the sent flag, empties the recipient list, redacts the nested error
            // through its own adapter and drops all unknown bytes.
            override fun redact(`value`: SendEmailReceiptResponse): SendEmailReceiptResponse = value.copy(
                email_to = emptyList(),
                error = value.error?.let(Error.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed at 0 so serialized forms of this class stay compatible.
         */
        private const val serialVersionUID: Long = 0L
    }
}

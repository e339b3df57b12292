/*
 * Defines a proto3 message that carries an amount and a currency code, together with the Wire
 * adapter that converts it to and from bytes. Instances are built through the constructor, `copy`
 * or `Builder`. `ADAPTER` is the codec: it writes only fields that differ from their defaults, and
 * when decoding it keeps any unrecognized tags as `unknownFields` so they survive a round trip.
 * Equality and hashing take those unknown bytes into account.
 */
package com.stripe.cots.aidlservice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.io.IOException
import kotlin.jvm.JvmField

/**
 * `amount` is a uint64 on the wire but is held in a signed Long, so wire values above
 * Long.MAX_VALUE show up here as negative numbers. The OMIT_IDENTITY fields are never written when
 * they hold 0 or "".
 */
class TtpCollectPinRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    @JvmField
    val amount: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    @JvmField
    val currency: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TtpCollectPinRequest, TtpCollectPinRequest.Builder>(ADAPTER, unknownFields) {

    /**
     * Copying the unknown bytes as well means `newBuilder().build()` gives back an equal message.
     */
    override fun newBuilder() = Builder().apply {
        amount = this@TtpCollectPinRequest.amount
        currency = this@TtpCollectPinRequest.currency
        addUnknownFields(unknownFields)
    }

    class Builder : Message.Builder<TtpCollectPinRequest, Builder>() {
        @JvmField
        var amount: Long = 0L

        @JvmField
        var currency: String = ""

        override fun build() = TtpCollectPinRequest(
            amount = amount,
            currency = currency,
            unknownFields = buildUnknownFields()
        )
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TtpCollectPinRequest) return false
        if (unknownFields != other.unknownFields) return false
        return amount == other.amount &&
                currency == other.currency
    }

    /**
     * The hash is cached in the base class field, and 0 means it has not been computed yet. A hash
     * that happens to come out as 0 is therefore recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + amount.hashCode()
            result = result * 37 + currency.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Only `currency` goes through `sanitize`, and `amount` is printed as is.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "amount=$amount"
        result += """currency=${sanitize(currency)}"""
        return result.joinToString(prefix = "TtpCollectPinRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        amount: Long = this.amount,
        currency: String = this.currency,
        unknownFields: ByteString = this.unknownFields
    ): TtpCollectPinRequest = TtpCollectPinRequest(amount, currency, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<TtpCollectPinRequest> = object : ProtoAdapter<TtpCollectPinRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            TtpCollectPinRequest::class,
            "type.googleapis.com/com.stripe.cots.aidlservice.TtpCollectPinRequest",
            Syntax.PROTO_3,
            null,
            "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
        ) {
            // This size has to agree byte for byte with what `encode` writes, so it skips the same
            // default values. For example, amount 1 with currency "" is one tag byte plus one
            // varint byte, which is 2, plus the size of the unknown fields.
            override fun encodedSize(value: TtpCollectPinRequest): Int {
                var size = value.unknownFields.size
                if (value.amount != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.amount)
                if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.currency)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: TtpCollectPinRequest) {
                if (value.amount != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.amount)
                if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from back to front, so the steps here run in the
            // opposite order to the forward `encode`. Both produce the same layout: amount, then
            // currency, then the unknown bytes.
            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: TtpCollectPinRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
                if (value.amount != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.amount)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): TtpCollectPinRequest {
                var amount = 0L
                var currency = ""
                // `forEachTag` returns the bytes of every tag passed to `readUnknownField`. If a
                // known tag appears twice, the later value overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> amount = ProtoAdapter.UINT64.decode(reader)
                        2 -> currency = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TtpCollectPinRequest(
                    amount = amount,
                    currency = currency,
                    unknownFields = unknownFields
                )
            }

            // Redaction removes only the unknown bytes, and `amount` and `currency` are kept
            // unchanged.
            override fun redact(value: TtpCollectPinRequest): TtpCollectPinRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}

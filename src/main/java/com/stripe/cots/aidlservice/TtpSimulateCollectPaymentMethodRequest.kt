/*
 * Defines an immutable protobuf message for the Wire runtime that carries an amount, a currency, a
 * simulated EMV blob, routing and collection settings, an optional UX config and an optional
 * merchant display name. Values are built directly, through Builder, or by the companion ADAPTER,
 * which encodes, sizes, decodes and redacts them. Proto3 rules decide what reaches the wire.
 * Non-nullable fields are skipped when they hold their default. The two nullable strings are
 * written whenever they are non-null. Tags the adapter does not know are kept in unknownFields, so
 * they survive a decode and re-encode and count in equals and hashCode.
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
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

class TtpSimulateCollectPaymentMethodRequest(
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
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    @JvmField
    val simulatedEmvBlob: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 3,
    )
    @JvmField
    val routingPriority: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    @JvmField
    val collectionType: String = "",
    @field:WireField(
        tag = 6,
        adapter = "com.stripe.cots.aidlservice.TtpUxConfig#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    @JvmField
    val uxConfig: TtpUxConfig? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 6,
    )
    @JvmField
    val merchantDisplayName: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpSimulateCollectPaymentMethodRequest,
        TtpSimulateCollectPaymentMethodRequest.Builder>(ADAPTER, unknownFields) {
    // Copies every field and the retained unknown fields, so building the returned Builder without
    // changes yields a message equal to this one.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.amount = amount
        builder.currency = currency
        builder.simulatedEmvBlob = simulatedEmvBlob
        builder.routingPriority = routingPriority
        builder.collectionType = collectionType
        builder.uxConfig = uxConfig
        builder.merchantDisplayName = merchantDisplayName
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Unknown fields are compared first, so two messages with identical known fields but different
    // unrecognised tags are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TtpSimulateCollectPaymentMethodRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (amount != other.amount) return false
        if (currency != other.currency) return false
        if (simulatedEmvBlob != other.simulatedEmvBlob) return false
        if (routingPriority != other.routingPriority) return false
        if (collectionType != other.collectionType) return false
        if (uxConfig != other.uxConfig) return false
        if (merchantDisplayName != other.merchantDisplayName) return false
        return true
    }

    // The hash is cached in the base class field, with zero meaning not yet computed. A hash that
    // really comes out as zero is therefore recomputed on every call. Null nullable fields
    // contribute 0 through Kotlin's null-safe hashCode.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + amount.hashCode()
            result = result * 37 + currency.hashCode()
            result = result * 37 + simulatedEmvBlob.hashCode()
            result = result * 37 + routingPriority.hashCode()
            result = result * 37 + collectionType.hashCode()
            result = result * 37 + uxConfig.hashCode()
            result = result * 37 + merchantDisplayName.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Non-nullable fields are always listed, even at their defaults. Nullable fields appear
        // only when set, and string values go through Wire's sanitize.
        val result = mutableListOf<String>()
        result += "amount=$amount"
        result += """currency=${sanitize(currency)}"""
        result += """simulatedEmvBlob=${sanitize(simulatedEmvBlob)}"""
        if (routingPriority != null) {
            result += """routingPriority=${sanitize(routingPriority)}"""
        }
        result += """collectionType=${sanitize(collectionType)}"""
        if (uxConfig != null) result += """uxConfig=$uxConfig"""
        if (merchantDisplayName != null) {
            result += """merchantDisplayName=${sanitize(merchantDisplayName)}"""
        }
        return result.joinToString(
            prefix = "TtpSimulateCollectPaymentMethodRequest{",
            separator = ", ",
            postfix = "}",
        )
    }

    // Unknown fields are carried over unless they are passed explicitly, which is how redact drops
    // them.
    fun copy(
        amount: Long = this.amount,
        currency: String = this.currency,
        simulatedEmvBlob: String = this.simulatedEmvBlob,
        routingPriority: String? = this.routingPriority,
        collectionType: String = this.collectionType,
        uxConfig: TtpUxConfig? = this.uxConfig,
        merchantDisplayName: String? = this.merchantDisplayName,
        unknownFields: ByteString = this.unknownFields,
    ): TtpSimulateCollectPaymentMethodRequest = TtpSimulateCollectPaymentMethodRequest(amount,
        currency, simulatedEmvBlob, routingPriority, collectionType, uxConfig, merchantDisplayName,
        unknownFields)

    // A mutable counterpart with the same defaults as the constructor. Fields can be set in any
    // order before build.
    class Builder :
            Message.Builder<TtpSimulateCollectPaymentMethodRequest, Builder>() {
        @JvmField
        var amount: Long = 0L

        @JvmField
        var currency: String = ""

        @JvmField
        var simulatedEmvBlob: String = ""

        @JvmField
        var routingPriority: String? = null

        @JvmField
        var collectionType: String = ""

        @JvmField
        var uxConfig: TtpUxConfig? = null

        @JvmField
        var merchantDisplayName: String? = null

        // buildUnknownFields gathers the bytes added through addUnknownFields, such as those
        // copied in by newBuilder.
        override fun build(): TtpSimulateCollectPaymentMethodRequest =
                TtpSimulateCollectPaymentMethodRequest(
            amount = amount,
            currency = currency,
            simulatedEmvBlob = simulatedEmvBlob,
            routingPriority = routingPriority,
            collectionType = collectionType,
            uxConfig = uxConfig,
            merchantDisplayName = merchantDisplayName,
            unknownFields = buildUnknownFields())
    }

    companion object {
        /**
         * The adapter uses length-delimited encoding, has no identity instance, and is tied to the
         * proto3 schema file named last. The generated fields refer to it by name as
         * TtpSimulateCollectPaymentMethodRequest#ADAPTER.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TtpSimulateCollectPaymentMethodRequest> = object :
                ProtoAdapter<TtpSimulateCollectPaymentMethodRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            TtpSimulateCollectPaymentMethodRequest::class, 
            "type.googleapis.com/com.stripe.cots.aidlservice.TtpSimulateCollectPaymentMethodRequest",
            Syntax.PROTO_3, 
            null, 
            "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
        ) {
            // This method must skip the same fields as both encode methods, or the reported size
            // will not match the bytes written. For example, amount 300 with currency "USD" costs
            // 3 bytes (1 key and a 2-byte varint) plus 5 bytes (key, length and 3 characters),
            // which is 8 bytes plus any unknown fields.
            override fun encodedSize(value: TtpSimulateCollectPaymentMethodRequest): Int {
                var size = value.unknownFields.size
                if (value.amount != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.amount)
                if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.currency)
                if (value.simulatedEmvBlob != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.simulatedEmvBlob)
                // There is no default check here, because Wire's encodedSizeWithTag returns 0 for
                // null. An empty but non-null routingPriority therefore still counts as a tag and
                // a zero length.
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.routingPriority)
                if (value.collectionType != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.collectionType)
                if (value.uxConfig != null) size += TtpUxConfig.ADAPTER.encodedSizeWithTag(6, value.uxConfig)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.merchantDisplayName)
                return size
            }

            // Fields are written in ascending tag order, and the retained unknown fields are
            // appended after all known ones.
            override fun encode(writer: ProtoWriter, value: TtpSimulateCollectPaymentMethodRequest) {
                if (value.amount != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.amount)
                if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
                if (value.simulatedEmvBlob != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.simulatedEmvBlob)
                // Written whenever non-null, even when empty, so a decoder can tell an empty
                // string apart from an absent value.
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.routingPriority)
                if (value.collectionType != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.collectionType)
                if (value.uxConfig != null) TtpUxConfig.ADAPTER.encodeWithTag(writer, 6, value.uxConfig)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.merchantDisplayName)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end, so steps run in the mirror order
            // of the forward encode: unknown fields first and tag 1 last. The final bytes then
            // read in the same order as the forward encoding.
            override fun encode(writer: ReverseProtoWriter,
                    value: TtpSimulateCollectPaymentMethodRequest) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.merchantDisplayName)
                if (value.uxConfig != null) TtpUxConfig.ADAPTER.encodeWithTag(writer, 6, value.uxConfig)
                if (value.collectionType != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.collectionType)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.routingPriority)
                if (value.simulatedEmvBlob != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.simulatedEmvBlob)
                if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
                if (value.amount != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.amount)
            }

            // Each local starts at the default the constructor uses, so any tag missing from the
            // input leaves that default in place.
            override fun decode(reader: ProtoReader): TtpSimulateCollectPaymentMethodRequest {
                var amount: Long = 0L
                var currency: String = ""
                var simulatedEmvBlob: String = ""
                var routingPriority: String? = null
                var collectionType: String = ""
                var uxConfig: TtpUxConfig? = null
                var merchantDisplayName: String? = null
                // forEachTag returns the bytes of every tag passed to readUnknownField. If a known
                // tag appears more than once, the last value read wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // UINT64 is read into a signed Long. A wire value above Long.MAX_VALUE,
                        // such as 2^64-1, comes back as a negative number (-1L).
                        1 -> amount = ProtoAdapter.UINT64.decode(reader)
                        2 -> currency = ProtoAdapter.STRING.decode(reader)
                        3 -> simulatedEmvBlob = ProtoAdapter.STRING.decode(reader)
                        4 -> routingPriority = ProtoAdapter.STRING.decode(reader)
                        5 -> collectionType = ProtoAdapter.STRING.decode(reader)
                        // An embedded message is decoded through its own adapter. A zero-length
                        // field still produces a TtpUxConfig rather than null.
                        6 -> uxConfig = TtpUxConfig.ADAPTER.decode(reader)
                        7 -> merchantDisplayName = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TtpSimulateCollectPaymentMethodRequest(
                    amount = amount,
                    currency = currency,
                    simulatedEmvBlob = simulatedEmvBlob,
                    routingPriority = routingPriority,
                    collectionType = collectionType,
                    uxConfig = uxConfig,
                    merchantDisplayName = merchantDisplayName,
                    unknownFields = unknownFields
                )
            }

            // Only the nested uxConfig is passed through its own redact, and unknown fields are
            // cleared. Amount, currency, blob and the other strings are copied unchanged.
            override fun redact(value: TtpSimulateCollectPaymentMethodRequest):
                    TtpSimulateCollectPaymentMethodRequest = value.copy(
                uxConfig = value.uxConfig?.let(TtpUxConfig.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Wire messages are Java-serializable, and this fixes the stream version for this class.
         */
        private const val serialVersionUID: Long = 0L
    }
}

/*
 * Models a proto3 message that holds an integer tag and a byte string value, and the Wire runtime
 * encodes it through the companion ADAPTER. Instances are immutable. To change one, call copy, or
 * call newBuilder to get a mutable Builder whose build() makes a new instance. The adapter leaves
 * either field out when it holds its default (0 or empty bytes), so decoding a message without
 * that field gives the same default back. Fields with any other tag number are kept as
 * unknownFields and written back out unchanged.
 */
package com.stripe.cots.aidlservice

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class TtpTransactionDataObject(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = com.squareup.wire.WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    @JvmField
    public val tag: Int = 0,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        declaredName = "value",
        label = com.squareup.wire.WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    @JvmField
    public val value_: ByteString = ByteString.EMPTY,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TtpTransactionDataObject, TtpTransactionDataObject.Builder>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.tag = tag
        builder.value_ = value_
        // Carrying unknownFields over means fields this class does not declare survive when the
        // message is rebuilt.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    public fun copy(
        tag: Int = this.tag,
        value_: ByteString = this.value_,
        unknownFields: ByteString = this.unknownFields,
    ): TtpTransactionDataObject =
    		TtpTransactionDataObject(tag, value_, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TtpTransactionDataObject) return false
        // Unknown fields count toward equality, so two messages with the same tag and value_ but
        // different unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (tag != other.tag) return false
        if (value_ != other.value_) return false
        return true
    }

    public override fun hashCode(): Int {
        // The inherited hashCode field caches the result, and a stored 0 means it has not been
        // computed yet; if the mixed result is itself 0, it is recomputed on every call, with the
        // same answer.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field is folded in with multiplier 37: with an unknown hash of 0 and tag 5,
            // this step gives 0*37+5 = 5, and then value_'s hash is added to 5*37.
            result = result * 37 + tag.hashCode()
            result = result * 37 + value_.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        // Only the declared fields are listed; unknownFields never appear in the string.
        val result = mutableListOf<String>()
        result += """tag=$tag"""
        result += """value_=$value_"""
        return result.joinToString(prefix = "TtpTransactionDataObject{", separator = ", ", postfix = "}")
    }

    public class Builder : Message.Builder<TtpTransactionDataObject, Builder>() {
        @JvmField
        public var tag: Int = 0

        @JvmField
        public var value_: ByteString = ByteString.EMPTY

        /**
         * buildUnknownFields returns whatever was added through addUnknownFields, including what
         * newBuilder copied in.
         */
        public override fun build(): TtpTransactionDataObject =
            TtpTransactionDataObject(
                tag = tag,
                value_ = value_,
                unknownFields = buildUnknownFields(),
            )
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TtpTransactionDataObject> =
            object : ProtoAdapter<TtpTransactionDataObject>(
                com.squareup.wire.FieldEncoding.LENGTH_DELIMITED,
                TtpTransactionDataObject::class,
                "type.googleapis.com/com.stripe.cots.aidlservice.TtpTransactionDataObject",
                Syntax.PROTO_3,
                null,
                "com/stripe/cots/aidlservice/ttp_aidl_model.proto",
            ) {
                public override fun encodedSize(`value`: TtpTransactionDataObject): Int {
                    var size = value.unknownFields.size
                    // Fields at their proto3 default are not sent, so tag 0 with an empty value_
                    // sizes to just the unknown bytes, which may be zero.
                    if (value.tag != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.tag)
                    if (value.value_ != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.value_)
                    return size
                }

                public override fun encode(writer: ProtoWriter, `value`: TtpTransactionDataObject) {
                    if (value.tag != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.tag)
                    if (value.value_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.value_)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills from the end backwards, so writing unknowns, then field
                // 2, then field 1 yields the same byte order as the forward encode.
                public override fun encode(writer: ReverseProtoWriter, `value`: TtpTransactionDataObject) {
                    writer.writeBytes(value.unknownFields)
                    if (value.value_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.value_)
                    if (value.tag != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.tag)
                }

                public override fun decode(reader: ProtoReader): TtpTransactionDataObject {
                    var tag: Int = 0
                    var value_: ByteString = ByteString.EMPTY
                    // forEachTag reads until the message ends and returns the bytes that
                    // readUnknownField copied for unrecognised tags; if tag 1 or 2 appears twice,
                    // the later value overwrites the earlier one.
                    val unknownFields = reader.forEachTag { nextTag ->
                        when (nextTag) {
                            1 -> tag = ProtoAdapter.INT32.decode(reader)
                            2 -> value_ = ProtoAdapter.BYTES.decode(reader)
                            else -> reader.readUnknownField(nextTag)
                        }
                    }
                    return TtpTransactionDataObject(
                        tag = tag,
                        value_ = value_,
                        unknownFields = unknownFields
                    )
                }

                // Redaction only drops unknown fields; tag and value_ are kept as they are.
                public override fun redact(`value`: TtpTransactionDataObject): TtpTransactionDataObject =
		    value.copy(unknownFields = ByteString.EMPTY)
            }

        private const val serialVersionUID: Long = 0L
    }
}

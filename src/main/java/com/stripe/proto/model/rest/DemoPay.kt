/*
 * Holds a proto3 message with two optional string fields, tag 1 (named reader in the schema) and
 * tag 2 location, plus any unrecognised bytes kept in unknownFields so they survive a
 * decode-then-encode round trip. The companion ADAPTER is passed to the Message base class and
 * does all wire work: decode reads tags into locals and builds an immutable instance, while encode
 * and encodedSize skip null fields. Because the fields are read-only, callers derive changed
 * instances through copy or through newBuilder and build. hashCode caches its result in the
 * inherited hashCode slot.
 */
package com.stripe.proto.model.rest

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * The Kotlin property is reader_ while declaredName keeps the schema name reader. Both fields use
 * the STRING_VALUE wrapper adapter, so null means the field is absent and an empty string is a
 * real value.
 */
public class DemoPay(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        declaredName = "reader",
        schemaIndex = 0,
    )
    @JvmField
    public val reader_: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 1,
    )
    @JvmField
    public val location: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DemoPay, DemoPay.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies both fields and the retained unknown bytes, so editing through a Builder and calling
     * build() keeps unrecognised fields.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.reader_ = reader_
        builder.location = location
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each argument defaults to the current value, so copy(location = "x") changes only location
     * and keeps reader_ and unknownFields.
     */
    public fun copy(
        reader_: String? = this.reader_,
        location: String? = this.location,
        unknownFields: ByteString = this.unknownFields,
    ): DemoPay = DemoPay(reader_, location, unknownFields)

    /**
     * Unknown bytes take part in equality, so two messages with the same reader_ and location but
     * different unrecognised data are unequal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DemoPay) return false
        if (unknownFields != other.unknownFields) return false
        if (reader_ != other.reader_) return false
        if (location != other.location) return false
        return true
    }

    /**
     * Zero in the cached slot means not yet computed, so a hash that happens to be zero is
     * recomputed on every call. A null field hashes to 0; with both fields null the result is
     * unknownFields.hashCode() * 37 * 37.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + reader_.hashCode()
            result = result * 37 + location.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields appear, e.g. DemoPay{location=x} when reader_ is null; unknownFields
     * are never printed.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (reader_ != null) result += """reader_=$reader_"""
        if (location != null) result += """location=$location"""
        return result.joinToString(prefix = "DemoPay{", separator = ", ", postfix = "}")
    }

    /**
     * Both fields start null. build() pairs them with the unknown bytes gathered through
     * addUnknownFields.
     */
    public class Builder : Message.Builder<DemoPay, Builder>() {
        @JvmField
        public var reader_: String? = null

        @JvmField
        public var location: String? = null

        public override fun build(): DemoPay = DemoPay(
            reader_ = reader_,
            location = location,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<DemoPay> = object : ProtoAdapter<DemoPay>(
            FieldEncoding.LENGTH_DELIMITED, 
            DemoPay::class, 
            "type.googleapis.com/com.stripe.proto.model.rest.DemoPay", 
            Syntax.PROTO_3, 
            null, 
            "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
        ) {
            // The total must match what encode writes: the retained unknown bytes plus each
            // present field with its tag. A null field adds nothing.
            public override fun encodedSize(value: DemoPay): Int {
                var size = value.unknownFields.size
                if (value.reader_ != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.reader_)
                if (value.location != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.location)
                return size
            }

            // Writes tag 1, then tag 2, then appends the unknown bytes unchanged.
            public override fun encode(writer: ProtoWriter, value: DemoPay) {
                if (value.reader_ != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.reader_)
                if (value.location != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.location)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills from the end, so the steps run backwards (unknown bytes,
            // tag 2, tag 1) to give the same byte order as the forward encode.
            public override fun encode(writer: ReverseProtoWriter, value: DemoPay) {
                writer.writeBytes(value.unknownFields)
                if (value.location != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.location)
                if (value.reader_ != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.reader_)
            }

            // Both locals start null, so a missing tag decodes as null. If a tag repeats, the
            // later value overwrites the earlier one. forEachTag returns the bytes of any other
            // tag that readUnknownField kept.
            public override fun decode(reader: ProtoReader): DemoPay {
                var reader_: String? = null
                var location: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> reader_ = ProtoAdapter.STRING_VALUE.decode(reader)
                        2 -> location = ProtoAdapter.STRING_VALUE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DemoPay(
                    reader_ = reader_,
                    location = location,
                    unknownFields = unknownFields
                )
            }

            // Replaces each present string with STRING_VALUE's redacted form, leaves nulls as null
            // and drops all unknown bytes.
            public override fun redact(value: DemoPay): DemoPay = value.copy(
                reader_ = value.reader_?.let { ProtoAdapter.STRING_VALUE.redact(it) },
                location = value.location?.let { ProtoAdapter.STRING_VALUE.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

/*
 * Holds a proto3 message with two optional string fields, tag 1 (named reader in the schema) and
 * tag 2 location, and keeps unrecognised bytes in unknownFields so they are written back
 * unchanged. The companion ADAPTER, passed to the Message base class, does all serialisation:
 * decode gathers tags into locals and builds an immutable instance, and both encode paths and
 * encodedSize agree on skipping null fields. Instances are read-only, so changes go through copy
 * or through newBuilder followed by build. hashCode is computed lazily and cached in the inherited
 * hashCode slot.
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
 * reader_ is the Kotlin name and declaredName keeps the schema name reader. Both fields go through
 * the STRING_VALUE wrapper adapter, so null stands for absent while an empty string is a present
 * value.
 */
public class Klarna(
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
) : Message<Klarna, Klarna.Builder>(ADAPTER, unknownFields) {
    /**
     * Transfers both fields and the unknown bytes, so a Builder round trip keeps unrecognised
     * fields intact.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.reader_ = reader_
        builder.location = location
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unspecified arguments keep the current values; copy(reader_ = null) clears only reader_ and
     * keeps location and unknownFields.
     */
    public fun copy(
        reader_: String? = this.reader_,
        location: String? = this.location,
        unknownFields: ByteString = this.unknownFields,
    ): Klarna = Klarna(reader_, location, unknownFields)

    /**
     * Equality also compares the unknown bytes, so matching reader_ and location alone do not make
     * two instances equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Klarna) return false
        if (unknownFields != other.unknownFields) return false
        if (reader_ != other.reader_) return false
        if (location != other.location) return false
        return true
    }

    /**
     * The cached value 0 stands for "not computed", so a hash that happens to be zero is
     * recomputed on every call. A null field contributes 0; with both null the result is
     * unknownFields.hashCode() * 1369.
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
     * Prints only non-null fields, e.g. Klarna{reader_=r1} when location is null; unknownFields
     * are never printed.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (reader_ != null) result += """reader_=$reader_"""
        if (location != null) result += """location=$location"""
        return result.joinToString(prefix = "Klarna{", separator = ", ", postfix = "}")
    }

    /**
     * Fields start null, and build() attaches whatever unknown bytes were added through
     * addUnknownFields.
     */
    public class Builder : Message.Builder<Klarna, Builder>() {
        @JvmField
        public var reader_: String? = null

        @JvmField
        public var location: String? = null

        public override fun build(): Klarna = Klarna(
            reader_ = reader_,
            location = location,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Klarna> = object : ProtoAdapter<Klarna>(
            FieldEncoding.LENGTH_DELIMITED, 
            Klarna::class, 
            "type.googleapis.com/com.stripe.proto.model.rest.Klarna", 
            Syntax.PROTO_3, 
            null, 
            "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
        ) {
            // Must equal the byte count encode produces: retained unknown bytes plus each non-null
            // field with its tag. Absent fields add zero.
            public override fun encodedSize(value: Klarna): Int {
                var size = value.unknownFields.size
                if (value.reader_ != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.reader_)
                if (value.location != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.location)
                return size
            }

            // Emits tag 1, then tag 2, then the unknown bytes as they were read.
            public override fun encode(writer: ProtoWriter, value: Klarna) {
                if (value.reader_ != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.reader_)
                if (value.location != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.location)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so the steps run unknown bytes, tag 2, tag 1 to produce
            // the same layout as the forward encode.
            public override fun encode(writer: ReverseProtoWriter, value: Klarna) {
                writer.writeBytes(value.unknownFields)
                if (value.location != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.location)
                if (value.reader_ != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.reader_)
            }

            // Fields not seen stay null. A repeated tag keeps its last value. forEachTag collects
            // any other tag that readUnknownField kept and returns it as the unknown bytes.
            public override fun decode(reader: ProtoReader): Klarna {
                var reader_: String? = null
                var location: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> reader_ = ProtoAdapter.STRING_VALUE.decode(reader)
                        2 -> location = ProtoAdapter.STRING_VALUE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Klarna(
                    reader_ = reader_,
                    location = location,
                    unknownFields = unknownFields
                )
            }

            // Each present string is swapped for STRING_VALUE's redacted form, nulls stay null and
            // all unknown bytes are discarded.
            public override fun redact(value: Klarna): Klarna = value.copy(
                reader_ = value.reader_?.let { ProtoAdapter.STRING_VALUE.redact(it) },
                location = value.location?.let { ProtoAdapter.STRING_VALUE.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}

/*
 * Defines the protocol buffer messages, built on the Wire library, that report how a barcode scan
 * ended. A ScanResult holds at most one of five outcomes: Success with the scanned data and its
 * BarcodeFormat, UserCanceled, Canceled, Timeout, or Failure with an ErrorCode and a message. Each
 * message has a Builder, copy, equals, hashCode and toString, and a companion ADAPTER that sizes,
 * encodes, decodes and redacts it. Decoding reads tags one by one and hands each known tag to the
 * nested type's adapter. Unrecognised tags and enum numbers go into unknownFields, which encoding
 * writes back out. Scalar fields left at their proto3 default are not written, so decoding
 * restores them from the constructor defaults.
 */
package com.stripe.proto.api.sdk

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import com.stripe.proto.api.sdk.BarcodeFormat.BARCODE_FORMAT_INVALID
import com.stripe.proto.api.sdk.ScanResult.ErrorCode.ERROR_CODE_INVALID
import okio.ByteString

/**
 * Immutable outcome message whose five fields share the oneof "result" under tags 1 to 5; a null
 * field means that outcome is absent, and a message with all five null is allowed and represents
 * no outcome. The adapter strings in the WireField annotations name the nested ADAPTER fields by
 * class and field name, so renaming those fields breaks the reflective lookup.
 */
class ScanResult(
    @field:WireField(
        tag = 1,
        adapter = "com.stripe.proto.api.sdk.ScanResult${'$'}Success#ADAPTER",
        oneofName = "result",
        schemaIndex = 0,
    )
    @JvmField
    public val success: Success? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.stripe.proto.api.sdk.ScanResult${'$'}UserCanceled#ADAPTER",
        jsonName = "userCanceled",
        oneofName = "result",
        schemaIndex = 1,
    )
    @JvmField
    public val user_canceled: UserCanceled? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.stripe.proto.api.sdk.ScanResult${'$'}Canceled#ADAPTER",
        oneofName = "result",
        schemaIndex = 2,
    )
    @JvmField
    public val canceled: Canceled? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.stripe.proto.api.sdk.ScanResult${'$'}Timeout#ADAPTER",
        oneofName = "result",
        schemaIndex = 3,
    )
    @JvmField
    public val timeout: Timeout? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.stripe.proto.api.sdk.ScanResult${'$'}Failure#ADAPTER",
        oneofName = "result",
        schemaIndex = 4,
    )
    @JvmField
    public val failure: Failure? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ScanResult, ScanResult.Builder>(ADAPTER, unknownFields) {
    /**
     * Every path that creates a ScanResult runs this check, including decode, Builder.build and
     * copy. For example, ScanResult(success = s, failure = f) throws IllegalArgumentException,
     * while ScanResult() with nothing set passes.
     */
    init {
        require(countNonNull(success, user_canceled, canceled, timeout, failure) <= 1) {
            "At most one of success, user_canceled, canceled, timeout, failure may be non-null"
        }
    }

    /**
     * Copies every field and the unknown fields into a fresh Builder, so calling build() with no
     * changes gives a message equal to this one, and edits to the builder never touch this
     * instance.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.success = success
        builder.user_canceled = user_canceled
        builder.canceled = canceled
        builder.timeout = timeout
        builder.failure = failure
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Runs through the constructor, so the at-most-one rule still applies. Switching outcomes
     * needs the old one cleared as well, as in copy(success = null, failure = f); copy(failure =
     * f) on a success result throws.
     */
    public fun copy(
        success: Success? = this.success,
        user_canceled: UserCanceled? = this.user_canceled,
        canceled: Canceled? = this.canceled,
        timeout: Timeout? = this.timeout,
        failure: Failure? = this.failure,
        unknownFields: ByteString = this.unknownFields,
    ): ScanResult = ScanResult(success, user_canceled, canceled, timeout, failure, unknownFields)

    /**
     * Unknown fields take part in equality, so two results with the same outcome but different
     * unknown bytes are not equal. Each outcome is compared with its own equals.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ScanResult) return false
        if (unknownFields != other.unknownFields) return false
        if (success != other.success) return false
        if (user_canceled != other.user_canceled) return false
        if (canceled != other.canceled) return false
        if (timeout != other.timeout) return false
        if (failure != other.failure) return false
        return true
    }

    /**
     * The value is cached in the hashCode field inherited from Message, where 0 means not yet
     * computed. A result that happens to hash to 0 is therefore recomputed on every call. Absent
     * outcomes each add 0 before the multiply by 37.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (success?.hashCode() ?: 0)
            result = result * 37 + (user_canceled?.hashCode() ?: 0)
            result = result * 37 + (canceled?.hashCode() ?: 0)
            result = result * 37 + (timeout?.hashCode() ?: 0)
            result = result * 37 + (failure?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only the non-null outcome, so a result with none prints as "ScanResult{}". A success
     * prints through Success.toString, which masks the scan data.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (success != null) result += """success=$success"""
        if (user_canceled != null) result += """user_canceled=$user_canceled"""
        if (canceled != null) result += """canceled=$canceled"""
        if (timeout != null) result += """timeout=$timeout"""
        if (failure != null) result += """failure=$failure"""
        return result.joinToString(prefix = "ScanResult{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable holder with no validation of its own; setting two outcome fields is only rejected
     * when build() runs the constructor check.
     */
    public class Builder : Message.Builder<ScanResult, Builder>() {
        @JvmField
        public var success: Success? = null

        @JvmField
        public var user_canceled: UserCanceled? = null

        @JvmField
        public var canceled: Canceled? = null

        @JvmField
        public var timeout: Timeout? = null

        @JvmField
        public var failure: Failure? = null

        /**
         * buildUnknownFields returns the bytes gathered through addUnknownFields, such as those
         * copied in by newBuilder.
         */
        public override fun build(): ScanResult = ScanResult(
            success = success,
            user_canceled = user_canceled,
            canceled = canceled,
            timeout = timeout,
            failure = failure,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        /**
         * LENGTH_DELIMITED means a ScanResult nested in another message is written with a length
         * prefix. The type URL string identifies the message when it is packed into a protobuf
         * Any.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<ScanResult> = object :
            ProtoAdapter<ScanResult>(
                FieldEncoding.LENGTH_DELIMITED, 
                ScanResult::class, 
                "type.googleapis.com/com.stripe.proto.api.sdk.ScanResult", 
                PROTO_3, 
                null, 
                "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
            ) {
            // encodedSizeWithTag returns 0 for a null value, so only the set outcome counts.
            // Example: a success whose scan_data is "ABC" with the default format has an inner
            // size of 5; the outer size is 1 tag byte plus 1 length byte plus 5, so 7, plus any
            // unknown bytes.
            public override fun encodedSize(`value`: ScanResult): Int {
                var size = value.unknownFields.size
                size += Success.ADAPTER.encodedSizeWithTag(1, value.success)
                size += UserCanceled.ADAPTER.encodedSizeWithTag(2, value.user_canceled)
                size += Canceled.ADAPTER.encodedSizeWithTag(3, value.canceled)
                size += Timeout.ADAPTER.encodedSizeWithTag(4, value.timeout)
                size += Failure.ADAPTER.encodedSizeWithTag(5, value.failure)
                return size
            }

            // Writes in ascending tag order and then the unknown fields. A null outcome writes
            // nothing, so at most one field appears.
            public override fun encode(writer: ProtoWriter, `value`: ScanResult) {
                Success.ADAPTER.encodeWithTag(writer, 1, value.success)
                UserCanceled.ADAPTER.encodeWithTag(writer, 2, value.user_canceled)
                Canceled.ADAPTER.encodeWithTag(writer, 3, value.canceled)
                Timeout.ADAPTER.encodeWithTag(writer, 4, value.timeout)
                Failure.ADAPTER.encodeWithTag(writer, 5, value.failure)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite
            // order to the forward encode: unknown fields first, then tags 5 down to 1. The bytes
            // it produces match the forward encode, and the two methods must stay mirrored.
            public override fun encode(writer: ReverseProtoWriter, `value`: ScanResult) {
                writer.writeBytes(value.unknownFields)
                Failure.ADAPTER.encodeWithTag(writer, 5, value.failure)
                Timeout.ADAPTER.encodeWithTag(writer, 4, value.timeout)
                Canceled.ADAPTER.encodeWithTag(writer, 3, value.canceled)
                UserCanceled.ADAPTER.encodeWithTag(writer, 2, value.user_canceled)
                Success.ADAPTER.encodeWithTag(writer, 1, value.success)
            }

            // forEachTag calls the lambda once per field in the input and returns the unknown
            // fields it gathered. If a tag repeats, the later value replaces the earlier one. If
            // the input carries two different outcome tags, both variables end up set and the
            // constructor's check throws IllegalArgumentException.
            public override fun decode(reader: ProtoReader): ScanResult {
                var success: Success? = null
                var user_canceled: UserCanceled? = null
                var canceled: Canceled? = null
                var timeout: Timeout? = null
                var failure: Failure? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // These numbers must match the tags in the WireField annotations and in
                        // encode and encodedSize; any other tag is kept as an unknown field so it
                        // survives a re-encode.
                        1 -> success = Success.ADAPTER.decode(reader)
                        2 -> user_canceled = UserCanceled.ADAPTER.decode(reader)
                        3 -> canceled = Canceled.ADAPTER.decode(reader)
                        4 -> timeout = Timeout.ADAPTER.decode(reader)
                        5 -> failure = Failure.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Constructing here, rather than assigning to a builder, is what applies the
                // at-most-one check to decoded input.
                return ScanResult(
                    success = success,
                    user_canceled = user_canceled,
                    canceled = canceled,
                    timeout = timeout,
                    failure = failure,
                    unknownFields = unknownFields
                )
            }

            // Each present outcome is redacted by its own adapter, so only Success.scan_data is
            // blanked. Unknown fields are cleared at every level, so the redacted result holds
            // only known fields.
            public override fun redact(`value`: ScanResult): ScanResult = value.copy(
                success = value.success?.let(Success.ADAPTER::redact),
                user_canceled = value.user_canceled?.let(UserCanceled.ADAPTER::redact),
                canceled = value.canceled?.let(Canceled.ADAPTER::redact),
                timeout = value.timeout?.let(Timeout.ADAPTER::redact),
                failure = value.failure?.let(Failure.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the Java serialization version for this Message subclass.
         */
        private const val serialVersionUID: Long = 0L
    }

    /**
     * Payload of a successful scan. Both fields use OMIT_IDENTITY, so an empty scan_data and
     * BARCODE_FORMAT_INVALID are not written and are indistinguishable from absent fields.
     * scan_data is marked redacted, which toString and redact respect.
     */
    public class Success(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "scanData",
            redacted = true,
            schemaIndex = 0,
        )
        @JvmField
        public val scan_data: String = "",
        @field:WireField(
            tag = 2,
            adapter = "com.stripe.proto.api.sdk.BarcodeFormat#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
        )
        @JvmField
        public val format: BarcodeFormat = BARCODE_FORMAT_INVALID,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Success, Success.Builder>(ADAPTER, unknownFields) {
        /**
         * Copies both fields and the unknown fields, so building the builder unchanged gives an
         * equal Success.
         */
        public override fun newBuilder(): Builder {
            val builder = Builder()
            builder.scan_data = scan_data
            builder.format = format
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Returns a new instance; the receiver is never modified.
         */
        public fun copy(
            scan_data: String = this.scan_data,
            format: BarcodeFormat = this.format,
            unknownFields: ByteString = this.unknownFields,
        ): Success = Success(scan_data, format, unknownFields)

        /**
         * Compares unknown fields first, then scan_data by string value, then format by enum
         * constant.
         */
        public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Success) return false
            if (unknownFields != other.unknownFields) return false
            if (scan_data != other.scan_data) return false
            if (format != other.format) return false
            return true
        }

        /**
         * Uses the same cache-on-first-call rule as ScanResult. format contributes the enum
         * constant's identity-based hashCode, so the value can differ between runs of the program
         * and should not be persisted.
         */
        public override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + scan_data.hashCode()
                result = result * 37 + format.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * scan_data is always replaced by a fixed mask string, whether it is empty or not, so
         * scanned content never reaches logs through toString; format is printed by its constant
         * name.
         */
        public override fun toString(): String {
            val result = mutableListOf<String>()
            result += "scan_data=\u2588\u2588"
            result += """format=$format"""
            return result.joinToString(prefix = "Success{", separator = ", ", postfix = "}")
        }

        /**
         * Defaults match the constructor defaults, so Builder().build() equals Success().
         */
        public class Builder : Message.Builder<Success, Builder>() {
            @JvmField
            public var scan_data: String = ""

            @JvmField
            public var format: BarcodeFormat = BARCODE_FORMAT_INVALID

            public override fun build(): Success = Success(
                scan_data = scan_data,
                format = format,
                unknownFields = buildUnknownFields()
            )
        }

        /**
         * Same adapter shape as ScanResult.ADAPTER, for the nested Success message.
         */
        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<Success> = object : ProtoAdapter<Success>(
                FieldEncoding.LENGTH_DELIMITED, 
                Success::class, 
                "type.googleapis.com/com.stripe.proto.api.sdk.ScanResult.Success", 
                PROTO_3, 
                null, 
                "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
            ) {
                // Default values add nothing. Example: scan_data "ABC" costs 1 tag byte, 1 length
                // byte and 3 data bytes, so 5; a Success with both defaults and no unknown fields
                // has size 0.
                public override fun encodedSize(`value`: Success): Int {
                    var size = value.unknownFields.size
                    if (value.scan_data != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.scan_data)
                    if (value.format != BARCODE_FORMAT_INVALID) size += BarcodeFormat.ADAPTER.encodedSizeWithTag(2, value.format)
                    return size
                }

                // The default checks here must match those in encodedSize; otherwise the length
                // prefix a parent writes from encodedSize would not match the bytes written.
                public override fun encode(writer: ProtoWriter, `value`: Success) {
                    if (value.scan_data != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.scan_data)
                    if (value.format != BARCODE_FORMAT_INVALID) BarcodeFormat.ADAPTER.encodeWithTag(writer, 2, value.format)
                    writer.writeBytes(value.unknownFields)
                }

                // Mirror of the forward encode: unknown fields, then tag 2, then tag 1, so the
                // finished bytes come out in ascending tag order.
                public override fun encode(writer: ReverseProtoWriter, `value`: Success) {
                    writer.writeBytes(value.unknownFields)
                    if (value.format != BARCODE_FORMAT_INVALID) BarcodeFormat.ADAPTER.encodeWithTag(writer, 2, value.format)
                    if (value.scan_data != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.scan_data)
                }

                // Starts from the defaults because proto3 omits them on the wire. A Success()
                // therefore encodes to zero bytes and decodes back to an equal Success().
                public override fun decode(reader: ProtoReader): Success {
                    var scan_data: String = ""
                    var format: BarcodeFormat = BARCODE_FORMAT_INVALID
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> scan_data = ProtoAdapter.STRING.decode(reader)
                            // A format number that BarcodeFormat's adapter has no constant for
                            // raises EnumConstantNotFoundException. That number is kept as an
                            // unknown VARINT field under tag 2, so re-encoding writes it back,
                            // while format stays BARCODE_FORMAT_INVALID.
                            2 -> try {
                                format = BarcodeFormat.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Success(
                        scan_data = scan_data,
                        format = format,
                        unknownFields = unknownFields
                    )
                }

                // Blanks scan_data to the default, which also means it is no longer written on
                // encode. format is kept and unknown fields are dropped.
                public override fun redact(`value`: Success): Success = value.copy(
                    scan_data = "",
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Message with no fields; in a ScanResult the meaning comes from tag 2 alone.
     * ScanResult(user_canceled = UserCanceled()) still encodes as tag byte plus a zero length
     * byte, 2 bytes in total, and decodes back with user_canceled non-null.
     */
    public class UserCanceled(
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<UserCanceled, UserCanceled.Builder>(ADAPTER, unknownFields) {
        public override fun newBuilder(): Builder {
            val builder = Builder()
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Only unknown fields can differ between instances, so this is the only parameter.
         */
        public fun copy(unknownFields: ByteString = this.unknownFields): UserCanceled =
                UserCanceled(unknownFields)

        /**
         * With no declared fields, two instances are equal exactly when their unknown bytes are
         * equal, so all default instances are equal.
         */
        public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is UserCanceled) return false
            if (unknownFields != other.unknownFields) return false
            return true
        }

        /**
         * Hash depends only on the unknown fields and is cached under the same
         * zero-means-uncomputed rule.
         */
        public override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * Always prints "UserCanceled{}"; unknown fields are never shown.
         */
        public override fun toString(): String {
            val result = mutableListOf<String>()
            return result.joinToString(prefix = "UserCanceled{", separator = ", ", postfix = "}")
        }

        /**
         * Only unknown fields can be set, through the inherited addUnknownFields.
         */
        public class Builder : Message.Builder<UserCanceled, Builder>() {
            public override fun build(): UserCanceled = UserCanceled(
                unknownFields = buildUnknownFields()
            )
        }

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<UserCanceled> = object : ProtoAdapter<UserCanceled>(
                FieldEncoding.LENGTH_DELIMITED, 
                UserCanceled::class, 
                "type.googleapis.com/com.stripe.proto.api.sdk.ScanResult.UserCanceled", 
                PROTO_3, 
                null, 
                "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
            ) {
                // Size is just the unknown bytes, 0 for a default instance.
                public override fun encodedSize(`value`: UserCanceled): Int {
                    var size = value.unknownFields.size
                    return size
                }

                public override fun encode(writer: ProtoWriter, `value`: UserCanceled) {
                    writer.writeBytes(value.unknownFields)
                }

                public override fun encode(writer: ReverseProtoWriter, `value`: UserCanceled) {
                    writer.writeBytes(value.unknownFields)
                }

                // Every tag is read through readUnknownField, so fields this schema does not know
                // are kept and written back by encode.
                public override fun decode(reader: ProtoReader): UserCanceled {
                    val unknownFields = reader.forEachTag(reader::readUnknownField)
                    return UserCanceled(
                        unknownFields = unknownFields
                    )
                }

                // Clearing the unknown fields leaves an instance equal to UserCanceled().
                public override fun redact(`value`: UserCanceled): UserCanceled = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Same empty shape as UserCanceled but carried under tag 3, so the two outcomes are told apart
     * only by their tag in ScanResult.
     */
    public class Canceled(
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Canceled, Canceled.Builder>(ADAPTER, unknownFields) {
        public override fun newBuilder(): Builder {
            val builder = Builder()
            builder.addUnknownFields(unknownFields)
            return builder
        }

        public fun copy(unknownFields: ByteString = this.unknownFields): Canceled =
                Canceled(unknownFields)

        /**
         * Equal exactly when the unknown bytes match.
         */
        public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Canceled) return false
            if (unknownFields != other.unknownFields) return false
            return true
        }

        /**
         * Depends only on the unknown fields; cached after the first nonzero result.
         */
        public override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * Always prints "Canceled{}".
         */
        public override fun toString(): String {
            val result = mutableListOf<String>()
            return result.joinToString(prefix = "Canceled{", separator = ", ", postfix = "}")
        }

        public class Builder : Message.Builder<Canceled, Builder>() {
            public override fun build(): Canceled = Canceled(
                unknownFields = buildUnknownFields()
            )
        }

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<Canceled> = object : ProtoAdapter<Canceled>(
                FieldEncoding.LENGTH_DELIMITED, 
                Canceled::class, 
                "type.googleapis.com/com.stripe.proto.api.sdk.ScanResult.Canceled", 
                PROTO_3, 
                null, 
                "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
            ) {
                // Only unknown bytes contribute to the size.
                public override fun encodedSize(`value`: Canceled): Int {
                    var size = value.unknownFields.size
                    return size
                }

                public override fun encode(writer: ProtoWriter, `value`: Canceled) {
                    writer.writeBytes(value.unknownFields)
                }

                public override fun encode(writer: ReverseProtoWriter, `value`: Canceled) {
                    writer.writeBytes(value.unknownFields)
                }

                // Keeps every tag as an unknown field, because the message declares none.
                public override fun decode(reader: ProtoReader): Canceled {
                    val unknownFields = reader.forEachTag(reader::readUnknownField)
                    return Canceled(
                        unknownFields = unknownFields
                    )
                }

                // The result equals Canceled().
                public override fun redact(`value`: Canceled): Canceled = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Empty outcome message carried under tag 4; as with Canceled, only its presence in ScanResult
     * carries meaning.
     */
    public class Timeout(
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Timeout, Timeout.Builder>(ADAPTER, unknownFields) {
        public override fun newBuilder(): Builder {
            val builder = Builder()
            builder.addUnknownFields(unknownFields)
            return builder
        }

        public fun copy(unknownFields: ByteString = this.unknownFields): Timeout =
                Timeout(unknownFields)

        /**
         * Equal exactly when the unknown bytes match.
         */
        public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Timeout) return false
            if (unknownFields != other.unknownFields) return false
            return true
        }

        public override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * Always prints "Timeout{}".
         */
        public override fun toString(): String {
            val result = mutableListOf<String>()
            return result.joinToString(prefix = "Timeout{", separator = ", ", postfix = "}")
        }

        public class Builder : Message.Builder<Timeout, Builder>() {
            public override fun build(): Timeout = Timeout(
                unknownFields = buildUnknownFields()
            )
        }

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<Timeout> = object : ProtoAdapter<Timeout>(
                FieldEncoding.LENGTH_DELIMITED, 
                Timeout::class, 
                "type.googleapis.com/com.stripe.proto.api.sdk.ScanResult.Timeout", 
                PROTO_3, 
                null, 
                "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
            ) {
                public override fun encodedSize(`value`: Timeout): Int {
                    var size = value.unknownFields.size
                    return size
                }

                public override fun encode(writer: ProtoWriter, `value`: Timeout) {
                    writer.writeBytes(value.unknownFields)
                }

                public override fun encode(writer: ReverseProtoWriter, `value`: Timeout) {
                    writer.writeBytes(value.unknownFields)
                }

                // Every tag is preserved as an unknown field.
                public override fun decode(reader: ProtoReader): Timeout {
                    val unknownFields = reader.forEachTag(reader::readUnknownField)
                    return Timeout(
                        unknownFields = unknownFields
                    )
                }

                // The result equals Timeout().
                public override fun redact(`value`: Timeout): Timeout = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Payload of a failed scan. Both fields use OMIT_IDENTITY, so ERROR_CODE_INVALID and an empty
     * message are not written. Neither field is marked redacted.
     */
    public class Failure(
        @field:WireField(
            tag = 1,
            adapter = "com.stripe.proto.api.sdk.ScanResult${'$'}ErrorCode#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "errorCode",
            schemaIndex = 0,
        )
        @JvmField
        public val error_code: ErrorCode = ERROR_CODE_INVALID,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
        )
        @JvmField
        public val message: String = "",
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Failure, Failure.Builder>(ADAPTER, unknownFields) {
        /**
         * Copies error_code, message and the unknown fields into a fresh builder.
         */
        public override fun newBuilder(): Builder {
            val builder = Builder()
            builder.error_code = error_code
            builder.message = message
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Returns a new Failure built from the given or current values.
         */
        public fun copy(
            error_code: ErrorCode = this.error_code,
            message: String = this.message,
            unknownFields: ByteString = this.unknownFields,
        ): Failure = Failure(error_code, message, unknownFields)

        /**
         * Compares unknown fields, then error_code, then message.
         */
        public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Failure) return false
            if (unknownFields != other.unknownFields) return false
            if (error_code != other.error_code) return false
            if (message != other.message) return false
            return true
        }

        /**
         * error_code contributes an identity-based enum hash, so the cached value is not stable
         * across runs.
         */
        public override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + error_code.hashCode()
                result = result * 37 + message.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * Prints error_code by constant name and passes message through Wire's sanitize before
         * joining.
         */
        public override fun toString(): String {
            val result = mutableListOf<String>()
            result += """error_code=$error_code"""
            result += """message=${sanitize(message)}"""
            return result.joinToString(prefix = "Failure{", separator = ", ", postfix = "}")
        }

        /**
         * Defaults match the constructor, so Builder().build() equals Failure().
         */
        public class Builder : Message.Builder<Failure, Builder>() {
            @JvmField
            public var error_code: ErrorCode = ERROR_CODE_INVALID

            @JvmField
            public var message: String = ""

            public override fun build(): Failure = Failure(
                error_code = error_code,
                message = message,
                unknownFields = buildUnknownFields()
            )
        }

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<Failure> = object : ProtoAdapter<Failure>(
                FieldEncoding.LENGTH_DELIMITED, 
                Failure::class, 
                "type.googleapis.com/com.stripe.proto.api.sdk.ScanResult.Failure", 
                PROTO_3, 
                null, 
                "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
            ) {
                // Example: GENERIC_ERROR with an empty message costs 1 tag byte and 1 varint byte,
                // so 2; adding message "x" adds 1 tag, 1 length and 1 data byte, for 5.
                public override fun encodedSize(`value`: Failure): Int {
                    var size = value.unknownFields.size
                    if (value.error_code != ERROR_CODE_INVALID) size += ErrorCode.ADAPTER.encodedSizeWithTag(1, value.error_code)
                    if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
                    return size
                }

                // The skip conditions must match encodedSize so that the size and the written
                // bytes agree.
                public override fun encode(writer: ProtoWriter, `value`: Failure) {
                    if (value.error_code != ERROR_CODE_INVALID) ErrorCode.ADAPTER.encodeWithTag(writer, 1, value.error_code)
                    if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
                    writer.writeBytes(value.unknownFields)
                }

                // Mirror of the forward encode: unknown fields, then tag 2, then tag 1.
                public override fun encode(writer: ReverseProtoWriter, `value`: Failure) {
                    writer.writeBytes(value.unknownFields)
                    if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
                    if (value.error_code != ERROR_CODE_INVALID) ErrorCode.ADAPTER.encodeWithTag(writer, 1, value.error_code)
                }

                // Starts from the defaults, so a missing tag 1 yields ERROR_CODE_INVALID and a
                // missing tag 2 yields "".
                public override fun decode(reader: ProtoReader): Failure {
                    var error_code: ErrorCode = ERROR_CODE_INVALID
                    var message: String = ""
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // ErrorCode.fromValue returns null outside 0 to 5, which makes the
                            // EnumAdapter throw. A wire value of 7, for example, is stored as an
                            // unknown VARINT field under tag 1 and written back on encode, while
                            // error_code stays ERROR_CODE_INVALID.
                            1 -> try {
                                error_code = ErrorCode.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            // A repeated tag 2 keeps only the last string read.
                            2 -> message = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Failure(
                        error_code = error_code,
                        message = message,
                        unknownFields = unknownFields
                    )
                }

                // Only the unknown fields are dropped; error_code and message pass through
                // unchanged because neither is marked redacted.
                public override fun redact(`value`: Failure): Failure = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Wire enum whose value is the number written on the wire, which fromValue maps back to a
     * constant.
     */
    public enum class ErrorCode(
        override val `value`: Int,
    ) : WireEnum {
        /**
         * Zero is the proto3 default, so Failure never writes it and assumes it whenever tag 1 is
         * absent.
         */
        ERROR_CODE_INVALID(0),
        /**
         * Request parameters provided to method were invalid
         */
        INVALID_REQUEST(1),
        /**
         * Generic error - see error message for details
         */
        GENERIC_ERROR(2),
        /**
         * Scanner is unavailable
         */
        SCANNER_UNAVAILABLE(3),
        /**
         * Scanner is not found
         */
        SCANNER_NOT_FOUND(4),
        /**
         * Device is not supported
         */
        UNSUPPORTED_DEVICE(5),
        ;

        public companion object {
            /**
             * EnumAdapter reads a varint and resolves it through fromValue; ERROR_CODE_INVALID is
             * passed as the enum's identity value.
             */
            @JvmField
            public val ADAPTER: ProtoAdapter<ErrorCode> = object : EnumAdapter<ErrorCode>(
                ErrorCode::class, 
                PROTO_3, 
                ERROR_CODE_INVALID
            ) {
                public override fun fromValue(`value`: Int): ErrorCode? = ErrorCode.fromValue(value)
            }

            /**
             * Returns null for any number without a branch, negatives included. A constant added
             * to the enum also needs a branch here; without one, its number is decoded into
             * unknown fields instead.
             */
            @JvmStatic
            public fun fromValue(`value`: Int): ErrorCode? = when (value) {
                0 -> ERROR_CODE_INVALID
                1 -> INVALID_REQUEST
                2 -> GENERIC_ERROR
                3 -> SCANNER_UNAVAILABLE
                4 -> SCANNER_NOT_FOUND
                5 -> UNSUPPORTED_DEVICE
                else -> null
            }
        }
    }
}

/*
 * Holds one immutable event recording the simulated offline mode of the SDK and of the reader,
 * what triggered a reset, and an optional duration in milliseconds, and converts it to and from
 * the protobuf wire format with the Wire library. The companion ADAPTER does the encoding, size
 * calculation, decoding and redaction, while newBuilder, Builder and copy produce changed
 * instances. Enum fields left at their zero value are not written, so on the wire they cannot be
 * told apart from absent fields. Unrecognized tags and unknown enum numbers are kept in
 * unknownFields and written back out when the event is encoded again.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

import okio.ByteString

/**
 * Simulated offline mode state of the SDK and the reader, and what triggered a reset of it.
 */
public class SimulatedOfflineModeEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.SimulatedOfflineModeEvent${'$'}SimulatedOfflineMode#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "sdkOfflineMode"
    )
    @JvmField
    public val sdk_offline_mode: SimulatedOfflineMode = SimulatedOfflineMode.SIMULATED_OFFLINE_MODE_INVALID,
    @field:WireField(
        tag = 2,
        adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.SimulatedOfflineModeEvent${'$'}SimulatedOfflineMode#ADAPTER",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "readerOfflineMode"
    )
    @JvmField
    public val reader_offline_mode: SimulatedOfflineMode = SimulatedOfflineMode.SIMULATED_OFFLINE_MODE_INVALID,
    @field:WireField(
        tag = 3,
        adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.SimulatedOfflineModeEvent${'$'}ResetTrigger#ADAPTER",
        schemaIndex = 2,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "resetTrigger"
    )
    @JvmField
    public val reset_trigger: ResetTrigger = ResetTrigger.RESET_TRIGGER_UNSPECIFIED,
    /**
     * Duration in milliseconds.
     */
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 3,
        jsonName = "durationMs"
    )
    @JvmField
    public val duration_ms: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SimulatedOfflineModeEvent, SimulatedOfflineModeEvent.Builder>(ADAPTER, unknownFields) {
    // Copies every field, including the unknown bytes, so calling build() on the result gives an
    // event equal to this one.
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.sdk_offline_mode = sdk_offline_mode
        builder.reader_offline_mode = reader_offline_mode
        builder.reset_trigger = reset_trigger
        builder.duration_ms = duration_ms
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Any argument left out keeps the current value; for example copy(reset_trigger =
    // ResetTrigger.MANUAL) changes only that field and keeps unknownFields.
    public fun copy(
        sdk_offline_mode: SimulatedOfflineMode = this.sdk_offline_mode,
        reader_offline_mode: SimulatedOfflineMode = this.reader_offline_mode,
        reset_trigger: ResetTrigger = this.reset_trigger,
        duration_ms: Long? = this.duration_ms,
        unknownFields: ByteString = this.unknownFields,
    ): SimulatedOfflineModeEvent = SimulatedOfflineModeEvent(sdk_offline_mode, reader_offline_mode,
            reset_trigger, duration_ms, unknownFields)

    // Unknown fields are compared too, so two decoded events with the same known values but
    // different unrecognized bytes are not equal.
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SimulatedOfflineModeEvent) return false
        if (unknownFields != other.unknownFields) return false
        if (sdk_offline_mode != other.sdk_offline_mode) return false
        if (reader_offline_mode != other.reader_offline_mode) return false
        if (reset_trigger != other.reset_trigger) return false
        if (duration_ms != other.duration_ms) return false
        return true
    }

    // The result is cached in the inherited hashCode field, where 0 means "not yet computed"; a
    // message whose computed hash is 0 is therefore recomputed on every call, which is harmless
    // because the fields never change.
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + sdk_offline_mode.hashCode()
            result = result * 37 + reader_offline_mode.hashCode()
            result = result * 37 + reset_trigger.hashCode()
            result = result * 37 + (duration_ms?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // The three enum fields are always listed, even at their defaults, while duration_ms appears
    // only when non-null and unknownFields never appears; e.g.
    // "SimulatedOfflineModeEvent{sdk_offline_mode=DISABLED,
    // reader_offline_mode=SIMULATED_OFFLINE_MODE_INVALID, reset_trigger=MANUAL}".
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += "sdk_offline_mode=$sdk_offline_mode"
        result += "reader_offline_mode=$reader_offline_mode"
        result += "reset_trigger=$reset_trigger"
        if (duration_ms != null) result += "duration_ms=$duration_ms"
        return result.joinToString(prefix = "SimulatedOfflineModeEvent{", separator = ", ", postfix = "}")
    }

    // Each constant's value is its number on the wire, and fromValue maps a number back to its
    // constant.
    public enum class SimulatedOfflineMode(
        public override val `value`: Int,
    ) : WireEnum {
        /**
         * Zero is the proto3 default, and the encoder skips it, so setting this value and leaving
         * the field unset decode to the same event.
         */
        SIMULATED_OFFLINE_MODE_INVALID(0),
        DISABLED(1),
        OFFLINE_IMMEDIATE(2),
        OFFLINE_TIMEOUT(3),
        OFFLINE_INTERMITTENT(4),
        ;

        public companion object {
            /**
             * The adapter treats SIMULATED_OFFLINE_MODE_INVALID as the identity value; when
             * fromValue returns null for a number, EnumAdapter throws
             * EnumConstantNotFoundException, which the message decoder catches.
             */
            @JvmField
            public val ADAPTER: ProtoAdapter<SimulatedOfflineMode> = object : EnumAdapter<SimulatedOfflineMode>(
                SimulatedOfflineMode::class,
                Syntax.PROTO_3,
                SIMULATED_OFFLINE_MODE_INVALID
            ) {
                public override fun fromValue(`value`: Int): SimulatedOfflineMode? =
                        SimulatedOfflineMode.fromValue(value)
            }

            /**
             * Numbers outside 0 to 4 give null; for example 9 gives null rather than a default
             * constant.
             */
            @JvmStatic
            public fun fromValue(`value`: Int): SimulatedOfflineMode? = when (value) {
                0 -> SIMULATED_OFFLINE_MODE_INVALID
                1 -> DISABLED
                2 -> OFFLINE_IMMEDIATE
                3 -> OFFLINE_TIMEOUT
                4 -> OFFLINE_INTERMITTENT
                else -> null
            }
        }
    }

    // Each constant's value is its wire number; RESET_TRIGGER_UNSPECIFIED (0) is the default and
    // is never written.
    public enum class ResetTrigger(
        public override val `value`: Int,
    ) : WireEnum {
        RESET_TRIGGER_UNSPECIFIED(0),
        MANUAL(1),
        LIVEMODE_READER_CONNECTED(2),
        ;

        public companion object {
            /**
             * The identity value is RESET_TRIGGER_UNSPECIFIED, and a number that fromValue does
             * not recognize makes the adapter throw EnumConstantNotFoundException.
             */
            @JvmField
            public val ADAPTER: ProtoAdapter<ResetTrigger> = object : EnumAdapter<ResetTrigger>(
                ResetTrigger::class,
                Syntax.PROTO_3,
                RESET_TRIGGER_UNSPECIFIED
            ) {
                public override fun fromValue(`value`: Int): ResetTrigger? = ResetTrigger.fromValue(value)
            }

            /**
             * Only 0, 1 and 2 map to constants; any other number gives null.
             */
            @JvmStatic
            public fun fromValue(`value`: Int): ResetTrigger? = when (value) {
                0 -> RESET_TRIGGER_UNSPECIFIED
                1 -> MANUAL
                2 -> LIVEMODE_READER_CONNECTED
                else -> null
            }
        }
    }

    // A mutable builder whose fields start at the same defaults as the constructor, so a fresh
    // Builder().build() equals SimulatedOfflineModeEvent().
    public class Builder : Message.Builder<SimulatedOfflineModeEvent, Builder>() {
        @JvmField
        public var sdk_offline_mode: SimulatedOfflineMode = SimulatedOfflineMode.SIMULATED_OFFLINE_MODE_INVALID

        @JvmField
        public var reader_offline_mode: SimulatedOfflineMode = SimulatedOfflineMode.SIMULATED_OFFLINE_MODE_INVALID

        @JvmField
        public var reset_trigger: ResetTrigger = ResetTrigger.RESET_TRIGGER_UNSPECIFIED

        /**
         * Duration in milliseconds.
         */
        @JvmField
        public var duration_ms: Long? = null

        /**
         * buildUnknownFields returns the bytes gathered through addUnknownFields, such as those
         * copied in by newBuilder.
         */
        public override fun build(): SimulatedOfflineModeEvent = SimulatedOfflineModeEvent(
            sdk_offline_mode = sdk_offline_mode,
            reader_offline_mode = reader_offline_mode,
            reset_trigger = reset_trigger,
            duration_ms = duration_ms,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        /**
         * The adapter uses length-delimited encoding under proto3 rules, and the type URL
         * identifies the message when it is packed in an Any.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<SimulatedOfflineModeEvent> = object :
                ProtoAdapter<SimulatedOfflineModeEvent>(
            FieldEncoding.LENGTH_DELIMITED, 
            SimulatedOfflineModeEvent::class, 
            "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.SimulatedOfflineModeEvent", 
            Syntax.PROTO_3, 
            null, 
            "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
        ) {
            // This size has to match exactly the bytes the encode methods write. Omitted enum
            // defaults add nothing, and a null duration adds nothing, but 0L is still counted
            // because only null marks duration_ms as absent. For example, sdk_offline_mode
            // DISABLED alone costs 2 bytes, one for the tag and one for the value 1.
            public override fun encodedSize(`value`: SimulatedOfflineModeEvent): Int {
                var size = value.unknownFields.size
                if (value.sdk_offline_mode != SimulatedOfflineMode.SIMULATED_OFFLINE_MODE_INVALID) {
                    size += SimulatedOfflineMode.ADAPTER.encodedSizeWithTag(1, value.sdk_offline_mode)
                }
                if (value.reader_offline_mode != SimulatedOfflineMode.SIMULATED_OFFLINE_MODE_INVALID) {
                    size += SimulatedOfflineMode.ADAPTER.encodedSizeWithTag(2, value.reader_offline_mode)
                }
                if (value.reset_trigger != ResetTrigger.RESET_TRIGGER_UNSPECIFIED) {
                    size += ResetTrigger.ADAPTER.encodedSizeWithTag(3, value.reset_trigger)
                }
                size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.duration_ms)
                return size
            }

            // Fields are written in ascending tag order and the preserved unknown bytes come last.
            public override fun encode(writer: ProtoWriter, `value`: SimulatedOfflineModeEvent) {
                if (value.sdk_offline_mode != SimulatedOfflineMode.SIMULATED_OFFLINE_MODE_INVALID) {
                    SimulatedOfflineMode.ADAPTER.encodeWithTag(writer, 1, value.sdk_offline_mode)
                }
                if (value.reader_offline_mode != SimulatedOfflineMode.SIMULATED_OFFLINE_MODE_INVALID) {
                    SimulatedOfflineMode.ADAPTER.encodeWithTag(writer, 2, value.reader_offline_mode)
                }
                if (value.reset_trigger != ResetTrigger.RESET_TRIGGER_UNSPECIFIED) {
                    ResetTrigger.ADAPTER.encodeWithTag(writer, 3, value.reset_trigger)
                }
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.duration_ms)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards, so the steps run in the
            // opposite order to the forward encode in order to produce the same byte sequence.
            public override fun encode(writer: ReverseProtoWriter, `value`: SimulatedOfflineModeEvent) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.duration_ms)
                if (value.reset_trigger != ResetTrigger.RESET_TRIGGER_UNSPECIFIED) {
                    ResetTrigger.ADAPTER.encodeWithTag(writer, 3, value.reset_trigger)
                }
                if (value.reader_offline_mode != SimulatedOfflineMode.SIMULATED_OFFLINE_MODE_INVALID) {
                    SimulatedOfflineMode.ADAPTER.encodeWithTag(writer, 2, value.reader_offline_mode)
                }
                if (value.sdk_offline_mode != SimulatedOfflineMode.SIMULATED_OFFLINE_MODE_INVALID) {
                    SimulatedOfflineMode.ADAPTER.encodeWithTag(writer, 1, value.sdk_offline_mode)
                }
            }

            // Locals start at the same defaults as the constructor, so any field missing from the
            // input keeps its default value.
            public override fun decode(reader: ProtoReader): SimulatedOfflineModeEvent {
                var sdk_offline_mode: SimulatedOfflineMode = SimulatedOfflineMode.SIMULATED_OFFLINE_MODE_INVALID
                var reader_offline_mode: SimulatedOfflineMode = SimulatedOfflineMode.SIMULATED_OFFLINE_MODE_INVALID
                var reset_trigger: ResetTrigger = ResetTrigger.RESET_TRIGGER_UNSPECIFIED
                var duration_ms: Long? = null
                // forEachTag reads tags until the message ends and returns the bytes that
                // readUnknownField and addUnknownField collected, which become the event's
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number that this version does not recognize leaves the field at
                        // its default and stores the raw number as an unknown varint under the
                        // same tag; for example sdk value 9 decodes to
                        // SIMULATED_OFFLINE_MODE_INVALID but is written back out as 9 when
                        // re-encoded.
                        1 -> try {
                            sdk_offline_mode = SimulatedOfflineMode.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
                        }
                        2 -> try {
                            reader_offline_mode = SimulatedOfflineMode.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
                        }
                        3 -> try {
                            reset_trigger = ResetTrigger.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
                        }
                        // If tag 4 appears more than once, the last value read wins because each
                        // read simply overwrites the local variable.
                        4 -> duration_ms = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SimulatedOfflineModeEvent(
                    sdk_offline_mode = sdk_offline_mode,
                    reader_offline_mode = reader_offline_mode,
                    reset_trigger = reset_trigger,
                    duration_ms = duration_ms,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; no field is marked as redacted, so every known
            // value stays in the result.
            public override fun redact(`value`: SimulatedOfflineModeEvent): SimulatedOfflineModeEvent =
                    value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * This fixed value keeps the serialized form of the class stable for Java serialization.
         */
        private const val serialVersionUID: Long = 0L
    }
}

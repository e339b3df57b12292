/*
 * Models a device reset report as three proto3 string fields and serializes it with the Wire
 * ADAPTER held in the companion object. Every path into a new instance meets at the constructor:
 * decode after reading tags, Builder.build after mutation, and copy with named overrides. Any
 * bytes under tags the decoder does not recognise are carried in unknownFields and written back
 * out on encode. An empty string is the unset value, so it is neither written nor distinguishable
 * from a missing tag after decoding.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.device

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
 * All three strings default to empty, so ResetEvent() serializes to nothing unless unknownFields
 * carries bytes.
 */
class ResetEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "resetReason",
        schemaIndex = 0
    )
    @JvmField
    val reset_reason: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "bootupTime",
        schemaIndex = 1
    )
    @JvmField
    val bootup_time: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "deviceTime",
        schemaIndex = 2
    )
    @JvmField
    val device_time: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ResetEvent, ResetEvent.Builder>(ADAPTER, unknownFields) {

    /**
     * Transfers each string and the unknown bytes into a new Builder, which lets a caller change
     * one field and rebuild without losing pass-through data.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.reset_reason = reset_reason
        builder.bootup_time = bootup_time
        builder.device_time = device_time
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Compares unknownFields as well as the three strings, so messages that differ only in
     * unrecognised tags are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ResetEvent) return false
        val event = other
        return unknownFields == event.unknownFields &&
                reset_reason == event.reset_reason &&
                bootup_time == event.bootup_time &&
                device_time == event.device_time
    }

    /**
     * Reuses the cached value when it is nonzero; otherwise it folds unknownFields, reset_reason,
     * bootup_time and device_time with a factor of 37 and stores the result. A total of exactly 0
     * is never cached and is recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            var acc = unknownFields.hashCode()
            acc = acc * 37 + reset_reason.hashCode()
            acc = acc * 37 + bootup_time.hashCode()
            acc = acc * 37 + device_time.hashCode()
            result = acc
            hashCode = result
        }
        return result
    }

    /**
     * Shows every known field even when it is empty, but never the unknown bytes, e.g.
     * ResetEvent{reset_reason=, bootup_time=, device_time=} for a default instance.
     */
    override fun toString(): String {
        val parts = mutableListOf<String>()
        parts.add("reset_reason=$reset_reason")
        parts.add("bootup_time=$bootup_time")
        parts.add("device_time=$device_time")
        return parts.joinToString(", ", "ResetEvent{", "}")
    }

    /**
     * Omitted arguments keep their current values; redact relies on this to replace only
     * unknownFields.
     */
    fun copy(
        reset_reason: String = this.reset_reason,
        bootup_time: String = this.bootup_time,
        device_time: String = this.device_time,
        unknownFields: ByteString = this.unknownFields
    ): ResetEvent = ResetEvent(reset_reason, bootup_time, device_time, unknownFields)

    /**
     * Fields start as empty strings; build snapshots them together with any unknown bytes added
     * through addUnknownFields.
     */
    class Builder : Message.Builder<ResetEvent, Builder>() {
        @JvmField
        var reset_reason: String = ""

        @JvmField
        var bootup_time: String = ""

        @JvmField
        var device_time: String = ""

        override fun build(): ResetEvent {
            return ResetEvent(
                reset_reason = reset_reason,
                bootup_time = bootup_time,
                device_time = device_time,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        /**
         * Wire uses this adapter for every encode, decode, size and redact call on the type, with
         * proto3 rules for omitting defaults.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ResetEvent> = object : ProtoAdapter<ResetEvent>(
            FieldEncoding.LENGTH_DELIMITED,
            ResetEvent::class,
            "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.device.ResetEvent",
            Syntax.PROTO_3,
            null,
            "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/device/reset_event_model.proto"
        ) {
            // Adds each non-empty field's key byte, length prefix and UTF-8 payload to the size of
            // the unknown bytes. A device_time of "12:00" costs 1 + 1 + 5 = 7 bytes, and an empty
            // one costs 0.
            override fun encodedSize(value: ResetEvent): Int {
                var size = value.unknownFields.size
                if (value.reset_reason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
                    1,
                    value.reset_reason
                )
                if (value.bootup_time != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
                    2,
                    value.bootup_time
                )
                if (value.device_time != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
                    3,
                    value.device_time
                )
                return size
            }

            // Writes tags 1, 2 and 3 in order, skipping empty ones, then appends the unknown bytes
            // unchanged.
            override fun encode(writer: ProtoWriter, value: ResetEvent) {
                if (value.reset_reason != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    1,
                    value.reset_reason
                )
                if (value.bootup_time != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    2,
                    value.bootup_time
                )
                if (value.device_time != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    3,
                    value.device_time
                )
                writer.writeBytes(value.unknownFields)
            }

            // Because the reverse writer prepends, the unknown bytes are written first and tag 1
            // last, which yields the same final byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ResetEvent) {
                writer.writeBytes(value.unknownFields)
                if (value.device_time != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    3,
                    value.device_time
                )
                if (value.bootup_time != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    2,
                    value.bootup_time
                )
                if (value.reset_reason != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    1,
                    value.reset_reason
                )
            }

            // Each local stays empty unless its tag appears; a tag seen twice keeps the later
            // value.
            override fun decode(reader: ProtoReader): ResetEvent {
                var reset_reason = ""
                var bootup_time = ""
                var device_time = ""
                val token = reader.beginMessage()
                while (true) {
                    // Returns -1 once the bytes of this message are used up.
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    // Any tag outside 1 to 3 goes to readUnknownField, and
                    // endMessageAndGetUnknownFields later hands those bytes to the new instance.
                    when (tag) {
                        1 -> reset_reason = ProtoAdapter.STRING.decode(reader)
                        2 -> bootup_time = ProtoAdapter.STRING.decode(reader)
                        3 -> device_time = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ResetEvent(
                    reset_reason = reset_reason,
                    bootup_time = bootup_time,
                    device_time = device_time,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only the pass-through unknown bytes are cleared; the reason and both times stay as
            // they are.
            override fun redact(value: ResetEvent): ResetEvent {
                return value.copy(unknownFields = ByteString.EMPTY)
            }
        }

        private const val serialVersionUID: Long = 0L
    }
}

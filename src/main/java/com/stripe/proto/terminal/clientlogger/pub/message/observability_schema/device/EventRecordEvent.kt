/*
 * Holds one device event record as three proto3 string fields and converts it to and from protobuf
 * bytes through the Wire ADAPTER in the companion object. Decoding reads tags into local variables
 * and then builds an immutable message. That message also keeps the bytes of any tag it does not
 * know, so encoding it again passes them through. An existing instance can be changed through
 * copy, or through newBuilder followed by build. Empty strings count as unset: encode skips them,
 * and decode yields them for any tag that is absent.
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
 * Each field defaults to the empty string, which the adapter treats as absent, so a
 * default-constructed instance encodes to no bytes beyond whatever unknownFields holds.
 */
class EventRecordEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "eventCode",
        schemaIndex = 0
    )
    @JvmField
    val event_code: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "recordTimestamp",
        schemaIndex = 1
    )
    @JvmField
    val record_timestamp: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "firmwareVersion",
        schemaIndex = 2
    )
    @JvmField
    val firmware_version: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EventRecordEvent, EventRecordEvent.Builder>(ADAPTER, unknownFields) {

    /**
     * Seeds the Builder with every field plus the retained unknown bytes, so calling build without
     * changes yields an instance equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event_code = event_code
        builder.record_timestamp = record_timestamp
        builder.firmware_version = firmware_version
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown-field bytes take part in equality, so two events with the same three strings but
     * different pass-through data are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EventRecordEvent) return false
        val event = other
        return unknownFields == event.unknownFields &&
                event_code == event.event_code &&
                record_timestamp == event.record_timestamp &&
                firmware_version == event.firmware_version
    }

    /**
     * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
     * combination that really comes out as 0 is recomputed on every call. Each step multiplies by
     * 37 before adding the next field, so swapping two field values changes the result.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            var acc = unknownFields.hashCode()
            acc = acc * 37 + event_code.hashCode()
            acc = acc * 37 + record_timestamp.hashCode()
            acc = acc * 37 + firmware_version.hashCode()
            result = acc
            hashCode = result
        }
        return result
    }

    /**
     * Strings print unquoted and unknownFields is left out; an event with only code A1 prints as
     * EventRecordEvent{event_code=A1, record_timestamp=, firmware_version=}.
     */
    override fun toString(): String {
        val parts = mutableListOf<String>()
        parts.add("event_code=$event_code")
        parts.add("record_timestamp=$record_timestamp")
        parts.add("firmware_version=$firmware_version")
        return parts.joinToString(", ", "EventRecordEvent{", "}")
    }

    /**
     * Each parameter defaults to the current value, so copy(firmware_version = "x") replaces one
     * field and keeps the others, including unknownFields.
     */
    fun copy(
        event_code: String = this.event_code,
        record_timestamp: String = this.record_timestamp,
        firmware_version: String = this.firmware_version,
        unknownFields: ByteString = this.unknownFields
    ): EventRecordEvent = EventRecordEvent(event_code, record_timestamp, firmware_version, unknownFields)

    /**
     * Mutable counterpart whose fields start empty; buildUnknownFields returns the bytes that were
     * passed to addUnknownFields.
     */
    class Builder : Message.Builder<EventRecordEvent, Builder>() {
        @JvmField
        var event_code: String = ""

        @JvmField
        var record_timestamp: String = ""

        @JvmField
        var firmware_version: String = ""

        override fun build(): EventRecordEvent {
            return EventRecordEvent(
                event_code = event_code,
                record_timestamp = record_timestamp,
                firmware_version = firmware_version,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        /**
         * Single adapter shared with the Message base class; it writes this type as a
         * length-delimited proto3 message under the given type URL.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<EventRecordEvent> = object : ProtoAdapter<EventRecordEvent>(
            FieldEncoding.LENGTH_DELIMITED,
            EventRecordEvent::class,
            "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.device.EventRecordEvent",
            Syntax.PROTO_3,
            null,
            "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/device/event_record.proto"
        ) {
            // Must agree byte for byte with encode: unknown bytes plus, for each non-empty string,
            // a key, a length prefix and the UTF-8 bytes. For event_code "A1" that is 1 key byte +
            // 1 length byte + 2 data bytes = 4.
            override fun encodedSize(value: EventRecordEvent): Int {
                var size = value.unknownFields.size
                if (value.event_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.event_code)
                if (value.record_timestamp != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
                    2,
                    value.record_timestamp
                )
                if (value.firmware_version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
                    3,
                    value.firmware_version
                )
                return size
            }

            // Forward writer: known fields go out in tag order, followed by the retained unknown
            // bytes.
            override fun encode(writer: ProtoWriter, value: EventRecordEvent) {
                if (value.event_code != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    1,
                    value.event_code
                )
                if (value.record_timestamp != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    2,
                    value.record_timestamp
                )
                if (value.firmware_version != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    3,
                    value.firmware_version
                )
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite
            // order to the forward encode. The output then has the same layout: tag 1 first and
            // the unknown bytes last.
            override fun encode(writer: ReverseProtoWriter, value: EventRecordEvent) {
                writer.writeBytes(value.unknownFields)
                if (value.firmware_version != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    3,
                    value.firmware_version
                )
                if (value.record_timestamp != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    2,
                    value.record_timestamp
                )
                if (value.event_code != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    1,
                    value.event_code
                )
            }

            // Locals start at the proto3 default so that missing tags stay empty; if a tag appears
            // twice, the later value overwrites the earlier one.
            override fun decode(reader: ProtoReader): EventRecordEvent {
                var event_code = ""
                var record_timestamp = ""
                var firmware_version = ""
                val token = reader.beginMessage()
                while (true) {
                    // A value of -1 marks the end of this message's bytes.
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    // Tags other than 1 to 3 go to readUnknownField, which keeps them for
                    // endMessageAndGetUnknownFields to return.
                    when (tag) {
                        1 -> event_code = ProtoAdapter.STRING.decode(reader)
                        2 -> record_timestamp = ProtoAdapter.STRING.decode(reader)
                        3 -> firmware_version = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EventRecordEvent(
                    event_code = event_code,
                    record_timestamp = record_timestamp,
                    firmware_version = firmware_version,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // None of the strings is marked as redacted, so all three are kept and only the
            // pass-through unknown bytes are dropped.
            override fun redact(value: EventRecordEvent): EventRecordEvent {
                return value.copy(unknownFields = ByteString.EMPTY)
            }
        }

        private const val serialVersionUID: Long = 0L
    }
}

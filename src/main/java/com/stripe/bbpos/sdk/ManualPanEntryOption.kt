/*
 * Holds five true/false settings for manual card-number entry in an immutable proto3 message and
 * converts it to and from bytes. ADAPTER sizes, encodes and decodes the flags by tags 1 to 5. It
 * writes a flag only when it is true, and it keeps unrecognised fields as raw bytes so they
 * survive a decode and re-encode. Builder, newBuilder and copy produce changed instances, while
 * equality and the cached hash cover every flag plus those unknown bytes.
 */
package com.stripe.bbpos.sdk

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Options for manual entry of the card number and its related data.
 */
class ManualPanEntryOption(
    /**
     * Whether the Primary Account Number (PAN) has to be entered.
     */
    @JvmField @WireField(tag = 0x01, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField
            .Label.OMIT_IDENTITY, schemaIndex = 0)
    val requirePan: Boolean = false,
    @JvmField @WireField(tag = 0x02, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField
            .Label.OMIT_IDENTITY, schemaIndex = 1)
    val requireExpiryDate: Boolean = false,
    @JvmField @WireField(tag = 0x03, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField
            .Label.OMIT_IDENTITY, schemaIndex = 2)
    val requireCvv: Boolean = false,
    @JvmField @WireField(tag = 0x04, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField
            .Label.OMIT_IDENTITY, schemaIndex = 3)
    val showPanFirstSixDigitsInClearText: Boolean = false,
    @JvmField @WireField(tag = 0x05, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField
            .Label.OMIT_IDENTITY, schemaIndex = 4)
    val showExpiryDateInClearText: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY): Message<ManualPanEntryOption, ManualPanEntryOption.Builder>(ADAPTER, unknownFields) {

    /**
     * Copies every flag and the stored unknown bytes into a fresh Builder, so calling build() on
     * the result without changes gives a message equal to this one.
     */
    override fun newBuilder(): Builder = Builder().also<ManualPanEntryOption.Builder> {
        it.requirePan = this.requirePan
        it.requireExpiryDate = this.requireExpiryDate
        it.requireCvv = this.requireCvv
        it.showPanFirstSixDigitsInClearText = this.showPanFirstSixDigitsInClearText
        it.showExpiryDateInClearText = this.showExpiryDateInClearText
        it.addUnknownFields(this.unknownFields)
    }

    /**
     * Each parameter defaults to the current value, so copy(requireCvv = true) changes only that
     * flag and carries the unknown bytes across unchanged.
     */
    fun copy(
            requirePan: Boolean = this.requirePan,
            requireExpiryDate: Boolean = this.requireExpiryDate,
            requireCvv: Boolean = this.requireCvv,
            showPanFirstSixDigitsInClearText: Boolean = this.showPanFirstSixDigitsInClearText,
            showExpiryDateInClearText: Boolean = this.showExpiryDateInClearText,
            unknownFields: ByteString = this.unknownFields): ManualPanEntryOption = ManualPanEntryOption(requirePan, requireExpiryDate, requireCvv, showPanFirstSixDigitsInClearText, showExpiryDateInClearText, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ManualPanEntryOption) return false
        // Unknown bytes take part in equality, so two messages with the same five flags but
        // different unrecognised fields read from the wire are not equal.
        return unknownFields == other.unknownFields && requirePan == other.requirePan && requireExpiryDate == other.requireExpiryDate && requireCvv == other.requireCvv && showPanFirstSixDigitsInClearText == other.showPanFirstSixDigitsInClearText && showExpiryDateInClearText == other.showExpiryDateInClearText
    }

    override fun hashCode(): Int {
        // The hash is computed once and cached in the message
        var result = super.hashCode
        // A stored value of 0 counts as not yet computed, so a hash that really works out to 0 is
        // recomputed on each call. Each step multiplies by 37 and adds the next field's hash, so
        // field order changes the result, and Int overflow simply wraps.
        if (result == 0) {
            result = unknownFields.hashCode()
                    .times(37)
                    .plus(requirePan.hashCode())
                    .times(37)
                    .plus(requireExpiryDate.hashCode())
                    .times(37)
                    .plus(requireCvv.hashCode())
                    .times(37)
                    .plus(showPanFirstSixDigitsInClearText.hashCode())
                    .times(37)
                    .plus(showExpiryDateInClearText.hashCode())
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Lists all five flags, true or false, but leaves out the unknown bytes.
        val fields = mutableListOf<String>()
        fields += "requirePan=$requirePan"
        fields += "requireExpiryDate=$requireExpiryDate"
        fields += "requireCvv=$requireCvv"
        fields += "showPanFirstSixDigitsInClearText=$showPanFirstSixDigitsInClearText"
        fields += "showExpiryDateInClearText=$showExpiryDateInClearText"
        return fields.joinToString(", ", "ManualPanEntryOption{", "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Reads and writes the message as a length-delimited proto3 value, and the type URL and
         * .proto path passed here name its schema.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ManualPanEntryOption> = object : ProtoAdapter<ManualPanEntryOption>(FieldEncoding.LENGTH_DELIMITED, ManualPanEntryOption::class, "type.googleapis.com/ManualPanEntryOption", Syntax.PROTO_3, null, "com/stripe/bbpos/sdk/manual_pan_entry_option.proto") {
            override fun encodedSize(value: ManualPanEntryOption): Int {
                var size = value.unknownFields.size
                // False is the proto3 default and is skipped. For example, with only requirePan
                // true and no unknown bytes, the size is 2: one byte for the key of tag 1 and one
                // for the varint 1. Both encode methods use the same skip rule, so the size
                // matches the bytes written.
                size = if (value.requirePan != false) size + ProtoAdapter.BOOL.encodedSizeWithTag(1, value.requirePan) else size
                size = if (value.requireExpiryDate != false) size + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.requireExpiryDate) else size
                size = if (value.requireCvv != false) size + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.requireCvv) else size
                size = if (value.showPanFirstSixDigitsInClearText != false) size + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.showPanFirstSixDigitsInClearText) else size
                size = if (value.showExpiryDateInClearText != false) size + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.showExpiryDateInClearText) else size
                return size
            }

            override fun encode(writer: ProtoWriter, value: ManualPanEntryOption) {
                // Writes set flags in ascending tag order, then appends the unknown bytes after
                // the known fields.
                if (value.requirePan != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.requirePan)
                if (value.requireExpiryDate != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.requireExpiryDate)
                if (value.requireCvv != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.requireCvv)
                if (value.showPanFirstSixDigitsInClearText != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.showPanFirstSixDigitsInClearText)
                if (value.showExpiryDateInClearText != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.showExpiryDateInClearText)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ManualPanEntryOption) {
                // ReverseProtoWriter fills its output from the end, so the steps run in the
                // opposite order: unknown bytes first, then tag 5 down to tag 1. This gives the
                // same byte order as the forward encoder.
                writer.writeBytes(value.unknownFields)
                if (value.showExpiryDateInClearText != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.showExpiryDateInClearText)
                if (value.showPanFirstSixDigitsInClearText != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.showPanFirstSixDigitsInClearText)
                if (value.requireCvv != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.requireCvv)
                if (value.requireExpiryDate != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.requireExpiryDate)
                if (value.requirePan != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.requirePan)
            }

            override fun decode(reader: ProtoReader): ManualPanEntryOption {
                // Every flag starts false, so an absent tag decodes to false, matching the
                // encoders' omission of false values.
                var requirePan = false
                var requireExpiryDate = false
                var requireCvv = false
                var showPanFirstSixDigitsInClearText = false
                var showExpiryDateInClearText = false
                val token = reader.beginMessage()

                while (true) {
                    // nextTag returns -1 once the message's bytes are used up. A tag seen twice
                    // overwrites the earlier value, so the last one wins.
                    val tag = reader.nextTag()
                    when (tag) {
                        -1 -> {
                            return ManualPanEntryOption(requirePan, requireExpiryDate, requireCvv, showPanFirstSixDigitsInClearText, showExpiryDateInClearText, reader.endMessageAndGetUnknownFields(token))
                        }
                        1 -> requirePan = ProtoAdapter.BOOL.decode(reader)
                        2 -> requireExpiryDate = ProtoAdapter.BOOL.decode(reader)
                        3 -> requireCvv = ProtoAdapter.BOOL.decode(reader)
                        4 -> showPanFirstSixDigitsInClearText = ProtoAdapter.BOOL.decode(reader)
                        5 -> showExpiryDateInClearText = ProtoAdapter.BOOL.decode(reader)
                        else -> {
                            // Tags other than 1 to 5 are kept, not dropped: they are buffered
                            // against the token from beginMessage and returned by
                            // endMessageAndGetUnknownFields as the message's unknown bytes.
                            reader.readUnknownField(tag)
                        }
                    }
                }
            }

            override fun redact(value: ManualPanEntryOption): ManualPanEntryOption {
                // No flag is treated as sensitive here, so only the unknown bytes are removed and
                // every flag keeps its value.
                return value.copy(unknownFields = ByteString.EMPTY)
            }
        }

        /**
         * Runs the lambda against a new Builder, where all flags start false, then builds; for
         * example build { requirePan = true } sets just that flag.
         */
        fun build(body: Builder.() -> Unit): ManualPanEntryOption = Builder().apply(body).build()
    }

    /**
     * Mutable counterpart of the message. Fields can be set directly or through the chaining
     * setters, each of which returns this builder.
     */
    class Builder: Message.Builder<ManualPanEntryOption, ManualPanEntryOption.Builder>() {
        @JvmField
        var requirePan: Boolean = false
        @JvmField
        var requireExpiryDate: Boolean = false
        @JvmField
        var requireCvv: Boolean = false
        @JvmField
        var showPanFirstSixDigitsInClearText: Boolean = false
        @JvmField
        var showExpiryDateInClearText: Boolean = false

        fun requirePan(requirePan: Boolean): Builder = apply { this.requirePan = requirePan }
        fun requireExpiryDate(requireExpiryDate: Boolean): Builder = apply { this.requireExpiryDate = requireExpiryDate }
        fun requireCvv(requireCvv: Boolean): Builder = apply { this.requireCvv = requireCvv }
        fun showPanFirstSixDigitsInClearText(showPanFirstSixDigitsInClearText: Boolean): Builder = apply { this.showPanFirstSixDigitsInClearText = showPanFirstSixDigitsInClearText }
        fun showExpiryDateInClearText(showExpiryDateInClearText: Boolean): Builder = apply { this.showExpiryDateInClearText = showExpiryDateInClearText }
        /**
         * Passes along any bytes added with addUnknownFields, such as those copied in by
         * newBuilder, so they reach the new message.
         */
        override fun build(): ManualPanEntryOption = ManualPanEntryOption(requirePan, requireExpiryDate, requireCvv, showPanFirstSixDigitsInClearText, showExpiryDateInClearText,
                buildUnknownFields())
    }
}

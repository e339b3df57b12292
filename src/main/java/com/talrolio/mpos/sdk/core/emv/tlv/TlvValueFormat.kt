/*
 * Decodes a TLV value to a string in one of two formats, hex text or UTF-8 text. It also maps a
 * set of EMV tags to the format their values use, so a caller looks up the tag and calls decode on
 * the result.
 */
package com.talrolio.mpos.sdk.core.emv.tlv

import com.shared.util.HexEncoder

enum class TlvValueFormat {

    HEX_STRING {
        override fun decode(bytes: ByteArray): String = HexEncoder.encode(bytes)
    },
    /**
     * Decodes as UTF-8, which gives the same text as ASCII for bytes below 0x80.
     */
    ASCII_STRING {
        override fun decode(bytes: ByteArray): String = String(bytes, Charsets.UTF_8)
    };
    abstract fun decode(bytes: ByteArray): String
    /**
     * Looking up a tag that is not listed returns null from map, so callers need their own
     * fallback.
     */
    companion object {
        // Format used to decode the value of each listed tag.
        val map = mapOf(
                EmvTag.DEDICATED_FILE_DF_NAME.tag() to HEX_STRING,
                EmvTag.APPLICATION_PRIORITY_INDICATOR.tag() to HEX_STRING,
                EmvTag.PROCESSING_OPTIONS_DATA_OBJECT_LIST_PDOL.tag() to HEX_STRING,
                EmvTag.APPLICATION_LABEL.tag() to ASCII_STRING,
                EmvTag.LANGUAGE_PREFERENCE.tag() to ASCII_STRING,
                EmvTag.APPLICATION_DEDICATED_FILE_ADF_NAME.tag() to HEX_STRING,
                EmvTag.KERNEL_ID.tag() to HEX_STRING,
                EmvTag.APPLICATION_PREFERRED_NAME.tag() to ASCII_STRING
        )
    }
}

package com.s.eh

import com.sdk.codec.LengthCodec

/**
 * Describes the header of a TLV: its tag and length.
 *
 * @property tag The tag, as a string
 * @property length The length of the value
 */
class TlvHeader(
    val tag: String,
    val length: Int
) {
    /**
     * @property known whether the tag is among the known tags
     */
    val known: Boolean = tag in KnownTags.tags

    /**
     * Equality compares tag and length only; whether the tag is known follows from the tag.
     */
    override fun equals(other: Any?): Boolean {
        return other is TlvHeader && tag == other.tag && length == other.length
    }

    override fun hashCode(): Int {
        var res = tag.hashCode()
        res = 31 * res + length.hashCode()
        return res
    }

    /**
     * Renders the tag followed by the length in BER form.
     */
    override fun toString(): String =
        tag + LengthCodec.encodeBerLength(length)
}

/*
 * Pairs a TLV header with an optional value, compared and hashed by header plus array contents.
 */
package com.s.eh

import com.s.dx.TlvParser
import com.sdk.codec.HexCodec
import com.sdk.common.Clearable

class TlvEntry(
    val header: TlvHeader,
    var value: ByteArray? = null
) : Clearable {
    override fun clear() {
        if (value != null) {
            TlvParser.wipe(value!!)
        }
    }

    override fun equals(other: Any?): Boolean {
        return (
            other is TlvEntry &&
                header == other.header &&
                value.contentEquals(other.value)
            )
    }

    override fun hashCode(): Int {
        return 31 * header.hashCode() + (value?.contentHashCode() ?: 0)
    }

    override fun toString(): String {
        // A null value makes let return null, so the string ends in the text null.
        return header.toString() + (value?.let { HexCodec.encode(it) })
    }
}

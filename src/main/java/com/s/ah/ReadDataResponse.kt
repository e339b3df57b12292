/*
 * Wraps raw response bytes as a ReadResponse without parsing them, so getTlvs returns an empty
 * list. Equality and hash follow the byte contents, and clear hands the held array to
 * TlvParser.wipe.
 */
package com.s.ah

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.s.dx.TlvParser

internal class ReadDataResponse(
    private val data: ByteArray
) : ReadResponse {
    private val tlvList: List<Tlv> = emptyList()

    override fun getTlvs(): List<Tlv> {
        return tlvList
    }

    override fun clear() {
        TlvParser.wipe(data)
    }

    override fun equals(other: Any?): Boolean {
        return this === other ||
                (other is ReadDataResponse) &&
                data.contentEquals(other.data)
    }

    override fun hashCode(): Int {
        return data.contentHashCode()
    }

    override fun toByteArray(): ByteArray {
        // copyOf returns a new array, so callers cannot alter the bytes this object compares and
        // wipes.
        return data.copyOf()
    }

    override fun toString(): String {
        return "ReadDataResponseContent(content=${data.contentToString()})"
    }
}

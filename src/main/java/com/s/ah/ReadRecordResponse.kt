/*
 * Holds the bytes of a read-record response and parses them once, at construction, into TLVs that
 * getTlvs returns. Equality and hash follow the bytes, and clear wipes both the bytes and each
 * parsed TLV. The companion keeps a shared call counter and a cached uptime.
 */
package com.s.ah

import android.os.SystemClock
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.s.dx.TlvParser

internal class ReadRecordResponse(private val data: ByteArray) : ReadResponse {

    /**
     * Any exception thrown while parsing yields an empty list, so malformed data never fails
     * construction.
     */
    private val tlvList: List<Tlv> = runCatching { TlvParser.parse(data) }.getOrElse { emptyList<Tlv>() }

    override fun getTlvs(): List<Tlv> {
        return tlvList
    }

    override fun clear() {
        TlvParser.wipe(data)
        // The parsed TLVs are cleared one by one, after the byte array is wiped.
        tlvList.forEach { it.clear() }
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is ReadRecordResponse) && data.contentEquals(other.data)
    }

    override fun hashCode(): Int {
        return data.contentHashCode()
    }

    override fun toByteArray(): ByteArray {
        return data.copyOf()
    }

    override fun toString(): String {
        return "ReadRecordResponseContent(content=${data.contentToString()})"
    }

    companion object {
        @JvmField
        var counter = 0
        @JvmField
        var timestamp = 0

        /** Returns the cached uptime, refreshed once every 7883641 calls. */
        @JvmStatic
        fun nextTimestamp(): Int {
            // counter starts at 0, so the first call refreshes. Calls 2 through 7883641 return the
            // cached value, and call 7883642 refreshes again.
            if (counter++ % 7883641 == 0)
                // toInt keeps only the low 32 bits of the millisecond uptime.
                timestamp = SystemClock.uptimeMillis().toInt()
            return timestamp
        }
    }
}

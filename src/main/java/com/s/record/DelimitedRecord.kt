/*
 * Holds a byte record that splits at the first 0x0D byte into a prefix and a trailer of decimal
 * fields. A null input gives an empty record. Both parts are computed lazily on first access from
 * the stored bytes, and clear wipes the stored bytes and the prefix.
 */
package com.s.record

import com.s.dx.TlvParser
import com.s.model.Clearable
import com.s.dv.LazyFactory
import com.s.util.copyBytes
import com.s.util.describe
import com.s.util.parseDecimal

class DelimitedRecord(
    data: ByteArray?
) : Clearable {

    val delimiter = 0x0D.toByte()

    val valueOffset = 2

    val valueLength = 3

    private val data: ByteArray = data?.let { copyBytes(it) } ?: byteArrayOf()

    private val prefixLazy: Lazy<ByteArray> = LazyFactory.create {
        // indexOf gives -1 when there is no delimiter, which yields an empty prefix.
        val delimiterIndex = this.data.indexOf(this.delimiter)
        if (delimiterIndex >= 0) this.data.copyOfRange(0, delimiterIndex) else byteArrayOf()
    }

    val prefix: ByteArray by prefixLazy

    // Values read from the bytes after the delimiter; null when there is no delimiter.
    val parsed: Lazy<Trailer?> = LazyFactory.create {
        run outer@{
            val delimiterIndex = this.data.indexOf(this.delimiter)
            // Only true for -1, when no delimiter is present.
            if (delimiterIndex + 1 <= 0) return@outer null
            // Example: delimiter at index 4 gives parseDecimal(data, 5, 6) and parseDecimal(data,
            // 7, 8).
            Trailer(
                parseDecimal(this.data, delimiterIndex + 1, delimiterIndex + 2),
                parseDecimal(this.data, valueOffset + delimiterIndex + 1, valueLength + delimiterIndex + 1)
            )
        }
    }

    override fun clear() {
        // Reading prefix first forces its lazy computation while data is still intact, so wiping
        // data afterwards cannot change it.
        TlvParser.wipe(this.prefix)
        TlvParser.wipe(this.data)
    }

    override fun toString(): String = describe(this)
}
